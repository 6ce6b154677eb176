/*
 * Shows a pharmacy shop as a web page inside a WebView and links that page to native screens. init
 * accepts or builds the page URL, shows a loading dialog, and configures and loads the WebView
 * after a 100 ms delay. onPageFinished hides a native placeholder layout and dismisses the dialog.
 * The page calls back through the methods exposed under the name control to open drug details or
 * search, to prompt for a phone call, or to show an authorization popup. onResume asks the page to
 * refresh when the shared ConstantInfo.isDetailRefresh flag is set. While the popup is showing,
 * touches to the activity are swallowed and keys only dismiss it.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.base.BaseActivity;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.ui.widgets.CommonDialog;
import com.valtabex.qq.zxgylibrary.utils.CallPhoneUtils;
import com.valtabex.qq.zxgylibrary.utils.CustomDialog;
import com.valtabex.qq.zxgylibrary.utils.NavigateUtils;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.module.user.widget.NoShiMingDialog;

@Route(path = "/drug/PharmacyHomePageActivity")
public class PharmacyHomePageActivity extends BaseActivity {
    /**
     * A new popup is created on each authorization request. dispatchTouchEvent and onKeyDown check
     * it for null and isShowing to decide whether input reaches the rest of the screen.
     */
    private PopupWindow authorizationPop;
    /**
     * Shown in init before the page loads and dismissed in onPageFinished.
     */
    private CustomDialog dialog;
    /**
     * mobile keeps the last number passed to contactMerchant, so onRequestPermissionsResult can
     * dial it after the permission answer arrives.
     */
    private String wholeUrl,shopCid = "",skuId = "",mobile,shopId;

    /**
     * Besides returning the layout, on Lollipop and later this lets content draw behind a
     * transparent status bar.
     */
    @Override
    protected int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_STABLE combined with LAYOUT_FULLSCREEN lays content out under the status bar
            // without hiding the bar.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.drug_activity_pharmacy_page;
    }
    @Override
    protected void init(Bundle savedInstanceState) {

        // Screen size is stored in shared ConstantInfo fields. authorizationPopWindow later reads
        // screenWidth to size the popup.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        ConstantInfo.screenWidth = dm.widthPixels;
        ConstantInfo.screenHeight = dm.heightPixels;

        // The token is read again each time the screen opens, so the built URL carries the current
        // value.
        ConstantInfo.h5UserToken = ConstantInfo.getH5UserToken();
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("id");
            shopCid = getIntent().getStringExtra("shopCid");
            skuId = getIntent().getStringExtra("skuid");
            wholeUrl = getIntent().getStringExtra("url");
        }
        // getStringExtra returns null for a missing extra, so these resets keep the literal text
        // null out of the built URL.
        if (shopCid == null){
            shopCid = "";
        }
        if (skuId == null){
            skuId = "";
        }
        // A supplied url is kept only if it begins with ConstantInfo.baseUrl. Any other value is
        // dropped, so the URL built from the shop parameters is used instead.
        if (wholeUrl != null && !wholeUrl.startsWith(ConstantInfo.baseUrl)){
            wholeUrl = null;
        }
            // Example: with no url extra, shopId 7 and no shopCid or skuId, the loaded address is
            // baseUrl followed by shop?type=android&shopId=7&shopCid=&skuId=&token= and then the
            // current token.
            dialog = new CustomDialog(PharmacyHomePageActivity.this,R.style.CustomDialog);
            dialog.show();
        //wholeUrl:完整的url  没有话自己拼接
        initWeb(!TextUtils.isEmpty(wholeUrl) ? wholeUrl:ConstantInfo.baseUrl+"shop?type=android&shopId="+shopId+"&shopCid="+shopCid+"&skuId="+skuId+"&token="+ConstantInfo.h5UserToken);
    }

    /**
     * evaluateJavascript needs KitKat. When the flag has been set elsewhere, returning to this
     * screen calls window.update() in the page once. The callback only logs the result. The flag
     * is cleared even when the WebView is null.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onResume() {
        super.onResume();
        if (ConstantInfo.isDetailRefresh){
            if (pharmacyWebView != null) {
                pharmacyWebView.evaluateJavascript("window.update()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.i("error", value);
                    }
                });
            }
            ConstantInfo.isDetailRefresh = false;
        }
    }


    /**
     * llNativeHide is a native layout that is hidden once a page finishes loading. llAddWeb is the
     * anchor the authorization popup is shown against.
     */
    @BindView(R.id.iv_pharmacy_logo)
    ImageView ivPharmacyLogo;
    @BindView(R.id.tv_pharmacy_name)
    TextView tvPharmacyName;
    @BindView(R.id.tv_pharmacy_support)
    TextView tvPharmacySupport;
    @BindView(R.id.tv_pharmacy_info)
    TextView tvPharmacyInfo;
    @BindView(R.id.ll_add_web)
    LinearLayout llAddWeb;
    @BindView(R.id.ll_native_hide)
    LinearLayout llNativeHide;
    @BindView(R.id.pharmacy_webView)
    WebView pharmacyWebView;

    /**
     * Shared handler for the back arrow and the search bar. The back arrow closes the screen
     * directly and does not walk the WebView history the way the back key does.
     */
    @OnClick({R.id.iv_back, R.id.ll_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_search) {
            Intent intent = new Intent(PharmacyHomePageActivity.this, PharmacyInnerSearchActivity.class);
            startActivity(intent);
        }
    }

    /**
     * richText is the full page URL. The settings, the load and the client are applied 100 ms
     * later on a Handler for the calling thread. shouldOverrideUrlLoading compares each link's
     * host with the host of this URL.
     */
    private void initWeb(String richText) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pharmacyWebView.getSettings().setJavaScriptEnabled(true);  //支持js
                pharmacyWebView.getSettings().setSupportZoom(true); //支持缩放
                pharmacyWebView.getSettings().setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
                pharmacyWebView.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件
                pharmacyWebView.setVerticalScrollBarEnabled(false);//隐藏垂直滚动条
                pharmacyWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
                // A wide viewport together with overview mode fits the page to the screen width.
                // Fixing text zoom at 100 stops the system font scale from resizing page text.
                pharmacyWebView.getSettings().setLoadWithOverviewMode(true);
                pharmacyWebView.getSettings().setUseWideViewPort(true);
                pharmacyWebView.getSettings().setTextZoom(100);
                pharmacyWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
                pharmacyWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); //设置滚动条的样式
                pharmacyWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Blocks plain HTTP resources from loading inside HTTPS pages.
                    pharmacyWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
                pharmacyWebView.loadUrl(richText);
                // Page script can call only the methods marked @JavascriptInterface. They run on a
                // WebView thread rather than the UI thread, which is why the methods that show UI
                // pass their work to runOnUiThread.
                pharmacyWebView.addJavascriptInterface(PharmacyHomePageActivity.this, "control");
                //将当前Activity以control的名称暴露给JavaScript调用
                pharmacyWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Runs after every finished page, including later navigation inside the
                        // WebView. Calling hide and dismiss again has no further effect.
                        llNativeHide.setVisibility(View.GONE);
                        dialog.dismiss();
                    }

                    //同域名的跳转链接用WebView打开，其他链接交给外部浏览器打开
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // With the page on host A, a link to A (ignoring case) loads in place. An
                        // http or https link to another host is handed to an external app. Any
                        // other scheme, such as tel:, is dropped, because true is returned in
                        // every case.
                        Uri target = Uri.parse(url);
                        String host = target.getHost();
                        if (host != null && host.equalsIgnoreCase(Uri.parse(richText).getHost())) {
                            view.loadUrl(url);//使用当前的webview加载新的url
                            return true;
                        }
                        String scheme = target.getScheme();
                        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, target));
                            } catch (ActivityNotFoundException e) {
                                // Thrown when no installed app can open the link; it is only
                                // logged.
                                Log.i("error", "no activity for " + url);
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Any certificate error cancels that load rather than proceeding.
                        handler.cancel();
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        boolean result = request.isForMainFrame();
                        if (result) {}
                    }

                    @Override
                    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(webView, errorCode, description, failingUrl);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {return;}
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                        super.onReceivedHttpError(view, request, errorResponse);
                        int code = errorResponse.getStatusCode();
                    }
                });
            }
        }, 100);
    }

    /**
     * Lets the page close this screen.
     */
    @android.webkit.JavascriptInterface
    public void clickBack(){
        finish();
    }

    @android.webkit.JavascriptInterface
    public void clickEnterDrugDetail(String id){
        Log.i("id",id+"detail");
        Intent intent = getIntent();
        intent.setClass(PharmacyHomePageActivity.this,DrugPageDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("shopId",shopId);
        startActivity(intent);
    }

    /**
     * Called from a WebView thread, so the popup is built on the UI thread.
     */
    @android.webkit.JavascriptInterface
    public void clickConfirmAuthorization(String shopName){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                authorizationPopWindow(shopName);
            }
        });
    }


    private void showShiMingDialog() {

        // Returns early when isActivityFinished reports the screen is ending. Confirm calls
        // doShiMingRen and then dismisses; cancel only dismisses. The notice, button width and
        // labels are set after show.
        if (isActivityFinished()) {
            return;
        }

        final NoShiMingDialog noShiMingDialog = new NoShiMingDialog(this);
        noShiMingDialog.setOnConfirmClickListener(new NoShiMingDialog.OnConfirmClickListener() {
            @Override
            public void onConFirmClick() {
                UserDBHelper.getInstance().doShiMingRen();
                noShiMingDialog.dismiss();
            }
        });

        noShiMingDialog.setOnCancelClickListener(new NoShiMingDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                noShiMingDialog.dismiss();
            }
        });
        noShiMingDialog.show();
        noShiMingDialog.setNotice(Utils.getApp().getString(R.string.wallet_shiming_verify));
        noShiMingDialog.setBtnWidth(CommonUtils.dp2px(this, 105));
        noShiMingDialog.setCancelContent(Utils.getApp().getString(R.string.cancel));
        noShiMingDialog.setConfirmContent(Utils.getApp().getString(R.string.go_verify));
    }

    @android.webkit.JavascriptInterface
    public void clickEnterHistory(String keyWord){
        Intent intent = getIntent();
        intent.setClass(PharmacyHomePageActivity.this,PharmacyInnerSearchActivity.class);
        intent.putExtra("shopId",shopId);
        intent.putExtra("keyWord",keyWord);
        startActivity(intent);
    }

    @android.webkit.JavascriptInterface
    public void contactMerchant(String mPhone){
        // Stored before the prompt because the dial happens later, in onRequestPermissionsResult.
        // That method acts on request code 100.
        mobile = mPhone;
        Log.i("mobile",mobile);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new CommonDialog.Builder(PharmacyHomePageActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setTitle("友情提示").setMessage("确定要给商家打电话吗？\n商家电话："+mPhone)
                        .setPositiveButton("确定",new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CallPhoneUtils.requestPermission(mPhone,PharmacyHomePageActivity.this);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    /**
     * Builds a fresh popup on each call and dims the window to 0.3 alpha while it shows.
     * poponDismissListener restores full alpha when it closes. OK dismisses the popup and then
     * calls navigateConfirmOrderActivity with the launch Intent, shopId and 121.
     */
    public void authorizationPopWindow(String shopName) {
        authorizationPop = new PopupWindow();
        View view = LayoutInflater.from(PharmacyHomePageActivity.this).inflate(R.layout.drug_pop_authorization_layout, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorizationPop.dismiss();
            }
        });
        tvContent.setText(shopName+ConstantInfo.shopNotice);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorizationPop.dismiss();
                NavigateUtils navigate = new NavigateUtils(PharmacyHomePageActivity.this);
                navigate.navigateConfirmOrderActivity(getIntent(),shopId,121);
            }
        });
        authorizationPop.setContentView(view);
        // Example: on a screen 1080 pixels wide the popup is 800 pixels wide.
        authorizationPop.setWidth(ConstantInfo.screenWidth - 280);
        authorizationPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        authorizationPop.setBackgroundDrawable(new ColorDrawable(0));
        authorizationPop.setTouchable(true);
        authorizationPop.setOutsideTouchable(false);
        authorizationPop.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha((float) 0.3);
        // A popup that cannot take focus does not receive key events, so the back key reaches
        // onKeyDown, which dismisses the popup.
        authorizationPop.setFocusable(false);
        // Centered in the window that holds ll_add_web.
        authorizationPop.showAtLocation((View) findViewById(R.id.ll_add_web), Gravity.CENTER, 0, 0);
        authorizationPop.setOnDismissListener(new poponDismissListener());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((authorizationPop != null) && authorizationPop.isShowing() ){
            return false;
        }else {
            return super.dispatchTouchEvent(ev);
        }
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
    /**
     * Sets the alpha of the whole activity window, from 0 (transparent) to 1 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 100, starts a call to mobile once for each granted entry. With one
        // permission requested that means a single call. A denial does nothing.
        if (requestCode == 100) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent("android.intent.action.CALL").setData(Uri.parse("tel:" + mobile)));
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((authorizationPop != null) && authorizationPop.isShowing()){
            authorizationPop.dismiss();
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && pharmacyWebView.canGoBack()) {
            pharmacyWebView.goBack(); //返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy. The field is then nulled, so the
        // null check in onResume skips it.
        if (pharmacyWebView != null) {
            pharmacyWebView.clearHistory();
            ((ViewGroup) pharmacyWebView.getParent()).removeView(pharmacyWebView);
            pharmacyWebView.destroy();
            pharmacyWebView = null;
        }
        super.onDestroy();
    }
}
