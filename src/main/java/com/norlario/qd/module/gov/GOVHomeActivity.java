/*
 * Acts as a 1x1-pixel entry screen that checks for a logged-in user with a stored identity number.
 * With no stored user it routes to the password login screen and finishes. Otherwise it shows a
 * loading dialog and asks UserNewModule for the user's ID data, and it finishes with a toast when
 * the request fails or returns no id number. It registers with EventBus in onCreate and
 * unregisters in onDestroy, and while registered it handles events with code 5005 on the main
 * thread.
 */
package com.norlario.qd.module.gov;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.bean.UserIDRes;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 政务 启动页
 */
@Route(path = "/gov/GOVHomeActivity")
public class GOVHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Only API 26 (Android O) skips the portrait lock; every other version requests portrait
        // before super.onCreate.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // This pairs with the unregister in onDestroy, and onMyRefreshEvent receives events only
        // between the two calls.
        EventBusUtils.register(this);

        Window window = this.getWindow();
        // Pins the window to the top end corner and shrinks it to 1 by 1 pixel, so the activity
        // shows almost nothing while the checks run.
        window.setGravity(Gravity.TOP | Gravity.END);
        WindowManager.LayoutParams p = window.getAttributes();
        p.x = 0;
        p.y = 0;
        p.height = 1;
        p.width = 1;
        window.setAttributes(p);

        // 获取用户基本信息
        if (UserDBHelper.getInstance().getUserInfo() == null) {
            ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
            finish();
        } else {
            LoadingDiaLogUtils.showLoadingDialog(this);
            UserNewModule.getInstance().GetUserIDNO(new BaseHttpObserver<BaseResBean<UserIDRes>>() {
                @Override
                public void onSuccess(BaseResBean<UserIDRes> userIDResBaseResBean) {
                    LoadingDiaLogUtils.dismisDialog();
                    // A non-empty id number leaves the activity open. A null body, a null result
                    // or an empty id number shows the real-name prompt and finishes.
                    if (userIDResBaseResBean != null && userIDResBaseResBean.getResult() != null && !TextUtils.isEmpty(userIDResBaseResBean.getResult().getIdNumber())) {
                    } else {
                        ToastUtils.showShort("暂无用户实名信息，请进行实名认证");
                        finish();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    LoadingDiaLogUtils.dismisDialog();
                    ToastUtils.showShort(msg);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyRefreshEvent(Event event) {
        //接收到分发到事件
        Log.i("GOVHomeActivity", "onMyRefreshEvent: " + event.getCode());
        // 获取用户信息
        if (event.getCode() == 5005) {
            // Only for code 5005, and only when the name-auth flag is 1 and an id number is
            // stored, the user info is read again from UserDBHelper.
            if (UserDBHelper.getInstance().getNameAuthFlag() == 1 && UserDBHelper.getInstance().getUserIdNo() != null) {
                UserDBHelper.getInstance().getUserInfo();
            }
        }
    }
}
