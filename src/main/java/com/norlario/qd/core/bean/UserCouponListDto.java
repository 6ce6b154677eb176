/*
 * Request parameters for a coupon query, extending BaseRequest: an amount, scene and shop kept as
 * strings, an int array of states and a String array of using ids, with the paging accessors
 * overridden.
 */
package com.norlario.qd.core.bean;

import com.norlario.qd.core.base.BaseRequest;

//优惠券
public class UserCouponListDto extends BaseRequest {
    private String money;
    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    private String sceneId;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Returns the array itself, so changes by the caller alter this request.
     */
    public int[] getState() {
        return state;
    }

    public void setState(int[] state) {
        this.state = state;
    }

    public String[] getUsingId() {
        return usingId;
    }

    public void setUsingId(String[] usingId) {
        this.usingId = usingId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    private int state[];
    private String usingId[];
    private String shopId;

    // 分页在此请求中不使用
    @Override
    public int getPageIndex() {
        // Always 0 whatever setPageIndex received, since the setter discards its argument;
        // getPageSize behaves the same.
        return 0;
    }

    @Override
    public void setPageIndex(int pageIndex) {

    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public void setPageSize(int pageSize) {

    }
}
