/*
 * Holds the invoice part of an invoice application: buyer title, tax number, seller, total, card,
 * line items and the buyer's contact and bank details. The constructor fills the seven core fields
 * at once. Bank account, bank name, phone and headId start as null and are filled only through
 * their setters. All values are kept as strings exactly as given, so formatting amounts and
 * numbers is the caller's job.
 */
package com.norlario.qd.module.qdt.bean;

import java.util.List;
import java.io.Serializable;

/**
 * 申请发票：发票信息
 */
public class InvoiceParamInvoice implements Serializable {

    private static final long serialVersionUID = 1L;

    private String customerName; //抬头
    private String taxpayerCode; //税号
    private String sellerName; //销售方
    /**
     * The total is kept as text, and nothing here parses it or checks it against the sum of
     * invoiceItems.
     */
    private String totalAmount;
    private String cardId;
    /**
     * Stored by reference: the constructor and setter keep the caller's list and the getter
     * returns that same list, so later changes to it show up here.
     */
    private List<InvoiceParamInvoiceItems> invoiceItems;
    private String customerAddress;
    private String customerBankAccount;
    private String customerBankName;
    private String customerTel;
    private String headId;

    /**
     * No default constructor is declared, so every instance must be built with these seven values;
     * pass null for any value that is not known.
     */
    public InvoiceParamInvoice(String customerName, String taxpayerCode, String sellerName, String totalAmount,
                               String cardId, List<InvoiceParamInvoiceItems> invoiceItems, String customerAddress) {
        this.customerName = customerName;
        this.taxpayerCode = taxpayerCode;
        this.sellerName = sellerName;
        this.totalAmount = totalAmount;
        this.cardId = cardId;
        this.invoiceItems = invoiceItems;
        this.customerAddress = customerAddress;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getTaxpayerCode() {
        return taxpayerCode;
    }

    public void setTaxpayerCode(String taxpayerCode) {
        this.taxpayerCode = taxpayerCode;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public List<InvoiceParamInvoiceItems> getInvoiceItems() {
        return invoiceItems;
    }

    public void setInvoiceItems(List<InvoiceParamInvoiceItems> invoiceItems) {
        this.invoiceItems = invoiceItems;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getCustomerBankAccount() {
        return customerBankAccount;
    }

    public void setCustomerBankAccount(String customerBankAccount) {
        this.customerBankAccount = customerBankAccount;
    }

    public String getCustomerBankName() {
        return customerBankName;
    }

    public void setCustomerBankName(String customerBankName) {
        this.customerBankName = customerBankName;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getHeadId() {
        return headId;
    }

    public void setHeadId(String headId) {
        this.headId = headId;
    }
}
