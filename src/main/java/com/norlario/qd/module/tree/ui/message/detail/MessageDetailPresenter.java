/*
 * Holds the state of a message detail screen and runs its two network calls. The activity fills
 * mMessageId, role and isUnRead before calling getData. getData shows a loading dialog, fetches
 * the message, caches it in messageInfoVO and passes it to the view. updateChild builds a request
 * from the cached message and reports the outcome by toast. Every callback first checks whether
 * the activity is finishing and returns at once if it is.
 */
package com.norlario.qd.module.tree.ui.message.detail;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.api.AppModule;
import com.norlario.qd.module.tree.bean.ChildInfoSaveReq;
import com.norlario.qd.module.tree.bean.MessageInfoVO;
import com.norlario.qd.module.tree.bean.RelativeBean;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

class MessageDetailPresenter extends BasePresenter<MessageDetailActivity> {
    String mMessageId;
    /**
     * Compared with the RelativeBean role constants by isAdmin and isSecondAdmin, which decide
     * which block setData shows.
     */
    int role;
    boolean isUnRead;
    /**
     * Written by getData's callbacks and read by updateChild; null after a failed load.
     */
    protected MessageInfoVO messageInfoVO;

    MessageDetailPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }

    public boolean isAdmin() {
        return role == RelativeBean.ROLE_ADMIN;
    }

    public boolean isSecondAdmin() {
        return role == RelativeBean.ROLE_SECOND_ADMIN;
    }

    public void getData() {
        // The dialog is opened manually, so each callback path that continues must dismiss it
        // itself.
        LoadingDiaLogUtils.showManualLoadingDialog(getView());
        AppModule.getInstance().getMessageDetail(mMessageId, new BaseHttpObserver<BaseResBean<MessageInfoVO>>() {

            @Override
            public void onSuccess(BaseResBean<MessageInfoVO> response) {
                // Returns before any view method is called once the activity is finishing.
                if (getView().isActivityFinish()) {
                    return;
                }
                // Caches the result so that updateChild can use it later; a null result is still
                // passed on, and setData ignores it.
                messageInfoVO = response.getResult();
                getView().setData(response.getResult());
                LoadingDiaLogUtils.dismissManualDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView().isActivityFinish()) {
                    return;
                }
                // Clears the cache on failure, so it never keeps a message from an earlier load.
                messageInfoVO = null;
                LoadingDiaLogUtils.dismissManualDialog();
                ToastUtils.showShortCenter(msg);
            }
        });
    }

    public void updateChild() {
        LoadingDiaLogUtils.showManualLoadingDialog(getView());
        ChildInfoSaveReq childInfoSaveReq = new ChildInfoSaveReq();
        // The message's special info is sent as the billpayment info id of the child save request.
        childInfoSaveReq.setBillpaymentInfoId(messageInfoVO.getSpecialInfo());
        AppModule.getInstance().updateChild(childInfoSaveReq, new BaseHttpObserver<BaseResBean<Object>>() {

            @Override
            public void onSuccess(BaseResBean<Object> response) {
                if (getView().isActivityFinish()) {
                    return;
                }
                ToastUtils.showShortCenter(R.string.tree_msg_update);
                LoadingDiaLogUtils.dismissManualDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                // A failure callback carrying code 200 shows the same tree_msg_update toast as a
                // success; any other code shows the server message.
                if (code == 200) {
                    ToastUtils.showShortCenter(R.string.tree_msg_update);
                } else {
                    ToastUtils.showShortCenter(msg);
                }
            }
        });
    }
}
