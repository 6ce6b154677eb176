/*
 * Holds one url string, the same shape as the static-data response bean, with no check on its
 * format.
 */
package com.norlario.qd.module.social.bean;

import java.io.Serializable;

/**
 * 电子社保卡页面链接
 */
public class EleCardUrlBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
