/*
 * One home grid module: a name, a content type, flags, a picture and description, a "more" entry,
 * optional spec data and a list of project links. Unlike GxtItemBean it has no getItemType, so
 * contentType is plain data here.
 */
package com.welrator.coband.home.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class HomeGridItemBean {
    private String moduleName;
    private int contentType;
    /**
     * Both flags are ints and read 0 when never set.
     */
    private int moreFlag;
    private int labelFlag;
    private String modulePicUrl;//模块图片
    private String moduleDesc;//模块描述
    /**
     * A single MenuTab, separate from the project links in linkList.
     */
    private MenuTab moreInfo;
    /**
     * HomeGridSpecBean holds oilInfoList, whose HomeGridSpecOilBean entries are the models that
     * XBannerOilViewAdapter binds.
     */
    private HomeGridSpecBean specInfo;
    /**
     * Each link is a HomeGridProjectBean, which is a MenuTab with extra label and rating fields.
     */
    private List<HomeGridProjectBean> linkList;

    public HomeGridSpecBean getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(HomeGridSpecBean specInfo) {
        this.specInfo = specInfo;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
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

    public List<HomeGridProjectBean> getLinkList() {
        return linkList;
    }

    public void setLinkList(List<HomeGridProjectBean> linkList) {
        this.linkList = linkList;
    }

    public int getLabelFlag() {
        return labelFlag;
    }

    public void setLabelFlag(int labelFlag) {
        this.labelFlag = labelFlag;
    }

    public String getModulePicUrl() {
        return modulePicUrl;
    }

    public void setModulePicUrl(String modulePicUrl) {
        this.modulePicUrl = modulePicUrl;
    }

    public String getModuleDesc() {
        return moduleDesc;
    }

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }
}
