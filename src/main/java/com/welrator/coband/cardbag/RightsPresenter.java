/*
 * Presenter for RightsFragment with no logic of its own; it passes the lifecycle provider and the
 * activity straight to BasePresenter.
 */
package com.welrator.coband.cardbag;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class RightsPresenter extends BasePresenter<RightsFragment> {
    public RightsPresenter(LifecycleProvider<ActivityEvent> lifecycleprovider, BaseActivity baseactivity) {
        super(lifecycleprovider, baseactivity);
    }

}
