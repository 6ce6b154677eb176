/*
 * One smart-education payment module: a name, a label flag, a content type, a "more" flag and
 * entry, label-bearing links, and news articles. The TYPE_ constants are values to compare
 * contentType against.
 */
package com.welrator.coband.home.bean;

import com.welrator.coband.home.medical.bean.ArticleBean;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class SmartEduPayItemBean {
    /**
     * 缴费
     */
    public static final int TYPE_PAY = 0;
    /**
     * 轮播
     */
    public static final int TYPE_BANNER = 1;
    /**
     * 下拉
     */
    public static final int TYPE_SELECT = 2;
    /**
     * 新闻
     */
    public static final int TYPE_NEWS = 9999;


    /**
     * The fields have no defaults: the ints read 0, which equals TYPE_PAY, and the objects read
     * null.
     */
    private String moduleName;
    private int labelFlag;
    /**
     * Not limited to the TYPE_ values, and TYPE_NEWS (9999) lies far outside the 0 to 2 range.
     */
    private int contentType;
    private int moreFlag;
    private MenuTab moreInfo;
    /**
     * EduPayMenuTab, so each link carries its own labelFlag and labelUrl in addition to the
     * module-level labelFlag.
     */
    private List<EduPayMenuTab> linkList;

    /**
     * Kept apart from linkList, and stays null unless set.
     */
    private List<ArticleBean> newsList;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getLabelFlag() {
        return labelFlag;
    }

    public void setLabelFlag(int labelFlag) {
        this.labelFlag = labelFlag;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getMoreFlag() {
        return moreFlag;
    }

    public void setMoreFlag(int moreFlag) {
        this.moreFlag = moreFlag;
    }

    public MenuTab getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(MenuTab moreInfo) {
        this.moreInfo = moreInfo;
    }

    public List<EduPayMenuTab> getLinkList() {
        return linkList;
    }

    public void setLinkList(List<EduPayMenuTab> linkList) {
        this.linkList = linkList;
    }

    public List<ArticleBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<ArticleBean> newsList) {
        this.newsList = newsList;
    }
}
