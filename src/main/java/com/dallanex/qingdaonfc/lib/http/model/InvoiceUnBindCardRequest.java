/*
 * Serializable request naming a bound card by id, with an 8-character random nonceStr drawn per
 * instance.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.utils.JsonUtil;

import java.io.Serializable;

public class InvoiceUnBindCardRequest implements Serializable {
    private String nonceStr= JsonUtil.getRandomString(8);

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
