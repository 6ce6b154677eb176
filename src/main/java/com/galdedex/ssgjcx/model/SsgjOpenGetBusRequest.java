package com.galdedex.ssgjcx.model;

import com.galdedex.ssgjcx.api.SsgjRequestBase;

/**
 * Body for openGetBus. gid has only a setter, so it is write-only here.
 */
public class SsgjOpenGetBusRequest extends SsgjRequestBase {
    /**
     * uid : 99
     * token : <token>
     * gid : 20201008144855-2-HFQ
     */

    private String gid;

    public void setGid(String gid) {
        this.gid = gid;
    }
}
