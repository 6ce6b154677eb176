/*
 * Response that adds one HWCardInfo payload to the resultCd and resultMsg fields inherited from
 * HWRechargeResponse. HWCardInfo groups the card's numbers, balance, validity date, metro area
 * code, a CustInfo and a list of TransRecord entries, each behind a plain getter and setter. The
 * outer toString embeds HWCardInfo's own toString, which flattens the record list through
 * listTostring, so printing the response prints the whole card and its records.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 华为读卡返回数据
 */
public class HWReadCardInfoResponse extends HWRechargeResponse {

    private HWCardInfo data;

    public HWCardInfo getData() {
        return data;
    }

    public void setData(HWCardInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data is concatenated directly, so a null value prints as "null". resultCd and
        // resultMsg are inherited from HWRechargeResponse.
        return "HWReadCardInfoResponse{" +
                "data=" + data +
                ", resultCd='" + resultCd + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                '}';
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing HWReadCardInfoResponse
     * instance.
     */
    public class HWCardInfo implements Serializable {
        private String cardNo;//应用序列号
        private String balance;//余额
        private String validateDate;//有效期日期
        private String logicCardNo;//青岛通号
        private ArrayList<TransRecord> transRecords;//交易记录
        private String metroStatus;//地铁地理区域：=9987；平度 52；莱西 53
        private CustInfo custInfo;

        public String getLogicCardNo() {
            return logicCardNo;
        }

        public void setLogicCardNo(String logicCardNo) {
            this.logicCardNo = logicCardNo;
        }

        public String getMetroStatus() {
            return metroStatus;
        }

        public void setMetroStatus(String metroStatus) {
            this.metroStatus = metroStatus;
        }

        public CustInfo getCustInfo() {
            return custInfo;
        }

        public void setCustInfo(CustInfo custInfo) {
            this.custInfo = custInfo;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getValidateDate() {
            return validateDate;
        }

        public void setValidateDate(String validateDate) {
            this.validateDate = validateDate;
        }

        public ArrayList<TransRecord> getTransRecords() {
            return transRecords;
        }

        public void setTransRecords(ArrayList<TransRecord> transRecords) {
            this.transRecords = transRecords;
        }

        /**
         * Joins each record's toString with no separator, so records printing as R1 and R2 give
         * "R1R2". A null or empty list gives "". Only the argument is read, not the field.
         */
        public String listTostring(ArrayList<TransRecord> mList) {
            String value = "";
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    value = value + mList.get(i).toString();
                }
            }
            return value;
        }

        @Override
        public String toString() {
            // Unlike the other fields, transRecords goes through listTostring, so a null list
            // prints as an empty string rather than "null".
            return "HWCardInfo{" +
                    "cardNo='" + cardNo + '\'' +
                    ", balance='" + balance + '\'' +
                    ", validateDate='" + validateDate + '\'' +
                    ", logicCardNo='" + logicCardNo + '\'' +
                    ", transRecords=" + listTostring(transRecords) +
                    ", metroStatus='" + metroStatus + '\'' +
                    ", custInfo=" + custInfo +
                    '}';
        }
    }
}
