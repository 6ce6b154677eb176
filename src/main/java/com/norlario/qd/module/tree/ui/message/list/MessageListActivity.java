/*
 * Shows a paged, pull-to-refresh list of messages for one tree and keeps the unread count in the
 * title. initData copies the tree id and role from the intent into the presenter's relativeBean
 * and requests the first page. Results come back through setupData, which replaces or appends the
 * adapter's data depending on the presenter's mPageNo. Paging state, the unread count and the
 * adapter all live on the presenter and are read and changed from here. A result for either
 * request code reloads from page 1.
 */
package com.norlario.qd.module.tree.ui.message.list;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.bean.MessageInfoVO;
import com.norlario.qd.module.tree.bean.RelativeBean;
import com.norlario.qd.module.tree.ui.message.detail.MessageDetailActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Route(path = "/module_tree/MessageListActivity")

public class MessageListActivity extends BaseActivity<MessageListActivity, MessageListPresenter> {
    /**
     * Only REQUEST_CODE_CHANGE is used to start an activity in this class; onActivityResult treats
     * both codes the same way.
     */
    public static final int REQUEST_CODE_CHANGE = 1000;
    public static final int REQUEST_CODE_INVITE = 1001;
    /**
     * 标题
     */
    @BindView(R.id.title)
    TextView title;
    /**
     * recyclerView的刷新控件
     */
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int initLayout() {
        return R.layout.tree_activity_message_list;

    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("新消息");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            mPresenter.relativeBean = new RelativeBean();
            mPresenter.relativeBean.setTreeId(getIntent().getStringExtra("treeId"));
            // Role falls back to RelativeBean.ROLE_NORMAL when the extra is missing.
            mPresenter.relativeBean.setRole(getIntent().getIntExtra("role", RelativeBean.ROLE_NORMAL));
        }
        // Without a tree id there is nothing to list, so the screen closes before any request.
        if (TextUtils.isEmpty(mPresenter.relativeBean.getTreeId())) {
            finish();
            return;
        }
        // The first load and the empty-view retry pass true; refresh, load-more and activity
        // results pass false.
        mPresenter.getData(true);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mPresenter.mAdapter);
        // The empty view is built only if the adapter has none yet, and tapping it repeats the
        // first load.
        if (mPresenter.mAdapter.getEmptyView() == null) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, recyclerView, false);
            TextView textView = emptyView.findViewById(R.id.empty_text);
            textView.setText("暂无数据，请稍后再试");
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.getData(true);
                }
            });
            mPresenter.mAdapter.setEmptyView(emptyView);
        }
        //设置顶部刷新样式
        MaterialHeader header = new MaterialHeader(getApplication());
        mRefreshlayout.setRefreshHeader(header.setShowBezierWave(false));
        mRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A page is requested only while pages remain: with mPageNo 3 and totalPage 3 the
                // footer switches to no-more-data and nothing is fetched.
                if (mPresenter.mPageNo < mPresenter.totalPage) {
                    mPresenter.mPageNo++;
                    mPresenter.getData(false);
                } else {
                    mRefreshlayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes setupData replace the list instead of appending to it.
                mPresenter.mPageNo = 1;
                mPresenter.getData(false);
            }
        });
        mPresenter.mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MessageInfoVO messageInfoVO = mPresenter.mAdapter.getItem(position);
            // getItem can return null for a position without data, and such taps are ignored.
            if (messageInfoVO == null) return;
            if (view.getId() == R.id.fl_del) {
                mPresenter.deleteMsg(messageInfoVO, position);
            } else {
                // Unread fei messages open the detail screen with startActivityForResult so the
                // list reloads on return; read ones are opened without waiting for a result.
                if (messageInfoVO.isFeiMsg()) {
                    Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
                    intent.putExtra("messageId", messageInfoVO.getMessageId());
                    intent.putExtra("role", mPresenter.relativeBean.getRole());
                    if (messageInfoVO.isUnRead())
                        startActivityForResult(intent, REQUEST_CODE_CHANGE);
                    else startActivity(intent);
                } else if (messageInfoVO.isInviteMsg()) {
                    mPresenter.getInviteTreeUrl(messageInfoVO);
                } else {
                    // Other message types neither navigate nor get marked read.
                    return;
                }
                // Marks the row read locally at once: the count drops but not below zero (1
                // becomes 0, and the title loses its bracket), the read flag is set to 0, and only
                // that row is redrawn.
                if (messageInfoVO.isUnRead()) {
                    if (mPresenter.mUnreadCount > 0) {
                        setUnreadCount(--mPresenter.mUnreadCount);
                    }
                    messageInfoVO.setReadFlag(0);
                    mPresenter.mAdapter.notifyItemChanged(position);
                }
            }
        });
    }


    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while the activity is finishing are ignored.
        if (isActivityFinish()) return;

        if (requestCode == REQUEST_CODE_CHANGE || requestCode == REQUEST_CODE_INVITE) {
            mPresenter.mPageNo = 1;
            mPresenter.getData(false);
        }
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    public void setupData(List<MessageInfoVO> list) {
        // A null list returns before the refresh and load-more indicators are stopped.
        if (isActivityFinish() || list == null) return;
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        setUnreadCount(mPresenter.mUnreadCount);
        // Page 1 replaces the adapter data and later pages are appended, so mPageNo must be set
        // before getData is called.
        if (mPresenter.mPageNo == 1)
            mPresenter.mAdapter.setNewData(list);
        else mPresenter.mAdapter.addData(list);
        mPresenter.mAdapter.notifyDataSetChanged();

    }

    public void setUnreadCount(int unreadCount) {
        // For example, 3 gives "新消息(3)", while 0 or a negative count gives plain "新消息".
        title.setText("新消息" + (unreadCount > 0 ? "(" + unreadCount + ")" : ""));
    }
}
