/*
 * Holds one display row: a title and the text shown on its right. Both values come through the
 * constructor and can be replaced with the setters.
 */
package com.norlario.qd.module.museum.bean;

public class MuseumItemModel {
    private String tvTitle;     //标题
    private String tvRightText; //右侧文字

    public MuseumItemModel(String tvTitle, String tvRightText) {
        this.tvTitle = tvTitle;
        this.tvRightText = tvRightText;
    }

    public String getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(String tvTitle) {
        this.tvTitle = tvTitle;
    }

    public String getTvRightText() {
        return tvRightText;
    }

    public void setTvRightText(String tvRightText) {
        this.tvRightText = tvRightText;
    }
}
