/*
 * Request body with an AppInfo created with the object and one string QR number, which stays null
 * until setQrno is called.
 */
package com.norlario.qd.module.social.body;

import com.norlario.qd.core.base.AppInfo;

import java.io.Serializable;

public class QrCodeQueryBody implements Serializable {

    private AppInfo appInfo = new AppInfo();
    private String qrno;

    public String getQrno() {
        return qrno;
    }

    public void setQrno(String qrno) {
        this.qrno = qrno;
    }
}
