package com.norlario.qd.module.qdt.bean;

/**
 * 公共交通学生卡订单信息
 */

public class StuCardOrderInfo {

}
