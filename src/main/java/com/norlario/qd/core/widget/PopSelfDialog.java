/*
 * Builds a styled confirm dialog with an optional header image, a message and one or two buttons.
 * Constructors and setters only store values. onCreate inflates the layout, then initView,
 * initData and initEvent look up the views, copy the stored text and image into them and attach
 * click handlers. Values set after onCreate has run are not applied, since only onCreate reads
 * them.
 */
package com.norlario.qd.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.qd.core.R;

/**
 * 自定义dialog
 *
 */
public class PopSelfDialog extends Dialog {
    private Button cancel,confirm;
    private TextView messageTv,blank;
    private String messageStr,cancelStr,confirmStr;
    private int imgType;
    private ImageView imageTitle;
    private onCancelOnclickListener cancelOnclickListener;
    private onConfirmOnclickListener confirmOnclickListener;
    private Context context;
    /**
     * This is the button count: the default 1 hides the cancel button and the spacer, leaving only
     * confirm, while any other value keeps the layout's own visibility.
     */
    private int num = 1;


    /**
     * This constructor sets no message and leaves context null, and imgType stays 0, so no header
     * image is set.
     */
    public PopSelfDialog(Context context) {
        super(context, R.style.SelfMyDialog);
    }

    public PopSelfDialog(Context context, int imgType, String messageStr) {
        super(context, R.style.SelfMyDialog);
        this.context = context;
        this.imgType = imgType;
        this.messageStr = messageStr;
    }

    public PopSelfDialog(Context context, int imgType, String messageStr, int num) {
        super(context, R.style.SelfMyDialog);
        this.context = context;
        this.imgType = imgType;
        this.messageStr = messageStr;
        this.num = num;
    }


   public interface onCancelOnclickListener {
        public void onCancelClick();
    }
    public interface onConfirmOnclickListener{
        public void onConfirmClick();
    }

    /**
     * A null label keeps the layout's default button text, and the listener is stored even when
     * null, in which case a click does nothing.
     */
    public void setCancelOnclickListener(String str, onCancelOnclickListener onCancelOnclickListener) {
        if (str != null) {
            cancelStr = str;
        }
        this.cancelOnclickListener = onCancelOnclickListener;
    }

    public void setConfirmOnclickListener(String str, onConfirmOnclickListener onConfirmOnclickListener){
        if (str !=null){
            confirmStr = str;
        }
        this.confirmOnclickListener = onConfirmOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pop_self_layout);
        setCanceledOnTouchOutside(true);
        // initView must run first because initData and initEvent use the views it looks up.
        initView();
        initData();
        initEvent();
    }


    private void initEvent() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnclickListener != null) {
                    cancelOnclickListener.onCancelClick();
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmOnclickListener != null){
                    confirmOnclickListener.onConfirmClick();
                }
            }
        });
    }

    private void initData() {
        // Only type 1 sets the header image; other values leave whatever the layout defines.
        if (imgType == 1){
            imageTitle.setImageResource(R.mipmap.dialog_top_img);
        }


        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        if (cancelStr != null) {
            cancel.setText(cancelStr);
        }
        if (confirmStr != null){
            confirm.setText(confirmStr);
        }
    }

    private void initView() {
        cancel = (Button) findViewById(R.id.cancel);
        confirm = (Button)findViewById(R.id.confirm);
        imageTitle = (ImageView) findViewById(R.id.dialog_img);
        messageTv = (TextView) findViewById(R.id.message);
        blank = (TextView) findViewById(R.id.btn_blank);

        if (num == 1){
            cancel.setVisibility(View.GONE);
            blank.setVisibility(View.GONE);
            confirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题图片
     */
    public void setTitleImage(int imgtype) {
        // Like setMessage, this only stores the value, which initData reads during onCreate, so
        // call it before the dialog is first shown.
        imgType = imgtype;
    }

    public void setMessage(String message) {
        messageStr = message;
    }

}
