/*
 * Loads one page of a family tree's messages, deletes single messages, and opens invite messages,
 * reporting back to MessageListActivity. All three requests read the tree id from relativeBean
 * without a null check, so relativeBean must be set before any of them runs. getData sends the
 * current mPageNo and stores totalPage and the unread count from the reply. Deletion lowers that
 * count locally instead of reloading. Every callback first checks whether the activity has
 * finished, and does nothing if it has.
 */
package com.norlario.qd.module.tree.ui.message.list;

import android.content.Intent;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.tree.api.AppModule;
import com.norlario.qd.module.tree.bean.MessageIndexVO;
import com.norlario.qd.module.tree.bean.MessageInfoVO;
import com.norlario.qd.module.tree.bean.MessageReq;
import com.norlario.qd.module.tree.bean.RelativeBean;
import com.norlario.qd.module.tree.ui.message.detail.MessageInviteDetailActivity;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 消息列表：分页加载、删除、打开邀请消息
 */
class MessageListPresenter extends BasePresenter<MessageListActivity> {

    MessageListAdapter mAdapter = new MessageListAdapter();

    RelativeBean relativeBean;

    /**
     * getData reads mPageNo but never advances or resets it, so moving between pages is up to the
     * caller. totalPage stays 1 until a reply supplies the server's page count.
     */
    int mPageNo = 1;
    int totalPage = 1;
    /**
     * This is the unread total from the last page reply; removeItem lowers it as unread messages
     * are deleted.
     */
    int mUnreadCount;

    MessageListPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity baseActivity) {
        super(lifecycleProvider, baseActivity);
    }

    /**
     * 获取消息列表（第 mPageNo 页）
     */
    public void getData(boolean showDialog) {
        if (showDialog) {
            LoadingDiaLogUtils.showManualLoadingDialog(getView());
        }
        MessageReq req = new MessageReq();
        req.setTreeId(relativeBean.getTreeId());
        req.setPageIndex(mPageNo);
        AppModule.getInstance().getMessageList(req, new BaseHttpObserver<BaseResBean<MessageIndexVO<MessageInfoVO>>>() {
            @Override
            public void onSuccess(BaseResBean<MessageIndexVO<MessageInfoVO>> bean) {
                if (getView().isActivityFinish()) {
                    return;
                }
                // The dialog is dismissed in both outcomes, whether or not this request showed it.
                LoadingDiaLogUtils.dismissManualDialog();
                MessageIndexVO<MessageInfoVO> index = bean.getResult();
                // With a null result nothing reaches the view, and totalPage and the unread count
                // keep their old values.
                if (index != null) {
                    totalPage = index.getTotalPage();
                    mUnreadCount = index.getUnReadCount();
                    getView().setupData(index.getList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                // Both refresh and load-more are finished because either one may have started this
                // request.
                getView().mRefreshlayout.finishRefresh();
                getView().mRefreshlayout.finishLoadMore();
                ToastUtils.showShortCenter(msg);
            }
        });
    }

    /**
     * 删除一条消息
     */
    public void deleteMsg(MessageInfoVO messageInfoVO, int position) {
        LoadingDiaLogUtils.showManualLoadingDialog(getView());
        MessageReq req = new MessageReq();
        req.setTreeId(relativeBean.getTreeId());
        req.setMessageId(messageInfoVO.getMessageId());
        AppModule.getInstance().deleteMessage(req, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> bean) {
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                // On success the message is removed from the list without reloading the page.
                removeItem(messageInfoVO, position);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                // 无返回数据的成功也按删除成功处理
                if (code == 200) {
                    removeItem(messageInfoVO, position);
                } else {
                    ToastUtils.showShortCenter(msg);
                }
            }
        });
    }

    private void removeItem(MessageInfoVO messageInfoVO, int position) {
        // Only an unread message lowers the count, and it never goes below zero. With 3 unread,
        // deleting an unread message shows 2, while deleting a read one leaves 3.
        if (messageInfoVO.isUnRead() && mUnreadCount > 0) {
            getView().setUnreadCount(--mUnreadCount);
        }
        // The position was captured when the delete started. If the list has since shrunk past it,
        // nothing is removed instead of throwing.
        if (position >= 0 && position < mAdapter.getData().size()) {
            mAdapter.remove(position);
        }
    }

    /**
     * 打开邀请消息详情，接受后刷新列表
     */
    public void getInviteTreeUrl(MessageInfoVO messageInfoVO) {
        Intent intent = new Intent(getView(), MessageInviteDetailActivity.class);
        intent.putExtra("messageId", messageInfoVO.getMessageId());
        intent.putExtra("treeId", relativeBean.getTreeId());
        intent.putExtra("childName", messageInfoVO.getChildName());
        intent.putExtra("inviteId", messageInfoVO.getInviteId());
        intent.putExtra("isUnRead", messageInfoVO.isUnRead());
        // The detail screen is started through the activity, so its result comes back to
        // MessageListActivity under REQUEST_CODE_INVITE.
        getView().startActivityForResult(intent, MessageListActivity.REQUEST_CODE_INVITE);
    }
}
