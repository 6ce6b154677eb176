/*
 * Request body pairing an AppInfo, created with the object and without an accessor, with one
 * string ID that is set through its getter and setter.
 */
package com.norlario.qd.module.social.body;

import com.norlario.qd.core.base.AppInfo;

import java.io.Serializable;

public class CancelApplyBody implements Serializable {
    private AppInfo appInfo = new AppInfo();// appInfo对象
    private String ckz004; // 业务处理ID

    public String getCkz004() {
        return ckz004;
    }

    public void setCkz004(String ckz004) {
        this.ckz004 = ckz004;
    }
}
