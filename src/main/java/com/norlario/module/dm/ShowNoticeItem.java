/*
 * Plain holder for one notice entry: a title and its detail text, each read and written through a
 * getter and setter with no checks.
 */
package com.norlario.module.dm;

/**
 * 购票须知/观演须知条目
 */
public class ShowNoticeItem {

    private String title;
    private String detail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
