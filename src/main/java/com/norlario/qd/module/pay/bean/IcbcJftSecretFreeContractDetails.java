/*
 * Pairs a contract number with its status, both kept as strings exactly as received; nothing here
 * interprets the status.
 */
package com.norlario.qd.module.pay.bean;

import java.io.Serializable;

/**
 * A password-free contract.
 */
public class IcbcJftSecretFreeContractDetails implements Serializable {

    private String contractNo;
    private String status;

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
