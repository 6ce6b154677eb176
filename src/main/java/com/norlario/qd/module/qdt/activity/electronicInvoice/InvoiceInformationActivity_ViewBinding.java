/*
 * Binds InvoiceInformationActivity's views to its fields, sends clicks on the invoice-head text
 * and the commit button to its onClick, and undoes all of this on unbind. The two-argument
 * constructor looks up each id under the given root view, and Utils fails fast if a required view
 * is absent. The one-argument form uses the activity's decor view as that root. The two clickable
 * views are also kept here, so unbind can detach their listeners after it has nulled the target's
 * fields.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class InvoiceInformationActivity_ViewBinding implements Unbinder {
    private InvoiceInformationActivity target;

    /**
     * Held only so unbind can remove the listener, because the target's field is already null by
     * the time the listener is cleared.
     */
    private View tvInvoiceHeadView;
    private View btCommitView;

    @UiThread
    public InvoiceInformationActivity_ViewBinding(InvoiceInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceInformationActivity_ViewBinding(final InvoiceInformationActivity target, View source) {
        this.target = target;

        target.tvInvoiceNum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_num, "field 'tvInvoiceNum'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_invoice_head, "field 'tvInvoiceHead' and method 'onClick'");
        target.tvInvoiceHead = Utils.castView(view, R.id.tv_invoice_head, "field 'tvInvoiceHead'", TextView.class);
        tvInvoiceHeadView = view;
        // Both listeners call the same onClick, so the activity must tell the invoice-head text
        // and the commit button apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
        target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
        btCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvReceiveEmail = Utils.findRequiredViewAsType(source, R.id.tv_receive_email, "field 'tvReceiveEmail'", TextView.class);
        target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_number, "field 'tvTaxNumber'", TextView.class);
        target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_invoice_content, "field 'tvInvoiceContent'", TextView.class);
        target.etReceiveEmail1 = Utils.findRequiredViewAsType(source, R.id.et_receive_email1, "field 'etReceiveEmail1'", EditText.class);
        target.etReceiveEmail2 = Utils.findRequiredViewAsType(source, R.id.et_receive_email2, "field 'etReceiveEmail2'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceInformationActivity target = this.target;
        // A second call throws instead of doing nothing, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInvoiceNum = null;
        target.tvInvoiceHead = null;
        target.btCommit = null;
        target.tvReceiveEmail = null;
        target.tvTaxNumber = null;
        target.tvInvoiceContent = null;
        target.etReceiveEmail1 = null;
        target.etReceiveEmail2 = null;

        // Listeners are removed through the saved views rather than the target fields, which were
        // nulled just above.
        tvInvoiceHeadView.setOnClickListener(null);
        tvInvoiceHeadView = null;
        btCommitView.setOnClickListener(null);
        btCommitView = null;
    }
}
