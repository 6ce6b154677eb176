package com.norlario.qd.module.qdt.bean;

/**
 * 地址信息
 */
public class CardAddressBean {

}
