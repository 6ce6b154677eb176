/*
 * Data block of the wallet-info JSON from jumpHonorWallet, read by honorModel and isHonorWallet.
 */
package com.elterix.transit.oem;

public class HonorWalletInfo {

    /**
     * 设备型号
     */
    private String deviceModel;

    /**
     * 是否荣耀卡包
     */
    private boolean honor;

    public String getDeviceModel() {
        return deviceModel;
    }

    public boolean isHonor() {
        return honor;
    }
}
