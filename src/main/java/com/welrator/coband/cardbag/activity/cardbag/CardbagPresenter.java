/*
 * Loads the card bag screen's four sections as one strict chain of requests: cards, then online
 * and union coupons from a single response, then unused tickets. Each request starts from the
 * previous one's success or failure callback, so they run one after another and never in parallel.
 * Each callback keeps at most the first two entries in its section's list, writes a count into
 * that section's label and notifies the bound adapter. The ticket callbacks end the chain: they
 * clear the busy flag, stop the refresh indicator and reorder the section containers in the
 * activity.
 */
package com.welrator.coband.cardbag.activity.cardbag;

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

public class CardbagPresenter extends BasePresenter<CardbagActivity> {


    /**
     * Set when a chain starts and cleared only in the ticket callbacks at its end, so a second
     * getData call made while any of the chained requests is pending is dropped.
     */
    private boolean isQuerying = false;

    /**
     * These lists are cleared and refilled in place rather than replaced, because each adapter
     * below was built around the same list object and would keep showing a replaced list.
     */
    List<MenuTab> mCardData = new ArrayList<>();
    List<CoupanBean> mQuanData = new ArrayList<>();
    List<CoupanBean> mUnionData = new ArrayList<>();
    List<CardTicket> mNotuseData = new ArrayList<>();

    CardAdapter mCardAdapter = new CardAdapter(mCardData);
    CardQuanAdapter mQuanAdapter = new CardQuanAdapter(mQuanData, false, false, true);
    CardQuanAdapter mUnionAdapter = new CardQuanAdapter(mUnionData, false, true, true);
    NotuseAdapter mNotuseAdapter = new NotuseAdapter(mContext, mNotuseData);

    public CardbagPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity base) {
        super(provider, base);
    }

    /**
     * Public entry point; showLoading decides whether a loading dialog covers the screen, and only
     * the ticket callbacks dismiss it.
     */
    public void getData(boolean showLoading) {
        getMyCard(showLoading);
    }

    private void getMyCard(boolean showLoading) {
        if (isQuerying) {
            return;
        }
        isQuerying = true;
        if (showLoading) {
            LoadingDiaLogUtils.showManualLoadingDialog(getView());
        }
        AppNewModule.getInstance().getMyCard(new BaseHttpObserver<BaseResBean<List<MenuTab>>>() {
            @Override
            public void onSuccess(BaseResBean<List<MenuTab>> baseResBean) {
                if (getView() == null) {
                    return;
                }
                // The next request starts before this section is filled, so the chain goes on no
                // matter what the rest of this method does.
                getMyCoupons();

                mCardData.clear();
                // A null or empty result shows a zero count, and a single result is kept as is.
                // With two or more results, only the first two are kept while the label shows the
                // full size: five cards leave two entries in mCardData and the label reads 全部(5).
                if (baseResBean.getResult() == null || baseResBean.getResult().isEmpty()) {
                    getView().tv_bag_all.setText("全部(0)");
                } else {
                    if (baseResBean.getResult().size() == 1) {
                        mCardData.addAll(baseResBean.getResult());
                        getView().tv_bag_all.setText("全部(1)");
                    } else {
                        mCardData.add(baseResBean.getResult().get(0));
                        mCardData.add(baseResBean.getResult().get(1));
                        getView().tv_bag_all.setText("全部(" + baseResBean.getResult().size() + ")");
                    }
                }
                mCardAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (getView() == null) {
                    return;
                }
                // A failed card request still moves on to coupons, so one failing section does not
                // block the others; this section just shows as empty.
                getMyCoupons();

                mCardData.clear();
                mCardAdapter.notifyDataSetChanged();
                getView().tv_bag_all.setText("全部(0)");
            }
        });
    }

    /**
     * Public, so it can run outside getData. It then still runs the ticket request and the
     * reordering, and clears isQuerying at the end.
     */
    public void getMyCoupons() {
        AppNewModule.getInstance().getMyCouponsAndUnions(new BaseHttpObserver<BaseResBean<CouponsAndUnionsResult>>() {
            @Override
            public void onSuccess(BaseResBean<CouponsAndUnionsResult> baseResBean) {
                if (!isViewAttached()) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getMyTickets();

                mQuanData.clear();
                // A null result or a null list both count as empty. With two or more coupons, the
                // label takes the server's total instead of the list size, so it can be larger
                // than the number of entries returned.
                if (baseResBean.getResult() == null || baseResBean.getResult().getOnlineCouponList() == null || baseResBean.getResult().getOnlineCouponList().isEmpty()) {
                    getView().tv_quan_all.setText("全部(0)");
                } else {
                    if (baseResBean.getResult().getOnlineCouponList().size() == 1) {
                        mQuanData.addAll(baseResBean.getResult().getOnlineCouponList());
                        getView().tv_quan_all.setText("全部(1)");
                    } else {
                        getView().tv_quan_all.setText("全部(" + baseResBean.getResult().getOnlineCouponTotal() + ")");
                        mQuanData.add(baseResBean.getResult().getOnlineCouponList().get(0));
                        mQuanData.add(baseResBean.getResult().getOnlineCouponList().get(1));
                    }
                }
                mQuanAdapter.notifyDataSetChanged();

                // Union coupons come from the same response and follow the same rules, with the
                // union total as the label count.
                mUnionData.clear();
                if (baseResBean.getResult() == null || baseResBean.getResult().getUnionpayCouponList() == null || baseResBean.getResult().getUnionpayCouponList().isEmpty()) {
                    getView().tv_union_all.setText("全部(0)");
                } else {
                    if (baseResBean.getResult().getUnionpayCouponList().size() == 1) {
                        getView().tv_union_all.setText("全部(1)");
                        mUnionData.addAll(baseResBean.getResult().getUnionpayCouponList());
                    } else {
                        getView().tv_union_all.setText("全部(" + baseResBean.getResult().getUnionpayCouponTotal() + ")");
                        mUnionData.add(baseResBean.getResult().getUnionpayCouponList().get(0));
                        mUnionData.add(baseResBean.getResult().getUnionpayCouponList().get(1));
                    }
                }
                mUnionAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                // On failure, tickets are still requested and both coupon sections are shown empty
                // with zero counts.
                getMyTickets();

                mQuanData.clear();
                mQuanAdapter.notifyDataSetChanged();
                getView().tv_quan_all.setText("全部(0)");

                mUnionData.clear();
                mUnionAdapter.notifyDataSetChanged();
                getView().tv_union_all.setText("全部(0)");
            }
        });
    }


    private void getMyTickets() {
        AppNewModule.getInstance().getMyTickets(1, new BaseHttpObserver<BaseResBean<List<CardTicket>>>() {
            @Override
            public void onSuccess(BaseResBean<List<CardTicket>> baseResBean) {
                // The dialog is dismissed before the view check, so it goes away even when the
                // activity is no longer there.
                LoadingDiaLogUtils.dismissManualDialog();

                if (getView() == null) {
                    return;
                }

                mNotuseData.clear();
                if (baseResBean.getResult() == null || baseResBean.getResult().isEmpty()) {
                    getView().tv_notuse_all.setText("全部(0)");
                } else {
                    if (baseResBean.getResult().size() == 1) {
                        mNotuseData.addAll(baseResBean.getResult());
                        getView().tv_notuse_all.setText("全部(1)");
                    } else {
                        mNotuseData.add(baseResBean.getResult().get(0));
                        mNotuseData.add(baseResBean.getResult().get(1));
                        getView().tv_notuse_all.setText("全部(" + baseResBean.getResult().size() + ")");
                    }
                }
                mNotuseAdapter.notifyDataSetChanged();
                getView().swipeRefresh.setRefreshing(false);

                // Cleared only after every list has been updated, which ends the chain and lets
                // the next getData call through.
                isQuerying = false;

                // Runs only here because the order depends on the final contents of the coupon,
                // union and ticket lists.
                refreshListSort();
            }

            @Override
            public void onFailure(int code, String errorMessage) {

                if (getView() == null) {
                    return;
                }

                LoadingDiaLogUtils.dismissManualDialog();

                // The failure path leaves this section empty with a zero count, then ends the
                // chain the same way success does.
                mNotuseData.clear();
                mNotuseAdapter.notifyDataSetChanged();
                getView().tv_notuse_all.setText("全部(0)");

                getView().swipeRefresh.setRefreshing(false);

                isQuerying = false;

                refreshListSort();
            }
        });
    }


    /**
     * Moves each non-empty section container to index 1 of ll_list_box, in the order coupons,
     * union, tickets. Each later move pushes the earlier ones down, so with all three non-empty
     * the order from index 1 is tickets, union, coupons. Empty sections keep their places after
     * them. Each view is removed before it is added back, because a view can have only one parent.
     */
    private void refreshListSort() {
        if (!mQuanData.isEmpty()) {
            getView().ll_list_box.removeView(getView().quan_container);
            getView().ll_list_box.addView(getView().quan_container, 1);
        }

        if (!mUnionData.isEmpty()) {
            getView().ll_list_box.removeView(getView().union_container);
            getView().ll_list_box.addView(getView().union_container, 1);
        }

        if (!mNotuseData.isEmpty()) {
            getView().ll_list_box.removeView(getView().nouse_container);
            getView().ll_list_box.addView(getView().nouse_container, 1);
        }

        // All three containers are shown whatever their contents, so empty sections stay visible
        // with their zero count.
        getView().quan_container.setVisibility(View.VISIBLE);
        getView().union_container.setVisibility(View.VISIBLE);
        getView().nouse_container.setVisibility(View.VISIBLE);

    }

}
