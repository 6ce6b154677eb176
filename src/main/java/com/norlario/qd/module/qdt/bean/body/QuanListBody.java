/*
 * Request body for a coupon list query, adding only a business code to the BaseRequest fields.
 */
package com.norlario.qd.module.qdt.bean.body;

import com.norlario.qd.core.base.BaseRequest;

public class QuanListBody extends BaseRequest {

    private String businessCode;

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }
}
