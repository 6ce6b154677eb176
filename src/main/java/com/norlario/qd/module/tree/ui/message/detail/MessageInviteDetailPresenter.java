/*
 * Loads one invite message's details and sends the acceptance once the user has picked a relation.
 * getData fetches the message by mMessageId and writes the invite title into the activity.
 * acceptInvite takes the chosen entry of parentsData and posts it together with mInviteId. Both
 * show a manual loading dialog before the request, and each callback returns early if the activity
 * has finished. mMessageId, mInviteId and parentsData are read here but never assigned in this
 * class, so they must be filled in before these calls.
 */
package com.norlario.qd.module.tree.ui.message.detail;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.api.AppModule;
import com.norlario.qd.module.tree.bean.InviteReq;
import com.norlario.qd.module.tree.bean.MessageInfoVO;
import com.norlario.qd.module.tree.bean.RelativeBean;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

class MessageInviteDetailPresenter extends BasePresenter<MessageInviteDetailActivity> {

    String mMessageId;
    public String mChildName;
    public String babyRelationName;
    /**
     * Loaded from the application's resources when the presenter is constructed, not from the
     * activity.
     */
    protected final String[] RELATION_DATA = BaseApplication.getInstance().getResources().getStringArray(R.array.relations);
    /**
     * 是否是未读消息
     */
    public boolean isUnRead;
    /**
     * 当前被邀请人的家长邀请信息
     */
    ArrayList<RelativeBean> parentsData = new ArrayList<>();
    /**
     * 被邀请人id
     */
    String mInviteId;

    String mTreeId;

    MessageInviteDetailPresenter(LifecycleProvider<ActivityEvent> lifecycle, BaseActivity mActivity) {
        super(lifecycle, mActivity);

    }

    public void getData() {
        LoadingDiaLogUtils.showManualLoadingDialog(getView());
        AppModule.getInstance().getMessageDetail(mMessageId, new BaseHttpObserver<BaseResBean<MessageInfoVO>>() {
            @Override
            public void onSuccess(BaseResBean<MessageInfoVO> bean) {

                // The response can arrive after the activity finished; this path returns before
                // the dialog is dismissed and before any view is touched.
                if (getView().isActivityFinish()) return;
                MessageInfoVO messageInfoVO = bean.getResult();
                // A null result leaves the title unchanged, but the dialog is still dismissed
                // below.
                if (messageInfoVO != null) {
                    mChildName = messageInfoVO.getChildName();
                    babyRelationName = messageInfoVO.getBabyRelationName();
                    // The format string takes the child's name twice, around the relation: child
                    // "A" with relation "B" fills the arguments A, B, A.
                    getView().tree_invite_title.setText(Utils.getApp().getString(R.string.tree_invite_title, mChildName, babyRelationName, mChildName));
                }
                LoadingDiaLogUtils.dismissManualDialog();
            }

            @Override
            public void onFailure(int status, String message) {
                if (getView().isActivityFinish()) return;
                LoadingDiaLogUtils.dismissManualDialog();
                ToastUtils.showShortCenter(message);

            }
        });
    }

    public void acceptInvite(int position) {

        // Out-of-range positions, such as -1 or any position while parentsData is empty, do
        // nothing: no dialog is shown and no request is sent.
        if (position >= 0 && position < parentsData.size()) {
            LoadingDiaLogUtils.showManualLoadingDialog(getView());
            RelativeBean relativeBean = parentsData.get(position);
            InviteReq inviteReq = new InviteReq();
            // The request carries the picked relative's relation code and name plus the invite id,
            // which comes from the presenter and not from the list entry.
            inviteReq.setBabyRelation(relativeBean.getBabyRelation());
            inviteReq.setBabyRelationName(relativeBean.getBabyRelationName());
            inviteReq.setInviteId(mInviteId);
            AppModule.getInstance().getInviteTreeUrl(inviteReq, new BaseHttpObserver<BaseResBean<String>>() {
                @Override
                public void onSuccess(BaseResBean<String> bean) {
                    if (getView().isActivityFinish()) return;
                    // The activity receives the string result before the dialog is dismissed.
                    getView().onAcceptSuccess(bean.getResult());
                    LoadingDiaLogUtils.dismissManualDialog();
                }

                @Override
                public void onFailure(int status, String message) {
                    if (getView().isActivityFinish()) return;
                    LoadingDiaLogUtils.dismissManualDialog();
                    ToastUtils.showShortCenter(message);

                }
            });

        }
    }
}
