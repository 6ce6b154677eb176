package com.norlario.qd.module.qdt.bean;

/**
 * 审核订单列表
 */
public class CardAuditListRes {

}
