/*
 * Adds the appIds list to BaseRequest's fields. The setter keeps the caller's list itself rather
 * than a copy, and does not check it.
 */
package com.welrator.coband.home.moreapp.entity;

import com.norlario.qd.core.base.BaseRequest;
import java.util.List;

/**
 * Body of saving "my apps": their appIds in display order.
 */
public class SaveMyAppRequest extends BaseRequest {

    private List<String> appIds;

    public List<String> getAppIds() {
        return appIds;
    }

    public void setAppIds(List<String> appIds) {
        this.appIds = appIds;
    }
}
