/*
 * Holds a list of DrugBean and a showMore value kept as an int, with a getter and setter for each.
 */
package com.valtabex.qq.zxgylibrary.service.model;

import java.util.List;

/**
 * Answer of selling/list: the hot drugs.
 */
public class HotDrugResult {

    /**
     * Null, not an empty list, until set.
     */
    private List<DrugBean> drugs;

    /**
     * An int, 0 when never set; no codes are defined here.
     */
    private int showMore;

    public List<DrugBean> getDrugs() {
        return drugs;
    }

    public void setDrugs(List<DrugBean> drugs) {
        this.drugs = drugs;
    }

    public int getShowMore() {
        return showMore;
    }

    public void setShowMore(int showMore) {
        this.showMore = showMore;
    }
}
