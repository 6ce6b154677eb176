package com.welrator.coband.cyl;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the league news page.
 */
public class CYLNewsRequest extends BaseRequest {

}
