package com.norlario.qd.module.museum.request;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Museum page request.
 */
public class MuseumRequest extends BaseRequest {


}
