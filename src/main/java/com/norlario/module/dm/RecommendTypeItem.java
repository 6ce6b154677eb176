/*
 * Pairs an int prictureId with a title string. prictureId stays 0 until it is set, and 0 is never
 * a valid Android resource id, so it cannot be used for a lookup.
 */
package com.norlario.module.dm;

/**
 * 首页分类条目, prictureId 为 drawable 资源 id
 */
public class RecommendTypeItem {

    private int prictureId;
    private String title;

    public int getPrictureId() {
        return prictureId;
    }

    public void setPrictureId(int prictureId) {
        this.prictureId = prictureId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
