/*
 * Pairs a BaseResponse with a ResutBean order result as a serializable response with getters and
 * setters.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

public class ListOrderRespond implements Serializable {
    /**
     * A fixed serialVersionUID of 1 keeps the class version stable across recompiles; changing it
     * makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    private BaseResponse rspMsg;
    private ResutBean orderInfoResult;


    public BaseResponse getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(BaseResponse rspMsg) {
        this.rspMsg = rspMsg;
    }

    public ResutBean getOrderInfoResult() {
        return orderInfoResult;
    }

    public void setOrderInfoResult(ResutBean orderInfoResult) {
        this.orderInfoResult = orderInfoResult;
    }
}
