/*
 * Response to an order status query: status and msg describe the call itself, and data carries the
 * order number with its payment status. data stays null when the body has no payload, so callers
 * check it before reading paymentStatus.
 */
package com.norlario.mudule.property.bean;

/**
 * @des 查询订单状态返回
 */
public class CheckOrderResp {

    private String status;
    private String msg;
    private DataEntity data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Payload of the response; paymentStatus is kept as the server's string, not parsed.
     */
    public static class DataEntity {
        private String orderNo;
        private String paymentStatus;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }
    }
}
