/*
 * Shows a page in a MyWebView under a toolbar with back and close buttons. openPolicyWebActivity
 * starts it with url and title extras. initView reads those extras and falls back to a MenuTab
 * extra's start URL and app name. It then loads either the URL or, if the string begins with
 * "<html>", the markup itself. The back button walks the web view's history before closing, and
 * onDestroy hands teardown to the web view.
 */
package com.norlario.qd.core.widget;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtabex.qq.zxgylibrary.utils.AndroidBug5497Workaround;
import com.norlario.qd.core.R;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.MenuTab;

public class PolicyWebActivity extends BaseActivity implements View.OnClickListener {

    private String url;

    TextView mToolbarTitle;
    ImageView toolbar_left;

    ImageView mIvFinish;
    MyWebView myWebView;
    private MenuTab mMenuTab;
    public final static String POLICY_PRIVACY_URL = "https://web.example/appweb/newPrivacyPolicy";
    public final static String POLICY_GXT_URL = "https://web.example/appweb/gxtRightPolicy";
    public final static String POLICY_USER_URL = "https://web.example/appweb/userProtocol";
    public final static String LOGIN_ERR = "https://web.example/appweb/loginUsualProblem";
    /**
     * Does nothing when the caller is null, finishing or destroyed, or when url is empty, so no
     * activity starts with nothing to show.
     */
    public static void openPolicyWebActivity(Activity context,String url,String title) {

        if (context == null || TextUtils.isEmpty(url) || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, PolicyWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.policy_web_activity;
    }

    @Override
    protected void initView() {

        AndroidBug5497Workaround.assistActivity(this);

        setStatusBar( R.id.base_toorbar );

        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbar_left = (ImageView) findViewById(R.id.toolbar_left);
        mIvFinish = (ImageView)findViewById(R.id.toorbar_finish);
        myWebView = (MyWebView)findViewById(R.id.webViewWrapper);

        toolbar_left.setOnClickListener(this);
        mIvFinish.setOnClickListener(this);
        myWebView.setData(this,mToolbarTitle,mIvFinish, null);
        myWebView.setIvFinishVisible(true);
        myWebView.getWebView().setVerticalScrollBarEnabled(false); //取消垂直滚动条显示
        myWebView.getWebView().getSettings().setUseWideViewPort(false);

        String title = "";
        if(getIntent() != null){

            mMenuTab = (MenuTab)getIntent().getSerializableExtra("menuTab");
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");

            // An explicit url extra wins, and the MenuTab start URL is used only when url is
            // empty; in the same way, its app name only fills an empty title.
            if( mMenuTab != null && TextUtils.isEmpty(url) ){
                url = mMenuTab.getAppStartUrl();
            }

            if( TextUtils.isEmpty( title) && mMenuTab != null && !TextUtils.isEmpty(mMenuTab.getAppName()) ){
                title = mMenuTab.getAppName();
            }

        }

        // With no URL from either source the screen closes at once, and the return keeps the load
        // below from running on a null string.
        if(TextUtils.isEmpty(url)){
            finish();
            return;
        }

        // A string starting with "<html>" is treated as page markup and loaded directly as UTF-8
        // HTML with an empty base URL instead of being fetched.
        if( url.startsWith("<html>") ){
            myWebView.getWebView().loadDataWithBaseURL("", url, "text/html", "UTF-8","");
        }else{
            myWebView.loadUrl(url);
        }

        myWebView.setToolbarTitle(TextUtils.isEmpty(title)?"":title);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if( v.getId() == R.id.toolbar_left ){
            // When goBack returns false the back button closes the activity instead.
            if( !myWebView.goBack() ){
                finish();
            }
        }else if(v.getId() == R.id.toorbar_finish){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myWebView.onDestroy();
    }
}
