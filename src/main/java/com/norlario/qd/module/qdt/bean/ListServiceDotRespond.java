/*
 * Pairs a BaseResponse with a list of ServiceDotForRegion as a serializable response.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and changing fields
 * or members can make older serialized copies fail to load.
 */
public class ListServiceDotRespond implements Serializable {

    private BaseResponse rspMsg;
    private List<ServiceDotForRegion> branchResultList;

    public BaseResponse getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(BaseResponse rspMsg) {
        this.rspMsg = rspMsg;
    }

    public List<ServiceDotForRegion> getBranchResultList() {
        return branchResultList;
    }

    public void setBranchResultList(List<ServiceDotForRegion> branchResultList) {
        this.branchResultList = branchResultList;
    }
}
