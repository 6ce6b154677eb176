/*
 * Data for one wallet home section: an int type, two lists of MenuTab (ads and icons) and a list
 * of WalletIconBean groups. Every list field stays null until set.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class WalletHomeBean {

    /**
     * The fields are package-private, so code in this package can reach them without the
     * accessors.
     */
    int type;

    List<MenuTab> adVoList;
    List<MenuTab> iconList;

    List<WalletIconBean> walletIconVoList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public List<WalletIconBean> getWalletIconVoList() {
        return walletIconVoList;
    }

    public void setWalletIconVoList(List<WalletIconBean> walletIconVoList) {
        this.walletIconVoList = walletIconVoList;
    }

    /**
     * A named group of MenuTab icons with public fields and no accessors. Its type is a String,
     * unlike the int type on the outer class, so the two cannot be compared directly.
     */
    public static class WalletIconBean {
        public String groupName;
        public String type;
        public List<MenuTab> iconList;
    }
}
