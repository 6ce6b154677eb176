/*
 * Read-only home notice entry with its copy text, name and link URL.
 */
package com.elterix.transit.model;

public class HomeNotifyInfo {

    private String noticeCopywriting;
    private String notificationName;
    private String url;

    public String getNoticeCopywriting() {
        return noticeCopywriting;
    }

    public String getNotificationName() {
        return notificationName;
    }

    public String getUrl() {
        return url;
    }
}
