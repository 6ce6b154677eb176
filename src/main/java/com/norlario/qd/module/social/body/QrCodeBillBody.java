/*
 * Request body with an AppInfo created with the object and an int page index. The index reads 0
 * until setPageIndex is called.
 */
package com.norlario.qd.module.social.body;

import com.norlario.qd.core.base.AppInfo;

import java.io.Serializable;

public class QrCodeBillBody implements Serializable {

    private AppInfo appInfo = new AppInfo();
    private int pageIndex;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
