/*
 * Request body for getBusInfo, adding one lid string, sample 17270, to SsgjRequestBase.
 */
package com.galdedex.ssgjcx.model;

import com.galdedex.ssgjcx.api.SsgjRequestBase;

public class SsgjBusInfoRequest extends SsgjRequestBase {
    /**
     * lid : 17270
     */

    private String lid;

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }
}
