package com.norlario.qd.module.qdt.bean.body;

import com.norlario.qd.core.base.BaseRequest;

/**
 * 二次判断的请求
 */
public class CardApplyCheckBody extends BaseRequest {

}
