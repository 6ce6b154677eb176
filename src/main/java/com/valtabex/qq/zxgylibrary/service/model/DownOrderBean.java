/*
 * The outer class holds no data. The order id and state live in the static nested ResultBean,
 * which can be created without an outer instance.
 */
package com.valtabex.qq.zxgylibrary.service.model;

/**
 * Answer of order/submit.
 */
public class DownOrderBean {

    public static class ResultBean {

        private String orderId;

        /**
         * Kept as text rather than an enum, so any value received is stored as is.
         */
        private String state;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
