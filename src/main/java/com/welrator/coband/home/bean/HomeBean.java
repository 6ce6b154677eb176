/*
 * Home page data: an event value, an unread flag, the registration day count, a background colour
 * string, several MenuTab lists, grid modules and search-banner entries. The fields have package
 * access, so classes in this package can read them without the getters.
 */
package com.welrator.coband.home.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class HomeBean {
    /**
     * The int fields read 0 when they are never set.
     */
    int event;
    int unreadFlag;
    int registerDays;
    /**
     * Stored as raw text, and nothing here parses or checks the colour format.
     */
    String backgroundColor;
    /**
     * Each list stays null, not empty, until its setter is called.
     */
    List<MenuTab> primaryBannerList;
    List<MenuTab> iconList;
    List<MenuTab> secondaryBannerList;
    List<MenuTab> fixedList;
    /**
     * Each grid module is a HomeGridItemBean, which can carry spec and project links.
     */
    List<HomeGridItemBean> moduleList;
    /**
     * SearchBean is the model type that XBannerSearchAdapter casts each banner entry to.
     */
    List<SearchBean> searchBannerList;

    public List<SearchBean> getSearchBannerList() {
        return searchBannerList;
    }

    public void setSearchBannerList(List<SearchBean> searchBannerList) {
        this.searchBannerList = searchBannerList;
    }

    public int getUnreadFlag() {
        return unreadFlag;
    }

    public void setUnreadFlag(int unreadFlag) {
        this.unreadFlag = unreadFlag;
    }

    public int getRegisterDays() {
        return registerDays;
    }

    public void setRegisterDays(int registerDays) {
        this.registerDays = registerDays;
    }

    public List<MenuTab> getFixedList() {
        return fixedList;
    }

    public void setFixedList(List<MenuTab> fixedList) {
        this.fixedList = fixedList;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public List<MenuTab> getPrimaryBannerList() {
        return primaryBannerList;
    }

    public void setPrimaryBannerList(List<MenuTab> primaryBannerList) {
        this.primaryBannerList = primaryBannerList;
    }

    public List<MenuTab> getIconList() {
        return iconList;
    }

    public void setIconList(List<MenuTab> iconList) {
        this.iconList = iconList;
    }

    public List<MenuTab> getSecondaryBannerList() {
        return secondaryBannerList;
    }

    public void setSecondaryBannerList(List<MenuTab> secondaryBannerList) {
        this.secondaryBannerList = secondaryBannerList;
    }

    public List<HomeGridItemBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<HomeGridItemBean> moduleList) {
        this.moduleList = moduleList;
    }
}
