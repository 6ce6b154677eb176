/*
 * Loads the card bag screen as a chain of three requests: cards first, then online and union
 * coupons, then tickets. Both the success and the failure callback of each step start the next
 * one. Each step clears its backing list and copies at most the first two results into it. It then
 * sets the matching 全部 label and section visibility on the view, and notifies its adapter. One
 * isQuerying flag covers the whole chain: it is set when the card request starts and cleared only
 * when a ticket callback finishes.
 */
package com.welrator.coband.cardbag;

import android.view.View;

import com.welrator.coband.cardbag.adapter.CardAdapter;
import com.welrator.coband.cardbag.adapter.CardQuanAdapter;
import com.welrator.coband.cardbag.adapter.NotuseAdapter;
import com.welrator.coband.cardbag.bean.CardTicket;
import com.welrator.coband.net.api.AppNewModule;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.bean.CouponsAndUnionsResult;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class CardbagFragmentPresenter extends BasePresenter<CardbagFragment> {

    /**
     * Guards against overlapping refreshes. It stays true from the start of getMyCard until a
     * ticket callback clears it, so a getData call in that window does nothing.
     */
    private boolean isQuerying = false;

    public CardbagFragmentPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * Public entry point; it always starts the chain at the card step.
     */
    public void getData() {
        getMyCard();
    }

    private void getMyCard() {
        // A call made while a load is running is dropped, not queued; the running chain still
        // stops the refresh spinner when it ends.
        if (isQuerying) return;
        isQuerying = true;
        AppNewModule.getInstance().getMyCard(new BaseHttpObserver<BaseResBean<List<MenuTab>>>() {
            @Override
            public void onSuccess(BaseResBean<List<MenuTab>> bean) {
                // The view may be gone by the time the response arrives; returning here also skips
                // the coupon and ticket steps.
                if (getView() == null) return;
                // Cleared before refilling so a refresh never appends to the previous results.
                mCardData.clear();
                if (bean.getResult() != null && !bean.getResult().isEmpty()) {
                    // Only a preview of at most two cards is kept, while the label carries the
                    // full count. For 5 cards, entries 0 and 1 are kept and the label reads 全部(5);
                    // for 1 card the label is the bare 全部.
                    if (bean.getResult().size() == 1) {
                        mCardData.addAll(bean.getResult());
                        getView().tv_bag_all.setText("全部");
                    } else {
                        mCardData.add(bean.getResult().get(0));
                        mCardData.add(bean.getResult().get(1));
                        getView().tv_bag_all.setText("全部(" + bean.getResult().size() + ")");
                    }
                } else {
                    getView().tv_bag_all.setText("全部");
                }
                // The adapter is notified only after the list is rebuilt, and then the chain moves
                // on to the coupon step.
                mCardAdapter.notifyDataSetChanged();
                getMyCoupons();

            }

            @Override
            public void onFailure(int code, String message) {

                if (getView() == null) return;
                // On failure the card section is emptied, but the chain still continues so the
                // later sections load.
                mCardData.clear();
                mCardAdapter.notifyDataSetChanged();
                getView().tv_bag_all.setText("全部");
                getMyCoupons();
            }
        });
    }

    /**
     * Second step: a single response fills two sections, online coupons and union coupons, each
     * with its own list, container and label.
     */
    private void getMyCoupons() {
        AppNewModule.getInstance().getMyCouponsAndUnions(new BaseHttpObserver<BaseResBean<CouponsAndUnionsResult>>() {
            @Override
            public void onSuccess(BaseResBean<CouponsAndUnionsResult> bean) {
                if (!isViewAttached()) return;
                if (getView() == null) return;
                mQuanData.clear();
                if (bean.getResult() != null
                        && bean.getResult().getOnlineCouponList() != null
                        && !bean.getResult().getOnlineCouponList().isEmpty()) {
                    // A non-empty list makes the container visible; an empty or missing list hides
                    // the whole section.
                    if (bean.getResult().getOnlineCouponList().size() == 1) {
                        getView().quan_container.setVisibility(View.VISIBLE);
                        mQuanData.addAll(bean.getResult().getOnlineCouponList());
                        getView().tv_quan_all.setText("全部");
                    } else {
                        getView().quan_container.setVisibility(View.VISIBLE);
                        // Unlike the card step, the count comes from getOnlineCouponTotal, not the
                        // list length. A list of 3 with a total of 12 therefore shows 全部(12).
                        getView().tv_quan_all.setText("全部(" + bean.getResult().getOnlineCouponTotal() + ")");
                        mQuanData.add(bean.getResult().getOnlineCouponList().get(0));
                        mQuanData.add(bean.getResult().getOnlineCouponList().get(1));
                    }
                } else {
                    getView().quan_container.setVisibility(View.GONE);
                    getView().tv_quan_all.setText("全部");
                }
                mQuanAdapter.notifyDataSetChanged();

                // Union coupons follow the same rules, with getUnionpayCouponTotal supplying the
                // label count.
                mUnionData.clear();
                if (bean.getResult() != null
                        && bean.getResult().getUnionpayCouponList() != null
                        && !bean.getResult().getUnionpayCouponList().isEmpty()) {
                    if (bean.getResult().getUnionpayCouponList().size() == 1) {
                        getView().union_container.setVisibility(View.VISIBLE);
                        getView().tv_union_all.setText("全部");
                        mUnionData.addAll(bean.getResult().getUnionpayCouponList());
                    } else {
                        getView().union_container.setVisibility(View.VISIBLE);
                        getView().tv_union_all.setText("全部(" + bean.getResult().getUnionpayCouponTotal() + ")");
                        mUnionData.add(bean.getResult().getUnionpayCouponList().get(0));
                        mUnionData.add(bean.getResult().getUnionpayCouponList().get(1));
                    }
                } else {
                    getView().union_container.setVisibility(View.GONE);
                    getView().tv_union_all.setText("全部");
                }
                mUnionAdapter.notifyDataSetChanged();

                // Tickets are requested only after both coupon sections have been updated.
                getMyTickets();
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) return;
                if (getView() == null) return;
                // Failure hides both coupon sections; their labels are left as they were.
                mQuanData.clear();
                getView().quan_container.setVisibility(View.GONE);
                mQuanAdapter.notifyDataSetChanged();

                mUnionData.clear();
                getView().union_container.setVisibility(View.GONE);
                mUnionAdapter.notifyDataSetChanged();
                getMyTickets();
            }
        });
    }

    /**
     * Last step: fills the unused-ticket section, then ends the chain by stopping the refresh
     * spinner and clearing isQuerying.
     */
    private void getMyTickets() {
        AppNewModule.getInstance().getMyTickets(1, new BaseHttpObserver<BaseResBean<List<CardTicket>>>() {
            @Override
            public void onSuccess(BaseResBean<List<CardTicket>> bean) {
                // The loading dialog is dismissed before the view check, so it closes even when
                // the view is gone.
                LoadingDiaLogUtils.dismisDialog();
                if (getView() == null) return;
                mNotuseData.clear();
                // Same two-item preview rule as the card step, with the label counting the full
                // list size.
                if (bean.getResult() != null && !bean.getResult().isEmpty()) {
                    if (bean.getResult().size() == 1) {
                        getView().nouse_container.setVisibility(View.VISIBLE);
                        mNotuseData.addAll(bean.getResult());
                        getView().tv_notuse_all.setText("全部");
                    } else {
                        getView().nouse_container.setVisibility(View.VISIBLE);
                        mNotuseData.add(bean.getResult().get(0));
                        mNotuseData.add(bean.getResult().get(1));
                        getView().tv_notuse_all.setText("全部(" + bean.getResult().size() + ")");
                    }
                } else {
                    getView().nouse_container.setVisibility(View.GONE);
                    getView().tv_notuse_all.setText("全部");
                }
                mNotuseAdapter.notifyDataSetChanged();
                // Stops the pull-to-refresh indicator once the last section is drawn.
                getView().swipeRefresh.setRefreshing(false);
                // Clearing the flag here, at the end of the chain, lets the next getData call run.
                isQuerying = false;
            }

            @Override
            public void onFailure(int code, String message) {
                // The dialog is dismissed on failure as well, before the view check.
                LoadingDiaLogUtils.dismisDialog();
                if (getView() == null) return;
                mNotuseData.clear();
                getView().nouse_container.setVisibility(View.GONE);
                mNotuseAdapter.notifyDataSetChanged();
                getView().tv_notuse_all.setText("全部");
                getView().swipeRefresh.setRefreshing(false);
                isQuerying = false;
            }
        });
    }

    /**
     * These lists are passed by reference to the adapters below. The callbacks change them in
     * place and then notify, so they must not be reassigned.
     */
    List<MenuTab> mCardData = new ArrayList<>();
    List<CoupanBean> mQuanData = new ArrayList<>();
    List<CoupanBean> mUnionData = new ArrayList<>();
    List<CardTicket> mNotuseData = new ArrayList<>();
    CardAdapter mCardAdapter = new CardAdapter(mCardData);
    /**
     * The two coupon adapters differ only in their last flag, which is true for the union list.
     */
    CardQuanAdapter mQuanAdapter = new CardQuanAdapter(mQuanData, false, false);
    CardQuanAdapter mUnionAdapter = new CardQuanAdapter(mUnionData, false, true);
    /**
     * Field initializers run after the super constructor returns, so this adapter receives
     * whatever mContext holds at that point.
     */
    NotuseAdapter mNotuseAdapter = new NotuseAdapter(mContext, mNotuseData);
}
