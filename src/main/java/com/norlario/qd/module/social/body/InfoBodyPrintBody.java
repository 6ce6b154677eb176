/*
 * Request body with an AppInfo created with the object and a single string type field, which is
 * the only value callers can set.
 */
package com.norlario.qd.module.social.body;

import com.norlario.qd.core.base.AppInfo;

import java.io.Serializable;

public class InfoBodyPrintBody implements Serializable {
    private AppInfo appInfo = new AppInfo();// appInfo对象
    private String type; // 打印类别

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
