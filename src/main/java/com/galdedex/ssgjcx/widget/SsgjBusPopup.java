/*
 * Shows a bottom popup listing buses, with a header row followed by one row per bus in the list
 * given to the constructor, each row inflated from the same item layout into mLlBus. When isRemind
 * is false the header is a clickable route-map row ("线路图"); otherwise it is a gray, non-clickable
 * "到站提醒" row. Tapping a clickable row reports the matching bus to the listener and then dismisses,
 * while cancel only dismisses. The listener has to be set before the user taps, since rows do
 * nothing without it.
 */
package com.galdedex.ssgjcx.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.qd.core.utils.ButtonUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.model.SsgjBusInfoModel;

import java.util.List;
import java.util.Locale;

/**
 * 公交站附近的公交车弹窗
 *
 */
public class SsgjBusPopup extends BottomPopupView {

    /**
     * Found in onCreate, so this and mTvCancel stay null until the popup is created.
     */
    LinearLayout mLlBus;
    TextView mTvCancel;

    private List<SsgjBusInfoModel.BusListBean> busListBeans;
    /**
     * Fixed at construction and read once in onCreate to pick the header row.
     */
    private boolean isRemind;
    private OnItemClickListener mOnItemClickListener;


    public interface OnItemClickListener {
        void onBusClick(SsgjBusInfoModel.BusListBean busListBean);

        void onRouteLineClick(SsgjBusInfoModel.BusListBean busListBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public SsgjBusPopup(@NonNull Context context, List<SsgjBusInfoModel.BusListBean> busListBeans, boolean isRemind) {
        super(context);
        this.busListBeans = busListBeans;
        this.isRemind = isRemind;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ssgj_popup_bus;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mLlBus = findViewById(R.id.ll_bus);
        mTvCancel = findViewById(R.id.tv_cancel);

        if (!isRemind) {

            // Inflating with attachToRoot false gives the row layout params from mLlBus but leaves
            // the explicit addView below to attach it.
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.ssgj_item_bus, mLlBus, false);
            tv.setText("线路图");

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        if (mOnItemClickListener != null) {
                            // The route map is always opened for the first bus, so the list must
                            // hold at least one bus when isRemind is false.
                            mOnItemClickListener.onRouteLineClick(busListBeans.get(0));
                            // The popup is dismissed only when a listener took the click; with no
                            // listener it stays open.
                            dismiss();
                        }
                    }
                }
            });

            mLlBus.addView(tv);

        } else {
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.ssgj_item_bus, mLlBus, false);
            tv.setText("到站提醒");
            tv.setTextColor(getContext().getResources().getColor(R.color.ssgj_text_color_gray));

            mLlBus.addView(tv);
        }

        // Bus rows follow the header in list order; for example two buses give three rows in
        // total.
        for (final SsgjBusInfoModel.BusListBean busListBean : busListBeans) {
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.ssgj_item_bus, mLlBus, false);
            // Main buses show only the plate number; any other bus gets the "（区间）" suffix after
            // it.
            if (busListBean.isMainBus()) {
                tv.setText(String.format(Locale.CHINA, "车牌号：%s", busListBean.getNumber()));
            } else {
                tv.setText(String.format(Locale.CHINA, "车牌号：%s（区间）", busListBean.getNumber()));
            }

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        if (mOnItemClickListener != null) {
                            // busListBean is final so each anonymous click handler captures its
                            // own row's bus rather than the last one in the loop.
                            mOnItemClickListener.onBusClick(busListBean);
                            dismiss();
                        }
                    }
                }
            });

            mLlBus.addView(tv);
        }

        mTvCancel.setOnClickListener(v -> {
            // A tap that ButtonUtils treats as a fast repeat is ignored, here and in the row
            // handlers above.
            if (!ButtonUtils.isFastDoubleClick()) {
                dismiss();
            }
        });
    }
}
