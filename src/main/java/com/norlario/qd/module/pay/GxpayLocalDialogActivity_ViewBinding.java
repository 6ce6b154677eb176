/*
 * Connects the llt_all view of a GxpayLocalDialogActivity to its onViewClicked handler and removes
 * that link on unbind. The one-argument constructor searches the activity's decor view. The
 * debouncing listener drops rapid repeat taps. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.norlario.qd.module.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GxpayLocalDialogActivity_ViewBinding implements Unbinder {

    private GxpayLocalDialogActivity target;

    private View lltAllView;

    @UiThread
    public GxpayLocalDialogActivity_ViewBinding(GxpayLocalDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GxpayLocalDialogActivity_ViewBinding(final GxpayLocalDialogActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if llt_all is missing from the layout, and names the bound
        // method in its message.
        view = Utils.findRequiredView(source, R.id.llt_all, "method 'onViewClicked'");
        lltAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        lltAllView.setOnClickListener(null);
        lltAllView = null;
    }
}
