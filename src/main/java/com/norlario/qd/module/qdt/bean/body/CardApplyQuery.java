package com.norlario.qd.module.qdt.bean.body;

import com.norlario.qd.core.base.BaseRequest;

/**
 * 批量卡查询的请求
 */
public class CardApplyQuery extends BaseRequest {

}
