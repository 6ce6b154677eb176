/*
 * A saved invoice header: title, type, tax number, address, phone, bank, account and email, plus
 * an id that identifies the stored record. Its title, tax number, address, phone, bank name and
 * account line up by meaning with InvoiceParamInvoice's customerName, taxpayerCode,
 * customerAddress, customerTel, customerBankName and customerBankAccount.
 */
package com.norlario.qd.module.qdt.bean.api2;

import java.io.Serializable;

/**
 * 发票抬头
 */
public class InvoiceInfo2 implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String invoiceTitle; //抬头
    /**
     * The type is an opaque code string, and nothing here limits its values.
     */
    private String invoiceType; //类型
    private String taxNo; //税号
    private String invoiceAddress; //地址
    private String phoneNo; //电话
    private String bankName; //开户行
    private String bankAcc; //账号
    /**
     * The email is held only here; InvoiceParamInvoice has no matching field.
     */
    private String emailAddress; //邮箱

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAcc() {
        return bankAcc;
    }

    public void setBankAcc(String bankAcc) {
        this.bankAcc = bankAcc;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
