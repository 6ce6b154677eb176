/*
 * Lets the user choose and reorder which menu entries appear on the home page, then persists the
 * choice. initData rebuilds the chosen list from JSON saved under "iconList" and builds a grouped
 * catalogue from the "SubModuleList" intent extra. After this, the first uneditable entry and the
 * saved last entry are split off into topList and bottomMenusTab. Toggling an entry in the
 * catalogue adds it to or removes it from the chosen list; deleting from the chosen list clears
 * its mark in the catalogue. A TabLayout of group titles and the catalogue's scroll position
 * follow each other through mRecerPosition, and mIsScrolled keeps them from driving each other in
 * a loop. Finish hands topList, the chosen entries and the bottom entry to the presenter, and
 * onShowSaveSuc writes them back under the same key.
 */
package com.welrator.coband.home.menumg.edit;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welrator.coband.R;
import com.welrator.coband.home.menumg.adapter.DefaultItemCallback;
import com.welrator.coband.home.menumg.adapter.DefaultItemTouchHelper;
import com.welrator.coband.home.menumg.adapter.EditAllMenuAdapter;
import com.welrator.coband.home.menumg.adapter.EditMyMenuAdapter;
import com.welrator.coband.net.bean.SubModule;
import com.welrator.coband.utils.SpaceItemDecoration;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EditMenuActivity extends BaseActivity<IEditAtView, EditMenuAtPresenter> implements IEditAtView {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.tv_finish)
    TextView mTvFinish;

    @BindView(R.id.recycler_recentmenu)
    RecyclerView mRecyclerMymenu;

    @BindView(R.id.tablayout)
    TabLayout mTablayout;

    @BindView(R.id.recycler_allmenu)
    RecyclerView mRecyclerAllmenu;

    private EditMyMenuAdapter myMenuAdapter;
    private EditAllMenuAdapter mAllMenuAdapter;
    private List<MenuTab> mMymenuList = new ArrayList<>();
    private List<MenuTab> mAllmenuList = new ArrayList<>();
    /**
     * Catalogue index of each group's first row, one per tab in the same order, for example [0, 4]
     * for a group of four followed by a group of three; assigned in initData.
     */
    private List<Integer> mRecerPosition;
    /**
     * True while the catalogue is being dragged or is settling, so tab selections caused by
     * scrolling don't scroll the list again.
     */
    private boolean mIsScrolled = false;
    private GridLayoutManager mGridManager;
    /**
     * Reset to zero and raised at most once in initData, so it is 0 or 1; it lowers the limit on
     * chosen entries.
     */
    private int topSize = 0;//首页记录数
    private List<MenuTab> topList = new ArrayList<>();//首页记录的集合，不可编辑的模块
    /**
     * The last element of the saved list, kept out of the editable list and appended again on
     * save.
     */
    private MenuTab bottomMenusTab;

    @Override
    protected int initLayout() {
        return R.layout.editmenu_activity;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("我的应用编辑");
        mTvFinish.setText("完成");
        mTvFinish.setVisibility(View.VISIBLE);
        myMenuAdapter = new EditMyMenuAdapter(mMymenuList, new EditMyMenuAdapter.OnItemRemoveListener() {
            @Override
            public void onItemClick(MenuTab item) {
                // The match is by appId and stops at the first hit; entries with a null appId are
                // never matched.
                if (mAllmenuList.size() > 0) {
                    for (int i = 0; i < mAllmenuList.size(); i++) {
                        MenuTab  m = mAllmenuList.get(i);
                        if (m.getAppId() != null && m.getAppId().equals(item.getAppId())) {
                            mAllmenuList.get(i).setShow(false);
                            break;
                        }
                    }
                    mAllMenuAdapter.notifyDataSetChanged();
                }
            }
        });
        // Four columns, the same as the catalogue grid, so both lists line up.
        mRecyclerMymenu.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerMymenu.addItemDecoration(new SpaceItemDecoration(4, 6));
        mRecyclerMymenu.setAdapter(myMenuAdapter);

        // The callback is given the adapter, which implements ItemTouchHelperAdapter, and the
        // helper attached to the chosen-entries list uses it for drags.
        DefaultItemCallback calback = new DefaultItemCallback(myMenuAdapter);
        DefaultItemTouchHelper helper = new DefaultItemTouchHelper(calback);
        helper.attachToRecyclerView(mRecyclerMymenu);

        mAllMenuAdapter = new EditAllMenuAdapter(mAllmenuList, new EditAllMenuAdapter.OnItemRemoveListener() {
            @Override
            public void onItemClick(MenuTab item) {
                //根据实体类是否选中判断动作
                if (item.isShow()) {
                    // remove(Object) relies on MenuTab equality; catalogue entries were marked
                    // shown in initData through contains, which uses the same equality.
                    if (mMymenuList.size() > 0) {
                        mMymenuList.remove(item);

                    }
                    item.setShow(!item.isShow());
                    mAllMenuAdapter.notifyDataSetChanged();
                } else {
                    // The limit is 11 minus the pinned entries, for example topSize 1 allows 10
                    // chosen entries; returning here skips the refresh below, since nothing
                    // changed.
                    if (mMymenuList.size() >= 11 - topSize) {
                        showError("首页最多添加" + (11 - topSize) + "个应用");
                        return;
                    } else {
                        mMymenuList.add(item);
                        item.setShow(!item.isShow());
                        mAllMenuAdapter.notifyDataSetChanged();

                    }
                }
                // The chosen-entries list is refreshed after both add and remove because both
                // branches changed mMymenuList.
                myMenuAdapter.notifyDataSetChanged();
            }
        });
        mGridManager = new GridLayoutManager(this, 4);
        mGridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Entries with platType 0 take one of four columns; group headers (1) and the
                // bottom row (2) take the full width.
                return mAllmenuList.get(position).getPlatType() == 0 ? 1 : 4;
            }
        });
        mRecyclerAllmenu.setLayoutManager(mGridManager);
        mRecyclerAllmenu.setNestedScrollingEnabled(false);
        mRecyclerAllmenu.addItemDecoration(new SpaceItemDecoration(4, 6));
        mRecyclerAllmenu.setAdapter(mAllMenuAdapter);
        mRecyclerAllmenu.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than idle, whether dragging or settling, counts as scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mIsScrolled = false;
                } else {
                    mIsScrolled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The tab indicator follows only scrolls, so a scroll started by tapping a tab is
                // not reflected back onto it.
                if (mIsScrolled) {
                    int firstPosition =mGridManager.findFirstVisibleItemPosition();
                    int lastPosition = mGridManager.findLastVisibleItemPosition();

                    int leftPosition = 0;
                    // Once the last row is visible the last tab is highlighted, even if a later
                    // group's start is not yet at the top.
                    if (lastPosition == mAllmenuList.size()-1) {
                        leftPosition=  mRecerPosition.size()-1;

                    }else if (firstPosition ==  mRecerPosition.get(mRecerPosition.size()-1)) {
                        leftPosition=mRecerPosition.size()-1;

                    } else {
                        // Finds the group whose start range [mRecerPosition[i],
                        // mRecerPosition[i+1]) contains the first visible row; with [0, 4, 9] and
                        // first row 6 this gives 1. A first row past the last start that matched
                        // neither case above leaves leftPosition at 0.
                        for (int i = 0; i < mRecerPosition.size() - 1; i++) {
                            if (firstPosition ==  mRecerPosition.get(i) ||
                                    (firstPosition > mRecerPosition.get(i) && firstPosition < mRecerPosition.get(i + 1))) {
                                leftPosition = i;
                                break;
                            }
                        }

                    }
                    // setScrollPosition only moves the indicator and does not select the tab, so
                    // onTabSelected does not fire from here.
                    mTablayout.setScrollPosition(leftPosition, 0, true);
                }
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // Holds the list saved by onShowSaveSuc, in save order: pinned entries, chosen entries,
        // and finally the bottom entry.
        String iconList = SaveUtils.getString("iconList");
        List<MenuTab>  allTabList = null;

        if (!iconList.equals("")) {
            try {
                // A parse failure is swallowed and leaves mMymenuList untouched, so the screen
                // opens with nothing chosen.
                allTabList = new Gson().fromJson(iconList, new TypeToken<List<MenuTab>>() {}.getType());
                if (StringUtil.noEmptyList(allTabList)) {
                    if (mMymenuList.size() > 0) {
                        mMymenuList.clear();
                    }
                    mMymenuList.addAll(allTabList);
                    myMenuAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }
        if (getIntent() != null) {
            try {
                // The extra is cast unchecked; only a ClassCastException on the cast itself is
                // caught below.
                List<SubModule> allMenu = (List<SubModule>) getIntent().getSerializableExtra("SubModuleList");

                    if (StringUtil.noEmptyList(allMenu)){

                        // size tracks the catalogue index the next row will occupy, counting
                        // header rows as well as entries.
                        int size = 0;
                        LinkedList<String> title = new LinkedList<>();
                        List<MenuTab> menuList = new ArrayList<>();
                        LinkedList<Integer> recerPosition = new LinkedList<>();//记录第一个应用断签下标
                        for (int i = 0; i < allMenu.size(); i++) {
                            SubModule basic = allMenu.get(i);
                            List<MenuTab> linkList = basic.getLinkList();
                            if (linkList != null && linkList.size() != 0) {
                                // The recorded index is the group's header row, or its first entry
                                // when no header is added.
                                recerPosition.add(size);//记录每组的第一个
                                title.add(basic.getSubModuleName());
                                // A header row is added for every nonempty group except the one at
                                // allMenu index 0. For example, groups of 4 and 3 give entries 0
                                // to 3, a header at 4, entries 5 to 7 and the bottom row at 8,
                                // with starts [0, 4].
                                if (i != 0) {
                                    MenuTab tabItem = new MenuTab();
                                    tabItem.setAppName(basic.getSubModuleName());
                                    tabItem.setPlatType(1);
                                    menuList.add(tabItem);
                                    size++;
                                }
                                size = size + linkList.size();
                                List<MenuTab> mAllList = basic.getLinkList();
                                if (mAllList != null && mAllList.size() > 0) {
                                    for (int j = 0; j < mAllList.size(); j++) {
                                        MenuTab tab = mAllList.get(j);
                                        // This runs before the pinned and bottom entries are split
                                        // off below, so those entries count as chosen too.
                                        if (mMymenuList.contains(tab)) {
                                            tab.setShow(true);
                                        }
                                    }
                                }
                                menuList.addAll(basic.getLinkList());
                            }
                        }
                        // A platType 2 row closes the catalogue and is the row the scroll listener
                        // treats as the last position.
                        MenuTab bottomItem = new MenuTab();
                        bottomItem.setPlatType(2);//底部标识
                        menuList.add(bottomItem);
                        if (mAllmenuList.size() > 0) {
                            mAllmenuList.clear();
                        }
                        mAllmenuList.addAll(menuList);
                        mAllMenuAdapter.notifyDataSetChanged();
                        // Assigned before the tab listener is added, which reads it on selection.
                        mRecerPosition = recerPosition;
                        if (title.size() > 0) {
                            // Fewer than five titles share the width; five or more scroll
                            // sideways.
                            mTablayout.setTabMode(title.size() < 5 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
                            for (int i = 0; i < title.size(); i++) {
                                mTablayout.addTab(mTablayout.newTab().setText(title.get(i)));
                            }
                            mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    int position = tab.getPosition();
                                    // Selections made while scrolling are ignored; a tapped tab
                                    // puts its group's first row at the top.
                                    if (!mIsScrolled) {
                                        mGridManager.scrollToPositionWithOffset(mRecerPosition.get(position), 0);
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


                }
            } catch (ClassCastException e) {

            }

        }
        // This runs after the catalogue was marked, so the split below does not change which
        // catalogue entries show as chosen.
        if (allTabList != null && allTabList.size() != 0) {
            List<MenuTab> myMenuList = mMymenuList;
            topSize = 0;
            // The saved list's last element is taken as the bottom entry, matching the order
            // onViewClicked saves in.
            bottomMenusTab = allTabList.get(allTabList.size() - 1);
            mMymenuList.remove(bottomMenusTab);
            // myMenuList and mMymenuList are the same list; the break after the first uneditable
            // entry means the removal cannot skip an index, and only one entry is pinned.
            for (int i = 0; i < myMenuList.size(); i++) {
                if (myMenuList.get(i).getUneditable() == 1) {
                    topList.add(myMenuList.get(i));
                    mMymenuList.remove(i);
                    topSize++;
                    break;
                }
            }
            myMenuAdapter.notifyDataSetChanged();

        }

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }

    @OnClick({R.id.toolbar_left, R.id.tv_finish})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left) {
            finish();
        } else if (view.getId() == R.id.tv_finish) {
            // The save order of pinned entries, chosen entries, then bottom entry is what initData
            // relies on when it splits the list again.
            List<MenuTab> saveList = new ArrayList<>();
            if (StringUtil.noEmptyList(topList)) {
                saveList.addAll(topList);
            }
            if (StringUtil.noEmptyList(mMymenuList)) {
                saveList.addAll(mMymenuList);
            }
            if (bottomMenusTab != null) {
                saveList.add(bottomMenusTab);
            }
            mPresenter.doGetMenuSaveData(saveList);
        }
    }

    @Override
    protected EditMenuAtPresenter createPresenter() {
        return new EditMenuAtPresenter(this, this);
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
        // Empty messages are dropped so no blank toast appears.
        if (!StringUtil.isEmptyStr(msg)) {
            ToastUtils.showShort(msg);
        }
    }


    @Override
    public void onShowSaveSuc(List<MenuTab> iconList) {
        // Writes to the same key initData reads, so the next edit starts from this list; the event
        // tells other screens to reload it.
        SaveUtils.save("iconList", new Gson().toJson(iconList));
        EventBusUtils.sendEvent(new Event<>(2001));
        finish();

    }
}
