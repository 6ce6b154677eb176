/*
 * Loads the page content, first from a cached JSON string and then from the network, and hands it
 * to the attached view. Both paths go through initViewData, which splits the response into banner,
 * grid, service and theme lists. Only a successful network response that has a result overwrites
 * the cache under the key LifeResponse. isLoadData records whether anything has been rendered yet,
 * so a later network failure only shows the empty state when nothing is on screen.
 */
package com.welrator.coband.life;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.welrator.coband.net.api.AppNewModule;
import com.welrator.coband.net.bean.Module;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.UserBaseHttpObserver;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class LifeAtPresenter extends BasePresenter<ILifeAtView> {

    private Context context;
    private boolean isLoadData = false;

    public LifeAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
        this.context = context;
    }

    public void getLifeCacheData() {
        String json = SaveUtils.getString("LifeResponse");
        // An empty stored string means nothing has been cached yet, so the view is left untouched.
        if (json.equals("")) {
            return;
        }
        // Parse or render errors are printed and swallowed, so a bad cache does not stop the
        // caller from going on to the network request.
        try {
            LifeResponse lifeResponse = new Gson().fromJson(json, LifeResponse.class);
            initViewData(lifeResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getLifeData() {
        AppNewModule.getInstance().getLifeListData(new UserBaseHttpObserver<BaseResBean<LifeResponse>>() {
            @Override
            public void onSuccess(BaseResBean<LifeResponse> baseResBean) {
                // The reply can arrive after the view is detached; in that case all UI work is
                // skipped.
                if (!isViewAttached()) {
                    return;
                }
                // The empty-data layout is hidden before the result is checked, so even a null
                // result clears it.
                getView().onRefreshUI(1);
                LifeResponse responseBean = baseResBean.getResult();
                if (responseBean == null) {
                    return;
                }
                initViewData(responseBean);
                // The cache is written after rendering, so a null result or a render exception
                // leaves the previous cache in place.
                SaveUtils.save("LifeResponse", new Gson().toJson(responseBean));
                if (getView().getSwipeRefreshLayout() != null && getView().getSwipeRefreshLayout().isRefreshing()) {
                    getView().getSwipeRefreshLayout().setRefreshing(false);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                if (!StringUtil.isEmptyStr(msg))
                    ToastUtils.showShort(msg);
                // When data is already shown, the error leaves it visible, and code 1002 also
                // hides the empty layout. With nothing loaded, status 2 shows the empty layout,
                // which the fragment makes tappable to retry.
                if (isLoadData) {
                    if (code == 1002) {
                        getView().onRefreshUI(1);
                    }
                } else {
                    getView().onRefreshUI(2);
                }
                if (getView().getSwipeRefreshLayout() != null && getView().getSwipeRefreshLayout().isRefreshing()) {
                    getView().getSwipeRefreshLayout().setRefreshing(false);
                }
            }
        });
    }

    /**
     * 初始化视图数据
     */
    private void initViewData(LifeResponse resultBean) {
        // This is set before any list is checked, so even a response with every list empty counts
        // as loaded.
        isLoadData = true;
        // 广告条
        if (StringUtil.noEmptyList(resultBean.getBannerList())) {
            getView().onBannerData(resultBean.getBannerList());
        }
        // Modules are read by position: index 0 feeds the category grid, 1 the services and 2 the
        // themes. A missing or empty position is skipped, and the view keeps what it showed
        // before.
        List<Module> gridList = resultBean.getModuleList();
        if (StringUtil.noEmptyList(gridList)) {
            if (StringUtil.noEmptyList(gridList.get(0).getSubModuleList())) {
                getView().onItemGridList(gridList.get(0).getSubModuleList());
            }
            if (gridList.size() > 1 && StringUtil.noEmptyList(gridList.get(1).getSubModuleList())) {
                getView().onServiceList(gridList.get(1).getSubModuleList());
            }
            if (gridList.size() > 2 && StringUtil.noEmptyList(gridList.get(2).getSubModuleList())) {
                // Only the first submodule of the third module supplies theme links; any others
                // are ignored.
                List<MenuTab> themeList = gridList.get(2).getSubModuleList().get(0).getLinkList();
                getView().onThemeList(themeList);
            }
        }
    }
}
