/*
 * A mutable order body filled field by field in MuseumModule.orderBuy. Every value, quantity and
 * price included, is a string and is sent without checks.
 */
package com.norlario.qd.module.museum.request;

import com.norlario.qd.core.base.BaseRequest;
import java.util.List;

/**
 * A museum ticket order.
 */
public class OrderCreateRequest extends BaseRequest {

    private String goodsId;
    private String unitPrice;
    /**
     * The ticket count as text, for example "2"; MuseumOrderInfo holds the same count as an int.
     */
    private String ticketNumber;
    private String voteFlag;
    /**
     * Stores the caller's list reference, so later changes to that list show up here.
     */
    private List<String> couponCodeList;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getVoteFlag() {
        return voteFlag;
    }

    public void setVoteFlag(String voteFlag) {
        this.voteFlag = voteFlag;
    }

    public List<String> getCouponCodeList() {
        return couponCodeList;
    }

    public void setCouponCodeList(List<String> couponCodeList) {
        this.couponCodeList = couponCodeList;
    }
}
