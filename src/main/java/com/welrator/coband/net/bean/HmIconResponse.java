/*
 * Response carrying two separate MenuTab lists, one for icons and one for new services; each
 * getter returns the stored list itself, so changes made through it alter this object.
 */
package com.welrator.coband.net.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class HmIconResponse {

    private List<MenuTab> iconList;
    private List<MenuTab> newServiceList;


    public List<MenuTab> getIconList() {
        return iconList;
    }

    public void setIconList(List<MenuTab> iconList) {
        this.iconList = iconList;
    }

    public List<MenuTab> getNewServiceList() {
        return newServiceList;
    }

    public void setNewServiceList(List<MenuTab> newServiceList) {
        this.newServiceList = newServiceList;
    }
}
