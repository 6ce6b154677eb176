/*
 * Describes one issued invoice in the history list: its code, issue time, amount and two links for
 * opening it.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 开票记录
 */
public class TicketHistoryItemInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code; //发票代码
    private String generateTime; //开票时间
    /**
     * Kept as text; the unit and format are whatever the server sends, because nothing here
     * converts them.
     */
    private String totalAmount; //金额
    /**
     * There are two separate links, viewUrl for viewing and pdfUnsignedUrl for the PDF file, and
     * either can be null.
     */
    private String viewUrl; //查看地址
    private String pdfUnsignedUrl; //PDF 地址

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGenerateTime() {
        return generateTime;
    }

    public void setGenerateTime(String generateTime) {
        this.generateTime = generateTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public String getPdfUnsignedUrl() {
        return pdfUnsignedUrl;
    }

    public void setPdfUnsignedUrl(String pdfUnsignedUrl) {
        this.pdfUnsignedUrl = pdfUnsignedUrl;
    }
}
