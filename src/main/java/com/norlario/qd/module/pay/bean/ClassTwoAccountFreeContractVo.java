/*
 * Holds the wallet's password-free agreements: a count and the list of agreement details.
 */
package com.norlario.qd.module.pay.bean;

import java.util.List;

/**
 * des  : 钱包免密协议信息实体
 */
public class ClassTwoAccountFreeContractVo {

    /**
     * Kept as a String rather than a number and not tied to the list size by any code here, so it
     * has to be parsed before any arithmetic.
     */
    private String countNums ;          // 免密协议个数

    private List<IcbcJftSecretFreeContractDetails> icbcJftSecretFreeContractDetails ;   // 免密协议列表


    public String getCountNums() {
        return countNums;
    }

    public void setCountNums(String countNums) {
        this.countNums = countNums;
    }

    public List<IcbcJftSecretFreeContractDetails> getIcbcJftSecretFreeContractDetails() {
        return icbcJftSecretFreeContractDetails;
    }

    public void setIcbcJftSecretFreeContractDetails(List<IcbcJftSecretFreeContractDetails> icbcJftSecretFreeContractDetails) {
        this.icbcJftSecretFreeContractDetails = icbcJftSecretFreeContractDetails;
    }
}
