/*
 * Shows two four-column grids. The upper grid is read once from the MenuTab JSON stored under
 * "iconList". The lower grid is flattened from the SubModule groups that the presenter passes to
 * showAllMenuData. Each group that has apps gets one tab and one start index in mGroupPosition, so
 * picking a tab scrolls the lower grid to that group. A tap in the lower grid records the app as
 * recent before navigating; the upper grid only navigates. The empty view appears when no app is
 * loaded, and tapping it reloads.
 */
package com.welrator.coband.home.menumg;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.welrator.coband.R;
import com.welrator.coband.home.adapter.NewServListAdapter;
import com.welrator.coband.home.menumg.edit.EditMenuActivity;
import com.welrator.coband.net.bean.SubModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 旧版全部应用：上方为我的应用（SP "iconList"），下方按分组列出全部应用，分组标签可跳到对应分组；
 * "编辑" 打开 EditMenuActivity 并带上分组数据 "SubModuleList"。
 */
public class MenuActivity extends BaseActivity<IMenuAtView, MenuAtPresenter> implements IMenuAtView {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.recycler_recentmenu)
    RecyclerView mRecyclerRecentmenu;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.recycler_allmenu)
    RecyclerView mRecyclerAllmenu;
    @BindView(R.id.appBarlayout)
    AppBarLayout mAppBarlayout;
    @BindView(R.id.coorlayout)
    CoordinatorLayout mCoorlayout;
    @BindView(R.id.ll_emptyView)
    RelativeLayout mLlEmptyView;

    /**
     * Backs the upper grid's adapter. It is only appended to, and only in initData.
     */
    private List<MenuTab> mRecentList = new ArrayList<>();
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place, never
     * replaced.
     */
    private List<MenuTab> mAllList = new ArrayList<>();
    /**
     * 每个分组第一个应用在 mAllList 中的下标，与标签一一对应
     */
    private List<Integer> mGroupPosition = new ArrayList<>();
    /**
     * Every delivered group, including groups without apps, kept so it can be handed whole to
     * EditMenuActivity.
     */
    private List<SubModule> mSubModuleList = new ArrayList<>();
    /**
     * Kept in a field because tab selection scrolls through it.
     */
    private GridLayoutManager mAllManager;

    @Override
    protected int initLayout() {
        return R.layout.menu_activity;
    }

    @Override
    protected MenuAtPresenter createPresenter() {
        return new MenuAtPresenter(this, this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("全部应用");
        mTvFinish.setText("编辑");
        mTvFinish.setVisibility(View.VISIBLE);
        mRecyclerRecentmenu.setLayoutManager(new GridLayoutManager(this, 4));
        // The upper grid takes no part in nested scrolling with the enclosing layout.
        mRecyclerRecentmenu.setNestedScrollingEnabled(false);
        mRecyclerRecentmenu.setAdapter(new NewServListAdapter(mRecentList, new NewServListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mRecentList, the same list the adapter draws.
                ARouterUtils.navigation(mRecentList.get(position), activity);
            }
        }));
        mAllManager = new GridLayoutManager(this, 4);
        mRecyclerAllmenu.setLayoutManager(mAllManager);
        mRecyclerAllmenu.setAdapter(new NewServListAdapter(mAllList, new NewServListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This does not reload the upper grid, because mRecentList only changes in
                // initData.
                ARouterUtils.addRecentAppLocal(mAllList.get(position));
                ARouterUtils.navigation(mAllList.get(position), activity);
            }
        }));
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab may be selected before its index exists. Example: groups of 3 and 5 apps
                // give indexes [0, 3], and tab 1 scrolls so item 3 sits at the top with offset 0.
                if (tab.getPosition() < mGroupPosition.size()) {
                    mAllManager.scrollToPositionWithOffset(mGroupPosition.get(tab.getPosition()), 0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing or empty string leaves the upper grid empty.
        String iconList = SaveUtils.getString("iconList");
        if (!StringUtil.isEmptyStr(iconList)) {
            // Malformed JSON is swallowed, so a bad stored value just shows no recent apps. Gson
            // can also return null, which the next check covers.
            try {
                List<MenuTab> saved = new Gson().fromJson(iconList, new TypeToken<List<MenuTab>>() {
                }.getType());
                if (saved != null) {
                    mRecentList.addAll(saved);
                }
            } catch (Exception e) {
            }
        }
        // Refreshed even when nothing was added.
        mRecyclerRecentmenu.getAdapter().notifyDataSetChanged();
        // The lower grid fills later, when the presenter calls showAllMenuData.
        mPresenter.doGetMenuMoreData();
    }

    @OnClick({R.id.tv_finish, R.id.ll_emptyView, R.id.toolbar_left})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.toolbar_left) {
            finish();
        } else if (v.getId() == R.id.tv_finish) {
            Intent intent = new Intent(this, EditMenuActivity.class);
            // The cast picks the Serializable overload of putExtra. Every SubModule in the list
            // must also be serializable for the extra to be written.
            intent.putExtra("SubModuleList", (Serializable) mSubModuleList);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_emptyView) {
            // Tapping the empty view retries the same load.
            mPresenter.doGetMenuMoreData();
        }
    }

    @Override
    public void showAllMenuData(List<SubModule> listData) {
        // Lists and tabs are reset together, so a reload replaces the data instead of appending,
        // and tab i still matches index i.
        mSubModuleList.clear();
        mAllList.clear();
        mGroupPosition.clear();
        mTablayout.removeAllTabs();
        if (StringUtil.noEmptyList(listData)) {
            mSubModuleList.addAll(listData);
            for (SubModule subModule : listData) {
                // Groups without apps get neither a tab nor an index, which keeps tabs and
                // mGroupPosition aligned.
                if (StringUtil.noEmptyList(subModule.getLinkList())) {
                    // The start index is the list size before this group's apps are added. It is
                    // recorded before addTab because adding the first tab selects it and runs
                    // onTabSelected at once.
                    mGroupPosition.add(mAllList.size());
                    mAllList.addAll(subModule.getLinkList());
                    mTablayout.addTab(mTablayout.newTab().setText(StringUtil.getString(subModule.getSubModuleName())));
                }
            }
        }
        // Visibility follows the app count, not the group count, so groups that are all empty
        // still show the empty view.
        mLlEmptyView.setVisibility(mAllList.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerAllmenu.getAdapter().notifyDataSetChanged();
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
        // Blank messages are dropped without a toast.
        if (!StringUtil.isEmptyStr(msg)) {
            ToastUtils.showShort(msg);
        }
    }
}
