/*
 * One group inside the service section, made of a picture URL, a display name and the MenuTab
 * links listed under it. Gson fills it by field name from each moduleVoList entry; it has no type
 * tag of its own and is not a list section.
 */
package com.welrator.coband.home.govservice.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public class GovServiceServiceBeanModule  {

    private String modulePicUrl;
    private String moduleName;
    private List<MenuTab> linkList;

    public String getModulePicUrl() {
        return modulePicUrl;
    }

    public void setModulePicUrl(String modulePicUrl) {
        this.modulePicUrl = modulePicUrl;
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
}
