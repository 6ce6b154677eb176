/*
 * Result of a bound-card query: a record count, the list of card details and a flag for whether
 * the query succeeded.
 */
package com.norlario.qd.module.pay.bean;

import java.util.List;

public class BindingcardQueryVo {

    /**
     * Stored apart from the list, and no code here keeps it equal to the list size, so a count of
     * 2 may sit beside a null or shorter list.
     */
    private int recordNum ;                 //绑卡记录数
    private List<BindingCardRecordDetail> bindingCardRecordDetail;
    private boolean classTwoAccountBindingCardQueryResult ;          // 绑定卡查询是否成功

    public int getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public List<BindingCardRecordDetail> getBindingCardRecordDetail() {
        return bindingCardRecordDetail;
    }

    public void setBindingCardRecordDetail(List<BindingCardRecordDetail> bindingCardRecordDetail) {
        this.bindingCardRecordDetail = bindingCardRecordDetail;
    }

    public boolean isClassTwoAccountBindingCardQueryResult() {
        return classTwoAccountBindingCardQueryResult;
    }

    public void setClassTwoAccountBindingCardQueryResult(boolean classTwoAccountBindingCardQueryResult) {
        this.classTwoAccountBindingCardQueryResult = classTwoAccountBindingCardQueryResult;
    }
}
