/*
 * View callbacks for a payment flow: a created order's trade number, trade details, an error state
 * and a web address to open.
 */
package com.norlario.qd.module.pay;

import com.norlario.qd.core.base.mvp.BaseView;
import com.norlario.qd.module.pay.bean.TradeInfoResponse;

public interface IGxpayAtView extends BaseView {
    void onOrderCreate(String tradeNumber);
    void onShowTradeInfo(TradeInfoResponse tradeInfoResponse);
    void onShowErroInfo();
    void oGoAlipayWeb(String web);
}
