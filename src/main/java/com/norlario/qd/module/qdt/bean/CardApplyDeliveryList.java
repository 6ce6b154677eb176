package com.norlario.qd.module.qdt.bean;

/**
 * 发货详情
 */
public class CardApplyDeliveryList {

}
