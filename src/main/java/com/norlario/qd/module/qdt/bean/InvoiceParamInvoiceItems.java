/*
 * Holds one invoice line item as six Strings, set only through the constructor.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

public class InvoiceParamInvoiceItems implements Serializable {
    private String amount;			//发票条目总金额
    private String name;				//发票条目名称
    private String taxRate;			//税率
    private String type;				// 数量/单位
    private String code;				//商品分类代号
    private String catalogCode;	//商品分类代码

    /**
     * The six strings are stored by position, so swapping two arguments, such as code and
     * catalogCode, still compiles and stores each in the other's field.
     */
    public InvoiceParamInvoiceItems(String amount, String name, String taxRate, String type, String code, String catalogCode) {
        this.amount = amount;
        this.name = name;
        this.taxRate = taxRate;
        this.type = type;
        this.code = code;
        this.catalogCode = catalogCode;
    }
}
