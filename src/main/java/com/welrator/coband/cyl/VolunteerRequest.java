package com.welrator.coband.cyl;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the volunteer queries.
 */
public class VolunteerRequest extends BaseRequest {

}
