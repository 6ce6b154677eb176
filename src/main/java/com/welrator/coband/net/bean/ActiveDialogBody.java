/*
 * Request body that names the page by an int pageType. Other fields come from BaseRequest, and
 * pageType is 0 until set.
 */
package com.welrator.coband.net.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * 活动弹窗查询请求：the page whose pop-up is asked for.
 */
public class ActiveDialogBody extends BaseRequest {

    private int pageType;

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
