/*
 * Lists the signed-in user's tickets. Setup needs stored user info; without it, setup routes to
 * the password login screen and stops. It then fetches one page of tickets by buyer id, maps each
 * server record into a ShowItem with a label derived from orderSource, and binds the list through
 * WalletAdapter. Tapping a row passes that row's order ids and show details as extras to
 * TicketDetailActivity. Pull-to-refresh clears the list and fetches again.
 */
package com.norlario.module.dm.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.module.dm.R;
import com.norlario.module.dm.ShowItem;
import com.norlario.module.dm.adapter.WalletAdapter;
import com.norlario.module.dm.api.DaMaiNewModule;
import com.norlario.module.dm.bean.ProjectListParm;
import com.norlario.module.dm.bean.TicketHolderResponse;
import com.norlario.qd.core.base.app.AppManager;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/dm/WalletActivity")
public class WalletActivity extends BaseActivity {
    private ListView mLV_showList;//演出列表
    private ImageView mIvBack;
    private WalletAdapter showItemAdapter;
    /**
     * Overwritten with the signed-in user's id in initListener before the first request; when
     * there is no user info, setup returns before any request is made.
     */
    private String buyerId = "1000071172";
    /**
     * Page number sent as "current", starting at 1; only the load-more listener increments it, and
     * load-more is switched off below, so refreshes request the same page again.
     */
    private int current = 1;
    private int size = 10;
    /**
     * Accumulates items across responses; the refresh listener clears it before fetching, and each
     * successful response appends to it and rebinds the whole list.
     */
    private List<ShowItem> showList = new ArrayList<>();
    private LinearLayout mLinearNoTicket;
    private RefreshLayout refreshLayout;
    private String type;
    private String ticketType;//票类型


    @Override
    protected void init() {
        super.initImmersionBar();
        setStatusBarMarginTop(R.id.linear_top);
    }

    @Override
    protected int initLayout() {
        return R.layout.dm_activity_wallet;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("票夹");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mLV_showList = (ListView) findViewById(R.id.lv_wallet);
        mLinearNoTicket = (LinearLayout) findViewById(R.id.linear_no_ticket);
        mIvBack = (ImageView) findViewById(R.id.toolbar_left);

        //判断是否获取到了用户信息么？
        if (UserDBHelper.getInstance().getUserInfo() == null) {
            ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
            return;
        } else {
            buyerId = UserDBHelper.getInstance().getUserInfo().getUserId();
        }

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instead of finishing only this screen, closes every activity except
                // MainActivity, so back from the wallet lands on the main screen.
                AppManager.getAppManager().finishAllButActivity("MainActivity");
            }
        });

        // The first fetch starts before the refresh layout is configured; its callback touches
        // only the list and the empty view.
        getData();

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false));
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新
        refreshLayout.setEnableLoadMore(false);//是否启动加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                current++;
                getData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first makes the refetched page replace the list rather than append
                // duplicates. finishRefresh runs right after the request is started, not when the
                // response comes back.
                showList.clear();
                getData();
                //结束刷新
                refreshLayout.finishRefresh(true);
            }
        });
    }


    private void getData() {
        showWaitingDialog();
        ProjectListParm parm = new ProjectListParm();
        parm.setBuyerId(buyerId);
        parm.setSize(size);
        parm.setCurrent(current);
        DaMaiNewModule.getInstance().getSelectTicketHolderList(parm, new BaseHttpObserver<BaseResBean<List<TicketHolderResponse>>>() {
            @Override
            public void onSuccess(BaseResBean<List<TicketHolderResponse>> resBean) {
                hideWaitingDialog();
                // This local size hides the page-size field and counts only this response's items;
                // an empty response shows the no-ticket view even if items were shown before.
                int size = resBean.getData().size();
                if (size <= 0) {
                    mLinearNoTicket.setVisibility(View.VISIBLE);
                    mLV_showList.setVisibility(View.GONE);
                } else {
                    mLinearNoTicket.setVisibility(View.GONE);
                    mLV_showList.setVisibility(View.VISIBLE);

                    for (TicketHolderResponse res : resBean.getData()) {
                        // The orderSource code picks the label: "1" paper ticket, "2" ID-card
                        // e-ticket, "3" QR-code e-ticket, "4" SMS e-ticket, and anything else
                        // "other".
                        String walletType = "其它";
                        if (res.getOrderSource().equals("1")) {
                            walletType = "纸质票";
                        } else if (res.getOrderSource().equals("2")) {
                            walletType = "身份证电子票";
                        } else if (res.getOrderSource().equals("3")) {
                            walletType = "二维码电子票";
                        } else if (res.getOrderSource().equals("4")) {
                            walletType = "短信电子票";
                        } else {
                            walletType = "其它";
                        }
                        ShowItem item = new ShowItem();
                        // The shown address is the city name and the venue name joined by two
                        // spaces.
                        item.setAddress(res.getCityName() + "  " + res.getVenueName());
                        item.setCost(String.valueOf(res.getPrice()));
                        // Every item gets the same two fixed labels, whatever its data.
                        item.setLabel(new String[]{"暂不支持退票", "电子票"});
                        item.setName(res.getProjectName());
                        item.setTime(res.getShowTime());
                        item.setTitle(res.getTraderName());
                        item.setWalletType(walletType);
                        item.setPrictureId(res.getShowPic());
                        item.setOrderSource(res.getOrderSource());
                        item.setSubOrderId(res.getSubOrderId());
                        item.setTradecenterOrderId(res.getOrderId());
                        item.setSaletype(res.getSaletype());
                        item.setPrice(res.getPrice());
                        // ticketType reuses orderSource, so TicketDetailActivity receives that
                        // code; e.g. "1" opens its paper panel, "2" its self-service panel, and
                        // "3" or "4" fall to its default e-ticket layout.
                        item.setTicketType(res.getOrderSource());
                        showList.add(item);
                    }
                    // A new adapter and a new click listener are installed on every successful
                    // response, always covering the whole showList.
                    showItemAdapter = new WalletAdapter(showList, WalletActivity.this);
                    mLV_showList.setAdapter(showItemAdapter);
                    mLV_showList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            showList.get(position).getProjectId();
                            String subOrderId = showList.get(position).getSubOrderId();
                            String tradecenterOrderId = showList.get(position).getTradecenterOrderId();
                            showList.get(position).getOrderSource();
                            String showPic = showList.get(position).getPrictureId();
                            String showTime = showList.get(position).getTime();
                            String showAddress = showList.get(position).getAddress();
                            String saletype = showList.get(position).getSaletype();
                            String price = showList.get(position).getPrice();
                            String showName = showList.get(position).getName();
                            String ticketType = showList.get(position).getTicketType();
                            Intent intent = new Intent();
                            intent.putExtra("subOrderId", subOrderId);
                            // The order id travels under the key "projectid", which
                            // TicketDetailActivity reads back as its order id.
                            intent.putExtra("projectid", tradecenterOrderId);
                            intent.putExtra("showPic", showPic);
                            intent.putExtra("showTime", showTime);
                            intent.putExtra("showAddress", showAddress);
                            intent.putExtra("saletype", saletype);
                            intent.putExtra("price", price);
                            intent.putExtra("showName", showName);
                            intent.putExtra("ticketType", ticketType);
                            intent.setClass(WalletActivity.this, TicketDetailActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int i, String s) {
                // A failed request shows the same empty view as an empty response.
                mLinearNoTicket.setVisibility(View.VISIBLE);
                mLV_showList.setVisibility(View.GONE);
            }
        });
    }
}
