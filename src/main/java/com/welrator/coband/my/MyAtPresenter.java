/*
 * Loads data for the screen and holds the adapters that show it. getItemList fetches one result
 * and splits it: icon list 2 goes to myItemAdapter, icon list 1 and the unread flag to
 * myHlAdapter, and the banner list to myBannerAdapter. Taps in myItemAdapter route via
 * ARouterUtils or ask the user to log in. getUserFaceCheckStatus re-queries face-auth state only
 * while the stored flag is 2 and reports changes through event bus events. tryUploadLogFile logs
 * device details and uploads the log file at most once an hour per user unless debug is on.
 */
package com.welrator.coband.my;

import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.DeviceUtils;
import com.welrator.coband.my.adapter.MyBannerAdapter;
import com.welrator.coband.my.adapter.MyHlAdapter;
import com.welrator.coband.my.adapter.MyItemAdapter;
import com.welrator.coband.my.bean.Mine;
import com.welrator.coband.net.api.AppNewModule;
import com.welrator.coband.net.bean.FaceCheckBean;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.xlog.LogFile;
import com.norlario.xlog.net.XlogNetWork;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;

public class MyAtPresenter extends BasePresenter<IMyAtView> {

    /**
     * Built in the constructor because it needs the activity; the other two adapters start with
     * empty lists.
     */
    public MyItemAdapter myItemAdapter;
    public MyHlAdapter myHlAdapter = new MyHlAdapter(new ArrayList());
    public MyBannerAdapter myBannerAdapter = new MyBannerAdapter(new ArrayList());
    private BaseActivity context;

    public MyAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
        this.context = context;
        this.myItemAdapter = new MyItemAdapter(new ArrayList(), context);
    }

    public void getUserFaceCheckStatus() {
        final UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
        // Without a stored user nothing is queried.
        if (userInfo != null) {
            //人脸认证标识为2时查询人脸认证状态
            if (userInfo.getFaceAuthFlag() == 2) {
                // Failures are ignored, so the stored flag stays at 2 and a later call queries
                // again.
                AppNewModule.getInstance().GetUserFaceCheckStatus(new BaseHttpObserver<BaseResBean<FaceCheckBean>>() {
                    @Override
                    public void onSuccess(BaseResBean<FaceCheckBean> resBean) {
                        if (resBean != null && resBean.getResult() != null) {
                            // userInfo is the cached object. Its new face flag is saved and then
                            // event 5003 is sent.
                            userInfo.setFaceAuthFlag(resBean.getResult().getAuthState());
                            UserDBHelper.getInstance().saveUserInfo(userInfo);

                            EventBusUtils.sendEvent(new Event<>(5003));
                            //人脸认证已完成则同步实名状态
                            if (resBean.getResult().getAuthState() == 1) {
                                userInfo.setNameAuthFlag(1);
                                // Events 5005 and 9001 follow 5003 only when the new auth state is
                                // 1.
                                EventBusUtils.sendEvent(new Event<>(5005));
                                EventBusUtils.sendEvent(new Event<>(9001));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String message) {
                    }
                });
            }

        }
    }

    public void getItemList() {
        AppNewModule.getInstance().getMine(new BaseHttpObserver<BaseResBean<Mine>>() {
            @Override
            public void onSuccess(BaseResBean<Mine> resBean) {
                // Both callbacks check that the activity is still open before touching the dialog
                // or adapters, so a response arriving after the screen finishes does nothing.
                if (context != null && !context.isActivityFinish()) {
                    LoadingDiaLogUtils.dismisDialog();
                    if (resBean != null && resBean.getResult() != null) {
                        // The listener is attached on each successful load; it reads positions
                        // from this same list.
                        myItemAdapter.setDataList(resBean.getResult().getIconList2());
                        myItemAdapter.setOnItemClickListener(myListener);
                        myHlAdapter.setNewData(resBean.getResult().getIconList1());
                        myHlAdapter.setUnreadFlag(resBean.getResult().getUnreadFlag());//未读消息标识

                        myBannerAdapter.setNewData(resBean.getResult().getBannerList());
                    }
                }
            }

            @Override
            public void onFailure(int errorType, String message) {
                if (context != null && !context.isActivityFinish()) {
                    LoadingDiaLogUtils.dismisDialog();
                }
            }
        });
    }

    /**
     * Needs a stored user: the position picks the entry from the list loaded by getItemList for
     * ARouterUtils to route; with no user, gotoLogin is called with "mine".
     */
    private MyItemAdapter.OnItemClickListener myListener = new MyItemAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (UserDBHelper.getInstance().getUserInfo() != null) {
                ARouterUtils.navigation(myItemAdapter.getDataList().get(position), context);
            } else {
                mContext.gotoLogin("mine");
            }
        }
    };


    /**
     * 上传日志文件
     */
    private void tryUploadLogFile() {
        final UserInfo info = UserDBHelper.getInstance().getUserInfo();
        // No user, or a file-log flag of 0, means no logging and no upload.
        if (info == null) return;
        if (Constant.FileLogFlag == 0) return;
        // These details are logged on each call that passes the checks above, even when the hourly
        // check below skips the upload.
        String deviceInfo = "\nDeviceModel: " + DeviceUtils.getModel()
                + "\nManufacturer: " + DeviceUtils.getManufacturer()
                + "\nVERSION_NAME: 7.1.2"
                + "\nANDROID_VERSION: " + Build.VERSION.RELEASE;

        LogFile.i(deviceInfo);

        // The last upload time is kept per user and defaults to 0, so a user's first call always
        // passes the hourly check.
        String key = "key_logfile_time_" + info.getUserId();
        long lastTime = SaveUtils.getLong(key, 0);
        final long newTime = System.currentTimeMillis();

        //每小时发送一次(测试每次发送)
        if (newTime - lastTime >= 1 * 60 * 60 * 1000 || Constant.DEBUG) {
            // The window is 1 * 60 * 60 * 1000 = 3,600,000 ms: a success at time t blocks uploads
            // until t + 3,600,000, while Constant.DEBUG bypasses the check.
            HashMap<String, Object> params = new HashMap<>();
            params.put("uid", info.getUserId());
            params.put("token", info.getAccessToken());

            LogFile.uploadLogFile(params, new XlogNetWork.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    // The time is saved only on success, so after a failed upload the next call
                    // tries again.
                    SaveUtils.save(key, newTime);
                }

                @Override
                public void onReqFailed(String errorMsg) {

                }
            });
        }
    }

}
