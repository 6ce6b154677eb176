/*
 * Serializable request holding a telephone number and an smsType string, both protected with plain
 * accessors, and an 8-character random nonceStr drawn once per instance.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.utils.JsonUtil;

import java.io.Serializable;

/**
 * 验证码 页面请求对象
 */
public class MessageCodeRequest implements Serializable {
    private String nonceStr= JsonUtil.getRandomString(8);

    protected String tel;

    protected String smsType;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }
}
