/*
 * Screen that opens the electronic social card credential through the EsscSDK. On creation it sets
 * up the SDK and asks the backend for an entry URL. It then either hands that URL to the SDK or
 * sends the user through a face check first, and it closes itself on both paths. A failed request
 * finishes the screen after a toast, except the login-expired code, which opens a re-login dialog.
 * The refresh button goes through a presenter that reports back via IEleCardAtView, and the
 * overridden finish makes every exit skip the window animation.
 */
package com.norlario.qd.module.social.elecard;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.R;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.api.AppModuleCoreNew;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.norlario.qd.module.social.R2;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.bean.EleCardUrlBean;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

/**
 * 全国社保卡电子凭证系统
 */
@Route(path = "/module_social/EleCardActivity")
public class EleCardActivity extends BaseActivity<IEleCardAtView, EleCardAtPresenter> implements IEleCardAtView {


    /**
     * These toolbar views are assigned with findViewById in initView, not by the view binding,
     * which fills only mRltRefresh and mLltAll.
     */
    TextView mToolbarTitle;
    ImageView toolbar_left;
    ImageView mIvFinish;
    @BindView(R2.id.rlt_refresh)
    RelativeLayout mRltRefresh;
    @BindView(R2.id.llt_all)
    LinearLayout mLltAll;
    /**
     * Set from the "menuTab" extra in initView. When the extra is absent it stays null, and the
     * refresh button then falls back to a fixed app ID and URL.
     */
    private MenuTab mMenuTab;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Portrait is forced on every API level except 26. It is requested before super.onCreate
        // runs.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);    //强制窗口竖屏
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return com.norlario.qd.module.social.R.layout.social_elecard_activity;
    }

    @Override
    protected void initView() {
        mToolbarTitle = findViewById(R.id.toolbar_title);
        mToolbarTitle.setText("电子社保卡");
        toolbar_left = findViewById(R.id.toorbar_finish);
        // The library load, init and colour setup all run before the URL request, because
        // checkFace later calls startSdk on the same singleton.
        System.loadLibrary("nllvm1730867279675"); //must init
        EsscSDK.init(this.getApplication(), "https://ssc.mohrss.gov.cn"); // must create
        EsscSDK.getInstance().setTextColor("#333333");
        EsscSDK.getInstance().setTitleColor("#ffffff", false);
        // The toolbar title keeps the fixed text set above and is replaced only when a MenuTab
        // extra is present.
        if (getIntent() != null) {
            mMenuTab = (MenuTab) getIntent().getSerializableExtra("menuTab");
            if (mMenuTab != null) {
                mToolbarTitle.setText(StringUtil.getString(mMenuTab.getAppName()));
            }
        }

        // This dialog is dismissed in both callbacks only while the activity is alive. A finishing
        // activity returns early without touching the dialog.
        LoadingDiaLogUtils.showLoadingDialog(EleCardActivity.this);
        SocialModuleNew.getInstance().getEleCardUrl(new BaseHttpObserver<BaseResBean<EleCardUrlBean>>() {
            @Override
            public void onSuccess(BaseResBean<EleCardUrlBean> baseResBean) {
                if (isActivityFinish()){
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // A null response and a null result both reach checkFace as null, which finishes
                // the screen.
                checkFace(baseResBean == null ? null : baseResBean.getResult());
            }

            @Override
            public void onFailure(int resultCode, String resultMsg) {
                if (isActivityFinish()){
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // 40104: 登录失效
                if (resultCode == 40104) {
                    // Only this code keeps the screen open, so the re-login dialog can show. Every
                    // other failure toasts the message and closes the screen.
                    reLogin();
                } else {
                    ToastUtils.showShort(resultMsg);
                    finish();
                }
            }
        });

        toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Chooses between the face-check route and launching the SDK directly. On either branch the
     * screen then finishes, because the next page is opened by the helper or by the SDK.
     */
    private void checkFace(EleCardUrlBean bean) {
        if (bean == null) {
            finish();
            return;
        }
        // The face check runs when the recorded pause time is above zero or the face flag is off.
        // For example, appPauseTime 0 with the flag true goes straight to startSdk, while
        // appPauseTime 5 takes the check even with the flag true. The MenuTab built here names
        // this same route as its target page, and that route is what doHumanAndJump is given.
        if ((Constant.appPauseTime > 0) || !Constant.isGOVFaceFlag) {
            MenuTab menuTab = new MenuTab();
            menuTab.setAndroidGoPage("/module_social/EleCardActivity");
            UserDBHelper.getInstance().doHumanAndJump(menuTab);
        } else {
            // The result callback is empty, so nothing the SDK reports comes back to this screen.
            EsscSDK.getInstance().startSdk(this, bean.getUrl(), new ESSCCallBack() {
                @Override
                public void onESSCResult(String s) {
                }
            });
        }
        // The animation is cleared here and again inside the overridden finish.
        overridePendingTransition(0,0);
        finish();
    }

    /**
     * Returns early when the activity is already finishing, so no dialog is built for a closing
     * window.
     */
    private void reLogin() {
        if (isActivityFinish()) {
            return;
        }
        // Confirming runs these steps in order: remote logout, clearing the stored user, sending
        // event 1002, closing this screen and opening the password login page. Cancelling only
        // closes the screen.
        new WalletCommonDialog.Builder(EleCardActivity.this)
                .setMessage(com.norlario.qd.module.social.R.string.social_login)
                .setPositiveButton("重新登录", v -> {
                    AppModuleCoreNew.getInstance().loginOut();
                    UserDBHelper.getInstance().clearUserInfo();
                    EventBusUtils.sendEvent(new Event<String>(1002));
                    EleCardActivity.this.finish();
                    ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
                }).setNegativeButton("取消", v -> {
            EleCardActivity.this.finish();
        }).show();

    }

    @Override
    protected EleCardAtPresenter createPresenter() {
        // The activity is passed both as the lifecycle provider and as the context.
        return new EleCardAtPresenter(EleCardActivity.this, EleCardActivity.this);
    }


    /**
     * Refresh requests the data again through the presenter, and tapping the outer layout closes
     * the screen. The IDs are compared against the module's R class, while the annotation uses R2.
     */
    @OnClick({R2.id.rlt_refresh, R2.id.llt_all})
    public void onViewClicked(View view) {
        if (view.getId() == com.norlario.qd.module.social.R.id.rlt_refresh) {
            //重新加载页面
            if (mMenuTab != null) {
                // Uses the menu tab's app ID and start URL when a tab came with the intent,
                // otherwise a fixed app ID and URL.
                mPresenter.doGetEleUrlData(StringUtil.getString(mMenuTab.getAppId()), StringUtil.getString(mMenuTab.getAppStartUrl()));
            } else {
                mPresenter.doGetEleUrlData("90007", "https://ssc.mohrss.gov.cn/portal/#/base/info");
            }
        } else if (view.getId() == com.norlario.qd.module.social.R.id.llt_all) {
            finish();
        }
    }

    @Override
    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(EleCardActivity.this);
    }

    @Override
    public void hideProgressDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }

    @Override
    public void showSuccess(String url) {

    }

    @Override
    public void showError(String error) {
        // Any error closes the screen, and a toast is shown only when the message is non-empty.
        if (!StringUtil.isEmptyStr(error)) {
            ToastUtils.showShort(error);
        }
        finish();
    }


    /**
     * Overridden so that checkFace, the dialog buttons and the other exits all close without a
     * transition animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
