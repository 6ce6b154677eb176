/*
 * Plain data holder for a member-check result: five MemberBean entries plus an int display flag,
 * two image strings and a module name. It has only getters and setters, so every field stays null
 * (or 0 for showFlag) until something sets it.
 */
package com.welrator.coband.my.bean;

public class MemberCheck {
    private MemberBean drug; //服药
    private MemberBean qdt;
    private MemberBean qdtNew;
    private MemberBean qdtOnce;
    private MemberBean syt;
    /**
     * An int rather than Integer, so an unset value reads as 0 and can't be told apart from an
     * explicit 0.
     */
    private int showFlag;
    private String appIconUrl;
    private String icon;
    private String moduleName;

    public MemberBean getDrug() {
        return drug;
    }

    public void setDrug(MemberBean drug) {
        this.drug = drug;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public MemberBean getQdt() {
        return qdt;
    }

    public void setQdt(MemberBean qdt) {
        this.qdt = qdt;
    }

    public MemberBean getQdtOnce() {
        return qdtOnce;
    }

    public void setQdtOnce(MemberBean qdtOnce) {
        this.qdtOnce = qdtOnce;
    }

    public MemberBean getSyt() {
        return syt;
    }

    public void setSyt(MemberBean syt) {
        this.syt = syt;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public MemberBean getqdtNew() {
        return qdtNew;
    }

    public void setqdtNew(MemberBean qdtNew) {
        this.qdtNew = qdtNew;
    }

}
