/*
 * Builds a titled alert with up to three message lines and a positive and a negative button,
 * inflated from one layout when the dialog is created. The constructors only store texts and
 * listeners. onCreate inflates the layout and binds the views into the annotated fields. It then
 * fills or hides those views from the stored strings and installs the view as content. The bound
 * button clicks go to onSubmit and onCancel, which hand control to the matching listener or close
 * the dialog when none was given.
 */
package com.norlario.qd.module.qdt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;

public class BaseAlertDialog extends Dialog {

    protected OnSubmitListener onSubmitListener;
    protected OnCancelListener onCancelListener;
    @BindView(R2.id.dialogMessage1)
    protected TextView messageTv1;
    @BindView(R2.id.dialogMessage2)
    protected TextView messageTv2;
    @BindView(R2.id.dialogMessage3)
    protected TextView messageTv3;
    Context context;
    @BindView(R2.id.negativeButton)
    TextView negativeButton;
    @BindView(R2.id.positiveButton)
    TextView positiveButton;
    @BindView(R2.id.dialogTitle)
    protected TextView titleTv;
    protected String title;
    protected String message1;
    protected String message2;
    protected String message3;
    protected String positive;
    protected String negative;

    protected View view;

    /**
     * Leaves positive and negative null, so both buttons keep the labels from the layout.
     */
    public BaseAlertDialog(Context context, String title, String message1, String message2,
                           String message3, OnSubmitListener onSubmitListener, OnCancelListener onCancelListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.message1 = message1;
        this.message2 = message2;
        this.message3 = message3;
        this.onSubmitListener = onSubmitListener;
        this.onCancelListener = onCancelListener;
    }

    public BaseAlertDialog(Context context, String title, String message1, String message2,
                           String message3, String positive, String negative, OnSubmitListener onSubmitListener
            , OnCancelListener onCancelListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.message1 = message1;
        this.message2 = message2;
        this.message3 = message3;
        this.positive = positive;
        this.negative = negative;
        this.onSubmitListener = onSubmitListener;
        this.onCancelListener = onCancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, and binding runs on that view before
        // setContentView, because the view fields must be set before the texts below are applied.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.qdt_alert_dialog_base, null);
        ButterKnife.bind(this, view);

        // A null or empty string leaves the layout's default button or title text in place.
        if (!TextUtils.isEmpty(positive)) {
            positiveButton.setText(positive);
        }
        if (!TextUtils.isEmpty(negative)) {
            negativeButton.setText(negative);
        }
        //设置title
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        //设置message1
        if (TextUtils.isEmpty(message1)) {
            // Null or empty text hides the line with GONE so it takes no space; with only message1
            // given, lines two and three collapse.
            messageTv1.setVisibility(View.GONE);
        } else {
            messageTv1.setText(message1);
        }
        //设置message2
        if (TextUtils.isEmpty(message2)) {
            messageTv2.setVisibility(View.GONE);
        } else {
            messageTv2.setText(message2);
        }
        //设置message3
        if (TextUtils.isEmpty(message3)) {
            messageTv3.setVisibility(View.GONE);
        } else {
            messageTv3.setText(message3);
        }

        setContentView(view);


    }

    /**
     * When a submit listener exists it is called instead of dismiss(), so closing the dialog is
     * then up to the listener.
     */
    @OnClick(R2.id.positiveButton)
    public void onSubmit() {
        if (null != onSubmitListener) {
            onSubmitListener.onSubmit();
        } else {
            dismiss();
        }
    }

    /**
     * Same rule as onSubmit: a cancel listener replaces the default dismiss().
     */
    @OnClick(R2.id.negativeButton)
    public void onCancel() {
        if (null != onCancelListener) {
            onCancelListener.onCancel();
        } else {
            dismiss();
        }
    }


    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);

    }

    //点击确定按钮实现的接口
    public interface OnSubmitListener {
        void onSubmit();
    }

    //点击取消按钮实现的接口
    public interface OnCancelListener {
        void onCancel();
    }
}
