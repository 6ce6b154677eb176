/*
 * Request body for cancelArriveStation, adding one aid string to SsgjRequestBase; aid has a setter
 * but no getter.
 */
package com.galdedex.ssgjcx.model;

import com.galdedex.ssgjcx.api.SsgjRequestBase;

public class SsgjCancelArriveStationRequest extends SsgjRequestBase {
    /**
     * uid : 99
     * token : <token>
     * aid : 20201008144855-2-HFQ
     */
    private String aid;

    public void setAid(String aid) {
        this.aid = aid;
    }
}
