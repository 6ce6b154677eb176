/*
 * Shows a full-width notice dialog whose single button closes it and then notifies the caller. The
 * view is built in onCreate from the stored context. The button passes an empty string because the
 * dialog collects no input.
 */
package com.norlario.qd.module.qdt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.norlario.qd.module.qdt.R;

public class SuspiciouTransationDialog extends Dialog {
    Context context;
    protected onSubmitListener onSubmit;
    protected View view;
    protected TextView sureTv;

    public SuspiciouTransationDialog(Context context,
                         onSubmitListener onSubmit) {
        super(context, R.style.dialog);
        this.context = context;
        this.onSubmit = onSubmit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.qdt_dialog_zsc_suspicou, null);
        sureTv = view.findViewById(R.id.sure_tv);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first, so the listener runs after the dialog has been asked to
                // close.
                dismiss();
                onSubmit.onSubmit("");
            }
        });
        setContentView(view);
        // The size is set after setContentView so it applies to the inflated layout: full width,
        // with the height wrapping the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public interface onSubmitListener {
        void onSubmit(String content);
    }



}
