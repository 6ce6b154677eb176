/*
 * Settlement request body that pairs the coupons to apply with the goods to be priced.
 */
package com.norlario.qd.core.bean;

import com.norlario.qd.core.base.BaseRequest;

import java.util.List;

/**
 * 商品订单结算请求：the chosen coupon codes and the goods to settle.
 */
public class OrderSettlementRequest extends BaseRequest {

    /**
     * Coupons are sent by code string only.
     */
    private List<String> couponCodeList;
    /**
     * Each entry carries the SKU and quantity being settled.
     */
    private List<TradeGoods> tradeGoodsList;

    public List<String> getCouponCodeList() {
        return couponCodeList;
    }

    public void setCouponCodeList(List<String> couponCodeList) {
        this.couponCodeList = couponCodeList;
    }

    public List<TradeGoods> getTradeGoodsList() {
        return tradeGoodsList;
    }

    public void setTradeGoodsList(List<TradeGoods> tradeGoodsList) {
        this.tradeGoodsList = tradeGoodsList;
    }
}
