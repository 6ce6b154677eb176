/*
 * Request extending BaseRequest with a single plate-type string, written and read through its one
 * accessor pair.
 */
package com.welrator.coband.net.bean;

import com.norlario.qd.core.base.BaseRequest;

public class FloatWindowRequset extends BaseRequest {
    private String plateType;

    public String getPlateType() {
        return plateType;
    }

    public void setPlateType(String plateType) {
        this.plateType = plateType;
    }
}
