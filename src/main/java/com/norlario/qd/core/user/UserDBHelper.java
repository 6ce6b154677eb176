/*
 * Caches the signed-in user's profile in a lazily created singleton, backed by SaveUtils under the
 * key "user", and exposes null-safe getters over it. Logout removes the push alias, saved records,
 * the local user table and the login flags together. The class also holds face and ID data in
 * memory, and starts the real-name or face verification screens based on the stored auth flags.
 */
package com.norlario.qd.core.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.adffice.library.dbhelper.DBHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.base.app.AppConfig;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.bean.UserIdNo;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.bean.UserInformation;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.utils.SaveUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class UserDBHelper {

    private static UserDBHelper userDBHelper;
    private UserInfo mUserInfo;
    private UserIdNo userIdNo;
    private String faceImage;

    /**
     * Created on the first call and reused after that.
     */
    public static UserDBHelper getInstance() {
        if (userDBHelper == null) {
            userDBHelper = new UserDBHelper();
        }
        return userDBHelper;
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        // The user is cached in memory and also saved, so getUserInfo can reload it once the cache
        // is empty.
        SaveUtils.saveObject("user", userInfo);
    }

    /**
     * 清除用户信息
     */
    public void clearUserInfo() {
        // This runs first because it reads the user id through getUserInfo, which finds nothing
        // once the saved record below is removed; the callback only logs the result.
        PushAgent.getInstance(BaseApplication.getInstance()).deleteAlias(getInstance().getUserId(), "epass", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Log.i("AppConfig", "message  " + s);
            }
        });
        //删除保存的用户信息
        SaveUtils.remove("user");
        // Also clears the UserInformation table through DBHelper.
        DBHelper.getInstance().delete(UserInformation.class);
        //修改isLogin
        AppConfig.INSTANCE.setLogin(false);
        //重置修改开启二维码
        Constant.isOpenQRCode = 0;
        Constant.isGOVFaceFlag = false;
        mUserInfo = null;
        userIdNo = null;
        SaveUtils.remove("refuseLdUserId");
        SaveUtils.remove("refuseUserId");
        SaveUtils.remove("password");
    }

    public UserInfo getUserInfo() {
        // Reloads from storage when nothing is cached or the cached token is empty; the getters
        // below treat a null result as no user.
        if (mUserInfo == null || TextUtils.isEmpty(mUserInfo.getAccessToken())) {
            mUserInfo = SaveUtils.getObject("user", UserInfo.class);
            return mUserInfo;
        }
        return mUserInfo;
    }

    public String getUserAvatar() {
        UserInfo userInfo = getUserInfo();
        // Each getter falls back to an empty string, or to 0 for the flags, when no user is
        // stored.
        return userInfo == null ? "" : userInfo.getUserAvatar();
    }

    public String getUserId() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? "" : userInfo.getUserId();
    }

    public String getAccessToken() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? "" : userInfo.getAccessToken();
    }

    public String getPhone() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? "" : userInfo.getMobile();
    }

    public int getNameAuthFlag() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? 0 : userInfo.getNameAuthFlag();
    }

    public int getFaceAuthFlag() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? 0 : userInfo.getFaceAuthFlag();
    }

    public void saveFaceBase64(String faceImage) {
        // Kept in memory only and never saved.
        this.faceImage = faceImage;
    }

    public String getFaceBase64() {
        return faceImage;
    }

    public UserIdNo getUserIdNo() {
        return userIdNo;
    }

    public void saveUserIdNo(UserIdNo userIdNo) {
        this.userIdNo = userIdNo;
        // The ID data lives only in memory, and any copy saved under "userIdNo" is removed.
        SaveUtils.remove("userIdNo");
    }

    /**
     * 执行实名流程
     */
    public void doShiMingRen() {
        //已经实名过
        if (getInstance().getFaceAuthFlag() == 1) {
            // A face auth flag of 1 means verification is done, so no screen opens.
            return;
        }
        MenuTab tab = new MenuTab();
        tab.setAppId("");
        tab.setAndroidGoPage("");
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedShiRen", true);
        bundle.putSerializable("menuTab", tab);
        ARouterUtils.navigation("/idcard/IDCardActivity", bundle);
    }

    /**
     * 执行实名人脸流程
     */
    public void doHumanAndJump(MenuTab tab) {
        // Without name auth (a flag other than 1), the user starts at the ID card screen;
        // otherwise the user goes straight to face recognition. Both routes carry the tab and
        // isDereact, so a flag of 0 opens /idcard/IDCardActivity.
        if (getInstance().getNameAuthFlag() != 1) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isNeedShiRen", true);
            bundle.putBoolean("isDereact", true);
            bundle.putSerializable("menuTab", tab);
            // Navigates through ARouter directly rather than through ARouterUtils, building the
            // route with the bundle.
            ARouter.getInstance().build("/idcard/IDCardActivity").with(bundle).navigation();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("menuTab", tab);
            bundle.putBoolean("isDereact", true);
            ARouterUtils.navigation("/face/FaceRecognitionActivity", bundle);
        }
    }

}
