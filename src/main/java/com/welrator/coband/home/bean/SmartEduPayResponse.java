/*
 * The education payment page in one response: a list of modules, an EduContent news block, an
 * introduction text and the service phone. EduContent exposes public fields without accessors, so
 * readers take moduleName and informationList directly.
 */
package com.welrator.coband.home.bean;

import com.welrator.coband.home.medical.bean.ArticleBean;

import java.util.List;

/**
 * Education payment page: its modules, the news block and the introduction with the service phone.
 */
public class SmartEduPayResponse {

    private List<SmartEduPayItemBean> moduleList;
    private EduContent eduContent;
    private String introduction;
    /**
     * Kept as a String exactly as received, so formatting and leading zeros survive.
     */
    private String phone;

    public List<SmartEduPayItemBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<SmartEduPayItemBean> moduleList) {
        this.moduleList = moduleList;
    }

    public EduContent getEduContent() {
        return eduContent;
    }

    public void setEduContent(EduContent eduContent) {
        this.eduContent = eduContent;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The news block: its title and articles.
     */
    public static class EduContent {
        public String moduleName;
        /**
         * ArticleBean, the same type the league news rows bind.
         */
        public List<ArticleBean> informationList;
    }
}
