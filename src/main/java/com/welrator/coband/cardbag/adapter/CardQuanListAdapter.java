/*
 * Binds coupon records to swipeable cards, formatting validity dates, amounts and usage notes, and
 * styling each card by the coupon's state code. A constructor flag marks the whole list as
 * invalid, and a setter marks it as a union list. Both flags are read on every bind, and either
 * one turns off the swipe-to-delete menu. When swiping is allowed, the delete button asks for
 * confirmation, calls the coupon deletion API, removes the item from the adapter once the call
 * counts as done, and then asks the registered listener to refresh.
 */
package com.welrator.coband.cardbag.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welrator.coband.R;
import com.welrator.coband.net.api.AppNewModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class CardQuanListAdapter extends BaseQuickAdapter<CoupanBean, BaseViewHolder> {

    /**
     * Fixed at construction; when true, every card is greyed, its state button is disabled and
     * left swipe is blocked, whatever the coupon's own state.
     */
    private boolean isInvalid = false;
    /**
     * Read during convert, so it must be set before rows are bound; cards already on screen only
     * pick up a change when they are rebound.
     */
    private boolean isUnion = false;
    /**
     * Only its refresh() is called, once after each deletion the adapter treats as done.
     */
    private CardQuanAdapter.OnItemClickListener mOnItemClickListener;

    public CardQuanListAdapter(@Nullable List<CoupanBean> data, boolean isInvalid) {
        super(R.layout.item_card_quan_list_layout, data);
        this.isInvalid = isInvalid;
    }

    public void setIsUnion(boolean isUnion) {
        this.isUnion = isUnion;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CoupanBean item) {
        try {
            // Both times are parsed with the full date-time pattern and printed again as dates
            // only, joined by a hyphen into "yyyy.MM.dd-yyyy.MM.dd". Any exception is swallowed,
            // and tv_time keeps whatever the holder last showed.
            long s0 = TimeUtils.string2Millis(item.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            long s1 = TimeUtils.string2Millis(item.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            helper.setText(R.id.tv_time, TimeUtils.millis2String(s0, "yyyy.MM.dd") + "-" + TimeUtils.millis2String(s1, "yyyy.MM.dd"));
        } catch (Exception e) {
        }
        helper.setText(R.id.tv_name, item.getShowTitle());
        // The amount is multiplied by 100 and passed to StringUtil.getPrice as a string; the spend
        // limit below goes through the same conversion.
        helper.setText(R.id.tv_price, "¥" + StringUtil.getPrice("" + item.getBatchMoney() * 100));
        // A limit of exactly zero shows the no-threshold label instead of a formatted minimum
        // spend.
        if (item.getLimitMoney() == 0) {
            helper.setText(R.id.tv_limit, "无门槛");
        } else {
            helper.setText(R.id.tv_limit, "满" + StringUtil.getPrice("" + item.getLimitMoney() * 100) + "元可用");
        }
        helper.setText(R.id.tv_detail, "使用范围：" + item.getUsedDes());
        helper.setText(R.id.tv_num, "编号：" + item.getCouponsCode());
        // Registers the state button with BaseQuickAdapter's child-click mechanism, so taps reach
        // an item-child-click listener set on the adapter rather than being handled here.
        helper.addOnClickListener(R.id.tv_state);

        final SwipeMenuLayout sml = helper.getView(R.id.sml_coupon);
        //设置可以左滑
        if (isUnion || isInvalid) {
            sml.setLeftSwipe(false);
        } else {
            sml.setLeftSwipe(true);
            helper.setOnClickListener(R.id.tv_delete_coupon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new WalletCommonDialog.Builder(ActivityUtils.getTopActivity())
                            .setMessage("优惠券删除后不可恢复,代表您自愿放弃此权益,您确定要删除吗?")
                            .setCancelable(true)
                            .setTitle("温馨提示")
                            .setCanceledOnTouchOutside(false)
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View placeView) {
                                    sml.quickClose();
                                }
                            }).setPositiveButton("确认删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View placeView) {
                            // The request deletes by the coupon-user id of the item captured at
                            // bind time, not by its position.
                            LoadingDiaLogUtils.showLoadingDialog(mContext);
                            AppNewModule.getInstance().deleteMyCoupons(item.getCouponsUsersId(), new BaseHttpObserver<BaseResBean<Object>>() {
                                @Override
                                public void onSuccess(BaseResBean<Object> data) {
                                    sml.quickClose();
                                    // The item's position is looked up when the response arrives,
                                    // not at bind time. The item is removed from the data list, and
                                    // then refresh() is called.
                                    int position = mData.indexOf(item);
                                    if (position >= 0) {
                                        // remove() drops the item from mData and notifies a single
                                        // removal so that the row animates out; an index of -1
                                        // means the item is already gone, and nothing is removed.
                                        remove(position);// 删除后动画
                                    }
                                    if (mOnItemClickListener != null) {
                                        mOnItemClickListener.refresh();
                                    }
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    // A failure callback carrying code 200 is handled as a
                                    // completed deletion: the item is removed and a refresh is
                                    // requested, as on success. Any other code only closes the
                                    // swipe menu.
                                    if (code == 200) {
                                        int position = mData.indexOf(item);
                                        if (position >= 0) {
                                            remove(position);// 删除后动画
                                        }
                                        if (mOnItemClickListener != null) {
                                            mOnItemClickListener.refresh();
                                        }
                                    }
                                    sml.quickClose();
                                }
                            });
                        }
                    }).show();
                }
            });
        }

        // Toggles the detail panel, turns the arrow between 0 and 180 degrees, and records the
        // choice in the item.
        helper.getView(R.id.ll_detail_ctrl).setOnClickListener(view -> {
            if (helper.getView(R.id.ll_quan_detail).getVisibility() == View.VISIBLE) {
                helper.setGone(R.id.ll_quan_detail, false);
                helper.getView(R.id.iv_detail_down).setRotation(0);
                item.setShowDetail(false);
            } else {
                helper.setGone(R.id.ll_quan_detail, true);
                helper.getView(R.id.iv_detail_down).setRotation(180);
                item.setShowDetail(true);
            }
        });

        // Applies the stored flag on every bind, so a recycled holder shows the panel only for
        // items that were expanded.
        helper.setGone(R.id.ll_quan_detail, item.isShowDetail());

        // State 0 uses union or regular card art and colours, depending on isUnion; states 1 to 4
        // share one grey style and differ only in the label. Any other value matches no branch,
        // and these views keep what the holder last displayed.
        if (item.getState() == 0) {//0:正常可使用;1:已使用;2:已过期;3:已作废;4:已锁定
            helper.setBackgroundRes(R.id.ll_quan, isUnion ? R.mipmap.but_union_changgui : R.mipmap.but_quan_changgui);
            helper.setText(R.id.tv_state, "立即使用");
            helper.setBackgroundRes(R.id.tv_state, isUnion ? R.drawable.bg_union_changgui : R.drawable.bg_quan_touse);
            helper.setTextColor(R.id.tv_price, isUnion ? 0xff4F7DFF : 0xffF2320B);
            helper.setTextColor(R.id.tv_limit, isUnion ? 0xff4F7DFF : 0xffF2320B);
        } else if (item.getState() == 1) {
            helper.setBackgroundRes(R.id.ll_quan, R.mipmap.but_quan_teshu);
            helper.setText(R.id.tv_state, "已使用");
            helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_quan_touse_un);
            helper.setTextColor(R.id.tv_price, 0xff757575);
            helper.setTextColor(R.id.tv_limit, 0xff757575);
        } else if (item.getState() == 2) {
            helper.setBackgroundRes(R.id.ll_quan, R.mipmap.but_quan_teshu);
            helper.setText(R.id.tv_state, "已过期");
            helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_quan_touse_un);
            helper.setTextColor(R.id.tv_price, 0xff757575);
            helper.setTextColor(R.id.tv_limit, 0xff757575);
        } else if (item.getState() == 3) {
            helper.setBackgroundRes(R.id.ll_quan, R.mipmap.but_quan_teshu);
            helper.setText(R.id.tv_state, "已作废");
            helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_quan_touse_un);
            helper.setTextColor(R.id.tv_price, 0xff757575);
            helper.setTextColor(R.id.tv_limit, 0xff757575);
        } else if (item.getState() == 4) {//4:已锁定
            helper.setBackgroundRes(R.id.ll_quan, R.mipmap.but_quan_teshu);
            helper.setText(R.id.tv_state, "已锁定");
            helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_quan_touse_un);
            helper.setTextColor(R.id.tv_price, 0xff757575);
            helper.setTextColor(R.id.tv_limit, 0xff757575);
        }

        // Runs after the state styling, so an invalid list overrides it even for state 0, and the
        // state button is disabled.
        if (isInvalid) {
            helper.setBackgroundRes(R.id.ll_quan, R.mipmap.but_quan_teshu);
            helper.setEnabled(R.id.tv_state, false);
            helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_quan_touse_un);
            helper.setTextColor(R.id.tv_price, 0xff757575);
            helper.setTextColor(R.id.tv_limit, 0xff757575);
        }
    }

    public void setOnItemRefreshListener(CardQuanAdapter.OnItemClickListener onItemRefreshListener) {
        this.mOnItemClickListener = onItemRefreshListener;
    }

    public interface OnItemClickListener {
        void refresh();
    }
}
