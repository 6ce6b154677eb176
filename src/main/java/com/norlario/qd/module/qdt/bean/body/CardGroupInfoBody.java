package com.norlario.qd.module.qdt.bean.body;

import com.norlario.qd.core.base.BaseRequest;

/**
 * 团体信息的请求
 */
public class CardGroupInfoBody extends BaseRequest {

}
