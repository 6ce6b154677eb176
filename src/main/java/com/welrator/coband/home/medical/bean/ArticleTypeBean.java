/*
 * Groups a tab name with its article list. Ordering by sorting lets Collections.sort put a list of
 * tabs in tab order.
 */
package com.welrator.coband.home.medical.bean;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * One article tab of the medical page: its name and articles; sorting decides its tab position.
 */
public class ArticleTypeBean implements Comparable<ArticleTypeBean> {

    private String name;
    private int sorting;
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

    public int getSorting() {
        return sorting;
    }

    public void setSorting(int sorting) {
        this.sorting = sorting;
    }

    @Override
    public int compareTo(@NonNull ArticleTypeBean o) {
        // Ascending by sorting: sorting 1 comes before 3 because 1 - 3 = -2. Equal values give 0,
        // and a stable sort keeps their incoming order.
        return getSorting() - o.getSorting();
    }
}
