/*
 * Adds only the article id to BaseRequest's fields; the id is stored as set, with no check.
 */
package com.welrator.coband.home.medical.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the medical article query.
 */
public class MedicalDetailRequest extends BaseRequest {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
