/*
 * Request to preview a coupon discount, carrying the order amount in fen and the coupon
 * identifier, both as strings.
 */
package com.norlario.qd.module.qdt.bean.body;

import com.norlario.qd.core.base.BaseRequest;

/**
 * 试算抵用券优惠的请求，金额单位为分
 */
public class QuanDisAmountBody extends BaseRequest {

    /**
     * Fen as text: 20 yuan is "2000".
     */
    private String amount;
    private String couponIndentify; //抵用券标识

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCouponIndentify() {
        return couponIndentify;
    }

    public void setCouponIndentify(String couponIndentify) {
        this.couponIndentify = couponIndentify;
    }
}
