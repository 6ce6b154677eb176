/*
 * An XPopup attach popup with three buttons and a red-dot view on the message entry. onCreate
 * wires each button to dismiss the popup and then report a fixed index, 0, 1 or 2, to the optional
 * HomePopupOnClickListener. The red-dot flag can be set before or after onCreate: it is stored,
 * and applied to the view once the view exists.
 */
package com.welrator.coband.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.welrator.coband.R;
import com.lxj.xpopup.core.AttachPopupView;

public class HomeAttachPopup extends AttachPopupView {

    private HomePopupOnClickListener homePopupOnClickListener;
    private View v_msg_red;

    /**
     * This is a boxed flag that both setShowMsgRed and onCreate unbox to choose VISIBLE or GONE,
     * so it has to stay non-null.
     */
    private Boolean isShowMsgRed = false;

    public HomePopupOnClickListener getHomePopupOnClickListener() {
        return homePopupOnClickListener;
    }

    public void setHomePopupOnClickListener(HomePopupOnClickListener homePopupOnClickListener) {
        this.homePopupOnClickListener = homePopupOnClickListener;
    }

    public HomeAttachPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // v_msg_red is null until this lookup, which is why setShowMsgRed checks it before use.
        v_msg_red = findViewById(R.id.v_msg_red);

        findViewById(R.id.btn_home_scan).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal starts before the callback, so the listener runs while the popup is
                // already closing.
                dismiss();
                if(homePopupOnClickListener!=null)
                    homePopupOnClickListener.onClick(0);
            }
        });

        findViewById(R.id.btn_home_msg).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(homePopupOnClickListener!=null)
                    homePopupOnClickListener.onClick(1);
            }
        });

        findViewById(R.id.btn_home_kf).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(homePopupOnClickListener!=null)
                    homePopupOnClickListener.onClick(2);
            }
        });
        // Applies any flag that was set before the views existed.
        v_msg_red.setVisibility(isShowMsgRed?VISIBLE:GONE);

    }

    public Boolean getShowMsgRed() {
        return isShowMsgRed;
    }

    public void setShowMsgRed(Boolean showMsgRed) {
        isShowMsgRed = showMsgRed;
        if(v_msg_red!=null)
            v_msg_red.setVisibility(showMsgRed?VISIBLE:GONE);
    }

    /**
     * XPopup inflates this layout as the popup body.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_home_attach;
    }

    //定义一个回调接口
    public interface HomePopupOnClickListener {
        /**
         * position is 0 for btn_home_scan, 1 for btn_home_msg and 2 for btn_home_kf.
         */
        void onClick(int position);
    }
}
