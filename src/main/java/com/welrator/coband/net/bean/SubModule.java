/*
 * Serializable sub-module record holding a name, a picture URL and a MenuTab link list;
 * serializing it succeeds only if the list and its elements are serializable too.
 */
package com.welrator.coband.net.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.io.Serializable;
import java.util.List;

public class SubModule implements Serializable {
    private String moduleName;//子模块名称
    private String modulePicUrl;//子模块图片
    private List<MenuTab> linkList;//白名单列表

    /**
     * The accessor names carry a SubModule prefix that the fields lack: getSubModuleName reads
     * moduleName, and getSubModulePicUrl reads modulePicUrl.
     */
    public String getSubModuleName() {
        return moduleName;
    }

    public void setSubModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getSubModulePicUrl() {
        return modulePicUrl;
    }

    public void setSubModulePicUrl(String modulePicUrl) {
        this.modulePicUrl = modulePicUrl;
    }

    public List<MenuTab> getLinkList() {
        return linkList;
    }

    public void setLinkList(List<MenuTab> linkList) {
        this.linkList = linkList;
    }
}
