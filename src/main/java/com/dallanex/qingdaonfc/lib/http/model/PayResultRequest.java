/*
 * Serializable request identifying an order by orderId, sent with an 8-character random nonceStr
 * drawn once per instance.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.utils.JsonUtil;

import java.io.Serializable;

public class PayResultRequest implements Serializable {
    private String nonceStr= JsonUtil.getRandomString(8);//随机字符串


    private String orderId;//充值响应中返回的流水号


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
