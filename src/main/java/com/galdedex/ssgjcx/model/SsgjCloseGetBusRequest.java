/*
 * Request body for closeGetBus, adding one gid string to SsgjRequestBase; gid is set only through
 * its setter.
 */
package com.galdedex.ssgjcx.model;

import com.galdedex.ssgjcx.api.SsgjRequestBase;

public class SsgjCloseGetBusRequest extends SsgjRequestBase {
    /**
     * uid : 99
     * token : <token>
     * gid : 20200901162106-2-305844179
     */

    private String gid;

    public void setGid(String gid) {
        this.gid = gid;
    }
}
