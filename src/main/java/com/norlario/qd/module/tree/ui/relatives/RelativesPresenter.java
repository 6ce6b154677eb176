/*
 * Drives a family-tree relatives screen: it loads the current user's role, builds fixed relation
 * slots and fills them from the server, and sends pending deletions or a WeChat share request.
 * getRole must succeed before getData runs, because getData is only chained from its success path.
 * Both lists and adapters are owned here and rebuilt in place, so the adapters keep pointing at
 * the same list objects. Callbacks return early once the activity is finishing before touching its
 * views.
 */
package com.norlario.qd.module.tree.ui.relatives;

import android.view.View;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ShareUtil;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.api.AppModule;
import com.norlario.qd.module.tree.bean.RelativeBean;
import com.norlario.qd.module.tree.bean.WechatShareUrlBean;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

class RelativesPresenter extends BasePresenter<RelativesActivity> {

    /**
     * Read once when the presenter is built; each index becomes a slot whose relation equals that
     * index. getData requires at least six entries, otherwise mRelativeData.get(3) throws
     * IndexOutOfBoundsException.
     */
    protected final String[] RELATION_DATA = BaseApplication.getInstance().getResources().getStringArray(R.array.relations);

    protected String treeId;
    protected String childId;
    /**
     * Stays null until getRole succeeds; it is passed to both adapters, including as null.
     */
    RelativeBean myRole;

    List<RelativeBean> mRelativeHeaderData = new ArrayList<>();
    RelativesAdapter mAdapterHeader = new RelativesAdapter(mRelativeHeaderData);
    List<RelativeBean> mRelativeData = new ArrayList<>();
    RelativesAdapter mAdapter = new RelativesAdapter(mRelativeData);
    boolean mEditEnable = false;
    /**
     * Cleared on every reload and after a delete is accepted, so pending deletions never carry
     * over to a rebuilt list.
     */
    List<String> mDeleteData = new ArrayList<>();

    RelativesPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * 获取角色
     */
    public void getRole() {
        // On failure only the refresh indicator is stopped and getData is not called, so the list
        // keeps its previous contents.
        AppModule.getInstance().getRole(treeId, new BaseHttpObserver<BaseResBean<RelativeBean>>() {
            @Override
            public void onSuccess(BaseResBean<RelativeBean> bean) {

                if (getView().isActivityFinish()) {
                    return;
                }
                myRole = bean.getResult();
                mAdapter.setMyRole(myRole);
                mAdapterHeader.setMyRole(myRole);
                if (myRole != null) {
                    // The top-right button and the add-relative row show only for an admin or
                    // second admin; if the role is null both keep whatever visibility they had.
                    getView().right_btn3.setVisibility(myRole.getRole() == RelativeBean.ROLE_ADMIN || myRole.getRole() == RelativeBean.ROLE_SECOND_ADMIN ? View.VISIBLE : View.GONE);
                    getView().tree_ll_add_relative.setVisibility(myRole.getRole() == RelativeBean.ROLE_ADMIN || myRole.getRole() == RelativeBean.ROLE_SECOND_ADMIN ? View.VISIBLE : View.GONE);
                }
                getData();
            }

            @Override
            public void onFailure(int code, String message) {
                if (getView().isActivityFinish()) {
                    return;
                }
                ToastUtils.showShortCenter(message);
                getView().mRefreshlayout.finishRefresh();
            }
        });
    }


    /**
     * 获取数据
     */
    public void getData() {
        AppModule.getInstance().getRelativeList(treeId, new BaseHttpObserver<BaseResBean<List<RelativeBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<RelativeBean>> bean) {
                if (getView().isActivityFinish()) {
                    return;
                }
                // A reload discards deletions marked but not yet sent.
                mDeleteData.clear();
                //填充初始数据
                mRelativeHeaderData.clear();
                mAdapterHeader.notifyDataSetChanged();
                mRelativeData.clear();
                mAdapter.notifyDataSetChanged();
                // Slots are rebuilt from scratch each time so that relatives removed on the server
                // don't linger as stale slot contents.
                for (int i = 0; i < RELATION_DATA.length; i++) {

                    // Header slots keep the indexes of the array, but main-list indexes are
                    // shifted by two: array entry 2 sits at mRelativeData index 0.
                    if (i < 2) { //前两项放在头部列表
                        mRelativeHeaderData.add(new RelativeBean(i, RELATION_DATA[i]));
                    } else {
                        mRelativeData.add(new RelativeBean(i, RELATION_DATA[i]));
                    }
                }

                //填充我旁边的人信息
                for (RelativeBean relativeBean : bean.getResult()) {
                    if (relativeBean.getBabyRelation() == 0) {
                        mRelativeHeaderData.get(0).copy(relativeBean);
                    } else if (relativeBean.getBabyRelation() == 1) {
                        mRelativeHeaderData.get(1).copy(relativeBean);
                    } else if (relativeBean.getBabyRelation() == 2) {
                        mRelativeData.get(0).copy(relativeBean);
                    } else if (relativeBean.getBabyRelation() == 3) {
                        mRelativeData.get(1).copy(relativeBean);
                    } else if (relativeBean.getBabyRelation() == 4) {
                        mRelativeData.get(2).copy(relativeBean);
                    } else if (relativeBean.getBabyRelation() == 5) {
                        mRelativeData.get(3).copy(relativeBean);
                    } else {
                        // Any other relation is appended after the fixed slots in server order,
                        // without a placeholder.
                        mRelativeData.add(relativeBean);
                    }

                }
                mAdapterHeader.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
                getView().mRefreshlayout.finishRefresh();
            }

            @Override
            public void onFailure(int code, String message) {
                if (getView().isActivityFinish()) {
                    return;
                }
                ToastUtils.showShortCenter(message);
                getView().mRefreshlayout.finishRefresh();
            }
        });
    }


    /**
     * 点击完成
     * 如果有删除数据的情况则执行
     * 没有数据变化的直接退出编辑模式即可
     */
    public void deleteFinish() {

        // With nothing marked, edit mode is left without any request.
        if (mDeleteData.isEmpty()) {
            getView().setEditEnable(false);
        } else {
            LoadingDiaLogUtils.showManualLoadingDialog(getView());
            AppModule.getInstance().deleteRelative(mDeleteData, treeId, new BaseHttpObserver<BaseResBean<Object>>() {
                @Override
                public void onSuccess(BaseResBean<Object> bean) {
                    // Runs before the finishing check, so the pending list is cleared even when
                    // the screen is closing.
                    mDeleteData.clear();
                    getView().setEditEnable(false);
                    if (getView().isActivityFinish()) {
                        return;
                    }
                    LoadingDiaLogUtils.dismissManualDialog();
                }

                @Override
                public void onFailure(int code, String message) {
                    if (getView().isActivityFinish()) {
                        return;
                    }
                    // A failure whose message equals this exact text is handled like success:
                    // pending deletions are cleared, edit mode ends and a different toast is
                    // shown.
                    if ("处理成功".equals(message)) {
                        mDeleteData.clear();
                        getView().setEditEnable(false);
                        ToastUtils.showShortCenter("修改成功");
                    } else {
                        ToastUtils.showShortCenter(message);
                    }
                    LoadingDiaLogUtils.dismissManualDialog();

                }
            });

        }

    }


    /**
     * 获取微信分享信息
     */
    public void getWechatShareUrl() {
        // The manual loading dialog stays up until one of the callbacks dismisses it.
        LoadingDiaLogUtils.showManualLoadingDialog(getView());
        AppModule.getInstance().getWechatShareUrl(treeId, new BaseHttpObserver<BaseResBean<WechatShareUrlBean>>() {
            @Override
            public void onSuccess(BaseResBean<WechatShareUrlBean> bean) {
                if (getView().isActivityFinish()) {
                    return;
                }
                WechatShareUrlBean result = bean.getResult();
                // A null result skips sharing but still dismisses the dialog below.
                if (result != null) {

                    // Title, link, text and icon all come from the server response.
                    ShareUtil.getInstance().shareWX(getView(), result.getTitle(), result.getUrl(), result.getContent(), result.getIconUrl());
                }

                LoadingDiaLogUtils.dismissManualDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                if (getView().isActivityFinish()) {
                    return;
                }
                // Failure shows no message; it only closes the dialog.
                LoadingDiaLogUtils.dismissManualDialog();
            }
        });
    }

}
