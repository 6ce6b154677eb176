/*
 * Serializable request with a per-instance 8-character random nonceStr and an imageType field that
 * has no accessors.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.utils.JsonUtil;

import java.io.Serializable;

public class HomeListRequest implements Serializable {
    private String nonceStr= JsonUtil.getRandomString(8);

    private String imageType;


}
