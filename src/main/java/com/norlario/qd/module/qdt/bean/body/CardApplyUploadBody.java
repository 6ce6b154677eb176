package com.norlario.qd.module.qdt.bean.body;

import com.norlario.qd.core.base.BaseRequest;

/**
 * 上传证件照 / 识别图片的请求
 */
public class CardApplyUploadBody extends BaseRequest {

}
