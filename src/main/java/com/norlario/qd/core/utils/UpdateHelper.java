/*
 * Asks the server for update data and, when an update is offered, shows a dialog that downloads
 * the new APK with a progress bar and then starts installation. doGetVupdate shows a loading
 * dialog, requests the data, stores two server flags in Constant and picks the reaction from the
 * "force" field. onShowUpdate builds the dialog and keeps it in the static mDialog, so only one
 * update dialog shows at a time. Inside the dialog an info panel and a progress panel swap: OK
 * switches to progress and downloads, an error swaps back, and success swaps back and hands the
 * file to the installer.
 */
package com.norlario.qd.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.welrator.coband.net.bean.VUpdateRequest;
import com.norlario.qd.core.R;
import com.norlario.qd.core.base.app.AppManager;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.api.AppModuleCoreNew;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 功能：请求版本更新的具体网络业务
 */
public class UpdateHelper {

    /**
     * Shared by all calls and kept after the dialog closes; only its isShowing state blocks a
     * second dialog, and it holds the activity it was created with.
     */
    private static Dialog mDialog;

    public static void doGetVupdate(Context context) {

        LoadingDiaLogUtils.showLoadingDialog(context);
        AppModuleCoreNew.getInstance().getVupdateData(new BaseHttpObserver<BaseResBean<VUpdateRequest>>() {
            @Override
            public void onSuccess(BaseResBean<VUpdateRequest> bean) {
                // The result is shown on the activity AppManager reports as current, not on the
                // passed context, and nothing happens if that activity is missing, finishing or
                // destroyed.
                Activity activity = AppManager.getAppManager().currentActivity();
                if(activity==null || activity.isFinishing() || activity.isDestroyed()){
                    return;
                }
                if (bean.getResult() == null) {
                    return;
                }
                // These flags are stored before the force check, so they are updated even when
                // force is "3", null or unknown.
                Constant.AS6 = bean.getResult().getAs();
                Constant.FileLogFlag = bean.getResult().getLogFlag();
                // Force "1" and "2" both open the dialog, where "1" hides the cancel button; "3"
                // only shows a toast; null or any other value shows nothing.
                if (bean.getResult().getForce() != null && bean.getResult().getForce().equals("1")) {
                    onShowUpdate(activity,bean.getResult());
                } else if (bean.getResult().getForce() != null && bean.getResult().getForce().equals("2")) {
                    onShowUpdate(activity,bean.getResult());
                } else if (bean.getResult().getForce() != null && bean.getResult().getForce().equals("3")) {
                    ToastUtils.showShort("已是最新版本");
                }
            }

            @Override
            public void onFailure(int status, String errMsg) {
                // The toast is skipped only when the context is an activity that is finishing or
                // destroyed; other contexts always reach it, and an empty error message is never
                // shown.
                if(context instanceof Activity){
                    if(((Activity)context).isDestroyed() || ((Activity)context).isFinishing()){
                        return;
                    }
                }
                if (!StringUtil.isEmptyStr(errMsg)) {
                    ToastUtils.showShort(errMsg);
                }
            }
        });
    }


    public static void onShowUpdate(Activity context, VUpdateRequest vupdate) {

        if(context==null || context.isFinishing() || context.isDestroyed()){
            return;
        }

        // A second update result while the dialog is visible is ignored instead of stacking
        // another dialog.
        if(mDialog!=null && mDialog.isShowing()){
            return;
        }
        try {
            // The layout is inflated with the application context from Utils.getApp(), while the
            // dialog itself is attached to the activity.
            View dialogView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.user_update_dialog, null);
            final LinearLayout update_info;
            final LinearLayout upadte_progress;

            update_info = (LinearLayout) dialogView.findViewById(R.id.update_info);
            upadte_progress = (LinearLayout) dialogView.findViewById(R.id.upadte_progress);
            TextView cancelView = (TextView) dialogView.findViewById(R.id.update_id_cancel);
            Button okButton = (Button) dialogView.findViewById(R.id.update_id_ok);
            final ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.update_progress_bar);
            final TextView progressText = dialogView.findViewById(R.id.update_progress_text);
            TextView update_content = (TextView) dialogView.findViewById(R.id.tv_update_content);

            if (vupdate != null && !TextUtils.isEmpty(vupdate.getUpdateContent())) {
                update_content.setText(vupdate.getUpdateContent());
            }

            // With force "1" the cancel view is hidden, and setCancelable(false) below also blocks
            // back and outside touches, so the dialog stays until the download path runs.
            if(vupdate!=null && vupdate.getForce()!=null && vupdate.getForce().equals("1")){
                cancelView.setVisibility(View.GONE);
            }else{
                cancelView.setVisibility(View.VISIBLE);
            }

            // A maximum of 100 matches the percentage computed in inProgress.
            progressBar.setMax(100);
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  //去掉dialog的title
            mDialog.setContentView(dialogView);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            mDialog.setCancelable(false);
            mDialog.show();

            // Closing leaves mDialog set but not showing, so a later call to onShowUpdate can
            // build a new dialog.
            cancelView.setOnClickListener(v -> {
                mDialog.cancel();
                if(vupdate!=null && vupdate.getForce()!=null && vupdate.getForce().equals("2")){
                    mDialog.dismiss();
                }
            });

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    update_info.setVisibility(View.GONE);
                    upadte_progress.setVisibility(View.VISIBLE);
                    // Downloading requires external storage in the "mounted" state; otherwise a
                    // toast is shown and no request is made.
                    if (!"mounted".equals(Environment.getExternalStorageState())) {
                        ToastUtils.showShort("SD卡未就绪");
                        return;
                    }
                    // The name is the version code plus ".apk", the same directory and name passed
                    // to FileCallBack, so apkLoadfile names the downloaded file; an older copy is
                    // removed first.
                    final File apkLoadfile = new File(FileUtil.getRootDirPath(Utils.getApp()),
                            vupdate.getAndroidVersionCode() + ".apk");
                    if (apkLoadfile.exists()) {
                        apkLoadfile.delete();
                    }

                    OkHttpUtils.get()
                            .tag(this)
                            .url(vupdate.getAndroidUrl())
                            .build()
                            .execute(new FileCallBack(FileUtil.getRootDirPath(Utils.getApp()), vupdate.getAndroidVersionCode() + ".apk") {

                                @Override
                                public void inProgress(float progress, long total, int id) {
                                    super.inProgress(progress, total, id);
                                    try {
                                        // The progress fraction is scaled to the bar's 0–100
                                        // range, for example 0.42 becomes 42.
                                        progressBar.setProgress((int) (100 * progress));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    try {
                                        // Restoring the info panel brings the OK button back, so
                                        // the user can retry the download.
                                        update_info.setVisibility(View.VISIBLE);
                                        upadte_progress.setVisibility(View.GONE);
                                        ToastUtils.showShort("下载失败");
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }

                                @Override
                                public void onResponse(File file, int i) {
                                    try {
                                        update_info.setVisibility(View.VISIBLE);
                                        upadte_progress.setVisibility(View.GONE);
                                        // The file built earlier is installed rather than the
                                        // callback's file argument; both name the same path. The
                                        // dialog is not dismissed here.
                                        FileUtil.installApk(Utils.getApp(), apkLoadfile);
                                        ToastUtils.showShort("更新成功");
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }

                                }


                            });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
