/*
 * Shows a full-width dialog from its own layout whose one confirm view closes the dialog and then
 * calls the listener given to the constructor. The listener must be non-null before the dialog is
 * shown.
 */
package com.norlario.qd.module.qdt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.norlario.qd.module.qdt.R;

public class ZSCRefundDialog extends Dialog {

    Context context;

    protected View view;

    protected TextView sureTv;

    public ZSCRefundDialog(Context context, onSubmitListener listener) {
        super(context,R.style.dialog);
        this.context = context;
        this.onSubmit = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = ((LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.qdt_dialog_zsc_uavailable, null);
        sureTv=(TextView)view.findViewById(R.id.sure_tv);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The dialog is dismissed before the callback runs. The callback always gets an
              // empty string.
              dismiss();
              onSubmit.onSubmit("");
            }
        });
        setContentView(view);
        // This runs after setContentView. It stretches the window to screen width, with the height
        // fitted to the layout.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public interface onSubmitListener {
        public void onSubmit(String text);
    }

    protected onSubmitListener onSubmit;

}
