/*
 * A MenuTab with a marketing slogan, a description, a label flag and URL, and a star rating.
 */
package com.welrator.coband.home.bean;

import com.norlario.qd.core.bean.MenuTab;

public class HomeGridProjectBean extends MenuTab {
    private String marketingTalk;//宣传语
    private String desc;
    private int labelFlag;
    private String labelUrl;
    /**
     * A float, so ratings such as 3.5 keep their fractional part. It reads 0.0 when never set.
     */
    private float starRating;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getLabelFlag() {
        return labelFlag;
    }

    public void setLabelFlag(int labelFlag) {
        this.labelFlag = labelFlag;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public float getStarRating() {
        return starRating;
    }

    public void setStarRating(float starRating) {
        this.starRating = starRating;
    }

    public String getMarketingTalk() {
        return marketingTalk;
    }

    public void setMarketingTalk(String marketingTalk) {
        this.marketingTalk = marketingTalk;
    }
}
