/*
 * Row holding one ad tab, a list of ad tabs, a list of icon tabs, a type and a sort key. Rows
 * order themselves by sort, so sorting a list of them puts smaller sort values first.
 */
package com.welrator.coband.cardbag.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class RightsCenterListVO implements Comparable<RightsCenterListVO>{

    private MenuTab adVo;
    private List<MenuTab> adVoList;//广告
    private List<MenuTab> iconList;//icon
    private int type;
    private int sort;

    public MenuTab getAdVo() {
        return adVo;
    }

    public void setAdVo(MenuTab adVo) {
        this.adVo = adVo;
    }

    public List<MenuTab> getAdVoList() {
        return adVoList;
    }

    public void setAdVoList(List<MenuTab> adVoList) {
        this.adVoList = adVoList;
    }

    public List<MenuTab> getIconList() {
        return iconList;
    }

    public void setIconList(List<MenuTab> iconList) {
        this.iconList = iconList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Ascending by sort: with this.sort 1 and o.sort 3 the result is -2, so this row comes first.
     * Equal sort values give 0, which leaves their relative order to the sorting routine.
     */
    @Override
    public int compareTo(RightsCenterListVO o) {
        return getSort() - o.getSort();
    }
}
