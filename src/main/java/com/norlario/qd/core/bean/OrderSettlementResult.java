/*
 * Holds an order's settlement figures, a list of TradeGoods plus three double totals, each read
 * and written through plain accessors with no derivation, rounding or check between them.
 */
package com.norlario.qd.core.bean;

import java.util.List;

public class OrderSettlementResult {


    private double totalPayPrice;
    public double getTotalPayPrice() {
        return totalPayPrice;
    }

    public void setTotalPayPrice(double totalPayPrice) {
        this.totalPayPrice = totalPayPrice;
    }


    private List<TradeGoods> tradeGoodsVOList;

    public List<TradeGoods> getTradeGoodsVOList() {
        return tradeGoodsVOList;
    }

    public void setTradeGoodsVOList(List<TradeGoods> tradeGoodsVOList) {
        this.tradeGoodsVOList = tradeGoodsVOList;
    }

    private double totalPrice;

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    //购物券抵扣
    private double payTotalPrice;

    /**
     * Separate from totalPayPrice despite the similar name; setting one leaves the other
     * unchanged, so callers must fill the one they later read.
     */
    public double getPayTotalPrice() {
        return payTotalPrice;
    }

    public void setPayTotalPrice(double payTotalPrice) {
        this.payTotalPrice = payTotalPrice;
    }
}
