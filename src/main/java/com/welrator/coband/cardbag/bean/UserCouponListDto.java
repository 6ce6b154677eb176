/*
 * A request body built field by field before a coupon list call. Unset ints stay 0 and unset
 * arrays stay null.
 */
package com.welrator.coband.cardbag.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the user's coupon list: coupon kind and source (tree coupons or not), union pay flag, states, scenes; the page comes from BaseRequest.
 */
public class UserCouponListDto extends BaseRequest {

    private int couponType;
    private int source;
    private int unionFlag;
    /**
     * An array, so one request can ask for several coupon states at once; the getter returns the
     * stored array itself, so changing it changes this request.
     */
    private int[] state;
    /**
     * Scene ids are held as strings and, like state, are stored and returned by reference.
     */
    private String[] sceneIds;

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getUnionFlag() {
        return unionFlag;
    }

    public void setUnionFlag(int unionFlag) {
        this.unionFlag = unionFlag;
    }

    public int[] getState() {
        return state;
    }

    public void setState(int[] state) {
        this.state = state;
    }

    public String[] getSceneIds() {
        return sceneIds;
    }

    public void setSceneIds(String[] sceneIds) {
        this.sceneIds = sceneIds;
    }
}
