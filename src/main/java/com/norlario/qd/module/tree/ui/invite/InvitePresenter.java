/*
 * Holds the invite screen's state (relation names, the row adapter and the tree id) and submits
 * the invitations. commitData collects the rows that have a phone number. If any of those numbers
 * fails the China mobile check, it rejects the whole submission. Otherwise it sends the list with
 * the tree id and closes the activity when the server reports success.
 */
package com.norlario.qd.module.tree.ui.invite;

import android.text.TextUtils;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.api.AppModule;
import com.norlario.qd.module.tree.bean.UserInvitationPhoneListReq;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

class InvitePresenter extends BasePresenter<InviteActivity> {
    /**
     * Read from application resources when the presenter is built. Its index order defines the
     * relation codes that the activity and popup assign.
     */
    protected final String[] RELATION_DATA = BaseApplication.getInstance().getResources().getStringArray(R.array.relations);

    InviteAdapter mAdapter;
    protected String treeId;//树id

    InvitePresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity activity) {
        super(lifecycleProvider, activity);

        mAdapter = new InviteAdapter();
    }

    public void commitData() {
        if (mAdapter.getData().isEmpty()) {
            return;
        }
        List<UserInvitationPhoneListReq> inviteData = new ArrayList<UserInvitationPhoneListReq>();
        for (UserInvitationPhoneListReq inviteDatum : mAdapter.getData()) {
            // Rows with an empty number are skipped. One invalid number aborts the submission
            // before the loading dialog or any request.
            if (!TextUtils.isEmpty(inviteDatum.getInviteesMobile())) {
                if (CommonUtils.isChinaPhoneLegal(inviteDatum.getInviteesMobile())) {
                    inviteData.add(inviteDatum);
                } else {
                    ToastUtils.showToast(getView(), "请输入正确的手机号码！");
                    return;
                }
            }
        }
        LoadingDiaLogUtils.showManualLoadingDialog(getView());
        AppModule.getInstance().invitationPhoneRegister(inviteData, treeId, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> bean) {
                // Returns early when the activity is finishing, so the callback does not touch a
                // closing screen.
                if (getView().isActivityFinish()) {
                    return;
                }

                ToastUtils.showShortCenter("邀请成功");
                LoadingDiaLogUtils.dismissManualDialog();
                getView().finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView().isActivityFinish()) {
                    return;
                }
                if ("处理成功".equals(msg)) {    //接口成功时也可能走失败回调，按成功处理
                    ToastUtils.showShortCenter("邀请成功");
                    getView().finish();
                } else {
                    // Any other failure shows the server message and leaves the screen open so the
                    // user can edit and retry.
                    ToastUtils.showShortCenter(msg);
                }
                LoadingDiaLogUtils.dismissManualDialog();
            }
        });

    }
}
