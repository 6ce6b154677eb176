/*
 * Serializable request carrying a name, an ID-card number and an email, each with a getter and
 * setter.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import com.dallanex.qingdaonfc.lib.utils.JsonUtil;

import java.io.Serializable;

public class CommitRealInfoRequest implements Serializable {
    /**
     * Drawn once at construction and never exposed, since this field has neither a getter nor a
     * setter.
     */
    private String nonceStr = JsonUtil.getRandomString(8);

    private String custname;//姓名
    private String regnbr;//身份证号码
    private String email;//邮箱地址

    public String getCustname() { return custname; }

    public void setCustname(String custname) { this.custname = custname; }

    public String getRegnbr() { return regnbr; }

    public void setRegnbr(String regnbr) { this.regnbr = regnbr; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }
}
