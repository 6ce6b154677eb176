/*
 * Holds the article HTML in content, stored as given; it is null until set.
 */
package com.welrator.coband.home.medical.bean;

/**
 * A medical article as HTML.
 */
public class MedicalDetailResponse {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
