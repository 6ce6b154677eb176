/*
 * Read-only holder for one banner entry: image URL, link URL and a sort number.
 */
package com.elterix.transit.model;

public class AdvertsInfo {
    private String picUrl;
    private String hrefUrl;
    private int sortNo;

    public String getHrefUrl() {
        return hrefUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getSortNo() {
        return sortNo;
    }
}
