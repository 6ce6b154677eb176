/*
 * Serializable request whose areaId selects the area to query, sent with an 8-character random
 * nonceStr drawn per instance.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.utils.JsonUtil;

import java.io.Serializable;

/**
 * 获取网点信息的request
 */
public class NetInfoRequest implements Serializable {
    private String nonceStr = JsonUtil.getRandomString(8);

    private String areaId;//区域：青岛市6000，威海市6001，日照市6002

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
