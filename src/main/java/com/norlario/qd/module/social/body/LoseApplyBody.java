/*
 * Request body with an AppInfo created with the object plus two string fields, an agency code and
 * a business ID. Both fields stay null until their setters run, and the AppInfo cannot be
 * replaced.
 */
package com.norlario.qd.module.social.body;

import com.norlario.qd.core.base.AppInfo;

import java.io.Serializable;

public class LoseApplyBody implements Serializable {
    private AppInfo appInfo = new AppInfo();// appInfo对象
    private String aaa030; // 申办经办机构代码
    private String ckz004; // 业务处理ID

    public String getCkz004() {
        return ckz004;
    }

    public void setCkz004(String ckz004) {
        this.ckz004 = ckz004;
    }

    public String getAaa030() {
        return aaa030;
    }

    public void setAaa030(String aaa030) {
        this.aaa030 = aaa030;
    }
}
