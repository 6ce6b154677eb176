/*
 * Holds a type code, which RouterUtils.getAction maps to an action string, together with an
 * RnJumpOrderInfo; toString prints both fields, the order info through its own toString.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.utils;

import com.dallanex.qingdaonfc.lib.improve.rn.bean.RnJumpOrderInfo;

public class RNJumpRequestBean {

    public String typeCode;
    public RnJumpOrderInfo orderInfo;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("RNJumpRequestBean{");
        sb.append("typeCode='").append(typeCode).append('\'');
        sb.append(", orderInfo=").append(orderInfo);
        sb.append('}');
        return sb.toString();
    }
}
