/*
 * Holds one notice entry, a type and a value, fixed by its only constructor and exposed through no
 * accessor.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

public class InvoiceParamNotices implements Serializable {
    private String type;				//通知消息发送方式
    private String value;			//通知消息接收人联系方式

    public InvoiceParamNotices(String type, String value) {
        this.type = type;
        this.value = value;
    }
}
