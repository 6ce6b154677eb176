/*
 * Serves as the presenter for the menu screen, typed to the IMenuAtView contract, and passes the
 * given lifecycle provider and activity on to BasePresenter.
 */
package com.welrator.coband.home.menumg;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MenuAtPresenter extends BasePresenter<IMenuAtView> {
    public MenuAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    public void doGetMenuMoreData() {
    }
}
