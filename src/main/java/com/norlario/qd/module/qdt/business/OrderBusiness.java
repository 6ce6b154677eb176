/*
 * Business class extending BaseBusiness that only declares a public log tag.
 */
package com.norlario.qd.module.qdt.business;

import com.norlario.qd.core.business.BaseBusiness;

public class OrderBusiness extends BaseBusiness {

    public final static String TAG = "OrderBusiness";
}
