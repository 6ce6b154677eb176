package com.welrator.coband.net.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the article read credit report.
 */
public class ReadAddCreditBody extends BaseRequest {

}
