/*
 * Business class extending BaseBusiness that declares only a log tag.
 */
package com.norlario.qd.module.qdt.business;

import com.norlario.qd.core.business.BaseBusiness;

public class CardBusiness extends BaseBusiness {
    private static final String TAG = "CardBusiniess";


}
