/*
 * Holds the order part of an invoice request as six Strings set in the constructor; with no
 * setters they are never changed afterwards.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

public class InvoiceParamOrder implements Serializable {
    private String name;				//开户行
    private String idType;			//抬头类型
    private String idNo;				//发票抬头税号
    private String email;				//电子发票邮箱
    private String mobile;			//电子发票手机
    private String account;			//停车卡号

    /**
     * All six parameters are Strings, so passing email and mobile in the wrong order compiles
     * without error.
     */
    public InvoiceParamOrder(String name, String idType, String idNo, String email, String mobile, String account) {
        this.name = name;
        this.idType = idType;
        this.idNo = idNo;
        this.email = email;
        this.mobile = mobile;
        this.account = account;
    }
}
