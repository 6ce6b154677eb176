/*
 * Drives the child detail screen: it loads the child's index data, splits it into unpaid and paid
 * bills for the shared adapter, and handles liking a bill, changing the avatar and starting a
 * payment. Every callback first returns early if the activity is finishing, then updates the view.
 * mChildIndexRes holds the last loaded result, and setChildBillLike, uploadFile and updateImage do
 * nothing until getData has set it. Changing the avatar takes two requests: uploadFile stores the
 * returned id in mUploadImageId and then calls updateImage.
 */
package com.norlario.qd.module.tree.ui.childdetail;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.api.AppModule;
import com.norlario.qd.module.tree.bean.BillInfo;
import com.norlario.qd.module.tree.bean.ChildIndexRes;
import com.norlario.qd.module.tree.bean.ChildInfoSaveReq;
import com.norlario.qd.module.tree.bean.EduPayResult;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

class ChildDetailPresenter extends BasePresenter<ChildDetailActivity> {

    ChildDetailPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity baseActivity) {
        super(lifecycleProvider, baseActivity);
    }

    /**
     * Starts with no data; getData clears and refills it on each load.
     */
    ChildDetailAdapter mAdapter = new ChildDetailAdapter(null);

    /**
     * Last successful index response; null until the first getData success.
     */
    ChildIndexRes mChildIndexRes;

    protected String treeId;
    /**
     * Child id that getData sends to getChildIndex.
     */
    protected String childId;

    protected int role;

    public void getData() {
        AppModule.getInstance().getChildIndex(childId, new BaseHttpObserver<BaseResBean<ChildIndexRes>>() {
            @Override
            public void onSuccess(BaseResBean<ChildIndexRes> response) {
                if (getView().isActivityFinish()) {
                    return;
                }
                mChildIndexRes = response.getResult();
                // Headers and rows are cleared first so a refresh does not duplicate bills or the
                // title header.
                mAdapter.removeAllHeaderView();
                mAdapter.setNewData(null);
                if (mChildIndexRes.getBillUnPayList() != null && !mChildIndexRes.getBillUnPayList().isEmpty()) {
                    // Unpaid bills are tagged type 1 and added before paid ones, so they appear at
                    // the top under the title header.
                    for (BillInfo billInfo : mChildIndexRes.getBillUnPayList()) {
                        billInfo.setContentType(1);
                    }
                    mAdapter.addData(mChildIndexRes.getBillUnPayList());
                    // Inflated against the list with attachToRoot false, so it takes the list's
                    // layout params but is attached by the adapter as a header.
                    View headerView = getView().getLayoutInflater().inflate(R.layout.tree_item_child_detail_bill_title, getView().recyclerView, false);
                    // The header is clickable only when billApp is non-null, and it navigates with
                    // that value.
                    if(mChildIndexRes.getBillApp()!=null){
                        headerView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouterUtils.navigation(mChildIndexRes.getBillApp(),getView());
                            }
                        });
                    }
                    mAdapter.addHeaderView(headerView);
                }
                if (mChildIndexRes.getBillDetailList() != null && !mChildIndexRes.getBillDetailList().isEmpty()) {
                    for (BillInfo billInfo : mChildIndexRes.getBillDetailList()) {
                        billInfo.setContentType(2);
                    }
                    mAdapter.addData(mChildIndexRes.getBillDetailList());
                }
                // Load-more is enabled only when at least one bill was added; if both lists are
                // null or empty it is disabled.
                getView().mRefreshlayout.setEnableLoadMore(!mAdapter.getData().isEmpty());
                getView().setData(response.getResult());
                getView().mRefreshlayout.finishRefresh();
                // A redDot of 0 passes true; any other value passes false.
                getView().hasUnreadMessage(mChildIndexRes.getRedDot()==0?true:false);

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (getView().isActivityFinish()) {
                    return;
                }
                // On failure the previous rows stay as they were; only a toast is shown and the
                // refresh stops.
                ToastUtils.showShort(errorMessage);
                getView().mRefreshlayout.finishRefresh();
            }
        });
    }

    /**
     * Sends the bill id, the loaded child id and the operation type; the response does not change
     * the list, it only closes the loading dialog.
     */
    public void setChildBillLike(String childBillId, int operationType) {
        if (null == mChildIndexRes) {
            return;
        }
        LoadingDiaLogUtils.showManualLoadingDialog(getView());
        AppModule.getInstance().setChildBillLike(childBillId, mChildIndexRes.getChildId(), operationType, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> response) {
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (getView().isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    /**
     * Id returned by the last upload, used by updateImage and loaded into the head view.
     */
    String mUploadImageId;

    public void uploadFile() {
        // Needs both a picked file and loaded index data.
        if (getView().resultFile == null || mChildIndexRes == null) {
            return;
        }
        LoadingDiaLogUtils.showManualLoadingDialog(getView());
        // The image is read from the file path through CommonUtils.getImageStr and sent with a
        // .jpg extension.
        AppModule.getInstance().uploadFile(CommonUtils.getImageStr(getView().resultFile.getAbsolutePath()), ".jpg", new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> response) {
                if (getView().isActivityFinish()) {
                    return;
                }
                mUploadImageId = response.getResult();
                // Chains the avatar change request using the id just stored.
                updateImage();
                LoadingDiaLogUtils.dismissManualDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (getView().isActivityFinish()) {
                    return;
                }
                ToastUtils.showShort(errorMessage);
                LoadingDiaLogUtils.dismissManualDialog();
            }
        });
    }

    /**
     * Relies on mUploadImageId set by uploadFile; called on its own it sends whatever id is
     * stored, possibly null.
     */
    public void updateImage() {
        if (getView().resultFile == null || mChildIndexRes == null) {
            return;
        }
        ChildInfoSaveReq childInfoSaveReq = new ChildInfoSaveReq();
        childInfoSaveReq.setImage(mUploadImageId);
        childInfoSaveReq.setChildId(mChildIndexRes.getChildId());
        AppModule.getInstance().changeChildImage(childInfoSaveReq, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> response) {
                if (getView().isActivityFinish()) {
                    return;
                }
                // On success the uploaded image is shown in the head view, cropped to a circle.
                Glide.with(getView())
                        .load(mUploadImageId)
                        .apply(new RequestOptions().circleCrop())
                        .into(getView().tree_iv_head);
                LoadingDiaLogUtils.dismissManualDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (getView().isActivityFinish()) {
                    return;
                }
                // A failure whose message is 处理成功 is handled as success: the image is shown and a
                // success toast appears; any other message is shown as is.
                if ("处理成功".equals(errorMessage)) {
                    Glide.with(getView())
                            .load(mUploadImageId)
                            .apply(new RequestOptions().circleCrop())
                            .into(getView().tree_iv_head);
                    ToastUtils.showShort("修改成功");

                } else {
                    ToastUtils.showShort(errorMessage);
                }
                LoadingDiaLogUtils.dismissManualDialog();
            }
        });
    }

    /**
     * Unlike the other actions this has no mChildIndexRes guard; it sends the bill's detail id and
     * dept id.
     */
    public void eduPay(BillInfo billInfo) {
        LoadingDiaLogUtils.showManualLoadingDialog(getView());
        AppModule.getInstance().eduPay(billInfo.getBillDetailId(), billInfo.getDeptId(), new BaseHttpObserver<BaseResBean<EduPayResult>>() {
            @Override
            public void onSuccess(BaseResBean<EduPayResult> response) {
                if (getView().isActivityFinish()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The returned order id is passed to the payment screen under the key TradeId.
                bundle.putString("TradeId", response.getResult().getOrderId());
                ARouterUtils.navigation("/module_pay/GxpayActivity", bundle);
                LoadingDiaLogUtils.dismissManualDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (getView().isActivityFinish()) {
                    return;
                }
                ToastUtils.showShort(errorMessage);
                LoadingDiaLogUtils.dismissManualDialog();
            }
        });
    }
}
