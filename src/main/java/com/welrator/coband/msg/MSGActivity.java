package com.welrator.coband.msg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrator.coband.R;
import com.welrator.coband.msg.adapter.MsgAdapter;
import com.welrator.coband.net.api.AppNewModule;
import com.welrator.coband.net.bean.MsgItemRes;
import com.welrator.coband.net.bean.MsgListRes;
import com.welrator.coband.net.bean.MsgUrgentRes;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Message list screen. It loads pages of messages for the selected msgType and keeps the unread
 * counter in sync with server responses.
 */
@Route(path = "/user/MSGActivity")
public class MSGActivity extends BaseActivity {

    @BindView(R.id.tv_msg_unread)
    TextView tvMsgUnread;
    @BindView(R.id.btn_msg_clean)
    TextView btnMsgClean;
    @BindView(R.id.rv_msgList)
    RecyclerView rvMsgList;
    @BindView(R.id.ptr)
    SmartRefreshLayout ptr;
    @BindView(R.id.data_empty_view)
    RelativeLayout mLlemptyView;

    private MsgAdapter msgAdapter;
    /**
     * This is 1-based once loading starts. It is set to 1 by initData, refresh and tab switches,
     * and only onLoadMore increments it.
     */
    private int pageNo = 0;
    private int msgType = 1;
    /**
     * This is the server's message count from the last non-empty response. Paging is decided by
     * comparing it with pageNo * 10.
     */
    private int total = 0;

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter. Network calls go straight through AppNewModule.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.msg_activity_home;
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected void initView() {

        setTitle("消息");

        ptr.setRefreshHeader(new MaterialHeader(getApplication()));
        ptr.setEnableLoadMore(true);
        rvMsgList.setLayoutManager(new LinearLayoutManager(this));
        msgAdapter = new MsgAdapter(this, new ArrayList<MsgItemRes>());
        rvMsgList.setAdapter(msgAdapter);
        rvMsgList.getItemAnimator().setChangeDuration(300);
        rvMsgList.getItemAnimator().setMoveDuration(300);
    }

    @Override
    protected void initData() {
        super.initData();

        // Starting at page 1 makes onSuccess replace the adapter list rather than append to it.
        pageNo = 1;
        showWaitingDialog();
        getMsgList();
    }

    @Override
    protected void initListener() {
        super.initListener();

        ptr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Paging assumes 10 items per page. For example, with total 25 and pageNo 2, 25 >
                // 20 loads page 3. At pageNo 3, 25 > 30 fails and no more data is shown.
                if (total > pageNo * 10) {
                    pageNo++;
                    getMsgList();
                } else {
                    ptr.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Resetting to page 1 makes the response replace the current list.
                pageNo = 1;
                getMsgList();
            }
        });

        msgAdapter.setOnItemClickListener(new MsgAdapter.OnItemClickListener<MsgItemRes>() {
            @Override
            public void onItemClick(int position, MsgItemRes data) {

                // The item is marked read locally before the server call, so the list updates
                // without waiting for cleanMsg.
                msgAdapter.getData().get(position).setReadFlag(1);
                msgAdapter.notifyDataSetChanged();
                // A non-zero id clears one message. It shows no dialog or toast and only refreshes
                // the unread counter.
                cleanMsg(data.getMessageId());

                Bundle bundle = new Bundle();
                // The key must match the one MsgDetailActivity reads, or the detail screen closes
                // immediately.
                bundle.putSerializable("MsgItemRes", (Serializable) msgAdapter.getData().get(position));
                startActivity(MsgDetailActivity.class, bundle);
            }
        });
        msgAdapter.setOnItemCleanListener(new MsgAdapter.OnItemClickListener<MsgItemRes>() {
            @Override
            public void onItemClick(int position, MsgItemRes data) {
                cleanMsg(data.getMessageId());
            }
        });
    }

    /**
     * 构造模拟数据
     */
    private void mockData() {

        MsgListRes msgListRes = new MsgListRes();
        msgListRes.setTotalNotRead(111);

        MsgListRes.MsgList messagge = new MsgListRes.MsgList();
        MsgItemRes msgItemRes = new MsgItemRes();
        msgItemRes.setReadFlag(0);
        msgItemRes.setContent("测试还是开始恢复开始疯狂否定否定的是否会开始疯狂上分开始疯狂还是客户反馈收否定的否定否定否定否定腹裤黑色匡扶汉室客户反馈是否开始发挥地方和惊魂甫定简介风华绝代好");
        msgItemRes.setTitle("测试");
        msgItemRes.setSendTime(System.currentTimeMillis());

        List<MsgItemRes> msgItemResList = new ArrayList<>();

        msgItemResList.add(msgItemRes);
        msgItemResList.add(msgItemRes);
        msgItemResList.add(msgItemRes);
        msgItemResList.add(msgItemRes);
        msgItemResList.add(msgItemRes);

        messagge.setDataList(msgItemResList);
        messagge.setTotal(12);
        msgListRes.setMessageList(messagge);

        tvMsgUnread.setText(msgListRes.getTotalNotRead() + "条未读消息");
        if (messagge.getTotal() > 0) {

            total = messagge.getTotal();

            if (pageNo == 1) {
                setAdapterData(messagge.getDataList());
            } else {
                List<MsgItemRes> msgItemResList1 = msgAdapter.getData();
                msgItemResList1.addAll(messagge.getDataList());
                setAdapterData(msgItemResList1);
            }
        } else {
            if (pageNo == 1) {
                mLlemptyView.setVisibility(View.VISIBLE);
                rvMsgList.setVisibility(View.GONE);
            } else {
                rvMsgList.setVisibility(View.VISIBLE);
                mLlemptyView.setVisibility(View.GONE);
            }
        }
        ptr.finishRefresh();
        ptr.finishLoadMore();
    }

    /**
     * 获取消息列表接口
     */
    private void getMsgList() {
        AppNewModule
                .getInstance()
                .getMsgList(pageNo, msgType, new BaseHttpObserver<BaseResBean<MsgListRes>>() {

                    @Override
                    public void onSuccess(BaseResBean<MsgListRes> msgListResBaseResBean) {
                        hideWaitingDialog();

                        // The unread counter is updated from every successful response, whatever
                        // the page.
                        tvMsgUnread.setText(msgListResBaseResBean.getResult().getTotalNotRead() + "条未读消息");

                        MsgListRes.MsgList msgList = msgListResBaseResBean.getResult().getMessageList();
                        // A null list or a total of zero counts as empty. The empty view replaces
                        // the list only on page 1. On later pages the items already shown stay
                        // visible.
                        if (msgList != null && msgList.getTotal() > 0) {

                            total = msgList.getTotal();

                            // Page 1 replaces the list. Later pages append to the adapter's own
                            // list and pass it back in.
                            if (pageNo == 1) {
                                setAdapterData(msgList.getDataList());
                            } else {
                                List<MsgItemRes> msgItemResList = msgAdapter.getData();
                                msgItemResList.addAll(msgList.getDataList());
                                setAdapterData(msgItemResList);
                            }

                            rvMsgList.setVisibility(View.VISIBLE);
                            mLlemptyView.setVisibility(View.GONE);
                        } else {
                            if (pageNo == 1) {
                                mLlemptyView.setVisibility(View.VISIBLE);
                                rvMsgList.setVisibility(View.GONE);
                            } else {
                                rvMsgList.setVisibility(View.VISIBLE);
                                mLlemptyView.setVisibility(View.GONE);
                            }
                        }

                        // Both are finished because either a refresh or a load-more could have
                        // started this request. The failure path does the same.
                        ptr.finishRefresh();
                        ptr.finishLoadMore();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        hideWaitingDialog();
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        ptr.finishRefresh();
                        ptr.finishLoadMore();
                    }
                });
    }

    /**
     * Stamps the current msgType onto every item in place before handing the list to the adapter.
     */
    private void setAdapterData(List<MsgItemRes> msgItemResList) {

        for (MsgItemRes data1 : msgItemResList) {
            data1.setMsgType(msgType);
        }
        msgAdapter.setData(msgItemResList);
        msgAdapter.notifyDataSetChanged();
    }

    /**
     * 清除未读数量
     */
    private void cleanMsg(final Long msgId) {

        // An id of 0 means "clear all". Only then are the dialog, the success toast and the list
        // reload used. msgId is unboxed here, so it must not be null.
        if (msgId == 0) {
            showWaitingDialog();
        }

        AppNewModule.getInstance().msgClean(msgId, new BaseHttpObserver<BaseResBean<MsgUrgentRes>>() {
            @Override
            public void onSuccess(BaseResBean<MsgUrgentRes> msgListResBaseResBean) {
                hideWaitingDialog();
                if (msgId == 0) {
                    ToastUtils.showShort("清除成功");
                    getMsgList();
                }
                tvMsgUnread.setText(msgListResBaseResBean.getResult().getDataStr() + "条未读消息");
            }

            @Override
            public void onFailure(int code, String msg) {
                hideWaitingDialog();
                // A failure callback carrying code 200 is handled like success. The list is
                // reloaded, and the toast appears only for clear-all.
                if (code == 200) {
                    if (msgId == 0) {
                        ToastUtils.showShort("清除成功");
                    }
                    getMsgList();
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @OnClick({R.id.btn_msg_clean, R.id.btn_msg_xt, R.id.btn_msg_hy, R.id.btn_msg_wl, R.id.data_empty_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_msg_clean:
                cleanMsg(0L);
                break;
            case R.id.btn_msg_xt:
                // The page and type are reset before autoRefresh, so the refresh it triggers loads
                // page 1 of the new type.
                pageNo = 1;
                msgType = 1;
                ptr.autoRefresh();
                UMEventUtil.onEventObject(MSGActivity.this, "2004002", "");
                break;
            case R.id.btn_msg_hy:
                pageNo = 1;
                msgType = 2;
                ptr.autoRefresh();
                UMEventUtil.onEventObject(MSGActivity.this, "2004003", "");
                break;
            case R.id.btn_msg_wl:
                pageNo = 1;
                msgType = 3;
                ptr.autoRefresh();
                UMEventUtil.onEventObject(MSGActivity.this, "2004004", "");
                break;
            case R.id.data_empty_view:
                // Tapping the empty view reloads page 1 with the waiting dialog.
                initData();
                break;
        }
    }
}
