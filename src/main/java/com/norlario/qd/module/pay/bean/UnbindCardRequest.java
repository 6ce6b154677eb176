/*
 * Request for unbinding a card, built on BaseRequest. It carries the bind medium and a password
 * string.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

public class UnbindCardRequest extends BaseRequest {
    private String bindMedium;
    private String password;

    public String getBindMedium() {
        return bindMedium;
    }

    public void setBindMedium(String bindMedium) {
        this.bindMedium = bindMedium;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
