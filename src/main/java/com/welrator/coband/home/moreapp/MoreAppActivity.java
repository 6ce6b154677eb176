/*
 * Shows a five-column grid of app entries, grouped under section headers, using the adapter owned
 * by MoreAppPresenter. Data is loaded when the screen opens, on pull-to-refresh, and when an
 * event-bus event with code 2001 arrives. Tapping an entry records it locally as a recent app and
 * routes to it. The toolbar text button opens EditAppActivity for a result, but only once rows are
 * loaded and a user is stored. Event-bus registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.welrator.coband.home.moreapp;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrator.coband.R;
import com.welrator.coband.home.moreapp.edit.EditAppActivity;
import com.welrator.coband.net.bean.SubModule;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/menu/MenuActivity")
public class MoreAppActivity extends BaseActivity<MoreAppActivity, MoreAppPresenter> {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout mRefreshlayout;
    //最近使用
    private List<MenuTab> mRecentmenuList = new ArrayList<>();
    private List<MenuTab> mAllmenuList = new ArrayList<>();
    private List<SubModule> mAllMenuTabList;

    @Override
    protected void initView() {

        mToolbarTitle.setText("全部应用");
        mTvFinish.setText("编辑");
        mTvFinish.setVisibility(View.VISIBLE);
        EventBusUtils.register(this);

        // Five entries per row; the adapter is the presenter's, so the presenter refills it and
        // the grid redraws on its notify.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mPresenter.mAdapter);

        // Only rows whose t is non-null are recorded and opened; any other row ignores the tap.
        mPresenter.mAdapter.setOnItemClickListener((adapter, view, i) -> {
            MenuTab t = mPresenter.mAdapter.getData().get(i).t;
            if (t != null) {
                // Recorded before navigating; the presenter sends ARouterUtils.getRecentAppLocal()
                // with each fetch, so local recents feed the next request.
                ARouterUtils.addRecentAppLocal(t);
                ARouterUtils.navigation(t, this);
            }
        });

        // A pull reloads without the blocking dialog, since the swipe spinner already shows
        // progress; the presenter's callbacks stop it.
        mRefreshlayout.setOnRefreshListener(() -> {
            mPresenter.doGetMyAppData(false);
        });

    }

    @Override
    protected void initData() {
        super.initData();

        // The first load passes true so a loading dialog covers the empty grid until the response
        // arrives.
        mPresenter.doGetMyAppData(true);
    }

    @Subscribe
    public void onMyRefreshEvent(Event event) {
        // Events with any other code are ignored; a matching one reloads quietly, without the
        // dialog.
        if (event.getCode() == 2001) {
            mPresenter.doGetMyAppData(false);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        setStatusBar(R.id.base_toorbar);
    }

    @Override
    protected MoreAppPresenter createPresenter() {
        return new MoreAppPresenter(this, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_more_app;
    }

    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(this);
    }

    public void hideProgressDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }


    @OnClick({R.id.toolbar_left, R.id.tv_finish})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.toolbar_left) {
            finish();
        } else if (view.getId() == R.id.tv_finish) {

            // Editing needs loaded rows; with none, the user is asked to refresh and nothing
            // opens.
            if (!StringUtil.noEmptyList(mPresenter.mAdapter.getData())) {
                Toast.makeText(activity, "请刷新数据", Toast.LENGTH_SHORT).show();
                return;
            }

            // Without a stored user, the login flow is started with the tag "menu" instead of the
            // editor.
            if (UserDBHelper.getInstance().getUserInfo() == null) {
                gotoLogin("menu");
                return;
            }

            //启动编辑页
            Intent intent = new Intent(activity, EditAppActivity.class);
            intent.putExtra("SubModuleList", (Serializable) mAllMenuTabList);
            // Started for a result with request code 1; the zero animations make the editor appear
            // without a transition.
            startActivityForResult(intent, 1);
            overridePendingTransition(0, 0);

        } else if (view.getId() == R.id.ll_emptyView) {
            mPresenter.doGetMyAppData(true);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no event reaches the presenter after the activity is torn
        // down.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
