/*
 * Serializable wrapper holding a list of OrderInfo under the name orderInfoVo; the list stays null
 * until setOrderInfoVo stores one.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;
import java.util.List;

public class ResutBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<OrderInfo> orderInfoVo;

    public List<OrderInfo> getOrderInfoVo() {
        return orderInfoVo;
    }

    public void setOrderInfoVo(List<OrderInfo> orderInfoVo) {
        this.orderInfoVo = orderInfoVo;
    }
}
