/*
 * Carries the purchase-limit data for an order. The order confirmation screen reads maxCount and
 * writeOffCount from it and lets the user buy at most maxCount minus writeOffCount more tickets.
 * For example, a limit of 5 with 2 already written off leaves 3.
 */
package com.norlario.qd.module.museum.bean;

/**
 * 订单购买数量限制相关数据
 */

public class OrderCountInfo {
    private int maxCount;               //最大数量
    private int surplusCount;           //剩余量
    private int writeOffCount;          //已经核销量
    private String writeOffFlag;        //true核销

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }

    public int getWriteOffCount() {
        return writeOffCount;
    }

    public void setWriteOffCount(int writeOffCount) {
        this.writeOffCount = writeOffCount;
    }

    public String getWriteOffFlag() {
        return writeOffFlag;
    }

    public void setWriteOffFlag(String writeOffFlag) {
        this.writeOffFlag = writeOffFlag;
    }
}
