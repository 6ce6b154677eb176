/*
 * Confirmation dialog with an optional title and one confirm button that closes the dialog and
 * then calls onSubmitListener.onSubmit.
 */
package com.norlario.qd.module.qdt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norlario.qd.module.qdt.R;

public class RefundDialog extends Dialog {

    protected View view;
    protected Button btSure;
    protected onSubmitListener onSubmit;
    Context context;
    private String title;
    protected TextView tvRefundTitle;

    /**
     * Without a title, the layout's own title text is kept.
     */
    public RefundDialog(Context context, onSubmitListener onSubmit) {
        super(context, R.style.dialog);
        this.context = context;
        this.onSubmit = onSubmit;
    }



    public RefundDialog(Context context, String title, onSubmitListener onSubmit) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.onSubmit = onSubmit;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.qdt_dialog_refund, null);
        btSure = (Button) view.findViewById(R.id.dialog_refund_confirm);
        tvRefundTitle=(TextView) view.findViewById(R.id.tv_refund_title);
        // A null or empty title leaves the layout's text unchanged.
        if (!TextUtils.isEmpty(title)){
            tvRefundTitle.setText(title);
        }

        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, and onSubmit must be non-null
                // or the click throws.
                dismiss();
                onSubmit.onSubmit();
            }
        });
        // After the content is set, the window is sized to wrap it in both directions.
        setContentView(view);
        //自适应dialog大小
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface onSubmitListener {
        void onSubmit();
    }



}
