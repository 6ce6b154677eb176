/*
 * Request body that carries only an application code, on top of the BaseRequest fields.
 */
package com.norlario.qd.module.qdt.bean.body;

import com.norlario.qd.core.base.BaseRequest;

import java.io.Serializable;

public class CardReuploadBody extends BaseRequest implements Serializable {

    private String applyId;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
