/*
 * Builds a general prompt dialog with a title, a message and yes/no buttons, and passes each tap
 * to an optional listener. The title, message and button labels are stored in fields and copied to
 * the views by initData during onCreate. onCreate runs initView, initData and initEvent in that
 * order, so the views exist before any text or listener is attached. After onCreate, only
 * setYesOnclickListener updates its button directly; the other setters only change the stored
 * string. Taps do not dismiss the dialog, but touching outside cancels it.
 */
package com.norlario.qd.module.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.qd.module.user.R;

/**
 * 我们通用的提示Dialog
 *
 */
public class UserSelfDialog extends Dialog {

    private Button yes;
    private Button no;
    private TextView titleTv;
    private TextView messageTv;
    private LinearLayout layout_btn;

    private String titleStr;
    private String messageStr;
    private String yesStr, noStr;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    /**
     * Set only by the three-argument constructor; the one-argument constructor leaves it null.
     */
    private Context context;


    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        // A null label keeps the earlier label or the layout's default, but the listener is
        // replaced either way, even by null.
        if (null != str) {
            this.noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * A non-null str is also written straight to the button once onCreate has run; before that it
     * is applied in initData. A null str only stores the listener.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (null != str) {
            this.yesStr = str;
            if (yes != null) {
                yes.setText(this.yesStr);
            }
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public UserSelfDialog(Context context) {
        super(context, R.style.SelfMyDialog);
    }

    public UserSelfDialog(Context context, String titleStr, String messageStr) {
        super(context, R.style.SelfMyDialog);
        this.context = context;
        this.titleStr = titleStr;
        this.messageStr = messageStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_dialog_self_layout);
        this.setCanceledOnTouchOutside(true);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private void initData() {
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }

        //如果用户自定了yes和no则用用户的，否则用默认的。
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    private void initView() {

        layout_btn = (LinearLayout) findViewById(R.id.layout_btn);
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.tv_message);
        if (null != messageTv) {
            // The message size is chosen from the view's character count: 14 above nine
            // characters, 16 otherwise.
            if (messageTv.length() > 9) {
                messageTv.setTextSize(14);
            } else {
                messageTv.setTextSize(16);
            }
        }
    }

    //自定义对话框的标题
    public void setTitle(String title) {
        titleStr = title;
    }

    //设置对话框显示的内容
    public void setMessage(String message) {
        // Like setTitle, this only stores the value; a message set after onCreate does not reach
        // messageTv.
        messageStr = message;
    }

}
