/*
 * Shows the shopping cart as a web page inside llAddWeb, with a loading dialog that closes when a
 * page finishes loading. The page calls back through the JavaScript name "control" to open a
 * pharmacy screen or to show an authorization popup whose OK button opens order confirmation with
 * request code 121; a result of 122 reloads the cart. The empty-cart button shows a confirm popup
 * that runs the page's emptyGoodInCar function. Both popups dim the window to 0.3 alpha until they
 * are dismissed, and while the confirm popup shows, touches are dropped and any key dismisses it.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.R2;
import com.valtabex.qq.zxgylibrary.base.BaseActivity;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.utils.CustomDialog;
import com.valtabex.qq.zxgylibrary.utils.NavigateUtils;

/**
 * @描述 抢药购物车
 */
public class ShoppingCarActivity extends BaseActivity {
    /**
     * Container that receives the web view; both popups are also centred on it.
     */
    @BindView(R2.id.ll_add_web)
    FrameLayout llAddWeb;
    @BindView(R2.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Shown in init and dismissed in onPageFinished.
     */
    private CustomDialog dialog;
    private PopupWindow authorizationPop;//申请权限弹框
    private PopupWindow confirmPop;//确认弹框

    @Override
    protected int getLayoutId() {
        // On API 21 and up the content is laid out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.drug_activity_shopping_car;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        dialog=new CustomDialog(this,R.style.CustomDialog);
        dialog.show();
        // The cart URL is the base URL plus a query carrying type=android and the H5 user token.
        String url = ConstantInfo.baseUrl + "shoppingCart?type=android&token=" + ConstantInfo.h5UserToken;
        initCommonWeb(url);

    }

    @Override
    protected void onRestart() {
        // Reloading on return from another screen shows cart changes made there.
        super.onRestart();
        if (commonWeb != null) {
            commonWeb.reload(); //刷新
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initCommonWeb(String url) {
        commonWeb.loadUrl(url);
        // Exposes this activity to page script as window.control; only its @JavascriptInterface
        // methods can be called from the page.
        commonWeb.addJavascriptInterface(this, "control");

        commonWeb.setWebViewClient(new WebViewClient() {
            //页面加载完毕
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, reloads included; dismissing a dialog that is
                // not showing does nothing.
                dialog.dismiss();

            }

            //页面开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //证书错误时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page with a certificate error is not loaded.
                handler.cancel();
            }

            // 在webView加载过程中加入具体的某个页面加载错误检测
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                request.isForMainFrame();
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                }
            }

            // Http请求错误响应
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                int statusCode = errorResponse.getStatusCode();
            }
        });
        // Added to the container only after the client is set.
        llAddWeb.addView(commonWeb);
    }

    @JavascriptInterface
    public void clickEnterPharmacy(String id) {
        // Called by page script, for example control.clickEnterPharmacy("12"), which opens
        // PharmacyHomePageActivity with extra "id" set to "12".
        Log.i("id", id + "lala");
        Intent intent = new Intent(this, PharmacyHomePageActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @JavascriptInterface
    public void helpMePurchaseDrug(String id, String shopName) {
        Log.i("id", id + "lala");
        // Script calls arrive off the UI thread, so the popup is built and shown on it through
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                authorizationPopWindow(id, shopName);
            }
        });
    }


    @OnClick({R2.id.tv_close_shop, R2.id.empty_shop_car})
    public void onViewClicked(View view) {
        // The close button finishes the activity; the empty-cart button asks for confirmation
        // first.
        int id = view.getId();
        if (id == R.id.tv_close_shop) {
            finish();
        } else if (id == R.id.empty_shop_car) {
            confirmPopWindow();
        }
    }


    /**
     * Builds a new popup on each call; its text is the shop name followed by
     * ConstantInfo.shopNotice.
     */
    public void authorizationPopWindow(final String shopId, String shopName) {
        authorizationPop = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.drug_pop_authorization_layout, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorizationPop.dismiss();
            }
        });
        tvContent.setText(shopName + ConstantInfo.shopNotice);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorizationPop.dismiss();
                // Passes this activity's own launch intent; request code 121 is the one
                // onActivityResult checks.
                new NavigateUtils(ShoppingCarActivity.this).navigateConfirmOrderActivity(getIntent(), shopId, 121);
            }
        });
        authorizationPop.setContentView(view);
        // Width is the screen width minus 280 raw pixels; with a screen width of 1080 the popup is
        // 800 px wide.
        authorizationPop.setWidth(ConstantInfo.screenWidth - 280);
        authorizationPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        authorizationPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        authorizationPop.setTouchable(true);
        authorizationPop.setOutsideTouchable(false);

        authorizationPop.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the window before showing; poponDismissListener sets it back to full opacity.
        backgroundAlpha(0.3f);
        // Not focusable, so key presses reach the activity rather than the popup.
        authorizationPop.setFocusable(false);
        authorizationPop.showAtLocation((View) findViewById(R.id.ll_add_web), Gravity.CENTER, 0, 0);
        // The listener is set after showing and runs for any dismiss, whether Cancel or OK.
        authorizationPop.setOnDismissListener(new poponDismissListener());
    }

    private void confirmPopWindow() {
        confirmPop = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.drug_pop_empty_shop_car, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPop.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                confirmPop.dismiss();
                //html中删除全部购物车商品
                //回调是ValueCallback
                commonWeb.evaluateJavascript("window.emptyGoodInCar()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.i("error", value);
                    }
                });
            }
        });
        confirmPop.setContentView(view);
        // Converts 80 dp to pixels first: at density 3 that is 240 px, so a 1080 px screen gives
        // an 840 px popup.
        confirmPop.setWidth(ConstantInfo.screenWidth - getPxFromDp(80));
        confirmPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmPop.setTouchable(true);
        confirmPop.setOutsideTouchable(false);

        confirmPop.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        confirmPop.setFocusable(false);
        confirmPop.showAtLocation((View) findViewById(R.id.ll_add_web), Gravity.CENTER, 0, 0);
        confirmPop.setOnDismissListener(new poponDismissListener());

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the confirm popup shows, touches on the activity window are dropped; the
        // authorization popup is not checked.
        if (confirmPop != null)
            if (confirmPop.isShowing()) return false;

        return super.dispatchTouchEvent(event);
    }

    public int getPxFromDp(float dpValue) {
        // applyDimension multiplies by the display density and the cast truncates, so 80 dp at
        // density 2.75 gives 220.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }


    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);//0.0-1.0
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window; 0.3 dims it behind a popup and 1 restores
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key while the confirm popup shows only dismisses it and returns false, without going
        // back in web history or closing.
        if (confirmPop != null)
            if (confirmPop.isShowing()) {
                confirmPop.dismiss();
                return false;
            }
        // Back first steps through the page's history; only when there is none does the default
        // handling finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && commonWeb.canGoBack()) {
            commonWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads the cart only when the screen started with request code 121 returns result code
        // 122.
        if (requestCode == 121 && resultCode == 122 && commonWeb != null) {
            commonWeb.reload(); //刷新
        }
    }

    @Override
    protected void onDestroy() {
        Log.i("测试", "ondes");
        if (commonWeb != null) {
            // Loads a blank page and clears history, then removes the web view from its parent
            // before destroying it; nulling it makes the null checks in onRestart and
            // onActivityResult skip it.
            commonWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            commonWeb.clearHistory();
            ((ViewGroup) commonWeb.getParent()).removeView(commonWeb);
            commonWeb.destroy();
            commonWeb = null;
        }
        super.onDestroy();
    }

}
