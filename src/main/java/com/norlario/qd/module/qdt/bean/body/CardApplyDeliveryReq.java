package com.norlario.qd.module.qdt.bean.body;

import com.norlario.qd.core.base.BaseRequest;

/**
 * 发货详情的请求
 */
public class CardApplyDeliveryReq extends BaseRequest {

}
