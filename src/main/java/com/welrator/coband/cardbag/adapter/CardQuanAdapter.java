/*
 * Renders coupon items in two modes, the coupon-centre list and the user's own coupons, and the
 * union flag switches their colours and backgrounds. convert fills in the time, title, price and
 * spending threshold, then sets the state button's text and style from the coupon's state code,
 * whose meaning depends on the mode. In the user's own non-union list, a swipe menu offers
 * deletion. A confirmation dialog leads to a delete request, and when it completes the item is
 * removed and the registered listener's refresh is called.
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

import java.util.Date;
import java.util.List;

public class CardQuanAdapter extends BaseQuickAdapter<CoupanBean, BaseViewHolder> {
    /**
     * couponCenter selects the centre state codes and turns swiping off, isUnion turns swiping off
     * and picks union styling, and showTime shows a date range instead of the usage description.
     */
    private boolean couponCenter;
    private boolean isUnion;
    private boolean showTime;

    /**
     * This three-argument form leaves showTime false, so items show the usage description.
     */
    public CardQuanAdapter(@Nullable List<CoupanBean> data, boolean coupan, boolean union) {
        this(data, coupan, union, false);
    }

    public CardQuanAdapter(@Nullable List<CoupanBean> data, boolean coupan, boolean union, boolean showTime) {
        super(R.layout.item_card_quan_layout, data);
        this.couponCenter = coupan;
        this.isUnion = union;
        this.showTime = showTime;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CoupanBean item) {
        if (showTime) {
            // Start and end strings are parsed with TimeUtils' default pattern and printed again
            // as yyyy.MM.dd. A side that fails to parse prints as empty, so a missing end gives
            // "yyyy.MM.dd - " with only the start filled in.
            Date startDate = TimeUtils.string2Date(item.getStartTime());
            Date endDate = TimeUtils.string2Date(item.getEndTime());
            helper.setText(R.id.tv_time, (startDate == null ? "" : TimeUtils.date2String(startDate, "yyyy.MM.dd")) + " - "
                    + (endDate == null ? "" : TimeUtils.date2String(endDate, "yyyy.MM.dd"))
            );
        } else {
            helper.setText(R.id.tv_time, item.getUsedDes());
        }
        helper.setText(R.id.tv_name, item.getShowTitle());
        // The amount is multiplied by 100 and turned into a string before StringUtil.getPrice
        // formats it; the threshold below goes through the same steps.
        helper.setText(R.id.tv_price, "¥" + StringUtil.getPrice(item.getBatchMoney() * 100 + ""));

        // A threshold of zero shows a fixed no-minimum label instead of an amount.
        if (item.getLimitMoney() == 0) {
            helper.setText(R.id.tv_limit, "无门槛");
        } else {
            helper.setText(R.id.tv_limit, "满" + StringUtil.getPrice(item.getLimitMoney() * 100 + "") + "元可用");
        }
        // Clicks on the state button go to the base adapter's child-click listener, which the
        // owner registers.
        helper.addOnClickListener(R.id.tv_state);


        final SwipeMenuLayout sml = (SwipeMenuLayout) helper.getView(R.id.sml_coupon);
        // Swiping is enabled only for the user's own non-union coupons. For union or centre items,
        // the delete button is never wired up.
        if (isUnion || couponCenter) {
            sml.setLeftSwipe(false);
        } else {
            sml.setLeftSwipe(true);
            helper.setOnClickListener(R.id.tv_delete_coupon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built on the current top activity taken from ActivityUtils,
                    // not on mContext.
                    new WalletCommonDialog.Builder(ActivityUtils.getTopActivity())
                            .setMessage("优惠券删除后不可恢复,代表您自愿放弃此权益,您确定要删除吗?")
                            .setCancelable(true)
                            .setTitle("温馨提示")
                            .setCanceledOnTouchOutside(false)
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel only closes the swipe menu and keeps the coupon.
                                    sml.quickClose();
                                }
                            })
                            .setPositiveButton("确认删除", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LoadingDiaLogUtils.showLoadingDialog(mContext);
                                    // The delete request is keyed by the item's getCouponsUsersId
                                    // value.
                                    AppNewModule.getInstance().deleteMyCoupons(item.getCouponsUsersId(), new BaseHttpObserver<BaseResBean<Object>>() {
                                        @Override
                                        public void onSuccess(BaseResBean<Object> baseResBean) {
                                            sml.quickClose();
                                            // Removes the item from the data list, then calls
                                            // refresh() so the owner can update.
                                            int position = mData.indexOf(item);
                                            if (position >= 0) {
                                                remove(position);
                                            }
                                            if (mOnItemClickListener != null) {
                                                mOnItemClickListener.refresh();
                                            }
                                        }

                                        @Override
                                        public void onFailure(int code, String errorMessage) {
                                            // A failure reported with code 200 is handled like a
                                            // success: the item is removed and refresh is called.
                                            // Any other code leaves the list unchanged and only
                                            // closes the menu.
                                            if (code == 200) {
                                                int position = mData.indexOf(item);
                                                if (position >= 0) {
                                                    remove(position);
                                                }
                                                if (mOnItemClickListener != null) {
                                                    mOnItemClickListener.refresh();
                                                }
                                            }
                                            sml.quickClose();
                                        }
                                    });
                                }
                            })
                            .show();

                }
            });
        }


        // In centre mode, state codes 1 to 4 map to claim, view, sold out and not started. Only
        // sold out (3) uses the muted background and grey text.
        if (couponCenter) {
            if (item.getState() == 1) {
                helper.setBackgroundRes(R.id.ll_quan, isUnion ? R.mipmap.but_union_changgui : R.mipmap.but_quan_changgui);
                helper.setText(R.id.tv_state, "领取");
                helper.setBackgroundRes(R.id.tv_state, isUnion ? R.drawable.bg_union_changgui : R.drawable.bg_quan_touse);
                helper.setTextColor(R.id.tv_price, isUnion ? 0xFF4F7DFF : 0xFFF2320B);
                helper.setTextColor(R.id.tv_limit, isUnion ? 0xFF4F7DFF : 0xFFF2320B);
            } else if (item.getState() == 2) {
                helper.setBackgroundRes(R.id.ll_quan, isUnion ? R.mipmap.but_union_changgui : R.mipmap.but_quan_changgui);
                helper.setText(R.id.tv_state, "查看");
                helper.setBackgroundRes(R.id.tv_state, isUnion ? R.drawable.bg_union_changgui : R.drawable.bg_quan_touse);
                helper.setTextColor(R.id.tv_price, isUnion ? 0xFF4F7DFF : 0xFFF2320B);
                helper.setTextColor(R.id.tv_limit, isUnion ? 0xFF4F7DFF : 0xFFF2320B);
            } else if (item.getState() == 3) {
                helper.setBackgroundRes(R.id.ll_quan, R.mipmap.but_quan_teshu);
                helper.setText(R.id.tv_state, "已抢光");
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_quan_touse_un);
                helper.setTextColor(R.id.tv_price, 0xFF757575);
                helper.setTextColor(R.id.tv_limit, 0xFF757575);
            } else if (item.getState() == 4) {
                helper.setBackgroundRes(R.id.ll_quan, isUnion ? R.mipmap.but_union_changgui : R.mipmap.but_quan_changgui);
                helper.setText(R.id.tv_state, "未开始");
                helper.setBackgroundRes(R.id.tv_state, isUnion ? R.drawable.bg_union_changgui : R.drawable.bg_quan_touse);
                helper.setTextColor(R.id.tv_price, isUnion ? 0xFF4F7DFF : 0xFFF2320B);
                helper.setTextColor(R.id.tv_limit, isUnion ? 0xFF4F7DFF : 0xFFF2320B);
            }
        } else {
            // For the user's own coupons, code 0 is usable and gets the active styling, while 1, 2
            // and 3 (used, expired, voided) share the muted background and grey text. A code
            // outside either mode's range sets none of the state views.
            if (item.getState() == 0) {
                helper.setBackgroundRes(R.id.ll_quan, isUnion ? R.mipmap.but_union_changgui : R.mipmap.but_quan_changgui);
                helper.setText(R.id.tv_state, "立即使用");
                helper.setBackgroundRes(R.id.tv_state, isUnion ? R.drawable.bg_union_changgui : R.drawable.bg_quan_touse);
                helper.setTextColor(R.id.tv_price, isUnion ? 0xFF4F7DFF : 0xFFF2320B);
                helper.setTextColor(R.id.tv_limit, isUnion ? 0xFF4F7DFF : 0xFFF2320B);
            } else if (item.getState() == 1) {
                helper.setBackgroundRes(R.id.ll_quan, R.mipmap.but_quan_teshu);
                helper.setText(R.id.tv_state, "已使用");
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_quan_touse_un);
                helper.setTextColor(R.id.tv_price, 0xFF757575);
                helper.setTextColor(R.id.tv_limit, 0xFF757575);
            } else if (item.getState() == 2) {
                helper.setBackgroundRes(R.id.ll_quan, R.mipmap.but_quan_teshu);
                helper.setText(R.id.tv_state, "已过期");
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_quan_touse_un);
                helper.setTextColor(R.id.tv_price, 0xFF757575);
                helper.setTextColor(R.id.tv_limit, 0xFF757575);
            } else if (item.getState() == 3) {
                helper.setBackgroundRes(R.id.ll_quan, R.mipmap.but_quan_teshu);
                helper.setText(R.id.tv_state, "已作废");
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_quan_touse_un);
                helper.setTextColor(R.id.tv_price, 0xFF757575);
                helper.setTextColor(R.id.tv_limit, 0xFF757575);
            }
        }


    }

    /**
     * Notified only after a delete removes an item. It stays null until setOnItemRefreshListener
     * is called, and both delete callbacks check for that.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemRefreshListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callback for owners that must react when a deleted coupon leaves this adapter's list.
     */
    public interface OnItemClickListener {
        void refresh();
    }
}
