/*
 * Lists the signed-in user's ticket orders under five status tabs and loads them page by page from
 * the server. Each tab has its own inflated page with a ListView, but all pages share one backing
 * list and one adapter. Selecting a tab therefore clears that list, resets paging and refetches
 * with the tab's status code, while scrolling past the end requests the next page and appends it.
 * A generation counter lets responses from an earlier tab selection be dropped, and tapping a row
 * opens OrderDetailActivity with that order's ids.
 */
package com.norlario.module.dm.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.norlario.module.dm.OrderListItem;
import com.norlario.module.dm.R;
import com.norlario.module.dm.adapter.OrderListAdapter;
import com.norlario.module.dm.api.DaMaiNewModule;
import com.norlario.module.dm.bean.OrderListParm;
import com.norlario.module.dm.ticket.FragmentAdapter;
import com.norlario.module.dm.ticket.ListFragment;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *订单列表
 */
public class OrderListActivity extends BaseActivity {
    /**
     * The order matters: onTabSelected maps positions 0 to 4 to status codes in this same order.
     */
    private String[] titlesArr = {"全部", "待付款", "已支付", "已完成","已取消"};
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * Holds one inflated page view per tab; the pager adapter serves pages from this list by
     * position.
     */
    final List<View> viewList = new ArrayList<>();
    /**
     * Ends up holding the refresh layout of the last page inflated; each page's listener receives
     * its own instance anyway.
     */
    private RefreshLayout refreshLayout;
    /**
     * 1-based page index for the current tab; load-more increments it and tab selection resets it.
     */
    private int pageCurrent = 1;
    private int pageSize = 10;
    private String orderStatus;
    /**
     * Incremented on every tab selection. getSelectOrderList captures it and discards any response
     * whose captured value no longer matches.
     */
    private int listGeneration;

    /**
     * The single backing list for every tab's ListView; it is cleared on each tab change and
     * appended to on each page.
     */
    private List<OrderListItem> orderListItemList = new ArrayList<>();
    private OrderListAdapter orderListAdapter;
    /**
     * Replaced by the logged-in user's id in initListener before any request is sent.
     */
    private String buyerId = "1000026099";

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.dm_activity_order_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("我的订单");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Without a stored user, the login screen opens and nothing else is set up, so this screen
        // stays empty.
        if(UserDBHelper.getInstance().getUserInfo()==null){
            ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
            return;
        }

        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        buyerId = UserDBHelper.getInstance().getUserInfo().getUserId();
        // The adapter wraps the shared list itself, so changes to orderListItemList appear after
        // notifyDataSetChanged.
        orderListAdapter = new OrderListAdapter(orderListItemList,this);

        getData();
    }

    private void getData() {
        // The titles are copied into a list because FragmentAdapter takes its titles as a list.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < titlesArr.length; i++) {
            list.add(titlesArr[i]);
        }
        for (int i = 0; i < list.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(list.get(i)));
        }
        // The ListFragments only back the adapter whose titles label the tabs; the pager itself
        // shows the inflated views.
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        for (int i = 0; i < list.size(); i++) {
            fragmentList.add(new ListFragment());
        }
        // ViewPager的适配器
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, list);
        // 给ViewPager添加页面并设置适配器
        for (int i = 0; i < list.size(); i++) {
            View mListView = getLayoutInflater().inflate(R.layout.dm_listview_ticket, null);
            viewList.add(mListView);

            // A new adapter instance is set on every pass. Each reads the shared viewList, so the
            // one left after the loop serves all five pages.
            mViewPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return viewList.size();
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    mViewPager.addView(viewList.get(position));
                    return viewList.get(position);
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Pages are removed and re-added as the pager moves, reusing the same views
                    // from viewList.
                    mViewPager.removeView(viewList.get(position));
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }
            });
            // Each page's refresh layout allows load-more only; pull-to-refresh is off.
            refreshLayout = (RefreshLayout) mListView.findViewById(R.id.refreshLayout);
            refreshLayout.setRefreshHeader(new MaterialHeader(getApplication()).setShowBezierWave(true));
            refreshLayout.setEnableRefresh(false);//是否开启下拉刷新功能
            refreshLayout.setEnableLoadMore(true);//是否开启上拉加载功能
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // pageCurrent is reset to 1 whenever a tab is selected.
                    pageCurrent ++;

                    // The next page is appended to the shown items.

                    OrderListParm orderListParm = new OrderListParm();
                    orderListParm.setSize(pageSize);
                    orderListParm.setCurrent(pageCurrent);
                    // This reads the field, which is set when a tab is selected.
                    orderListParm.setOrderStatus(orderStatus);
                    orderListParm.setBuyerId(buyerId);
                    getSelectOrderList(orderListParm);
                    // finishLoadMore runs at once, before the request answers, so the footer does
                    // not wait for the data.
                    refreshLayout.finishLoadMore(true);
                }
            });//开启上拉加载监听


            // Every page's ListView gets the same adapter, so all tabs show the one shared list.
            ListView listView = (ListView) mListView.findViewById(R.id.listview);
            listView.setAdapter(orderListAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The row position indexes the shared list, which holds only the current tab's
                    // items. The detail screen reads the orderId extra.
                    String orderId = orderListItemList.get(i).getTradecenterOrderId();
                    String type = orderListItemList.get(i).getOrderStatus();
                    Intent intent = new Intent();
                    intent.putExtra("orderId",orderId);
                    intent.putExtra("type",type);
                    intent.setClass(OrderListActivity.this,OrderDetailActivity.class);
                    startActivity(intent);
                }
            });

        }
        // 在TabLayout中获取ViewPager
        mTabLayout.setupWithViewPager(mViewPager);
        // 给TabLayout设置适配器
        mTabLayout.setTabsFromPagerAdapter(fragmentAdapter);

        //TabLayou的选项卡监听方法
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Any position outside 0 to 4 keeps this empty status, the same as "all".
                orderStatus = "";
                switch (position){
                    case 0://全部
                        orderStatus = "";
                        break;
                    case 1://待付款
                        orderStatus = "1";
                        break;
                    case 2://已支付
                        orderStatus = "20";
                        break;
                    case 3://已完成
                        orderStatus = "5";
                        break;
                    case 4://已取消
                        orderStatus = "6";
                        break;

                }

                // Bumping the generation before the new request makes any in-flight response for
                // the previous tab be ignored.
                listGeneration++;
                pageCurrent = 1;
                // Clearing and notifying first empties every page at once, so rows from the old
                // tab are gone while the new one loads.
                orderListItemList.clear();
                orderListAdapter.notifyDataSetChanged();

                OrderListParm orderListParm = new OrderListParm();
                orderListParm.setSize(pageSize);
                orderListParm.setCurrent(pageCurrent);
                orderListParm.setOrderStatus(orderStatus);
                orderListParm.setBuyerId(buyerId);

                getSelectOrderList(orderListParm);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 设置ViewPager当前item
        mViewPager.setCurrentItem(Integer.parseInt("1"));

    }

    private void getSelectOrderList(OrderListParm orderListParm){
        // The generation is captured at send time. Load-more requests reuse the current value, so
        // their responses are kept unless the tab changes meanwhile.
        final int generation = listGeneration;
        showWaitingDialog();
        DaMaiNewModule.getInstance().getSelectOrderList(orderListParm, new BaseHttpObserver<BaseResBean<List<OrderListItem>>>() {
            @Override
            public void onSuccess(BaseResBean<List<OrderListItem>> bean) {
                // The dialog is hidden even for a response that is then discarded.
                hideWaitingDialog();
                if (generation != listGeneration) {
                    return;
                }
                List<OrderListItem> list = new ArrayList<>();
                // The freshly created ArrayList is replaced at once by the response data.
                list  = bean.getData();

                // Each server item is copied field by field into a new OrderListItem, keeping only
                // these order fields and the basic project fields, and then appended. For example,
                // page 2 with 10 items grows a 10-item list to 20.
                for (int i = 0; i < list.size(); i++) {
                    OrderListItem orderListItem = new OrderListItem();

                    orderListItem.setBuyerId(list.get(i).getBuyerId());
                    orderListItem.setOutOrderId(list.get(i).getOutOrderId());
                    orderListItem.setTradecenterOrderId(list.get(i).getTradecenterOrderId());
                    orderListItem.setOrderStatus(list.get(i).getOrderStatus());
                    orderListItem.setCreated(list.get(i).getCreated());
                    orderListItem.setSaletype(list.get(i).getSaletype());

                    OrderListItem.projectVO projectVO = new OrderListItem.projectVO();

                    projectVO.setProjectId(list.get(i).getProjectVO().getProjectId());
                    projectVO.setProjetctName(list.get(i).getProjectVO().getProjetctName());
                    projectVO.setShowPic(list.get(i).getProjectVO().getShowPic());
                    projectVO.setTotalAmount(list.get(i).getProjectVO().getTotalAmount());
                    projectVO.setProjectNumber(list.get(i).getProjectVO().getProjectNumber());
                    projectVO.setSubClassifyName(list.get(i).getProjectVO().getSubClassifyName());
                    projectVO.setCityName(list.get(i).getProjectVO().getCityName());
                    projectVO.setVenueName(list.get(i).getProjectVO().getVenueName());

                    orderListItem.setProjectVO(projectVO);

                    orderListItemList.add(orderListItem);
                }

                // One notify after the loop refreshes every page's ListView.
                orderListAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFailure(int code, String message) {
                // Failure shows only a toast. pageCurrent keeps any increment load-more made, so
                // the next load-more asks for the page after it.
                ToastUtils.showShort(message);
                hideWaitingDialog();
            }
        });
    }

}
