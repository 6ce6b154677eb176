/*
 * Request bean extending BaseRequest with a single trade id, which stays null until setTradeId is
 * called.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Trade whose information is shown.
 */
public class TradeInfoRequest extends BaseRequest {

    private String tradeId;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
