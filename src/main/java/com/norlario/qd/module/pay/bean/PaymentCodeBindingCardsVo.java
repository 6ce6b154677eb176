/*
 * Result of the payment code's bound-card query: a record count, the card detail list and a
 * success flag. It follows BindingcardQueryVo but holds PaymentCodeRecordDetail entries under the
 * field name recordDetail.
 */
package com.norlario.qd.module.pay.bean;

import java.util.List;

public class PaymentCodeBindingCardsVo {
    /**
     * Not derived from recordDetail, and nothing here keeps the two consistent.
     */
    private int recordNum ;                 //绑卡记录数
    private List<PaymentCodeRecordDetail> recordDetail;
    private boolean classTwoAccountBindingCardQueryResult ;          // 绑定卡查询是否成功


    public int getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public List<PaymentCodeRecordDetail> getRecordDetail() {
        return recordDetail;
    }

    public void setRecordDetail(List<PaymentCodeRecordDetail> recordDetail) {
        this.recordDetail = recordDetail;
    }

    public boolean isClassTwoAccountBindingCardQueryResult() {
        return classTwoAccountBindingCardQueryResult;
    }

    public void setClassTwoAccountBindingCardQueryResult(boolean classTwoAccountBindingCardQueryResult) {
        this.classTwoAccountBindingCardQueryResult = classTwoAccountBindingCardQueryResult;
    }
}
