/*
 * Adds nothing of its own; every member is inherited from BaseBusiness.
 */
package com.norlario.qd.module.qdt.business;

import com.norlario.qd.core.business.BaseBusiness;

public class VersionBusiness extends BaseBusiness {
}
