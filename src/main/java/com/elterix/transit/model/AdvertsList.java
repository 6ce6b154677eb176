/*
 * Wraps the banner list read from the JSON key bannerUrlList.
 */
package com.elterix.transit.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdvertsList {

    @SerializedName("bannerUrlList")
    private List<AdvertsInfo> advertsList;

    public List<AdvertsInfo> getAdvertsList() {
        // Never returns null; a missing list yields a fresh empty list that is not stored, so
        // items added to it are lost.
        return advertsList == null ? new ArrayList<>() : advertsList;
    }
}
