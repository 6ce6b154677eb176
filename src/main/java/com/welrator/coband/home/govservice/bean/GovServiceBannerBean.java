/*
 * Bean for the banner section, matched by the type string "binder" in the server list. It carries
 * two MenuTab lists, list and iconList, and shows under view type TYPE, which is that tag's hash.
 */
package com.welrator.coband.home.govservice.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class GovServiceBannerBean extends BaseGovServiceBean {

    /**
     * The parser registers this class under this string, so it must equal the server's type value
     * exactly.
     */
    public static final String TAG = "binder";
    public static final int TYPE = TAG.hashCode();

    @Override
    public int getItemType() {
        return TYPE;
    }

    public GovServiceBannerBean() {
        super(TAG);
    }

    private List<MenuTab> list;
    private List<MenuTab> iconList;

    public List<MenuTab> getList() {
        return list;
    }

    public void setList(List<MenuTab> list) {
        this.list = list;
    }

    public List<MenuTab> getIconList() {
        return iconList;
    }

    public void setIconList(List<MenuTab> iconList) {
        this.iconList = iconList;
    }
}
