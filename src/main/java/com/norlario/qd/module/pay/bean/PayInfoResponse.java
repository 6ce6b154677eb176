/*
 * Has a single url field; PayModuleNew passes it unread to the observer.
 */
package com.norlario.qd.module.pay.bean;

import java.io.Serializable;

/**
 * Pay data of a trade: the URL (or pay string) handed to the channel.
 */
public class PayInfoResponse implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
