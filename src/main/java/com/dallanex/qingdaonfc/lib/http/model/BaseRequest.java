/*
 * Serializable request whose only field is an 8-character random nonceStr, drawn per instance.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.utils.JsonUtil;

import java.io.Serializable;

public class BaseRequest implements Serializable {
    private String nonceStr = JsonUtil.getRandomString(8);//随机字符串
}
