/*
 * A two-button confirmation dialog. Constructors only store the texts, message gravity and
 * callbacks; onCreate sets the layout and then runs initView, initData and initEvent in that
 * order, since the later two use the views found by the first. The yes button calls the confirm
 * listener and the no button the cancel listener; neither closes the dialog, so callers dismiss it
 * in their callbacks. Title and confirm text replace the layout's defaults only when non-empty,
 * while the message is always set.
 */
package com.galdedex.ssgjcx.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.galdedex.ssgjcx.R;

public class SsgjConfirmDialog extends Dialog {

    /**
     * View fields are assigned in initView and are null until onCreate has run.
     */
    private TextView mTvTitle;
    private TextView mTvMessage;
    private Button mBtnNo;
    private Button mBtnYes;

    private Context mContext;
    private String title;
    private String message;
    private String mConfirmBtn;
    private OnCancelClickListener mOnCancelClickListener;
    private OnConfirmClickListener mOnConfirmClickListener;
    /**
     * Defaults to centered text; only the constructor that takes a gravity changes it.
     */
    private int msgGravity = Gravity.CENTER;

    /**
     * Leaves every text and both listeners null, so the layout's own title and button text show,
     * the message is empty and both buttons do nothing.
     */
    public SsgjConfirmDialog(@NonNull Context context) {
        super(context, R.style.SelfMyDialog);
    }

    public SsgjConfirmDialog(Context context, String message, OnCancelClickListener mOnCancelClickListener, OnConfirmClickListener mOnConfirmClickListener) {
        super(context, R.style.SelfMyDialog);
        this.mContext = context;
        this.message = message;
        this.mOnCancelClickListener = mOnCancelClickListener;
        this.mOnConfirmClickListener = mOnConfirmClickListener;
    }

    public SsgjConfirmDialog(Context context, String title, String message, OnCancelClickListener mOnCancelClickListener, OnConfirmClickListener mOnConfirmClickListener) {
        super(context, R.style.SelfMyDialog);
        this.mContext = context;
        this.title = title;
        this.message = message;
        this.mOnCancelClickListener = mOnCancelClickListener;
        this.mOnConfirmClickListener = mOnConfirmClickListener;
    }

    /**
     * Unlike the other constructors, this one takes the confirm listener before the cancel
     * listener, so callers must pass them in that order.
     */
    public SsgjConfirmDialog(Context context, String title, String message, int gravity, String mConfirmBtn, OnConfirmClickListener mOnConfirmClickListener, OnCancelClickListener mOnCancelClickListener) {
        super(context, R.style.SelfMyDialog);
        this.mContext = context;
        this.message = message;
        this.mOnConfirmClickListener = mOnConfirmClickListener;
        this.mOnCancelClickListener = mOnCancelClickListener;
        this.msgGravity = gravity;
        this.title = title;
        this.mConfirmBtn = mConfirmBtn;
    }

    public SsgjConfirmDialog(Context context, String title, String message, String mConfirmBtn, OnCancelClickListener mOnCancelClickListener, OnConfirmClickListener mOnConfirmClickListener) {
        super(context, R.style.SelfMyDialog);
        this.mContext = context;
        this.title = title;
        this.message = message;
        this.mConfirmBtn = mConfirmBtn;
        this.mOnCancelClickListener = mOnCancelClickListener;
        this.mOnConfirmClickListener = mOnConfirmClickListener;
    }

    /**
     * No cancel listener is stored, so the no button does nothing with this constructor.
     */
    public SsgjConfirmDialog(Context context, String title, String message, String mConfirmBtn, OnConfirmClickListener mOnConfirmClickListener) {
        super(context, R.style.SelfMyDialog);
        this.mContext = context;
        this.message = message;
        this.mOnConfirmClickListener = mOnConfirmClickListener;
        this.title = title;
        this.mConfirmBtn = mConfirmBtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_self_layout);

        initView();
        initData();
        initEvent();

    }

    private void initView() {
        // 设置标题
        mTvTitle = (TextView) findViewById(R.id.title);
        // 设置消息
        mTvMessage = (TextView) findViewById(R.id.tv_message);
        // 否
        mBtnNo = (Button) findViewById(R.id.no);
        // 是
        mBtnYes = (Button) findViewById(R.id.yes);

        // Gravity is applied here rather than in the constructor because the TextView only exists
        // after setContentView.
        mTvMessage.setGravity(msgGravity);
    }

    private void initData() {
        // 设置消息
        mTvMessage.setText(message);

        // When StringUtil reports the title empty, the title text from the layout stays as it is;
        // the confirm button text at the next check works the same way.
        if (!StringUtil.isEmptyStr(title)) {
            mTvTitle.setText(title);
        }

        if (!StringUtil.isEmptyStr(mConfirmBtn)) {
            mBtnYes.setText(mConfirmBtn);
        }
    }

    private void initEvent() {
        mBtnYes.setOnClickListener(v -> {
            // Passing the view id lets ButtonUtils filter repeat taps for each button separately.
            if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                if (mOnConfirmClickListener != null) {
                    mOnConfirmClickListener.onConfirmClick();
                }
            }
        });

        mBtnNo.setOnClickListener(v -> {
            if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                if (mOnCancelClickListener != null) {
                    mOnCancelClickListener.onCancelClick();
                }
            }
        });

    }

    /**
     * 设置点击确认后的监听
     */
    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    /**
     * 设置点击取消后的监听
     */
    public interface OnCancelClickListener {
        void onCancelClick();
    }
}
