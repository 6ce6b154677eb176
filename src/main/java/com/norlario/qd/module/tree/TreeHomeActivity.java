/*
 * Hosts the tree home page in a MyWebView wrapper and answers the page's JavaScript bridge
 * callbacks for the toolbar's right button, closing the screen and saving images. The url and
 * title come from intent extras, falling back to the MenuTab extra's start url and app name, and
 * the screen finishes when no url results. The interceptor and the guide screen both reach it with
 * a url extra, the guide screen through goToTreeHome. Back presses and the left toolbar button
 * walk the web history before finishing, and the page reloads on every resume.
 */
package com.norlario.qd.module.tree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.JsApi;
import com.norlario.qd.core.widget.MyWebView;
import com.umeng.analytics.MobclickAgent;

@Route(path = "/module_tree/TreeHomeActivity")
public class TreeHomeActivity extends BaseActivity implements JsApi.OnRightBtnListener {
    /**
     * Suffix added to the user id to build the preference key under which the interceptor saves
     * the guide flag.
     */
    public static final String TREE_GUIDE = "_tree_guide";

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_left)
    ImageView toolbar_left;
    @BindView(R.id.toorbar_finish)
    ImageView mIvFinish;
    @BindView(R.id.webViewWrapper)
    MyWebView myWebView;
    private MenuTab mMenuTab;
    private String url;

    @Override
    protected int initLayout() {
        return R.layout.tree_activity_home;
    }

    @Override
    protected void initView() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mIvFinish.setVisibility(View.GONE);
        myWebView.setData(this, mToolbarTitle, null, null);
        myWebView.setOnRightBtnListener(this);
        myWebView.setIvFinishVisible(true);
        myWebView.getWebView().setVerticalScrollBarEnabled(false);

        String title = "";
        if(getIntent() != null) {
            mMenuTab = (MenuTab) getIntent().getSerializableExtra("menuTab");
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");

            // An explicit url extra takes precedence over the MenuTab's start url; the title
            // likewise prefers its extra over the MenuTab's app name.
            if(mMenuTab != null && TextUtils.isEmpty(url)) {
                url = mMenuTab.getAppStartUrl();
            }
            if(TextUtils.isEmpty(title) && mMenuTab != null && !TextUtils.isEmpty(mMenuTab.getAppName())) {
                title = mMenuTab.getAppName();
            }
        }
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        Log.i("zzww", "TreeHomeActivity::initView: " + url);
        // A value starting with <html> is markup rather than an address, so it is loaded as data
        // with an empty base url.
        if(url.startsWith("<html>")){
            myWebView.getWebView().loadDataWithBaseURL("",url,"text/html","UTF-8","");
        }else {
            myWebView.loadUrl(url);
        }
        // Falls back to a fixed default title when neither the extra nor the MenuTab supplies one.
        myWebView.setToolbarTitle(TextUtils.isEmpty(title) ? "亲子树" : title);
    }

    /**
     * Does nothing for a null or empty url or for a finishing or destroyed activity. CLEAR_TOP
     * means an existing TreeHomeActivity in the task is brought forward and the activities above
     * it are cleared.
     */
    public static void goToTreeHome(Activity activity, String url) {
        if(activity == null || TextUtils.isEmpty(url)) return;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, TreeHomeActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result on to the web wrapper as well.
        myWebView.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.toolbar_left, R.id.toorbar_finish, R.id.toolbar_title})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.toolbar_left) {
            // goBack returns false when there is no web history, and only then does the screen
            // finish.
            if (!myWebView.goBack()) {
                finish();
            }
        } else if (v.getId() == R.id.toorbar_finish) {
            finish();
        } else if (v.getId() == R.id.tv_finish) {
            myWebView.callHandler("nativeRightBtnHander");
        } else if (v.getId() == R.id.toolbar_title) {
            myWebView.callHandler("titleBtnHander", myWebView.getTitleText());
        }
    }


    @Override
    public void onBackPressed() {
        if (!myWebView.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRightBtnClick() {

    }

    @Override
    public void setRightBtnVisitable(String data) {
        // "1" shows the text button and hides the icon; any other value, null included, does the
        // reverse, which is the same state resetRightBtn restores.
        if("1".equals(data)){
            myWebView.setTvFinishVisible(true);
            myWebView.setIvFinishVisible(false);
        }else {
            myWebView.setTvFinishVisible(false);
            myWebView.setIvFinishVisible(true);
        }
    }

    @Override
    public void setBackBtnVisitable(String data) {
    }

    @Override
    public void setRightBtnTitle(String data) {
        myWebView.setTvFinishText(data);
    }

    @Override
    public void resetRightBtn() {
        myWebView.setTvFinishVisible(false);
        myWebView.setIvFinishVisible(true);
    }

    @Override
    public void closeCurView() {
        finish();
    }

    @Override
    public void share(String shareState, String data) {

    }

    @Override
    public void newsReadStart(String type, String newsIds) {

    }

    @Override
    public void saveUrlToPhotosAlbum(String url) {
        // Glide loads the image as a bitmap asynchronously, and the save runs only once the bitmap
        // is ready.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        CommonUtils.saveToPhotosAlbum(TreeHomeActivity.this, resource);
                    }
                });
    }

    @Override
    public void saveBase64ToPhotosAlbum(String bytes) {
        Bitmap bitmap = CommonUtils.stringToBitmap(bytes);
        CommonUtils.saveToPhotosAlbum(this, bitmap);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The end and start events for the same page id are paired across onPause and onResume.
        MobclickAgent.onPageEnd("pg1101004");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("pg1101004");
        // isNeedReload returns true, so the web page reloads every time the screen resumes,
        // including the resume right after creation.
        if (isNeedReload()) {
            myWebView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus and releases the web view after the base class's
        // teardown.
        EventBusUtils.unregister(this);
        myWebView.onDestroy();
    }

    private boolean isNeedReload() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
