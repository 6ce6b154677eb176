/*
 * A dialog that shows a code image with recharge and refresh buttons. The constructor stores the
 * two callbacks; onCreate sets the layout, finds the three image views and wires the buttons to
 * those callbacks, filtering repeat taps per view id. Neither button closes the dialog. The image
 * itself comes from outside through one of three setDrawable overloads, which write to mIvCode, so
 * they work only after onCreate has found that view.
 */
package com.galdedex.ssgjcx.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;

import com.norlario.qd.core.utils.ButtonUtils;
import com.galdedex.ssgjcx.R;

public class SsgjRidingCodeDialog extends Dialog {

    private AppCompatImageView mIvCode;
    private AppCompatImageView mIvRecharge;
    private AppCompatImageView mIvRefresh;

    private Context mContext;
    private OnRechargeClickListener mOnRechargeClickListener;
    private OnRefreshClickListener mOnRefreshClickListener;

    public interface OnRechargeClickListener {
        void onRechargeClick();
    }

    public interface OnRefreshClickListener {
        void onRefreshClick();
    }

    /**
     * Leaves both listeners null, so the recharge and refresh buttons do nothing.
     */
    public SsgjRidingCodeDialog(@NonNull Context context) {
        super(context, R.style.SelfMyDialog);
    }

    public SsgjRidingCodeDialog(Context context, OnRechargeClickListener listener, OnRefreshClickListener refreshClickListener) {
        super(context, R.style.SelfMyDialog);
        this.mContext = context;
        this.mOnRechargeClickListener = listener;
        this.mOnRefreshClickListener = refreshClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssgj_dialog_ride_code);

        initView();
        initData();
        initEvent();

    }

    private void initView() {
        mIvCode = (AppCompatImageView) findViewById(R.id.iv_code);
        mIvRecharge = (AppCompatImageView) findViewById(R.id.iv_recharge);
        mIvRefresh = (AppCompatImageView) findViewById(R.id.iv_refresh);
    }

    private void initData() {

    }

    private void initEvent() {
        mIvRecharge.setOnClickListener(v -> {
            // The listener is checked before the fast-click filter, so taps with no listener
            // return without calling ButtonUtils.
            if (mOnRechargeClickListener != null) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    mOnRechargeClickListener.onRechargeClick();
                }
            }
        });

        mIvRefresh.setOnClickListener(v -> {
            if (mOnRefreshClickListener != null) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    mOnRefreshClickListener.onRefreshClick();
                }
            }
        });
    }

    /**
     * Takes a drawable resource id; the next two overloads take a ready Drawable or Bitmap and
     * show it in the same view.
     */
    public void setDrawable(int resId) {
        mIvCode.setImageResource(resId);
    }


    public void setDrawable(Drawable drawable) {
        mIvCode.setImageDrawable(drawable);
    }

    public void setDrawable(Bitmap bitmap) {
        mIvCode.setImageBitmap(bitmap);
    }
}
