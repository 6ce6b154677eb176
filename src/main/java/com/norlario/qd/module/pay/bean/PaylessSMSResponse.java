/*
 * Response bean holding a single dynamic code string, with no checks or logic beyond its getter
 * and setter.
 */
package com.norlario.qd.module.pay.bean;

public class PaylessSMSResponse {

    private String codeNumber;      // 动态码

    public String getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }
}
