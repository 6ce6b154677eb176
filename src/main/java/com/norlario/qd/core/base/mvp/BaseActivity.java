/*
 * Template activity that builds each screen in a fixed order, optionally inside a shared header
 * with a back button, a title and right-hand actions. It attaches an MVP presenter with the
 * activity as its view and detaches it on destroy. Subclasses supply the layout, the presenter and
 * the view setup, and set flags in init() before any layout exists. It also offers helpers for the
 * loading dialog, status bar, login navigation, starting activities and the keyboard.
 */
package com.norlario.qd.core.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.norlario.qd.core.R;
import com.norlario.qd.core.base.app.AppManager;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

/**
 * 所有V,P层模式的 Activity 的基类。onCreate runs the template in this order: init (flags such as
 * setSupportHeadLayout / setSupportIBar), the layout (inside the header frame when asked) and the
 * ButterKnife binding, createPresenter (the view is attached), initImmersionBar, initView,
 * initListener, initData. Being an RxAppCompatActivity it is the LifecycleProvider handed to the
 * presenters. Each screen is kept in AppManager from onCreate to onDestroy.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends RxAppCompatActivity {

    /**
     * Null when createPresenter returns null; both lifecycle calls check for that.
     */
    protected T mPresenter;
    /**
     * The same object as this, set first in onCreate.
     */
    protected Activity activity;
    /**
     * Created in initImmersionBar when isSupportIBar is true, else null.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Read in initImmersionBar, after init(), so a change made later has no effect on this screen.
     */
    protected boolean isSupportIBar = true;
    /**
     * Read only once in onCreate, right after init(), so setSupportHeadLayout takes effect only
     * when called from init().
     */
    private boolean isSupportHeadLayout = false;
    /**
     * The header's right-hand buttons (hidden until a screen shows them); null without the header.
     */
    protected View btnBaseBack;
    protected TextView tvBaseTitle;
    protected View rightBaseBtn1;
    protected ImageView rightBaseBtn1Img;
    protected View rightBaseBtn3;
    protected TextView rightBaseText;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Registered before any layout exists, so AppManager.currentActivity already returns this
        // screen during init and initView.
        AppManager.getAppManager().addActivity(this);
        init();
        if (isSupportHeadLayout) {
            // The shared header layout becomes the window content, and the screen's own layout is
            // inflated into its base_head_content frame.
            setContentView(R.layout.core_base_head_layout);
            ViewGroup content = findViewById(R.id.base_head_content);
            LayoutInflater.from(this).inflate(initLayout(), content, true);
            // The header's back button behaves like the system back key.
            findViewById(R.id.base_head_back).setOnClickListener(v -> onBackPressed());
            btnBaseBack = findViewById(R.id.base_head_back);
            tvBaseTitle = findViewById(R.id.base_head_title);
            rightBaseBtn1 = findViewById(R.id.base_head_right_btn1);
            rightBaseBtn1Img = findViewById(R.id.base_head_right_btn1_img);
            rightBaseBtn3 = findViewById(R.id.base_head_right_btn3);
            rightBaseText = findViewById(R.id.base_head_right_text);
        } else {
            setContentView(initLayout());
        }
        // Binding runs after either layout is in place, so bound fields for views in both the
        // header and the screen layout resolve.
        ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The subclass must implement V; the cast is not checked here.
            mPresenter.attachView((V) this);
        }
        // The status bar is set up before initView, so setStatusBar calls made from initView find
        // mImmersionBar ready.
        initImmersionBar();
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Removed from AppManager and the presenter detached, which ends the span opened in
        // onCreate.
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * 布局 id
     */
    protected abstract int initLayout();

    /**
     * May return null for a screen that has no presenter.
     */
    protected abstract T createPresenter();

    protected abstract void initView();

    /**
     * Runs before the layout is set; subclasses set the screen's flags here.
     */
    protected void init() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * 沉浸式状态栏
     */
    protected void initImmersionBar() {
        if (isSupportIBar) {
            mImmersionBar = ImmersionBar.with(this);
            // Requests dark status bar icons with a status bar alpha of 0.2.
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        }
    }

    /**
     * Wraps the screen's layout in the header (back button and title). Call it from init().
     */
    /**
     * 隐藏标题栏
     */
    public void hideTitle() {
        // The header is looked up by id, so on a screen without it this does nothing.
        View header = findViewById(R.id.base_head_layout);
        if (header != null) {
            header.setVisibility(View.GONE);
        }
    }

    protected void setSupportHeadLayout(boolean supportHeadLayout) {
        isSupportHeadLayout = supportHeadLayout;
    }

    /**
     * Turns the immersive status bar off (false). Call it from init().
     */
    protected void setSupportIBar(boolean supportIBar) {
        isSupportIBar = supportIBar;
    }

    /**
     * The header's title follows the activity title (setTitle).
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Found by id each time, so without the header the title change reaches only the activity.
        TextView titleView = findViewById(R.id.base_head_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 设置沉浸状态栏：the given view becomes the title bar, padded below the status bar.
     */
    public void setStatusBar(@IdRes int titleBarId) {
        // Ignored for id 0 or when the immersive bar is off.
        if (titleBarId != 0 && mImmersionBar != null) {
            mImmersionBar.titleBar(titleBarId).init();
        }
    }

    /**
     * 设置沉浸状态栏：the given view gets a top margin of the status bar height.
     */
    public void setStatusBarMarginTop(@IdRes int viewId) {
        if (viewId != 0 && mImmersionBar != null) {
            // Same guards as setStatusBar.
            mImmersionBar.titleBarMarginTop(viewId).init();
        }
    }

    public void showWaitingDialog() {
        // hideWaitingDialog closes the dialog through LoadingDiaLogUtils.dismisDialog, without a
        // reference to this screen.
        LoadingDiaLogUtils.showLoadingDialog(this);
    }

    public void showWaitingDialog(String msg) {
        LoadingDiaLogUtils.showLoadingDialog(this, msg);
    }

    public void showWaitingDialog(String msg, boolean cancelable) {
        LoadingDiaLogUtils.showLoadingDialog(this, msg, cancelable);
    }

    public void hideWaitingDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }

    /**
     * True once the screen is finishing or destroyed, so a late answer must not touch it.
     */
    public boolean isActivityFinish() {
        // isFinishing covers the time between finish() and destruction, and isDestroyed covers the
        // time after onDestroy.
        return isFinishing() || isDestroyed();
    }

    /**
     * 去登录：opens the login page; from tells it where the user came from ("buy", "mine"...).
     */
    public void gotoLogin(String from) {
        // Route path of the login screen; navigation(this) starts it from this activity.
        ARouter.getInstance().build("/module_user/login/LoginPwdActivity")
                .withString("from", from)
                .navigation(this);
    }

    public void startActivity(Class<?> cls) {
        // A null bundle starts the screen with no extras.
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to close the keyboard from, so nothing
        // happens.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
