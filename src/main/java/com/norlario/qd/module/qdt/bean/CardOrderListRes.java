package com.norlario.qd.module.qdt.bean;

/**
 * 批量订单列表
 */
public class CardOrderListRes {

}
