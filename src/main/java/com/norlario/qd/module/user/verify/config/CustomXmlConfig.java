/*
 * Sets up a one-click login page through UMVerifyHelper. configAuthPage installs a click listener
 * that tracks the privacy checkbox state. It then replaces any earlier registered XML and view
 * configs with a custom layout, whose extra buttons are wired to one shared listener. Finally it
 * sets the page's number field, login button, privacy text, checkbox and window options. The state
 * kept in isChecked gates the two third-party login buttons, and the custom layout's checkbox
 * image mirrors that state.
 */
package com.norlario.qd.module.user.verify.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.utils.AppMapUtil;
import com.norlario.qd.module.user.R;
import com.norlario.qd.module.user.app.BaseUserActivity;
import com.norlario.qd.module.user.verify.LoginErrActivity;
import com.norlario.qd.module.user.verify.LoginPhoneActivity;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomXmlConfig extends BaseUIConfig {

  /**
   * Set in onViewCreated, so it is null until the custom layout is built; the checkbox handler
   * checks for that.
   */
  private ImageView cb_um_regist_authorize;


  public CustomXmlConfig(Activity activity, UMVerifyHelper helper) {
    super(activity, helper);
  }

    /**
     * Starts false to match setPrivacyState(false) below. Only the checkbox event changes it, so
     * taps on the third-party buttons are refused until the box is ticked.
     */
    private boolean isChecked = false;
  @Override
  public void configAuthPage() {
    mAuthHelper.setUIClickListener(new UMAuthUIControlClickListener() {
        @Override
        public void onClick(String code, Context context, String jsonString) {
            try {
                // If jsonString is not valid JSON, the empty catch below drops the event, and
                // isChecked keeps its previous value.
                JSONObject jsonObj = new JSONObject(jsonString);

                // Every other code is ignored; only this case updates state.
                switch (code){
                    // 勾选框状态变化
                    case "700003":
                        Log.i("zzww", "checkbox状态变为" + jsonObj.optBoolean("isChecked"));
                        // A missing isChecked key counts as unchecked, which keeps the third-party
                        // buttons blocked.
                        isChecked = jsonObj.optBoolean("isChecked",false);
                        if(cb_um_regist_authorize!=null){
                            cb_um_regist_authorize.setImageResource(isChecked?R.mipmap.user_icon_check:R.mipmap.user_icon_unchecked);
                        }
                        break;
                }

            }catch (JSONException e){

            }
        }
    });


    // Clearing earlier registrations first keeps a repeated configAuthPage call from adding a
    // second custom layout on top of the first.
    mAuthHelper.removeAuthRegisterXmlConfig();

    mAuthHelper.removeAuthRegisterViewConfig();

    int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
    // On API level 26 exactly, the portrait sensor orientation is replaced by
    // SCREEN_ORIENTATION_BEHIND, which takes the orientation of the activity underneath.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
    }

    // One listener serves all five custom buttons and branches on view id. The back branch both
    // quits the login page and finishes the host activity.
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (R.id.back == v.getId()) {
                mAuthHelper.quitLoginPage();
                mActivity.finish();
            } else if (R.id.login_message == v.getId()) {
                LoginPhoneActivity.start(mActivity);
            } else if (R.id.login_err == v.getId()) {
                LoginErrActivity.start(mActivity);
            } else if (R.id.login_wx == v.getId()) {
                // Both third-party branches check in the same order: first the privacy box, then
                // that the app's package is installed, then that the host is a BaseUserActivity.
                // Any failed check returns or skips the call, so no login starts.
                if (!isChecked) {
                    ToastUtils.showShort(R.string.user_login_privacy_tip);
                    return;
                }

                if (!AppMapUtil.isAvilible(mActivity, "com.tencent.mm")) {
                    ToastUtils.showShort("没有安装微信");
                    return;
                }
                if(mActivity!=null&&mActivity instanceof BaseUserActivity){
                    ((BaseUserActivity)mActivity).wxLogin("");
                }

            } else if (R.id.login_qq == v.getId()) {
                if (!isChecked) {
                    ToastUtils.showShort(R.string.user_login_privacy_tip);
                    return;
                }

                if (!AppMapUtil.isAvilible(mActivity, "com.tencent.mobileqq")) {
                    ToastUtils.showShort("没有安装QQ");
                    return;
                }
                if(mActivity!=null&&mActivity instanceof BaseUserActivity){
                    ((BaseUserActivity)mActivity).qqLoginWithTrans();
                }
            }
        }
    };

    // onViewCreated runs when custom_full_port is inflated, and findViewById searches that layout.
    // Storing the checkbox image lets the checkbox handler update it later.
    mAuthHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(R.layout.custom_full_port, new UMAbstractPnsViewDelegate() {
      @Override
      public void onViewCreated(View view) {
        findViewById(R.id.back).setOnClickListener(clickListener);
          findViewById(R.id.login_message).setOnClickListener(clickListener);
          findViewById(R.id.login_err).setOnClickListener(clickListener);
          findViewById(R.id.login_wx).setOnClickListener(clickListener);
          findViewById(R.id.login_qq).setOnClickListener(clickListener);
        cb_um_regist_authorize = (ImageView) findViewById(R.id.cb_um_regist_authorize);
      }

    }).build());

    // Offsets, sizes and margins are plain numbers. The number field at 200, slogan at 245, login
    // button at 315 and privacy text at 430 stack from top to bottom, so moving one can overlap
    // its neighbours.
    mAuthHelper.setAuthUIConfig(
        new UMAuthUIConfig.Builder()
            //设置号码栏相关配置
            .setNumberColor(Color.BLACK)
            .setNumberSize(24)
            .setNumFieldOffsetY(200)

            //设置slogan栏相关配置
            .setSloganTextColor(Color.parseColor("#8B8B8B"))
            .setSloganTextSize(12)
            .setSloganOffsetY(245)

            //设置登录按钮相关配置
            .setLogBtnText(" ")
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnTextSize(16)
            .setLogBtnHeight(45)
            .setLogBtnMarginLeftAndRight(38)
            .setLogBtnBackgroundPath("wallet_btn_bg")
            .setLogBtnOffsetY(315)



            //设置隐私栏相关配置
            .setPrivacyBefore(Utils.getApp().getResources().getString(R.string.login_privacy))
            .setPrivacyConectTexts(new String[]{"、","和","以及"})
            .setPrivacyTextSize(12)
            .setAppPrivacyColor(Color.parseColor("#282828"), Color.parseColor("#4A83F3"))
            .setPrivacyMargin(48)
            .setPrivacyOffsetY(430)
            .setAppPrivacyOne("《用户协议》", "https://portal.example/appweb/userProtocol")
            .setAppPrivacyTwo("《隐私协议》", "https://portal.example/appweb/newPrivacyPolicy")
            .setAppPrivacyThree("《示例平台会员服务协议》", "https://portal.example/appweb/gxtRightPolicy")

            //设置checkBox相关配置
            .setPrivacyState(false)
            .setCheckedImgPath("user_icon_check")
            .setUncheckedImgPath("user_icon_unchecked")

            .setCheckBoxWidth(40)
            .setCheckBoxHeight(40)

            //设置授权页相关设置
            .setNavHidden(true)
            .setWebNavColor(Color.parseColor("#ffffff"))

            //其他功能相关配置
            .setLogoHidden(true)
            .setSwitchAccHidden(true)
            .setCheckboxHidden(false)
            .setLightColor(true)
            .setStatusBarColor(0x00000000)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            //添加厂商标识前后缀符号
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setScreenOrientation(screenOrientation)

            .create());

  }
}
