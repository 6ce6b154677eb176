/*
 * Holds the four parts of a share card, title, url, content and iconUrl, and is also what the
 * sign-in call returns. Each is a plain String with no check, so any may be null.
 */
package com.norlario.qd.module.tree.bean;

/**
 * 微信分享信息
 */
public class WechatShareUrlBean {

    private String title;
    private String url;
    private String content;
    private String iconUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
