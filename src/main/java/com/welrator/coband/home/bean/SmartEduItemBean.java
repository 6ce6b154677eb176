/*
 * Describes one module of the education page for a multi-type list adapter. getItemType returns
 * contentType, so the adapter's layout for that number renders the module. The module also carries
 * a name plus lists of entry links and institutions.
 */
package com.welrator.coband.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlario.qd.core.bean.MenuTab;
import java.util.List;

/**
 * One module of the education page; contentType picks its layout (1 to 4).
 */
public class SmartEduItemBean implements MultiItemEntity {

    /**
     * When absent from the data it stays 0, outside the 1 to 4 range the layouts use.
     */
    private int contentType;
    private String moduleName;
    private List<MenuTab> linkList;
    private List<SmartEduOrgBean> orgList;

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public List<MenuTab> getLinkList() {
        return linkList;
    }

    public void setLinkList(List<MenuTab> linkList) {
        this.linkList = linkList;
    }

    public List<SmartEduOrgBean> getOrgList() {
        return orgList;
    }

    public void setOrgList(List<SmartEduOrgBean> orgList) {
        this.orgList = orgList;
    }

    @Override
    public int getItemType() {
        return contentType;
    }
}
