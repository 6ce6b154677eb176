/*
 * Adds the appIds list to BaseRequest's fields. The setter keeps the caller's list itself, and
 * nothing checks its order or duplicates.
 */
package com.welrator.coband.home.search.bean;

import com.norlario.qd.core.base.BaseRequest;
import java.util.List;

/**
 * Body that carries appIds: the recently used apps for the "more apps" page.
 */
public class IconSaveRequest extends BaseRequest {

    private List<String> appIds;

    public List<String> getAppIds() {
        return appIds;
    }

    public void setAppIds(List<String> appIds) {
        this.appIds = appIds;
    }
}
