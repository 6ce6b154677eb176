/*
 * Shows a custom-styled confirmation dialog whose title, message and button labels are held in
 * fields by the constructors and setters, then copied into the views of dialog_self_layout when
 * onCreate runs. onCreate works in a fixed order: initView finds the views and picks the button
 * mode, initData applies the stored text, and initEvent wires each button to its listener. When
 * num is 1, the default, only the single confirm button is shown; other values leave button
 * visibility as the layout sets it. Button clicks are only forwarded to the caller's listeners and
 * never close the dialog themselves.
 */
package com.norlario.qd.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.qd.core.R;

public class SelfDialog extends Dialog {

    private TextView messageTv;
    private TextView titleTv;
    private Button yes;//确定按钮
    private Button no;//取消按钮
    private Button confirm;//确认按钮
    private View mLine;
    private String titleStr;//从外界设置的title文本
    private String messageStr;//从外界设置的消息文本
    //确定文本和取消文本的显示内容
    private String yesStr, noStr,confirmStr;
    private onConfirmOnclickListener confirmOnclickListener;//确认按钮被点击了的监听器
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    private LinearLayout layout_btn;
    private Context context;
    /**
     * Button mode: 1 keeps only the confirm button, and any other value leaves yes, no and the
     * divider line as the layout defines them.
     */
    private int num=1;

    /**
     * Leaves context null and num at 1, so the dialog opens in single confirm-button mode with the
     * layout's own texts unless setters are called before it is shown.
     */
    public SelfDialog(Context context) {
        super(context, R.style.SelfMyDialog);
    }
    public SelfDialog(Context context, String title, String message) {
        super(context, R.style.SelfMyDialog);
        this.context=context;
        this.titleStr=title;
        this.messageStr=message;
    }
    public SelfDialog(Context context, String title, String message,int num) {
        super(context, R.style.SelfMyDialog);
        this.context=context;
        this.titleStr=title;
        this.messageStr=message;
        this.num=num;
    }
    /**
     * 设置取消按钮的显示内容和监听
     * @param no
     * @param onNoOnclickListener
     */
    public void setNoOnclickListener(String no, onNoOnclickListener onNoOnclickListener) {
        // A null label keeps the earlier label, or the layout text if none was set, but the
        // listener is replaced even when null, which leaves the button doing nothing on click.
        if (no != null) {
            noStr = no;
        }
        this.noOnclickListener = onNoOnclickListener;
    }
    /**
     * 设置确定框按钮的显示内容和监听
     * @param yes
     * @param onYesOnclickListener
     */
    public void setYesOnclickListener(String yes, onYesOnclickListener onYesOnclickListener) {
        if (yes != null) {
            yesStr = yes;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * 设置确认按钮的显示内容和监听
     * @param yes
     * @param onConfirmOnclickListener
     */
    public void setConfirmOnclickListener(String yes, onConfirmOnclickListener onConfirmOnclickListener) {
        // Writes confirmStr, the label of the single confirm button, not yesStr, despite the
        // parameter name.
        if (yes != null) {
            confirmStr = yes;
        }
        this.confirmOnclickListener = onConfirmOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_self_layout);
        // Tapping outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
        //初始化界面控件
        initView();
        //初始化界面数据
        initData();
        //初始化界面控件的事件
        initEvent();
    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are read at click time, so a setter called after the dialog is shown
                // still changes what a click does, unlike the labels.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmOnclickListener != null) {
                    confirmOnclickListener.onConfirmClick();
                }
            }
        });

    }

    /**
     * 初始化界面控件的显示数据
     */
    private void initData() {
        //如果用户自定了title和message
        if (titleStr != null) {
            // Runs only from onCreate, so text set after the views exist is stored but not shown;
            // null fields leave the layout's text in place.
            titleTv.setText(titleStr);
        }
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        //如果设置按钮的文字
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        if (confirmStr != null) {
            confirm.setText(confirmStr);
        }
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        layout_btn = (LinearLayout) findViewById(R.id.layout_btn);

        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        confirm = (Button) findViewById(R.id.confirm);
        mLine = findViewById(R.id.s_line);
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.tv_message);
        if (messageTv != null) {
            // Measured before initData sets the message, so this counts the layout's own text: 9
            // characters gives 14sp, and 8 or fewer gives 16sp.
            if (messageTv.length()>8) {
                messageTv.setTextSize(14);
            }else{
                messageTv.setTextSize(16);
            }
        }
        if (num==1) {
            mLine.setVisibility(View.GONE);
            no.setVisibility(View.GONE);
            yes.setVisibility(View.GONE);
            confirm.setVisibility(View.VISIBLE);
        }
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onConfirmOnclickListener {
        public void onConfirmClick();
    }

    /**
     * 从外界Activity为Dialog设置标题
     * @param title
     */
    public void setTitle(String title){
        // Only stores the text for initData; it is an overload taking String, not Dialog's
        // setTitle(CharSequence), so the window title is not set.
        titleStr = title;
    }

    /**
     * 从外界Activity为Dialog设置dialog的message
     * @param message
     */
    public void setMessage(String message) {
        messageStr = message;
    }
}
