/*
 * Response holding the group's entries as MenuTab items. The list is null until set, so readers
 * must check it before iterating.
 */
package com.welrator.coband.net.bean;

import com.norlario.qd.core.bean.MenuTab;
import java.util.List;

/**
 * A service group with its apps.
 */
public class GxGroupResponse {

    private List<MenuTab> subModuleList;

    public List<MenuTab> getSubModuleList() {
        return subModuleList;
    }

    public void setSubModuleList(List<MenuTab> subModuleList) {
        this.subModuleList = subModuleList;
    }
}
