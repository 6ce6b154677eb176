/*
 * Request body for the paged insurance query: an AppInfo built at construction, a page number and
 * a type code.
 */
package com.norlario.qd.module.social.body;

import com.norlario.qd.core.base.AppInfo;

import java.io.Serializable;

/**
 * 参保信息查询参数: page 页码, type 查询类别(M0001...)
 */
public class InsuranceInfoBody implements Serializable {

    private AppInfo appInfo = new AppInfo();
    /**
     * An int that is 0 if never set; nothing here checks that it is positive or within the page
     * count.
     */
    private int page;
    private String type;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
