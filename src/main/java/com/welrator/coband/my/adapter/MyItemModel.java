/*
 * A mutable holder for one menu row: title, icon resource id, link URL, optional right-hand text
 * with its show flag, face-auth flag, unread message count and a MenuTab jump target. Both
 * constructors set title, icon and link; the longer one also sets the right text and whether it is
 * shown. Every other field starts at its default until a setter changes it.
 */
package com.welrator.coband.my.adapter;

import com.norlario.qd.core.bean.MenuTab;

public class MyItemModel {
    private String tvTitle;
    private int faceAuthFlag;
    /**
     * Starts at 0, meaning no unread messages, until setUnMsgCount is called.
     */
    private int unMsgCount=0;

    private String tvRightText;
    private int iconId;
    /**
     * Starts false, so a model made with the three-argument constructor has its right text hidden
     * and null.
     */
    private boolean tvRightShow=false;
    private String linkUrl;
    private String parameter;
    /**
     * Stays null until setJumpData is called.
     */
    private MenuTab jumpData;

    public MyItemModel(String title, int icon,String linkUrl){
        this.tvTitle = title;
        this.iconId = icon;
        this.linkUrl = linkUrl;
    }

    /**
     * Unlike the shorter constructor, this one lets the caller decide whether rightText is shown.
     */
    public MyItemModel(String title, int icon, String rightText, boolean rightShow,String linkUrl){
        this.tvTitle = title;
        this.iconId = icon;
        this.tvRightText = rightText;
        this.tvRightShow = rightShow;
        this.linkUrl = linkUrl;
    }

    public int getFaceAuthFlag() {
        return faceAuthFlag;
    }

    public void setFaceAuthFlag(int faceAuthFlag) {
        this.faceAuthFlag = faceAuthFlag;
    }

    public int getUnMsgCount() {
        return unMsgCount;
    }

    public void setUnMsgCount(int unMsgCount) {
        this.unMsgCount = unMsgCount;
    }

    public String getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(String tvTitle) {
        this.tvTitle = tvTitle;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getTvRightText() {
        return tvRightText;
    }

    public void setTvRightText(String tvRightText) {
        this.tvRightText = tvRightText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public boolean isTvRightShow() {
        return tvRightShow;
    }

    public void setTvRightShow(boolean tvRightShow) {
        this.tvRightShow = tvRightShow;
    }

    public MenuTab getJumpData() {
        return jumpData;
    }

    public void setJumpData(MenuTab jumpData) {
        this.jumpData = jumpData;
    }
}
