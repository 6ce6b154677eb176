/*
 * Shared base for login screens: it sets up the status bar, registers each instance with
 * ActivityManageUtils, runs WeChat or QQ sign-in through SocialHelper and passes the resulting
 * open ID to the backend in thirdLogin. A successful backend reply flows into
 * loginSuccessSaveInfo, which sets a push alias, persists the user, posts event 1001, marks the
 * app logged in and then fetches ID-number data that ends with event 1004. Failure codes branch to
 * a device-verification dialog, a phone-binding screen or a toast, with closeTranAct as the hook
 * those ending paths call. socialHelper must be assigned before wxLogin or qqLogin runs.
 */
package com.norlario.qd.module.user.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.app.AppConfig;
import com.norlario.qd.core.base.app.AppManager;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserIdNo;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.bean.UserInformation;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ActivityManageUtils;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.PolicyWebActivity;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.base.QDTWebObserver;
import com.norlario.qd.module.user.base.UnitQDUserInfoRes;
import com.norlario.qd.module.user.bean.UserIDRes;
import com.norlario.qd.module.user.login.UserLoginVerifyActivity;
import com.norlario.qd.module.user.verify.LoginBindPhoneActivity;
import com.norlario.qd.module.user.verify.LoginThirdActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import net.arvin.socialhelper.SocialHelper;
import net.arvin.socialhelper.callback.SocialLoginCallback;
import net.arvin.socialhelper.entities.ThirdInfoEntity;

public abstract class BaseUserActivity<V,T extends BasePresenter<V>> extends BaseActivity {
    /**
     * Its builder also supplies the WeChat or QQ app ID that thirdLogin sends to the backend.
     */
    public SocialHelper socialHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when initImmersionBar created no bar; the header margin is applied only for
        // layouts that contain xxm_title_header, before dark status-bar text and a black
        // navigation bar are set.
        if (mImmersionBar != null) {
            if (findViewById(R.id.xxm_title_header) != null) {
                mImmersionBar.titleBarMarginTop(R.id.xxm_title_header).init();
            }
            mImmersionBar.statusBarDarkFont(true, 0.2f)
                    .navigationBarColor(R.color.black).init();
        }
        // Registered here and removed again in onDestroy, so the manager's list holds the live
        // login screens that gotoMainActivity clears with finishAllActivity.
        ActivityManageUtils.getInstance().addActivity(this);
    }

    @Override
    protected void initImmersionBar() {
        if (isSupportIBar) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate so a destroyed screen does not stay in the manager's
        // list.
        ActivityManageUtils.getInstance().finishActivity(this);
    }

    public void saveUserInfo(String mobile, String userAvatar) {
        // Stored under the keys "phone" and "avatar"; loginSuccessSaveInfo fills these from the
        // UserInfo it receives.
        SaveUtils.save("phone", mobile);
        SaveUtils.save("avatar", userAvatar);

    }

    /**
     * A null from, or any value other than "buy" and "museum", clears the registered activities
     * and routes to the main screen; for those two values the screen instead returns result code
     * 400 to its caller and finishes without navigating, e.g. from = "museum" gives
     * setResult(400), finish() and an early return.
     */
    public void gotoMainActivity(String from) {
        if (from == null) {
            ActivityManageUtils.getInstance().finishAllActivity();
        } else {
            if (from.equals("buy") || from.equals("museum")) {
                setResult(400);
                finish();
                return;
            }
            ActivityManageUtils.getInstance().finishAllActivity();
        }
        ARouterUtils.navigation("/app/MainActivity");
    }

    public void wxLogin(String from) {
        // The loading dialog is shown on the current foreground activity and stays up until the
        // backend observer or socialError dismisses it.
        LoadingDiaLogUtils.showManualLoadingDialog(AppManager.getAppManager().currentActivity(), "正在跳转登录操作");
        socialHelper.loginWX(this, new SocialLoginCallback() {
            @Override
            public void loginSuccess(ThirdInfoEntity entity) {
                // The WeChat app ID from the helper's builder goes to thirdLogin, and from is
                // carried through to gotoMainActivity.
                thirdLogin(entity, socialHelper.getBuilder().getWxAppId(), from);
            }

            @Override
            public void socialError(String errMsg) {
                LoadingDiaLogUtils.dismissManualDialog();
                // An empty error message dismisses the dialog with no toast; unlike qqLogin, this
                // path does not call closeTranAct.
                if (!StringUtil.isEmptyStr(errMsg))
                    ToastUtils.showShort(errMsg);
            }
        });
    }

    public void qqLogin(String from) {
        LoadingDiaLogUtils.showManualLoadingDialog(AppManager.getAppManager().currentActivity(), "正在跳转登录操作");
        socialHelper.loginQQ(this, new SocialLoginCallback() {
            @Override
            public void loginSuccess(ThirdInfoEntity entity) {
                thirdLogin(entity, socialHelper.getBuilder().getQqAppId(), from);
            }

            @Override
            public void socialError(String errMsg) {
                LoadingDiaLogUtils.dismissManualDialog();
                if (!StringUtil.isEmptyStr(errMsg))
                    ToastUtils.showShort(errMsg);
                // QQ failures also reach closeTranAct, matching the other ending paths of a QQ
                // login.
                closeTranAct();
            }
        });
    }

    /**
     * Only opens LoginThirdActivity and starts no sign-in itself; returns early when
     * isActivityFinish reports true.
     */
    public void qqLoginWithTrans() {
        if (isActivityFinish()) return;
        Intent intent = new Intent(activity, LoginThirdActivity.class);
        startActivity(intent);
    }


    private void thirdLogin(ThirdInfoEntity thirdInfoEntity, String appID, String from) {
        // Returns with no backend call for a null entity or an empty app ID.
        if (thirdInfoEntity == null || TextUtils.isEmpty(appID)) return;
        UserInformation userInformation = convertUserInfo(thirdInfoEntity, appID);
        // Only the open ID (stored as uname) and the app ID go to the backend; the full
        // UserInformation is kept for the phone-binding screen in case code 50002 comes back.
        UserNewModule.getInstance().thirdLoginByQDT(userInformation.getUname(), appID,
                new QDTWebObserver<UnitQDUserInfoRes>() {
                    @Override
                    public void onSuccess(UnitQDUserInfoRes userInfoRes) {
                        // Replies arriving after this activity is finishing or destroyed are
                        // dropped, so no dialog or navigation touches a dead screen.
                        if (!isFinishing() && !isDestroyed()) {
                            LoadingDiaLogUtils.dismissManualDialog();
                            // A reply without a result body counts as no login: the flow ends
                            // through closeTranAct instead of navigating.
                            if (userInfoRes.getResult() != null) {
                                // Third-party login has no password, so an empty string is passed
                                // as pw.
                                loginSuccessSaveInfo(userInfoRes.getResult(), userInfoRes.getResult().getMobile(), "");
                                gotoMainActivity(from);
                            } else {
                                closeTranAct();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorContent) {
                        if (!isFinishing() && !isDestroyed()) {
                            // 40111 opens the verification dialog with the server message and no
                            // phone, 50002 sends the third-party profile to
                            // LoginBindPhoneActivity, and any other code is toasted; the loading
                            // dialog is dismissed after each branch.
                            if (code == 40111) {
                                showVerifyDialog(errorContent, "", from);
                            } else if (code == 50002) {
                                LoginBindPhoneActivity.start(BaseUserActivity.this, userInformation);
                                closeTranAct();
                            } else {
                                ToastUtils.showShort(errorContent);
                                closeTranAct();
                            }
                            LoadingDiaLogUtils.dismissManualDialog();
                        }
                    }
                });


    }

    /**
     * Maps the social profile into the backend's shape: the open ID becomes uname, and platform
     * and sex become numeric codes via getLoginType and getSex.
     */
    private UserInformation convertUserInfo(ThirdInfoEntity thirdInfoEntity, String appID) {
        UserInformation userInformation = new UserInformation();
        userInformation.setUrl(thirdInfoEntity.getAvatar());
        userInformation.setType(getLoginType(thirdInfoEntity.getPlatform()));
        userInformation.setSex(getSex(thirdInfoEntity.getSex()));
        userInformation.setNickName(thirdInfoEntity.getNickname());
        userInformation.setUname(thirdInfoEntity.getOpenId());
        userInformation.setAppId(appID);
        return userInformation;
    }

    /**
     * Exact, case-sensitive match: "QQ" gives 1, "WECHAT" gives 2, and anything else stays 0.
     */
    private int getLoginType(String platform) {
        int type = 0;
        if (platform.equals("QQ")) {
            type = 1;
        }
        if (platform.equals("WECHAT")) {
            type = 2;
        }
        return type;
    }

    private int getSex(String sex) {
        int defaultSex = 0;
        // Only the listed male spellings give 1; null and every other value give 0, e.g. "f" gives
        // 0 and "Male" gives 1.
        if (sex != null && (sex.equals("m") || sex.equals("男") || sex.equals("M") || sex.equals("Male") || sex.equals("male"))) {
            defaultSex = 1;
        }
        return defaultSex;
    }

    /**
     * Empty here; subclasses can override it to react when a login path ends without reaching
     * gotoMainActivity or after handing off to another screen.
     */
    public void closeTranAct() {
    }

    public void showVerifyDialog(String content, String phone, String from) {
        // The dialog attaches to the foreground activity, which may not be this one, and is
        // skipped when that activity is gone.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {

            // An empty content falls back to a fixed device-change prompt.
            new WalletCommonDialog
                    .Builder(activity)
                    .setMessage(TextUtils.isEmpty(content) ? "系统检测到您的登录设备发生变化，请使用验证码进行登录" : content)
                    .setNegativeButton(Utils.getApp().getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            closeTranAct();
                        }
                    })
                    .setPositiveButton(Utils.getApp().getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // phone and from are handed to UserLoginVerifyActivity as extras; on
                            // the third-party path phone is empty.
                            Intent intent = new Intent();
                            intent.setClass(activity, UserLoginVerifyActivity.class);
                            intent.putExtra("phone", phone);
                            intent.putExtra("from", from);
                            activity.startActivity(intent);
                            closeTranAct();
                        }
                    })
                    .show();
        }
    }


    /**
     * Runs in this order: push alias from the user ID under alias type "epass", backend-module
     * save with mobile and pw, local database save, preference save, event 1001, logged-in flag,
     * then the asynchronous ID-number fetch. The preference save reads mobile from userInfo, not
     * from the mobile argument.
     */
    public void loginSuccessSaveInfo(UserInfo userInfo, String mobile, String pw) {

        PushAgent.getInstance(activity).setAlias(userInfo.getUserId(), "epass", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                // The alias result is only logged; the save steps below run without waiting for
                // it.
                Log.i("AppConfig", "message  " + s);
            }
        });
        UserNewModule.getInstance().saveBJQDUserInfo(userInfo, mobile, pw, null);
        UserDBHelper.getInstance().saveUserInfo(userInfo);
        saveUserInfo(userInfo.getMobile(), userInfo.getUserAvatar());
        EventBusUtils.sendEvent(new Event<>(1001));
        AppConfig.INSTANCE.setLogin(true);
        getIdNum();
    }


    /**
     * Event 1004 is posted after a successful save and after a failure, so listeners hear it
     * either way; a success with a null result posts nothing.
     */
    private void getIdNum() {
        UserNewModule.getInstance().GetUserIDNO(new BaseHttpObserver<BaseResBean<UserIDRes>>() {
            @Override
            public void onSuccess(BaseResBean<UserIDRes> userIDResBaseResBean) {
                if (userIDResBaseResBean.getResult() == null) {
                    return;
                }
                UserIDRes userIDRes = userIDResBaseResBean.getResult();
                UserIdNo userIdNo = new UserIdNo();
                userIdNo.setIdNo(userIDRes.getIdNumber());
                userIdNo.setRealName(userIDRes.getRealName());
                UserDBHelper.getInstance().saveUserIdNo(userIdNo);
                EventBusUtils.sendEvent(new Event<>(1004));
            }

            @Override
            public void onFailure(int errorCode, String errorContent) {
                EventBusUtils.sendEvent(new Event<>(1004));
            }
        });
    }

    public void doErrQA() {
        if (isActivityFinish()) return;
        // Opens the login-help page in PolicyWebActivity, titled with the given caption.
        PolicyWebActivity.openPolicyWebActivity(activity, "https://help.example/appweb/loginUsualProblem", "登录常见问题");
    }

    public void doErrPhone() {
        if (isActivityFinish()) return;
        // Routes to the React Native host screen, opening its EditPhoneManualPage with no extra
        // parameters.
        ARouterUtils.navigationRN("/ReactNative/QDTHomeActivity", "EditPhoneManualPage", null);
    }
}
