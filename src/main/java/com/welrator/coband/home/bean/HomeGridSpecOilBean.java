/*
 * Holds one oil price for the home grid and feeds an XBanner; the banner title is the oil code and
 * no image URL is supplied, so each entry is text only.
 */
package com.welrator.coband.home.bean;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

/**
 * One oil price: its code (92#, 0#...), price and trend (1 up, 2 down).
 */
public class HomeGridSpecOilBean implements BaseBannerInfo {

    private String code;
    private String price;
    /**
     * A plain int, so an absent value reads as 0, which is neither up nor down.
     */
    private int trend;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getTrend() {
        return trend;
    }

    public void setTrend(int trend) {
        this.trend = trend;
    }

    @Override
    public Object getXBannerUrl() {
        return null;
    }

    @Override
    public String getXBannerTitle() {
        return code;
    }
}
