/*
 * Inflates its layout and fills in the title and message in the constructor, so that text is fixed
 * once built. The two button setters change only the label and the click action. Touching outside
 * the dialog does not close it.
 */
package com.norlario.qd.module.museum.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norlario.qd.module.museum.R;

/**
 * 博物馆提示框：标题（可空）、内容和“确定/取消”两个按钮
 */
public class MuseumSelfDialog extends Dialog {

    private Button yes;
    private Button no;
    private TextView titleTv;
    private TextView messageTv;
    private final String titleStr;
    private final String messageStr;

    public MuseumSelfDialog(Context context, String title, String message) {
        super(context, R.style.MuseumDialogStyle);
        titleStr = title;
        messageStr = message;
        setContentView(R.layout.museum_dialog_self_layout);
        setCanceledOnTouchOutside(false);
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        // A null or empty title hides the title view, leaving only the message.
        titleTv.setVisibility(TextUtils.isEmpty(titleStr) ? View.GONE : View.VISIBLE);
        titleTv.setText(titleStr);
        messageTv.setText(messageStr);
    }

    public void setYesOnclickListener(String str, onYesOnclickListener listener) {
        // A null label keeps the layout's text. A null listener makes the press do nothing, and
        // neither button dismisses the dialog on its own.
        if (str != null) {
            yes.setText(str);
        }
        yes.setOnClickListener(v -> {
            if (listener != null) {
                listener.onYesClick();
            }
        });
    }

    public void setNoOnclickListener(String str, onNoOnclickListener listener) {
        if (str != null) {
            no.setText(str);
        }
        // Calling the setter again replaces the previous click handler.
        no.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNoClick();
            }
        });
    }

    /**
     * Each button has its own single-method interface, so either can be passed as a lambda.
     */
    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
