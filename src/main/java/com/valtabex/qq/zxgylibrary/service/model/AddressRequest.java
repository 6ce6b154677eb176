/*
 * Request body that adds an id to whatever BaseRequest already carries.
 */
package com.valtabex.qq.zxgylibrary.service.model;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the address add / update / delete calls.
 */
public class AddressRequest extends BaseRequest {

    /**
     * 0 unless set, since it is an int.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
