package com.welrator.coband.home.medical.bean;

import java.util.List;

/**
 * One article tab of the medical page: its name and articles.
 */
public class ArticleTypeBean {

    private String name;
    private List<ArticleBean> voList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ArticleBean> getVoList() {
        return voList;
    }

    public void setVoList(List<ArticleBean> voList) {
        this.voList = voList;
    }
}
