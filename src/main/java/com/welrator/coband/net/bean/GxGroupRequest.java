/*
 * Request body that adds only the group info id to BaseRequest. The id is a String and stays null
 * until set.
 */
package com.welrator.coband.net.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the service group queries.
 */
public class GxGroupRequest extends BaseRequest {

    private String groupInfoId;

    public String getGroupInfoId() {
        return groupInfoId;
    }

    public void setGroupInfoId(String groupInfoId) {
        this.groupInfoId = groupInfoId;
    }
}
