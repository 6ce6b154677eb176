/*
 * Wraps the order/detail answer; all of its data sits in the nested ResultBean, as a state and a
 * shipment type.
 */
package com.valtabex.qq.zxgylibrary.service.model;

/**
 * Answer of order/detail.
 */
public class OrderDetailBean {

    public static class ResultBean {

        /**
         * Primitive int, so a field missing from the answer reads as 0 rather than null.
         */
        private int state;

        private int shipmentType;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getShipmentType() {
            return shipmentType;
        }

        public void setShipmentType(int shipmentType) {
            this.shipmentType = shipmentType;
        }
    }
}
