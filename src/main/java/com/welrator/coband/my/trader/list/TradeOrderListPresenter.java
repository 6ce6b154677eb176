/*
 * Presenter for the order list screen that adds nothing to BasePresenter; it only passes the
 * lifecycle provider and the activity on.
 */
package com.welrator.coband.my.trader.list;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class TradeOrderListPresenter extends BasePresenter<TradeOrderListActivity> {

    TradeOrderListPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity baseActivity) {
        super(provider, baseActivity);
    }
}
