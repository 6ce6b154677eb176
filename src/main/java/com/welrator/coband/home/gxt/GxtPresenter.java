/*
 * Loads the page data with one request and splits the result into banner entries and list items
 * for GxtActivity. Both lists are created once and only cleared and refilled, so the adapter and
 * the activity's banner listeners always hold the same list objects. Success and failure both hide
 * the loading dialog and the refresh spinner, unless the activity is finishing.
 */
package com.welrator.coband.home.gxt;

import android.view.View;

import com.welrator.coband.home.adapter.GxtMainAdapter;
import com.welrator.coband.home.bean.GxtItemBean;
import com.welrator.coband.home.bean.GxtResult;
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

public class GxtPresenter extends BasePresenter<GxtActivity> {
    /**
     * Package-private so that the activity's banner listeners can read entries by position.
     */
    List<MenuTab> mAdvertiseBannerData = new ArrayList<>();

    /**
     * Backing list of mMainAdapter; it must be changed in place and never reassigned, or the
     * adapter would keep showing the old list.
     */
    private List<GxtItemBean> mAppData = new ArrayList<>();
    GxtMainAdapter mMainAdapter = new GxtMainAdapter(mAppData);

    GxtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    public void getEduData(boolean isShowProgress) {
        if (isShowProgress) {
            LoadingDiaLogUtils.showLoadingDialog(mContext);
        }
        AppNewModule.getInstance().getGxtMessage(new BaseHttpObserver<BaseResBean<GxtResult>>() {
            @Override
            public void onSuccess(BaseResBean<GxtResult> baseResBean) {
                // Returns before touching any view once the activity is finishing.
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                getView().mRefreshlayout.setRefreshing(false);

                GxtResult gxtResult = baseResBean.getResult();
                // A null result stops the spinner but leaves the previous banner and list content
                // as they were.
                if (gxtResult == null) {
                    return;
                }
                mAdvertiseBannerData.clear();
                // A null banner list leaves the banner with no images, yet it is still made
                // visible and started.
                if (gxtResult.getBannerList() != null) {
                    mAdvertiseBannerData.addAll(gxtResult.getBannerList());
                }
                getView().banner_advertise.setVisibility(View.VISIBLE);
                getView().banner_advertise.setImages(mAdvertiseBannerData);
                getView().banner_advertise.start();

                mAppData.clear();
                if (gxtResult.getModuleList() != null) {
                    mAppData.addAll(gxtResult.getModuleList());
                }
                // The whole list was replaced, so the adapter is told that all of its data
                // changed.
                mMainAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // On failure the previously loaded data stays on screen; only the progress
                // indicators are cleared.
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                getView().mRefreshlayout.setRefreshing(false);
            }
        });
    }
}
