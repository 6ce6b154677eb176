/*
 * Loads the smart education home screen for SmartEduActivity through a chain of four requests:
 * home data with three banner lists and module entries, then organization types, then business
 * areas, then the organization list. Each step starts the next from its success callback, and the
 * type and area steps also continue on failure, so the list request always runs unless the first
 * request fails or the activity finishes. Every callback returns early once the activity is
 * finishing; otherwise it closes the loading dialog and ends both refresh and load-more on the
 * view's refresh layout. eduTypeId, businessAreaId and orderBy are shared filter state read by the
 * list request, so any change to them takes effect on the next list call.
 */
package com.welrator.coband.home.smartedu;

import android.view.View;

import com.welrator.coband.R;
import com.welrator.coband.home.adapter.SmartEduMainAdapter;
import com.welrator.coband.home.adapter.SmartEduSelectAreaAdapter;
import com.welrator.coband.home.adapter.SmartEduSelectTypeAdapter;
import com.welrator.coband.home.adapter.SmartEduType4Adapter;
import com.welrator.coband.home.bean.SmartEduItemBean;
import com.welrator.coband.home.bean.SmartEduOrgAreaBean;
import com.welrator.coband.home.bean.SmartEduOrgBean;
import com.welrator.coband.home.bean.SmartEduOrgListResult;
import com.welrator.coband.home.bean.SmartEduOrgTypeBean;
import com.welrator.coband.home.bean.SmartEduResult;
import com.welrator.coband.net.api.AppNewModule;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class SmartEduPresenter extends BasePresenter<SmartEduActivity> {
    /**
     * Backing lists for the top banner and the two middle banners. Each successful home response
     * clears and refills them in place, so each banner view is handed the same list instance every
     * time.
     */
    List<MenuTab> mAdvertiseBannerData = new ArrayList<>();
    List<MenuTab> mAdvertiseBannerData1 = new ArrayList<>();
    List<MenuTab> mAdvertiseBannerData2 = new ArrayList<>();
    /**
     * Owned by mMainAdapter and only ever cleared and refilled, never reassigned, so the adapter
     * keeps seeing the same instance.
     */
    private final List<SmartEduItemBean> mAppData = new ArrayList<>();
    SmartEduMainAdapter mMainAdapter = new SmartEduMainAdapter(mAppData);

    ///////////////select1//////////////////////
    List<SmartEduOrgTypeBean> mOrgOrderData = new ArrayList<>();
    /**
     * Replaced by each successful type response and can be null when that response has no result.
     */
    List<SmartEduOrgTypeBean> mOrgTypeData;
    SmartEduSelectTypeAdapter mTypeAdapter = new SmartEduSelectTypeAdapter(mOrgTypeData);

    ///////////////select2//////////////////////
    List<SmartEduOrgAreaBean> mOrgAreaData;
    SmartEduSelectAreaAdapter mAreaAdapter = new SmartEduSelectAreaAdapter(mOrgAreaData);
    //子区域适配器
    SmartEduSelectAreaAdapter mAreaChildrenAdapter = new SmartEduSelectAreaAdapter(R.layout.item_smart_edu_select_area_children);

    ///////////////select3//////////////////////
    List<SmartEduOrgBean> mData;
    /**
     * Starts with no data; getSmartEduOrgListData later feeds it at most ten records through
     * setNewData.
     */
    SmartEduType4Adapter mOrgAdapter = new SmartEduType4Adapter(null);
    /**
     * Sent with every organization list request.
     */
    String eduTypeId = "";
    String businessAreaId = "";
    /**
     * Starts at "0", the same number as the id of the first sort option built in the constructor.
     */
    String orderBy = "0";
    String showAreaId = "";
    String selectedAreaId = "";

    SmartEduPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
        ////////////select1///////
        mOrgOrderData.add(new SmartEduOrgTypeBean(0, "智能排序"));
        mOrgOrderData.add(new SmartEduOrgTypeBean(1, "按评价"));
        mOrgOrderData.add(new SmartEduOrgTypeBean(2, "按人气"));
    }

    /**
     * 获取智教首页数据
     */
    public void getEduData(boolean showLoading) {
        // The dialog is shown only when asked for, but every callback in the chain dismisses it,
        // so one call covers all four requests.
        if (showLoading) {
            LoadingDiaLogUtils.showLoadingDialog(mContext);
        }
        AppNewModule.getInstance().getSmartEduData(new BaseHttpObserver<BaseResBean<SmartEduResult>>() {
            @Override
            public void onSuccess(BaseResBean<SmartEduResult> data) {
                // Stops before touching any view once the activity is finishing, which also skips
                // the rest of the chain.
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                getView().mRefreshlayout.finishRefresh();
                getView().mRefreshlayout.finishLoadMore();
                SmartEduResult result = data.getResult();
                // All three banners are hidden first, so a banner becomes visible only when its
                // list in this response is non-empty; with a null result all three stay hidden.
                getView().banner_advertise.setVisibility(View.GONE);
                getView().banner_advertise_1.setVisibility(View.GONE);
                getView().banner_advertise_2.setVisibility(View.GONE);
                if (result != null) {
                    //顶部横幅
                    mAdvertiseBannerData.clear();
                    if (result.getBannerList() != null && !result.getBannerList().isEmpty()) {
                        mAdvertiseBannerData.addAll(result.getBannerList());
                        getView().banner_advertise.setVisibility(View.VISIBLE);
                    }
                    // setImages and start run even when the list is empty, using the list cleared
                    // just above.
                    getView().banner_advertise.setImages(mAdvertiseBannerData);
                    getView().banner_advertise.start();

                    //中部横幅  一
                    mAdvertiseBannerData1.clear();
                    if (result.getBannerList2() != null && !result.getBannerList2().isEmpty()) {
                        mAdvertiseBannerData1.addAll(result.getBannerList2());
                        getView().banner_advertise_1.setVisibility(View.VISIBLE);
                    }
                    getView().banner_advertise_1.setImages(mAdvertiseBannerData1);
                    getView().banner_advertise_1.start();

                    //中部横幅  二
                    mAdvertiseBannerData2.clear();
                    if (result.getBannerList3() != null && !result.getBannerList3().isEmpty()) {
                        mAdvertiseBannerData2.addAll(result.getBannerList3());
                        getView().banner_advertise_2.setVisibility(View.VISIBLE);
                    }
                    getView().banner_advertise_2.setImages(mAdvertiseBannerData2);
                    getView().banner_advertise_2.start();

                    // A null module list leaves the previous entries in place, yet the adapter is
                    // notified either way.
                    if (result.getModuleList() != null) {
                        mAppData.clear();
                        mAppData.addAll(result.getModuleList());
                    }
                    mMainAdapter.notifyDataSetChanged();
                }
                // Runs even when the result is null, moving on to the type request.
                getSmartEduTypeListData();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed home request ends the chain here: types, areas and the organization
                // list are not fetched.
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                getView().mRefreshlayout.finishRefresh();
                getView().mRefreshlayout.finishLoadMore();
            }
        });
    }

    /**
     * 获取智教机构类型
     */
    private void getSmartEduTypeListData() {
        AppNewModule.getInstance().getSmartEduTypeListData(new BaseHttpObserver<BaseResBean<List<SmartEduOrgTypeBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<SmartEduOrgTypeBean>> data) {
                if (getView().isActivityFinish()) {
                    return;
                }
                // Keeps the raw result as is, with no null or empty check.
                mOrgTypeData = data.getResult();
                LoadingDiaLogUtils.dismisDialog();
                getView().mRefreshlayout.finishRefresh();
                getView().mRefreshlayout.finishLoadMore();
                getSmartEduAreaData();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                getView().mRefreshlayout.finishRefresh();
                getView().mRefreshlayout.finishLoadMore();
                // Failure still moves on to the area request so the organization list can load.
                getSmartEduAreaData();
            }
        });
    }


    /**
     * 获取智教机构所在商圈
     */
    private void getSmartEduAreaData() {
        AppNewModule.getInstance().getSmartEduAreaData(new BaseHttpObserver<BaseResBean<List<SmartEduOrgAreaBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<SmartEduOrgAreaBean>> data) {
                if (getView().isActivityFinish()) {
                    return;
                }
                mOrgAreaData = data.getResult();
                // Only a non-empty result changes selection: the first area is marked selected and
                // its text becomes showAreaId. businessAreaId is not touched, so the list request
                // below uses the current filter.
                if (mOrgAreaData != null && !mOrgAreaData.isEmpty()) {
                    mOrgAreaData.get(0).setSelected(true);
                    showAreaId = mOrgAreaData.get(0).getText();
                }
                LoadingDiaLogUtils.dismisDialog();
                getView().mRefreshlayout.finishRefresh();
                getView().mRefreshlayout.finishLoadMore();
                getSmartEduOrgListData(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                getView().mRefreshlayout.finishRefresh();
                getView().mRefreshlayout.finishLoadMore();
                // As with types, an area failure still goes on to load the list.
                getSmartEduOrgListData(false);
            }
        });
    }


    /**
     * 获取智教机构列表数据
     */

    public void getSmartEduOrgListData(boolean showLoading) {
        // With false, callers from the chain rely on the dialog already shown by getEduData.
        if (showLoading) {
            LoadingDiaLogUtils.showLoadingDialog(mContext);
        }
        AppNewModule.getInstance().getSmartEduOrgListData(eduTypeId, businessAreaId, orderBy, new BaseHttpObserver<BaseResBean<SmartEduOrgListResult>>() {
            @Override
            public void onSuccess(BaseResBean<SmartEduOrgListResult> data) {
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                getView().mRefreshlayout.finishRefresh();
                getView().mRefreshlayout.finishLoadMore();
                // Records are null when the result is null or its record list is null.
                mData = data.getResult() != null ? data.getResult().getRecords() : null;
                if (mData != null && !mData.isEmpty()) {
                    // More than ten records switch the footer to the see-more prompt. For example,
                    // 15 records show that prompt and the adapter gets the first 10, while exactly
                    // 10 records show the no-more text and all 10 appear.
                    if (mData.size() > 10) {
                        getView().tv_no_more.setText("点击查看更多");
                    } else {
                        getView().tv_no_more.setText("没有更多了");
                    }
                    List<SmartEduOrgBean> maxData = new ArrayList<>();
                    int num = 0;
                    // Walks the whole list but adds only while num is below ten, so the first ten
                    // keep their original order.
                    for (SmartEduOrgBean item : mData) {
                        if (num < 10) {
                            maxData.add(item);
                            num++;
                        }
                    }
                    mOrgAdapter.setNewData(maxData);
                } else {
                    // Here mData is null or empty and goes to the adapter as is, clearing the
                    // previous organizations.
                    mOrgAdapter.setNewData(mData);
                    getView().tv_no_more.setText("没有更多了");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the adapter and footer keep their previous content; only the loading
                // and refresh states are ended.
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                getView().mRefreshlayout.finishRefresh();
                getView().mRefreshlayout.finishLoadMore();
            }
        });
    }

}
