/*
 * Fetches the all-apps data and flattens it into one sectioned list behind the adapter the
 * activity shows. doGetMyAppData checks the network, optionally shows the dialog, and calls
 * getAppMore with the locally recorded recent apps. On success, mList is rebuilt in this order: my
 * apps, recently used, then each module group, with each section as a header followed by its
 * entries. Each source list is cached as JSON, then the adapter is notified. Both callbacks stop
 * early when the view is detached.
 */
package com.welrator.coband.home.moreapp;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welrator.coband.R;
import com.welrator.coband.home.moreapp.adapter.MoreAppAdapter;
import com.welrator.coband.home.moreapp.entity.AppMoreResult;
import com.welrator.coband.home.moreapp.entity.ModuleList;
import com.welrator.coband.home.moreapp.entity.MyMenuTab;
import com.welrator.coband.net.api.AppNewModule;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class MoreAppPresenter extends BasePresenter<MoreAppActivity> {

    /**
     * The adapter is built over this exact list object, so it is cleared and refilled in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<MyMenuTab> mList = new ArrayList<>();
    MoreAppAdapter mAdapter = new MoreAppAdapter(mList);

    public MoreAppPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);

    }

    public void doGetMyAppData(boolean loadingState) {
        doGetMenuMoreData(loadingState);
    }

    /**
     * 获取 全部应用
     */
    private void doGetMenuMoreData(boolean loadingState) {

        // Offline, only a toast is shown; no request is sent and no dialog appears.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.showShort(StringUtils.getString(R.string.error_net));
            return;
        }
        if (loadingState) {
            getView().showProgressDialog();
        }
        AppNewModule.getInstance().getAppMore(ARouterUtils.getRecentAppLocal(), new BaseHttpObserver<BaseResBean<AppMoreResult>>() {

            @Override
            public void onSuccess(BaseResBean<AppMoreResult> bean) {
                // The response can arrive after the activity is gone, so all view access is
                // skipped then.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                // Cleared before refilling so repeated loads do not stack duplicate rows.
                mList.clear();

                // A null icon list is neither cached nor shown; an empty one is still cached,
                // overwriting the stored copy, but gets no header.
                if (bean.getResult().getIconList() != null) {
                    SaveUtils.save("MyAppList", new Gson().toJson(bean.getResult().getIconList()));
                    if (!bean.getResult().getIconList().isEmpty()) {
                        MyMenuTab myMenuTab1 = new MyMenuTab(true, "我的应用");
                        mList.add(myMenuTab1);

                        for (MenuTab menuTab : bean.getResult().getIconList()) {
                            MyMenuTab myMenuTab = new MyMenuTab(menuTab);
                            mList.add(myMenuTab);
                        }
                    }
                }


                // The recent section and its cache are written only when StringUtil.noEmptyList
                // accepts the list.
                if (StringUtil.noEmptyList(bean.getResult().getLatestList())) {
                    SaveUtils.save("RecentAppList", new Gson().toJson(bean.getResult().getLatestList()));

                    MyMenuTab myMenuTab2 = new MyMenuTab(true, "最近使用");
                    mList.add(myMenuTab2);

                    for (MenuTab menuTab : bean.getResult().getLatestList()) {
                        MyMenuTab myMenuTab = new MyMenuTab(menuTab);
                        mList.add(myMenuTab);
                    }
                }

                // Example: icons [A,B], latest [C] and a module X with [D] give 7 rows: my-apps
                // header, A, B, recent header, C, X header, D. The full module list is re-saved on
                // each pass, so with no modules nothing is saved.
                for (ModuleList list : bean.getResult().getModuleList()) {
                    SaveUtils.save("AllAppList", new Gson().toJson(bean.getResult().getModuleList()));

                    MyMenuTab myMenuTab1 = new MyMenuTab(true, list.getModuleName());
                    mList.add(myMenuTab1);
                    for (MenuTab menuTab : list.getLinkList()) {
                        MyMenuTab myMenuTab = new MyMenuTab(menuTab);
                        mList.add(myMenuTab);
                    }
                }

                // A full notify, because the whole list was rebuilt rather than edited item by
                // item.
                mAdapter.notifyDataSetChanged();
                getView().mRefreshlayout.setRefreshing(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();

                // The server message is shown only when non-empty; the swipe spinner is stopped
                // either way.
                if (!StringUtil.isEmptyStr(msg)) {
                    ToastUtils.showShort(msg);
                }
                getView().mRefreshlayout.setRefreshing(false);
            }
        });
    }

}
