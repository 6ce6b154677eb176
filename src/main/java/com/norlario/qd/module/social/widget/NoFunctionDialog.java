/*
 * Informational centered dialog with one view that just dismisses it. It takes no listener and has
 * no setters, so all of its text comes from its layout file. Outside touches are disabled, which
 * leaves that view or the back key to close it.
 */
package com.norlario.qd.module.social.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.module.social.R;

public class NoFunctionDialog extends Dialog {
    private TextView tv_dismiss;

    public NoFunctionDialog(@NonNull Context context) {
        super(context, R.style.NoFunctionStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.social_dialog_no_functon_layout, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);
        tv_dismiss = view.findViewById(R.id.tv_dismiss);
        // This is set in onCreate, so it takes effect once the dialog is created and cannot be
        // overridden by calling it earlier on a new instance.
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(CommonUtils.getScreenWidth(getContext())- CommonUtils.dp2px(getContext(),90), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The view only dismisses. A caller that needs to react must register Dialog's own dismiss
        // listener.
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }


}
