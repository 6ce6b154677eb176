/*
 * Shows a dialog offering three invoice card choices plus cancel, and reports the pick through
 * InvoiceTypeListener. The constructor only stores the context and listener; the layout is set and
 * the views are wired in onCreate. Each choice calls its own listener method and then dismisses,
 * while cancel only dismisses.
 */
package com.norlario.qd.module.qdt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.module.qdt.R;

public class ChooseInvoiceTypeDialog extends Dialog {
    TextView tvChooseBusCard;
    TextView tvChooseQrCard;
    TextView tvChooseCloudCard;
    TextView tvChooseCancel;
    Context context;
    /**
     * Required: each choice handler calls it with no null check, so a null listener throws on the
     * first tap.
     */
    InvoiceTypeListener invoiceTypeListener;

    public ChooseInvoiceTypeDialog(@NonNull Context context, InvoiceTypeListener listener) {
        super(context, R.style.transparentFrameWindowStyle);
        this.context = context;
        this.invoiceTypeListener = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, since they look up ids
        // inside this layout.
        setContentView(R.layout.qdt_dialog_choose_invoice_type);
        tvChooseBusCard = findViewById(R.id.tv_choose_bus_card);
        tvChooseQrCard = findViewById(R.id.tv_choose_qr_card);
        tvChooseCloudCard = findViewById(R.id.tv_choose_cloud_card);
        tvChooseCancel = findViewById(R.id.tv_choose_cancel);
        tvChooseBusCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the caller acts first and the dialog closes
                // afterwards.
                invoiceTypeListener.busCard();
                dismiss();
            }
        });
        tvChooseQrCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invoiceTypeListener.qrCard();
                dismiss();
            }
        });
        tvChooseCloudCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invoiceTypeListener.cloudCard();
                dismiss();
            }
        });
        tvChooseCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reaches no listener method, so the caller is not told when the user backs
                // out.
                dismiss();
            }
        });
    }

    /**
     * One method per choice; there is no cancel callback.
     */
    public interface InvoiceTypeListener {
        void busCard();

        void qrCard();

        void cloudCard();
    }
}
