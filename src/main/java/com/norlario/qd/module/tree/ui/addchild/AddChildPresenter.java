/*
 * Drives the add/edit child screen: it loads an existing child's details in edit mode, optionally
 * uploads a picked avatar, then saves the name, relation and image to the server. uploadFile is
 * the entry point for saving. With no picked file it calls saveData directly; otherwise it uploads
 * first, stores the returned id in mUploadImageId, then calls saveData. The view's name field,
 * picked file and relation position are read directly, and every network callback returns early
 * once the activity is finishing.
 */
package com.norlario.qd.module.tree.ui.addchild;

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
import com.norlario.qd.module.tree.bean.ChildDetailReq;
import com.norlario.qd.module.tree.bean.ChildInfo;
import com.norlario.qd.module.tree.bean.ChildInfoSaveReq;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

class AddChildPresenter extends BasePresenter<AddChildActivity> {
    /**
     * Relation labels from the relations string array, read from the application's resources when
     * the presenter is created.
     */
    protected final String[] RELATION_DATA = BaseApplication.getInstance()
            .getResources()
            .getStringArray(R.array.relations);
    /**
     * True in edit mode; saveData then sends changeBabyInfo's relation and child id instead of the
     * relation picked on screen.
     */
    boolean isChange = false;
    /**
     * Relation names that saveData indexes with the view's relation position, so their order must
     * match the order the user picks from.
     */
    ArrayList<String> parentsData = new ArrayList<>();
    /**
     * Child being edited; getChildData needs it non-null with a child id, and replaces it with the
     * record the server returns.
     */
    ChildInfo changeBabyInfo;
    /**
     * Id of an uploaded avatar; stays null until an upload succeeds, and then takes priority over
     * changeBabyInfo's image in saveData.
     */
    String mUploadImageId;

    AddChildPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity view) {
        super(lifecycleProvider, view);
    }


    /**
     * 获取修改数据的详情
     *
     */
    public void getChildData() {
        // The dialog is dismissed only inside the callbacks, and not at all if the activity
        // finished first.
        LoadingDiaLogUtils.showManualLoadingDialog(getView());

        ChildDetailReq req = new ChildDetailReq();
        req.setChildId(changeBabyInfo.getChildId());

        AppModule.getInstance().getChildDetail(req, new BaseHttpObserver<BaseResBean<ChildInfo>>() {
            @Override
            public void onSuccess(BaseResBean<ChildInfo> childItemReqBaseResBean) {
                if (getView().isActivityFinish()) {
                    return;
                }

                LoadingDiaLogUtils.dismissManualDialog();

                // Replaces the passed-in info, so a later save uses the server's relation, child
                // id and image.
                changeBabyInfo = childItemReqBaseResBean.getResult();
                getView().setChildData(changeBabyInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView().isActivityFinish()) {
                    return;
                }

                LoadingDiaLogUtils.dismissManualDialog();
            }
        });
    }


    /**
     * 保存宝宝信息
     */
    public void saveData() {
        ChildInfoSaveReq req = new ChildInfoSaveReq();
        req.setName(getView().tree_et_name.getText().toString());

        // Editing keeps the stored relation; the on-screen relation choice is ignored.
        if (isChange) {
            req.setBabyRelation(changeBabyInfo.getBabyRelation());
            req.setBabyRelationName(changeBabyInfo.getBabyRelationName());
            req.setChildId(changeBabyInfo.getChildId());
        } else {
            // Any position outside parentsData, such as -1, leaves both relation and relation name
            // unset on the request.
            int position = getView().getRelationPosition();
            if (position >= 0 && position < parentsData.size()) {
                // Positions 0 to 5 are sent as the relation code unchanged; anything above 5 sends
                // 9. For example position 7 sends code 9 with parentsData.get(7) as the name.
                if (position > 5) {
                    req.setBabyRelation(9);
                } else {
                    req.setBabyRelation(position);
                }
                req.setBabyRelationName(parentsData.get(position));
            }
        }

        // Without a new upload, edit mode resends the existing image and add mode sends an empty
        // string.
        if (TextUtils.isEmpty(mUploadImageId)) {
            req.setImage(changeBabyInfo != null ? changeBabyInfo.getImage() : "");
        } else {
            req.setImage(mUploadImageId);
        }

        // On the upload path the dialog was just dismissed by the upload callback, so it is shown
        // again for the save.
        LoadingDiaLogUtils.showManualLoadingDialog(getView());

        AppModule.getInstance().saveChildBillInfo(req, new BaseHttpObserver<BaseResBean<String>>() {

            @Override
            public void onSuccess(BaseResBean<String> stringBaseResBean) {
                if (getView().isActivityFinish()) {
                    return;
                }

                // The server's result string is handed to the view before the dialog closes.
                getView().buildSuccess(stringBaseResBean.getResult());
                LoadingDiaLogUtils.dismissManualDialog();

            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView().isActivityFinish()) {
                    return;
                }
                ToastUtils.showShort(msg);
                LoadingDiaLogUtils.dismissManualDialog();
            }
        });
    }

    /**
     * 上传头像图片
     */
    public void uploadFile() {
        // With no picked file, saving goes ahead straight away and reuses any mUploadImageId from
        // an earlier successful upload.
        if (getView().resultFile == null) {  //不需要上传文件头像
            saveData();
            return;
        }

        LoadingDiaLogUtils.showManualLoadingDialog(getView());


        // The file at the picked path is turned into a string by CommonUtils.getImageStr and sent
        // with a .jpg suffix.
        AppModule.getInstance().uploadFile(CommonUtils.getImageStr(getView().resultFile.getAbsolutePath()), ".jpg", new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> stringBaseResBean) {
                if (getView().isActivityFinish()) {
                    return;
                }


                // Stored before saveData runs, so the save request picks up this image id.
                mUploadImageId = stringBaseResBean.getResult();
                LoadingDiaLogUtils.dismissManualDialog();

                //上传文件成功，将id传给服务器
                saveData();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView().isActivityFinish()) {
                    return;
                }

                // On upload failure nothing is saved; the message is shown and the user can try
                // again.
                ToastUtils.showShort(msg);

                LoadingDiaLogUtils.dismissManualDialog();
            }
        });

    }
}
