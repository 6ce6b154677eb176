/*
 * Connects WalletUnbindAcceptAct's title and content text views to views under a source view, and
 * sends back-view clicks to the activity's onClick. unbind clears them and removes the listener.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.pay.R;

public class WalletUnbindAcceptAct_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null shows the bindings are already released.
     */
    private WalletUnbindAcceptAct target;

    /**
     * Kept so unbind can detach the back view's click listener.
     */
    private View view2131427424;

    @UiThread
    public WalletUnbindAcceptAct_ViewBinding(WalletUnbindAcceptAct target) {
        // Uses the window's decor view as the root when only the activity is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletUnbindAcceptAct_ViewBinding(final WalletUnbindAcceptAct target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when an id is missing or has the wrong type, so layout errors
        // surface when binding.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131427424 = view;
        // Clicks arriving too soon after the previous one are dropped before the activity's
        // onClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletUnbindAcceptAct target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvContent = null;

        // Removing the listener leaves the back view with no reference to the activity.
        view2131427424.setOnClickListener(null);
        view2131427424 = null;
    }
}
