package com.norlario.qd.module.qdt.bean.body;

import com.norlario.qd.core.base.BaseRequest;

/**
 * 订单详情 / 取消订单的请求
 */
public class CardOrderDetail extends BaseRequest {

}
