/*
 * Response to creating an order: status and msg for the call, and data with the new order's id and
 * a paySuccess value. data stays null when the server sends no payload.
 */
package com.norlario.mudule.property.bean;

/**
 * @des 生成订单返回
 */
public class CreateOrderResp {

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

    public static class DataEntity {
        private String orderId;
        /**
         * An int, so it reads 0 unless the body or a setter gives it a value.
         */
        private int paySuccess;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getPaySuccess() {
            return paySuccess;
        }

        public void setPaySuccess(int paySuccess) {
            this.paySuccess = paySuccess;
        }
    }
}
