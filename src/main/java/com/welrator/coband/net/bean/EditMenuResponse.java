/*
 * Extends BaseRequest and carries a list of MenuTab entries under indexIds; the getter returns the
 * stored list itself, so edits through it change this object.
 */
package com.welrator.coband.net.bean;

import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class EditMenuResponse extends BaseRequest {
    private List<MenuTab> indexIds;

    public List<MenuTab> getIndexIds() {
        return indexIds;
    }

    public void setIndexIds(List<MenuTab> indexIds) {
        this.indexIds = indexIds;
    }
}
