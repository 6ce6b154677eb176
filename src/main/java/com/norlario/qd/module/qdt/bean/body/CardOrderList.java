package com.norlario.qd.module.qdt.bean.body;

import com.norlario.qd.core.base.BaseRequest;

/**
 * 订单列表的请求
 */
public class CardOrderList extends BaseRequest {

}
