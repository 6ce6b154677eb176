package com.norlario.qd.module.qdt.bean.body;

import com.norlario.qd.core.base.BaseRequest;

/**
 * 提交申请资料的请求
 */
public class CardApplySubmitBody extends BaseRequest {

}
