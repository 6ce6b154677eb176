package com.norlario.qd.module.qdt.bean;

/**
 * 批量卡查询结果
 */
public class CardInfoBean {

}
