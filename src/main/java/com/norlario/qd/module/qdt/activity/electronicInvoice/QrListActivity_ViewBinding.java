/*
 * Binds QrListActivity's list view and its no-data text view to the activity's fields, and nulls
 * them again on unbind. The root is either the given view or, in the one-argument constructor, the
 * activity's decor view. Utils fails fast if either id is missing from the layout.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class QrListActivity_ViewBinding implements Unbinder {
    private QrListActivity target;

    @UiThread
    public QrListActivity_ViewBinding(QrListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrListActivity_ViewBinding(QrListActivity target, View source) {
        this.target = target;

        target.lvQrCode = Utils.findRequiredViewAsType(source, R.id.lv_qr_code, "field 'lvQrCode'", ListView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_qr_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QrListActivity target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvQrCode = null;
        target.tvNoData = null;
    }
}
