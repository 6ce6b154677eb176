/*
 * Holds one string, wallRigthsUrl, spelled as it appears here.
 */
package com.norlario.qd.module.pay.bean;

public class UserWalletRightsVo {
    private String wallRigthsUrl;

    public String getWallRigthsUrl() {
        return wallRigthsUrl;
    }

    public void setWallRigthsUrl(String wallRigthsUrl) {
        this.wallRigthsUrl = wallRigthsUrl;
    }
}
