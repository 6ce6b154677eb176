/*
 * Pairs two coupon lists with their totals: online coupons and UnionPay coupons, both as
 * CoupanBean items. Nothing here ties a total to its list's size, so the two can differ, and each
 * list stays null until set.
 */
package com.norlario.qd.core.bean;

import java.util.List;

public class CouponsAndUnionsResult {

    private int onlineCouponTotal;
    private List<CoupanBean> onlineCouponList;

    private int unionpayCouponTotal;
    private List<CoupanBean> unionpayCouponList;

    public int getOnlineCouponTotal() {
        return onlineCouponTotal;
    }

    public void setOnlineCouponTotal(int onlineCouponTotal) {
        this.onlineCouponTotal = onlineCouponTotal;
    }

    public List<CoupanBean> getOnlineCouponList() {
        return onlineCouponList;
    }

    public void setOnlineCouponList(List<CoupanBean> onlineCouponList) {
        this.onlineCouponList = onlineCouponList;
    }

    public int getUnionpayCouponTotal() {
        return unionpayCouponTotal;
    }

    public void setUnionpayCouponTotal(int unionpayCouponTotal) {
        this.unionpayCouponTotal = unionpayCouponTotal;
    }

    public List<CoupanBean> getUnionpayCouponList() {
        return unionpayCouponList;
    }

    public void setUnionpayCouponList(List<CoupanBean> unionpayCouponList) {
        this.unionpayCouponList = unionpayCouponList;
    }
}
