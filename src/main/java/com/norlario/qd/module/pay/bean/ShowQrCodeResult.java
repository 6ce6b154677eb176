/*
 * Result holder with a single int, payQrCode.
 */
package com.norlario.qd.module.pay.bean;

public class ShowQrCodeResult {
    private int payQrCode;

    public int getPayQrCode() {
        return payQrCode;
    }

    public void setPayQrCode(int payQrCode) {
        this.payQrCode = payQrCode;
    }
}
