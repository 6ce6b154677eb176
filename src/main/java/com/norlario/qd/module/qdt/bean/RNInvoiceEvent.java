package com.norlario.qd.module.qdt.bean;

/**
 * 通知电子发票 RN调起原生
 */
public class RNInvoiceEvent {

}
