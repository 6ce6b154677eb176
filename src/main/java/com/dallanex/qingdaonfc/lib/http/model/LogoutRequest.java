/*
 * Serializable request carrying a telephone number in tel, plus an 8-character random nonceStr
 * drawn when the object is created.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.utils.JsonUtil;

import java.io.Serializable;

public class LogoutRequest implements Serializable {
    private String nonceStr= JsonUtil.getRandomString(8);

    protected String tel;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
