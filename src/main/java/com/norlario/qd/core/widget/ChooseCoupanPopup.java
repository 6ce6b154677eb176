/*
 * Shows a bottom sheet of coupons in which at most one can be picked by tapping, with a summary
 * line giving how many are chosen and the amount deducted. The constructor only stores the list.
 * onCreate fills the summary from the first pre-selected coupon, binds the list to CoupanAdapter
 * and wires the commit button. Item taps flip the select flag on the coupon objects themselves, so
 * whoever passed the list can read the choice from those objects when the commit listener fires.
 */
package com.norlario.qd.core.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.R;
import com.norlario.qd.core.bean.CoupanBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Iterator;
import java.util.List;

/**
 * 底部选择优惠券弹窗
 */
public class ChooseCoupanPopup extends BottomPopupView {
    RecyclerView recyclerView;
    List<CoupanBean> mData;
    CoupanAdapter mAdapter;
    TextView tv_price;
    TextView tv_count;
    /**
     * Read only once, in onCreate, so setOnChildClickListener must be called before onCreate runs;
     * a listener set later never reaches the commit button.
     */
    View.OnClickListener childClickListener;

    public ChooseCoupanPopup(@NonNull Context context, List<CoupanBean> data) {
        super(context);
        this.mData = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_coupan;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_count = findViewById(R.id.tv_count);
        tv_price = findViewById(R.id.tv_price);
        findViewById(R.id.tv_commit).setOnClickListener(childClickListener);
        // Only the first bean with the select flag fills the summary; with a null, empty or wholly
        // unselected list the texts from the layout stay as they are.
        if (mData != null && !mData.isEmpty()) {
            for (CoupanBean bean : mData) {
                if (bean.isSelect()) {
                    tv_count.setText("已选择1张，可抵扣");
                    tv_price.setText("¥" + bean.getBatchMoney());
                    break;
                }
            }
        }
        recyclerView = findViewById(R.id.choose_coupan_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CoupanAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clears every other coupon and then toggles the tapped one, so at most one stays
                // selected. Example: coupon 2 is selected and coupon 0 is tapped, so coupon 2 goes
                // false, coupon 0 goes true and the summary shows coupon 0's amount; tapping
                // coupon 0 again sets it false and the summary drops to ¥0.
                CoupanBean bean = mAdapter.getData().get(position);
                for(int i=0;i<mAdapter.getData().size();i++){
                    CoupanBean couponBean = mAdapter.getData().get(i);
                    if(i!=position){
                        couponBean.setSelect(false);
                    }
                }
                bean.setSelect(!bean.isSelect());
                if(bean.isSelect()) {
                    tv_count.setText("已选择1张，可抵扣");
                    tv_price.setText("¥" + bean.getBatchMoney());
                }else{
                    tv_count.setText("已选择0张，可抵扣");
                    tv_price.setText("¥0");
                }
                // A full refresh is needed because the previously selected row, anywhere in the
                // list, must also redraw its unchecked icon.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    static class CoupanAdapter extends BaseQuickAdapter<CoupanBean, BaseViewHolder> {
        CoupanAdapter(@Nullable List<CoupanBean> data) {
            super(R.layout.item_choose_coupan_layout, data);
        }

        @Override
        protected void convert( BaseViewHolder helper, CoupanBean item) {
            if (item.isSelect()) {
                helper.setBackgroundRes(R.id.iv_check, R.mipmap.icon_se);
            } else {
                helper.setBackgroundRes(R.id.iv_check, R.mipmap.icon_unse);
            }
            helper.setText(R.id.tv_time, item.getUsedDes());
            helper.setText(R.id.tv_name, item.getShowTitle());
            helper.setText(R.id.tv_price, "¥" + item.getBatchMoney());
            if(item.getLimitMoney()==0){
                helper.setText(R.id.tv_limit,"无门槛");
            }else {
                helper.setText(R.id.tv_limit, "满" + item.getLimitMoney() + "元可用");
            }
        }
    }

    /**
     * Passing null leaves the commit button with no listener.
     */
    public void setOnChildClickListener(@Nullable View.OnClickListener listener) {
        childClickListener = listener;
    }
}
