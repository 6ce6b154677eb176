/*
 * Builds on BaseRequest with three string fields, addressId, couponsCode and shopId, each stored
 * and returned as set; none is required or checked, so any may be null when the request is used.
 */
package com.valtabex.qq.zxgylibrary.service.model;

import com.norlario.qd.core.base.BaseRequest;

public class ShopCarRequest extends BaseRequest {

    private String addressId;
    private String couponsCode;
    private String shopId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getCouponsCode() {
        return couponsCode;
    }

    public void setCouponsCode(String couponsCode) {
        this.couponsCode = couponsCode;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
