/*
 * Shows HTML in an embedded WebView in one of two modes, chosen by the "title" intent extra.
 * Account verification fetches its page from the server through SocialModuleNew. Any other title
 * renders the "html" extra and shows a save button that writes a snapshot of the page to an image
 * file. initView reads the extras and configures the WebView and its two clients, initData picks
 * the mode, and initListener wires the buttons. initData reads the title and tv_finish that
 * initView assigns, so it must run after initView. The page's callback URL ends the flow by
 * posting an event and closing the screen.
 */
package com.norlario.qd.module.social.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.TopPopup;
import com.norlario.qd.core.widget.WebViewWrapper;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.R2;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

@Route(path = "/module_social/ELeCommonWebActivity")
public class ELeCommonWebActivity extends BaseActivity {
    /**
     * Filled by ELeCommonWebActivity_ViewBinding. The remaining views are looked up by hand in
     * initView.
     */
    @BindView(R2.id.webViewWrapper)
    WebViewWrapper webViewWrapper;
    TextView mToolbarTitle;
    ImageView mIvFinish;
    private String title;
    TextView tv_finish;
    private String html;

    private TopPopup topPopup;
    ImageView toolbar_left;
    /**
     * Checked and requested only on API 23 and above, because earlier versions grant it at install
     * time.
     */
    protected String[] needPermissions = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Text shown in a TopPopup for as long as the storage permission request is pending.
     */
    private String storeMsg = "存储权限使用说明: \n" +
        "您可以在产品上传、发布、发送、保存图片或视频等场景中，读取或写入相册和文件内容。" +
        "若您拒绝，将不影响产品其它基本功能使用";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_common_web_layout;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The status bar inset is applied to the toolbar from the core layout, after the base
        // class has set up the immersion bar.
        setStatusBar(com.norlario.qd.core.R.id.base_toorbar);
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        html = getIntent().getStringExtra("html");

        // mIvFinish and toolbar_left are found by the same id, so both refer to one ImageView.
        mIvFinish = (ImageView)findViewById(com.norlario.qd.core.R.id.toorbar_finish);
        toolbar_left = (ImageView)findViewById(com.norlario.qd.core.R.id.toorbar_finish);
        mToolbarTitle = (TextView)findViewById(com.norlario.qd.core.R.id.toolbar_title);
        tv_finish = (TextView)findViewById(com.norlario.qd.core.R.id.tv_finish);



        // If the "title" extra is absent, the toolbar shows no text, and initData then takes the
        // save-button branch.
        mToolbarTitle.setText(title);

        WebSettings webSettings = webViewWrapper.getWebView().getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // The cache is bypassed, so every load of the verification page goes to the network. The
        // wide viewport and overview mode scale the page to the screen width.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A fixed text zoom of 100 keeps page text from following the system font scale.
        webSettings.setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webViewWrapper.getWebView().setWebViewClient(client);
        webViewWrapper.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)

            {
                final String reqOrigin = origin;
                final GeolocationPermissions.Callback reqCallback = callback;
                // The site's location request is answered only through this dialog. It cannot be
                // dismissed without choosing, and the final false passed to invoke means the
                // answer is not remembered.
                new AlertDialog.Builder(ELeCommonWebActivity.this)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reqCallback.invoke(reqOrigin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reqCallback.invoke(reqOrigin, false, false);
                        }
                    })
                    .setCancelable(false)
                    .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100 and otherwise made visible again and updated. A page
                // that reports 30 and then 100 therefore shows the bar at 30 and then hides it.
                if (newProgress >= 100) {
                    webViewWrapper.getProgressBar().setVisibility(View.GONE);
                } else {
                    if (webViewWrapper.getProgressBar().getVisibility() == View.GONE) {
                        webViewWrapper.getProgressBar().setVisibility(View.VISIBLE);
                    }
                    webViewWrapper.getProgressBar().setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // Below API 23 there is no reliable main-frame HTTP error callback, so a title
                // containing "404", "500" or "Error" is treated as a failed page and replaced with
                // a blank one.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (pageTitle.contains("404") || pageTitle.contains("500") || pageTitle.contains("Error")) {
                        view.loadUrl("about:blank");// 避免出现默认的错误界面
                        ToastUtils.showShortCenter(ELeCommonWebActivity.this, "网页加载异常，请稍后重试");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only an exact match with this title starts the server fetch. In that mode the save
        // button is hidden, because the page is interactive rather than something to keep.
        if ("账户验证".equals(title)) {
            authentication();
            tv_finish.setVisibility(View.GONE);
        } else {
            tv_finish.setVisibility(View.VISIBLE);
            tv_finish.setText("保存");
            tv_finish.setTextColor(getResources().getColor(R.color.black));
            // A null base URL makes the extra's HTML render with no origin. If html is null, the
            // WebView loads empty content.
            webViewWrapper.getWebView().loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    /**
     * The loading dialog is dismissed in both callbacks, so it never outlives the request. On
     * success, the HTML string in the response result is rendered the same way as the "html"
     * extra.
     */
    public void authentication() {
        LoadingDiaLogUtils.showLoadingDialog(this);
        SocialModuleNew.getInstance().authentication(new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> bean) {
                LoadingDiaLogUtils.dismisDialog();
                // A null response only closes the dialog and leaves the WebView as it was.
                if(bean == null) {
                    return;
                }
                webViewWrapper.getWebView().loadDataWithBaseURL(null, bean.getResult(), "text/html", "utf-8", null);
            }
            @Override
            public void onFailure(int code, String msg) {
                LoadingDiaLogUtils.dismisDialog();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShortCenter(ELeCommonWebActivity.this, msg);
                }
            }
        });
    }



    @Override
    protected void initListener() {
        // Both listeners go on the same view, so the one set second replaces the first. Either of
        // them finishes the activity.
        toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 23 the save goes through the runtime permission check. Before that, the
                // permission is granted at install time and the image is saved at once.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    requestPermission(needPermissions);
                }else {
                    saveImg();
                }
            }
        });
    }

    private void saveImg() {
        // The snapshot is the drawing cache of the whole wrapper, progress bar included. If the
        // cache cannot be built it is null, and nothing is saved or shown.
        Bitmap img = createBitmap(webViewWrapper);
        if (img != null) {
            CommonUtils.saveBitmap2file(img, this);
            ToastUtils.showShortCenter(this, "保存成功");
        }
    }

    private void requestPermission(String... permissions) {
        // When the permission is already held, the save happens with no popup. Otherwise the
        // explanation popup stays up until the user answers, and is dismissed on both outcomes.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            this.topPopup = new TopPopup(this);
            this.topPopup.showPopup(storeMsg);
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            topPopup.dismissPopup();
                            saveImg();
                        } else {
                            topPopup.dismissPopup();
                            ToastUtils.showShortCenter(ELeCommonWebActivity.this, "权限没有开启，可在设置中打开");
                        }
                    }
                });
        } else {
            saveImg();
        }
    }

    private Bitmap createBitmap(View v) {
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    /**
     * Keeps every navigation inside this WebView and maps load failures to a blank page with a
     * toast instead of the WebView's built-in error page.
     */
    WebViewClient client = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Reaching the verify callback path ends the flow: event 3001 is posted for other
            // screens and this activity closes without loading the URL. Returning true tells the
            // WebView that this method has handled the URL itself.
            if(url.contains("mobile/verify/callback.action")) {
                EventBusUtils.sendEvent(new Event<>(3001));
                finish();
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            webViewWrapper.getProgressBar().setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webViewWrapper.getProgressBar().setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            webViewWrapper.getProgressBar().setVisibility(View.GONE);
            // Only main-frame failures blank the page. A failed image or script just hides the
            // progress bar. isForMainFrame exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.isForMainFrame()) {
                ToastUtils.showShortCenter(ELeCommonWebActivity.this,"网页加载异常，请稍后重试");
                view.loadUrl("about:blank");// 避免出现默认的错误界面
            }
        }

        // Every certificate error cancels the load, so a page with an invalid certificate never
        // shows.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书验证错误处理
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // On API 23 and above the request-based overload above handles errors, so this older
            // overload returns there to avoid a second toast and reload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            } else {
                //（Android 6.0）以下执行
                view.loadUrl("about:blank");// 避免出现默认的错误界面
                ToastUtils.showShort(ELeCommonWebActivity.this, "网页加载异常，请稍后重试");
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }


    };
}
