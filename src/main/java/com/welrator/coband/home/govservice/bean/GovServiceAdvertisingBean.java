/*
 * Bean for the advertising section. It is parsed when an entry's type is "advertising", carries a
 * list of MenuTab items, and renders under view type TYPE, the hash of that tag.
 */
package com.welrator.coband.home.govservice.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class GovServiceAdvertisingBean extends BaseGovServiceBean {

    public static final String TAG = "advertising";
    public static final int TYPE = TAG.hashCode();

    @Override
    public int getItemType() {
        return TYPE;
    }

    public GovServiceAdvertisingBean() {
        super(TAG);
    }

    private List<MenuTab> list;

    public List<MenuTab> getList() {
        return list;
    }

    public void setList(List<MenuTab> list) {
        this.list = list;
    }
}
