/*
 * Describes one payment channel's discount: channel, activity name, title and explanation, set
 * through setters. The title and explanation getters turn null into "", so callers can show them
 * directly. Activity name and channel come back as stored, possibly null.
 */
package com.elterix.transit.model;

public class PayChannelDiscountInfo {
    /**
     * 支付渠道
     */
    private String payChannel;

    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 优惠标题
     */
    private String discountTitle;

    /**
     * 优惠说明
     */
    private String discountExplain;


    public String getActivityName() {
        return activityName;
    }

    public String getDiscountExplain() {
        return null == discountExplain ? "" : discountExplain;
    }

    public String getDiscountTitle() {
        return null == discountTitle ? "" : discountTitle;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setDiscountExplain(String discountExplain) {
        this.discountExplain = discountExplain;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
