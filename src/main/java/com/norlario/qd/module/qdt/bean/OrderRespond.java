/*
 * Pairs a BaseResponse status block with a single OrderInfo in one serializable object. It can be
 * built empty and filled by setters, or built with both parts at once; neither part is checked for
 * null.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

public class OrderRespond implements Serializable {

    private static final long serialVersionUID = 1L;

    private BaseResponse rspMsg;
    private OrderInfo orderInfoVo;

    public BaseResponse getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(BaseResponse rspMsg) {
        this.rspMsg = rspMsg;
    }

    public OrderInfo getOrderInfoVo() {
        return orderInfoVo;
    }

    public void setOrderInfoVo(OrderInfo orderInfoVo) {
        this.orderInfoVo = orderInfoVo;
    }

    public OrderRespond() {

    }

    public OrderRespond(BaseResponse rspMsg, OrderInfo orderInfoVo) {
        this.rspMsg = rspMsg;
        this.orderInfoVo = orderInfoVo;
    }
}
