/*
 * Loads a tree's relatives and submits new admin and second-admin roles for them. getData fetches
 * relatives for relativeBean's tree id, keeps them in parentsData, marks the current second
 * admin's index and label, and hands the names to the view's picker; an empty or failed load shows
 * a tip and closes the screen. updateData copies each chosen relative, sets its role and sends one
 * request with up to two entries. The two selection indexes are shared with the activity, which
 * writes them from picker choices.
 */
package com.norlario.qd.module.tree.ui.authmanage;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.api.AppModule;
import com.norlario.qd.module.tree.bean.RelativeBean;
import com.norlario.qd.module.tree.bean.RelativeReq;
import com.norlario.qd.module.tree.bean.RelativeUpdateReq;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限管理Presenter
 */
class AuthManagePresenter extends BasePresenter<AuthManageActivity> {
    /**
     * Replaced by the server list in getData; the picker's indexes refer to this list.
     */
    ArrayList<RelativeBean> parentsData = new ArrayList();
    /**
     * Set by the activity from the intent before getData runs, and must carry a tree id.
     */
    RelativeBean relativeBean;

    /**
     * -1 means not chosen; the first-admin index is never filled from server data, only the
     * second-admin one is.
     */
    int firstSelectedPotision = -1;
    int secondSelectedPotision = -1;

    AuthManagePresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity view) {
        super(lifecycleProvider, view);
    }

    public void getData() {
        LoadingDiaLogUtils.showManualLoadingDialog(getView());

        RelativeReq req = new RelativeReq();
        req.setTreeId(relativeBean.getTreeId());

        AppModule.getInstance().getRelatives(req, new BaseHttpObserver<BaseResBean<List<RelativeBean>>>() {

            @Override
            public void onSuccess(BaseResBean<List<RelativeBean>> listBaseResBean) {
                if (getView().isActivityFinish()) {
                    return;
                }

                if (listBaseResBean.getResult() != null) {
                    parentsData = (ArrayList<RelativeBean>) listBaseResBean.getResult();
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < parentsData.size(); i++) {
                        RelativeBean bean = parentsData.get(i);
                        // If several relatives report second admin, the last one in the list sets
                        // the index and label.
                        if (bean.isSecondAdmin()) {
                            secondSelectedPotision = i;
                            getView().tree_iv_auth2.setText(bean.getBabyRelationName());
                        }
                        list.add(bean.getBabyRelationName());
                    }
                    // A non-null but empty result is handled like a missing one: tip, then close.
                    if (list.isEmpty()) {
                        //没有亲友数据，则提示并退出activity
                        ToastUtils.showShortCenter(R.string.tree_auth_tip);
                        getView().finish();
                    } else {
                        getView().setupView(list);
                    }
                } else {
                    //没有亲友数据，则提示并退出activity
                    ToastUtils.showShortCenter(R.string.tree_auth_tip);
                    getView().finish();
                }

                LoadingDiaLogUtils.dismissManualDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView().isActivityFinish()) {
                    return;
                }

                LoadingDiaLogUtils.dismissManualDialog();

                // A failure with code 200 shows the tip string instead of the server message;
                // every failure closes the screen.
                ToastUtils.showShortCenter(code == 200 ? Utils.getApp().getString(R.string.tree_auth_tip) : msg);

                getView().finish();
            }
        });
    }

    public void updateData() {
        // At least one row must be chosen; choosing only the second admin, for example, sends a
        // one-entry list.
        if (firstSelectedPotision < 0 && secondSelectedPotision < 0) {
            ToastUtils.showShortCenter("请选择亲友");
            return;
        }

        LoadingDiaLogUtils.showManualLoadingDialog(getView());

        RelativeUpdateReq req = new RelativeUpdateReq();
        // Indexes are checked against the current list size, so an index outside parentsData adds
        // nothing.
        int total = parentsData.size();
        List<RelativeBean> list = new ArrayList<>();
        if (firstSelectedPotision >= 0 && firstSelectedPotision < total) {
            // The role is set on a fresh bean filled by copy, not on the parentsData entry itself.
            RelativeBean bean = new RelativeBean();
            bean.copy(parentsData.get(firstSelectedPotision));
            bean.setRole(RelativeBean.ROLE_ADMIN);
            // The tree id comes from the chosen relative; when both are chosen, the second one's
            // tree id is the one sent.
            req.setTreeId(bean.getTreeId());

            list.add(bean);
        }

        // Choosing the same relative for both rows adds it twice, once with each role.
        if (secondSelectedPotision >= 0 && secondSelectedPotision < total) {
            RelativeBean bean = new RelativeBean();
            bean.copy(parentsData.get(secondSelectedPotision));
            bean.setRole(RelativeBean.ROLE_SECOND_ADMIN);
            req.setTreeId(bean.getTreeId());

            list.add(bean);
        }

        req.setList(list);


        AppModule.getInstance().updateRelative(req, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> objectBaseResBean) {
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                getView().updateFinished(objectBaseResBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();

                ToastUtils.showShortCenter(msg);

                //code为200时直接将页面关闭
                if (code == 200) {
                    getView().finish();
                }
            }
        });
    }
}
