/*
 * Request that adds one string id, couponsUsersId, to whatever BaseRequest carries, with no logic
 * of its own.
 */
package com.welrator.coband.cardbag.bean;

import com.norlario.qd.core.base.BaseRequest;

public class DeleteCouponRequest extends BaseRequest {
    private String couponsUsersId;

    public String getCouponsUsersId() {
        return couponsUsersId;
    }

    public void setCouponsUsersId(String couponsUsersId) {
        this.couponsUsersId = couponsUsersId;
    }
}
