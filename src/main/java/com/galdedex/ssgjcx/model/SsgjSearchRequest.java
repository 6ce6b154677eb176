/*
 * Holds the single keyword string without a check, so an empty or null keyword is kept as given.
 */
package com.galdedex.ssgjcx.model;

import com.galdedex.ssgjcx.api.SsgjRequestBase;

/**
 * Body for appSearch.
 */
public class SsgjSearchRequest extends SsgjRequestBase {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
