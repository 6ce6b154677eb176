/*
 * Serializable request carrying an advType string and a random nonceStr.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.utils.JsonUtil;

import java.io.Serializable;

public class ImageTypeRequest implements Serializable {
    private String nonceStr;

    private String advType;



    /**
     * Both constructors draw nonceStr, so every instance gets its own 8-character random value.
     * The one-argument form also sets advType.
     */
    public ImageTypeRequest() {
        nonceStr = JsonUtil.getRandomString(8);
    }

    public ImageTypeRequest(String advType) {
        this.advType = advType;
        nonceStr = JsonUtil.getRandomString(8);
    }

    public String getAdvType() {
        return advType;
    }

    public void setAdvType(String advType) {
        this.advType = advType;
    }
}
