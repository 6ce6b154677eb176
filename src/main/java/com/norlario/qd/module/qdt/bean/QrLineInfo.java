/*
 * Groups one company's ride-code bus lines as a company name and the list of its line names.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 支持乘车码的线路（按公司分组）
 */
public class QrLineInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String companyName; //公交公司
    /**
     * Held by reference; the getter hands back the same list, so a caller's changes alter this
     * object.
     */
    private java.util.List<String> lines; //线路名称

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public java.util.List<String> getLines() {
        return lines;
    }

    public void setLines(java.util.List<String> lines) {
        this.lines = lines;
    }
}
