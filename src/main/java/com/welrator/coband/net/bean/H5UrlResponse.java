/*
 * Carries a single url String from the response. It is null when not set.
 */
package com.welrator.coband.net.bean;

/**
 * The page address fetched for a partner H5 app.
 */
public class H5UrlResponse {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
