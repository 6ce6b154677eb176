/*
 * Holds two coupon lists and splits the first one in two by each bean's isOffline flag.
 * getJingData and getUnionData each build a new list from couponReceiveVos on every call, so
 * changing a returned list leaves the stored one alone. Both return null, not an empty list, when
 * the source list is null or empty.
 */
package com.welrator.coband.cardbag.bean;

import com.norlario.qd.core.bean.CoupanBean;

import java.util.ArrayList;
import java.util.List;

public class CoupanCenterResult {
    //领券中心
    private List<CoupanBean> couponReceiveVos;
    //秒杀专区
    private List<CoupanBean> couponSeckillVos;

    public List<CoupanBean> getCouponReceiveVos() {
        return couponReceiveVos;
    }

    public void setCouponReceiveVos(List<CoupanBean> couponReceiveVos) {
        this.couponReceiveVos = couponReceiveVos;
    }

    public List<CoupanBean> getCouponSeckillVos() {
        return couponSeckillVos;
    }

    public void setCouponSeckillVos(List<CoupanBean> couponSeckillVos) {
        this.couponSeckillVos = couponSeckillVos;
    }


    /**
     * Keeps beans whose isOffline() is false, in source order; a source flagged [false, true,
     * false] yields the first and third beans. A non-empty source in which every bean is offline
     * gives an empty list rather than null.
     */
    public List<CoupanBean> getJingData() {
        if ((couponReceiveVos == null) || (couponReceiveVos.isEmpty()))
            return null;
        ArrayList<CoupanBean> arrayList = new ArrayList<>();
        for (CoupanBean bean : couponReceiveVos) {
            if (!bean.isOffline()) {
                arrayList.add(bean);
            }
        }
        return arrayList;
    }

    /**
     * Mirror of getJingData: keeps only the beans whose isOffline() is true.
     */
    public List<CoupanBean> getUnionData() {
        if ((couponReceiveVos == null) || (couponReceiveVos.isEmpty()))
            return null;
        ArrayList<CoupanBean> arrayList = new ArrayList<>();
        for (CoupanBean bean : couponReceiveVos) {
            if (bean.isOffline()) {
                arrayList.add(bean);
            }
        }
        return arrayList;
    }


}
