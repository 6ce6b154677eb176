/*
 * Result payload for the paid-serial query: a list of paid transaction entries, each with serial
 * number, kind, card, amount, pay type, time and status. It extends QDTBase.QDTCode so it can sit
 * in QDTBase's result. The nested OrderInfo shares its simple name with
 * com.norlario.qd.module.qdt.bean.OrderInfo, so imports decide which one a caller gets.
 */
package com.norlario.qd.module.qdt.bean.api2;

import com.norlario.qd.module.qdt.bean.QDTBase;

import java.io.Serializable;
import java.util.List;

/**
 * 用户已支付的交易流水（queryUserPayedSeria）
 */
public class OrderInfoList extends QDTBase.QDTCode {

    /**
     * Null until set, so callers that loop over it must check for null first.
     */
    private List<OrderInfo> serias;

    public List<OrderInfo> getSerias() {
        return serias;
    }

    public void setSerias(List<OrderInfo> serias) {
        this.serias = serias;
    }

    /**
     * 一条已支付的交易流水
     */
    public static class OrderInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private String paySeriaNo; //支付流水号
        /**
         * The kind is a code string, for example "2" for a wristband entry; nothing here maps any
         * other value.
         */
        private String seriaType; //0 卡 1 乘车码 2 手环
        private String cardId;
        /**
         * Text in fen: "1050" means 10.50 yuan, and it must be parsed before it can be summed.
         */
        private String payAmt; //金额（分）
        private String payType;
        private String payTime;
        private String status;
        private String statusDesc;

        public String getPaySeriaNo() {
            return paySeriaNo;
        }

        public void setPaySeriaNo(String paySeriaNo) {
            this.paySeriaNo = paySeriaNo;
        }

        public String getSeriaType() {
            return seriaType;
        }

        public void setSeriaType(String seriaType) {
            this.seriaType = seriaType;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getPayAmt() {
            return payAmt;
        }

        public void setPayAmt(String payAmt) {
            this.payAmt = payAmt;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }
    }
}
