/*
 * Response of the payment record list call: a string status and a list of record rows. Each row
 * describes one order, locating the room by community name and building, unit and room codes.
 * Amounts, status values and times are all plain strings. PropertyRecordDetail takes an orderNo,
 * the same field each row carries, to fetch the per-period breakdown.
 */
package com.norlario.mudule.property.bean;

import java.io.Serializable;
import java.util.List;

public class PropertyRecordBean {

    /**
     * Kept as a String here, while PropertyRecordDetailBean declares its status as int, so status
     * comparisons differ between the two responses.
     */
    private String status;
    /**
     * Null until setData or the deserializer fills it; callers must treat null and an empty list
     * as separate cases.
     */
    private List<DataEntity> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Non-static inner class: every row holds a hidden reference to the PropertyRecordBean that
     * created it, and code outside must write bean.new DataEntity() to construct one.
     */
    public class DataEntity implements Serializable {

        private String payTime;
        /**
         * PropertyRecordDetail takes an orderNo query parameter of the same name.
         */
        private String orderNo;
        private String mchtName;
        private String buildingCode;
        /**
         * Payment status is stored twice, as paymentStatus and paymentStatusVal, while
         * txnStatusVal stands alone; the getters return the stored text without mapping one to the
         * other.
         */
        private String paymentStatusVal;
        private String updateTime;
        private String roomCode;
        /**
         * Both orderAmt and realAmt are text, so comparing or summing them needs parsing first.
         */
        private String orderAmt;
        private String txnStatusVal;
        private String mchtId;
        private String unitCode;
        private String paymentChannelVal;
        private String paymentStatus;
        private String communityName;
        private String id;
        /**
         * createTime, updateTime and payTime are kept as received; no parsing or time zone
         * handling happens in this class.
         */
        private String createTime;
        private String orderName;
        private String merchantNo;
        /**
         * Room id of the order; PropertyGetUnFayInfo takes a roomId parameter of the same name.
         */
        private String roomId;
        private String realAmt;

        /**
         * Every accessor here only reads or writes its field, with no checks or conversion.
         */
        public String getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setRealAmt(String realAmt) {
            this.realAmt = realAmt;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setMchtName(String mchtName) {
            this.mchtName = mchtName;
        }


        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }


        public void setBuildingCode(String buildingCode) {
            this.buildingCode = buildingCode;
        }

        public void setPaymentStatusVal(String paymentStatusVal) {
            this.paymentStatusVal = paymentStatusVal;
        }


        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }


        public void setOrderAmt(String orderAmt) {
            this.orderAmt = orderAmt;
        }

        public void setTxnStatusVal(String txnStatusVal) {
            this.txnStatusVal = txnStatusVal;
        }


        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }


        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public void setMchtId(String mchtId) {
            this.mchtId = mchtId;
        }

        public void setPaymentChannelVal(String paymentChannelVal) {
            this.paymentChannelVal = paymentChannelVal;
        }


        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setId(String id) {
            this.id = id;
        }


        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }


        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }


        public String getRealAmt() {
            return realAmt;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getMchtName() {
            return mchtName;
        }

        public String getPayTime() {
            return payTime;
        }


        public String getBuildingCode() {
            return buildingCode;
        }

        public String getPaymentStatusVal() {
            return paymentStatusVal;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public String getOrderAmt() {
            return orderAmt;
        }

        public String getTxnStatusVal() {
            return txnStatusVal;
        }


        public String getRoomId() {
            return roomId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public String getMchtId() {
            return mchtId;
        }

        public String getPaymentChannelVal() {
            return paymentChannelVal;
        }


        public String getCommunityName() {
            return communityName;
        }

        public String getId() {
            return id;
        }


        public String getOrderName() {
            return orderName;
        }

        public String getMerchantNo() {
            return merchantNo;
        }
    }
}
