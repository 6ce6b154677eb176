/*
 * Lets the presenter send the payment outcome to its screen.
 */
package com.norlario.qd.module.pay.alipay;

import com.norlario.qd.core.base.mvp.BaseView;

public interface IAlipayAtView extends BaseView {
    void goToResultPage(boolean isSuccess);
}
