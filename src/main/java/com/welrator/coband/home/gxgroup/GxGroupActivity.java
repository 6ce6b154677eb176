/*
 * Lists the sub-menus of a group chosen by the MenuTab from the intent. The tab's app name becomes
 * the toolbar title, and GxGroupAtPresenter fetches the sub-modules by group id. The presenter
 * calls back through onShowGroupData, which refills the list shared with GxGroupMenuAdapter.
 * Tapping a row routes to that MenuTab with ARouterUtils. Tapping the empty view reissues the
 * request.
 */
package com.welrator.coband.home.gxgroup;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.welrator.coband.R;
import com.welrator.coband.home.gxgroup.adapter.GxGroupMenuAdapter;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/gxgroup/GxGroupActivity")
public class GxGroupActivity extends BaseActivity<IGxGroupAtView, GxGroupAtPresenter> implements IGxGroupAtView {
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rlt_empty)
    RelativeLayout mRltEmpty;
    private MenuTab               mMenuTab;
    private List<MenuTab>         mMenuTabList = new ArrayList<>();
    private GxGroupMenuAdapter    mGroupMenuAdapter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            mMenuTab = (MenuTab) getIntent().getSerializableExtra("menuTab");
        }
        if (null != mMenuTab) {
            mToolbarTitle.setText(StringUtil.getString(mMenuTab.getAppName()));
        }
        // The click handler indexes into mMenuTabList, the same list the adapter renders, so
        // positions always match the shown rows.
        mGroupMenuAdapter = new GxGroupMenuAdapter(mMenuTabList, new GxGroupMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ARouterUtils.navigation(mMenuTabList.get(position), activity);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mGroupMenuAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // initData sends the request only if initView found a MenuTab in the intent.
        if (null != mMenuTab) {
            mPresenter.doGetGxGroupData(StringUtil.getString(mMenuTab.getGroupInfoId()));
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.gxgroup_activity;
    }

    @Override
    protected GxGroupAtPresenter createPresenter() {
        return new GxGroupAtPresenter(this, this);
    }

    @OnClick({R.id.toolbar_left, R.id.rlt_empty})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left) {
            finish();
        } else if (view.getId() == R.id.rlt_empty) {
            if (null != mMenuTab) {
                mPresenter.doGetGxGroupData(StringUtil.getString(mMenuTab.getGroupInfoId()));
            }
        }
    }

    @Override
    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(this);
    }

    @Override
    public void hideProgressDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }

    @Override
    public void showError(String msg) {
        if (!StringUtil.isEmptyStr(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onShowGroupData(List<MenuTab> subModuleList) {
        // A null or empty result only reveals the empty view, and any rows already shown stay in
        // the list.
        if (StringUtil.noEmptyList(subModuleList)) {
            if (mMenuTabList.size() > 0) {
                mMenuTabList.clear();
            }
            mMenuTabList.addAll(subModuleList);
            mGroupMenuAdapter.notifyDataSetChanged();
            mRltEmpty.setVisibility(View.GONE);
        } else {
            mRltEmpty.setVisibility(View.VISIBLE);
        }
    }
}
