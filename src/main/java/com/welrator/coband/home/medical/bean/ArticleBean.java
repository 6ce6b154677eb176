/*
 * Plain holder for one article: six text fields with getters and setters and no logic, so any
 * field is null until set. Because it is Serializable, one article or a list of them can be passed
 * by Java serialization, for example as an Intent extra.
 */
package com.welrator.coband.home.medical.bean;

import java.io.Serializable;

/**
 * One news article of a list.
 */
public class ArticleBean implements Serializable {

    private String title;
    private String desc;
    private String pictureUrl;
    /**
     * Both URLs are stored exactly as given; nothing here checks or defaults them.
     */
    private String h5Url;
    private String dateTimeStr;
    /**
     * The read count is text, not a number, so it is shown as delivered and needs parsing before
     * any arithmetic.
     */
    private String readCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getDateTimeStr() {
        return dateTimeStr;
    }

    public void setDateTimeStr(String dateTimeStr) {
        this.dateTimeStr = dateTimeStr;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }
}
