/*
 * A MenuTab with the next price-change day and the list of oil price entries. Those entries are
 * the models XBannerOilViewAdapter casts each banner page to.
 */
package com.welrator.coband.home.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class HomeGridSpecBean extends MenuTab {
    /**
     * Kept as a String and never parsed here.
     */
    private String nextModifyPriceDay;
    private List<HomeGridSpecOilBean> oilInfoList;

    public String getNextModifyPriceDay() {
        return nextModifyPriceDay;
    }

    public void setNextModifyPriceDay(String nextModifyPriceDay) {
        this.nextModifyPriceDay = nextModifyPriceDay;
    }

    public List<HomeGridSpecOilBean> getOilInfoList() {
        return oilInfoList;
    }

    public void setOilInfoList(List<HomeGridSpecOilBean> oilInfoList) {
        this.oilInfoList = oilInfoList;
    }
}
