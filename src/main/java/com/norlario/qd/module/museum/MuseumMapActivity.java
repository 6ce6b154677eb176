/*
 * Shows a map page in a web view and offers to open the same point in an installed map app.
 * initView reads the url and position extras, falls back to a fixed position when none is given,
 * and splits the position on commas; initData then loads the url. Page script can ask for the
 * position through a prompt() call, which is answered with the raw position string. The map button
 * opens a bottom dialog whose two options either launch a map app with the split parts or toast
 * when that app is missing.
 */
package com.norlario.qd.module.museum;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.AppMapUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.WebViewWrapper;
import com.norlario.qd.module.museum.app.BaseMuseumActivity;

import java.util.HashMap;
import java.util.Set;

public class MuseumMapActivity extends BaseMuseumActivity {
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.webViewWrapper)
    WebViewWrapper webViewWrapper;

    private Context context;
    private String positionStr;
    /**
     * Parts of positionStr split on commas. The map app launches read indices 0 and 1, so the
     * string must hold at least two comma-separated parts.
     */
    private String[] positionStrArray;
    private String url;

    @Override
    protected int initLayout() {
        return R.layout.museum_activity_map;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen does all of its work itself.
        return null;
    }

    @Override
    public void initView() {
        context = this;
        url = getIntent().getStringExtra("url");
        positionStr = getIntent().getStringExtra("position");
        titleText.setText("景点地图");
        // A null or empty extra falls back to the fixed default, which splits into two parts.
        if(StringUtil.isEmptyStr(positionStr)){
            positionStr = "120.296175,36.008443";
        }
        positionStrArray = positionStr.split(",");
    }

    @Override
    public void initData() {
        super.initData();
        webViewWrapper.loadUrl(url);
    }

    @Override
    public void initListener() {
        super.initListener();
        webViewWrapper.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // 拦截js回调
                Uri uri = Uri.parse(message);
                if("js".equals(uri.getScheme())) {
                    if ("demo".equals(uri.getAuthority())) {
                        System.out.println("js调用了Android的方法");
                        HashMap<String, String> params = new HashMap();
                        Set<String> collection = uri.getQueryParameterNames();
                        result.confirm(positionStr);
                    }
                    // Returning true for any js-scheme message means the WebView shows no prompt
                    // dialog for it; messages with other schemes get the default handling.
                    return true;
                }
                return super.onJsPrompt(view,url,message,defaultValue,result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view,url,message,result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view,url,message,result);
            }
        });
        webViewWrapper.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView pWebView, String pS) {
                if (pS.contains("baidu")) {
                }
                // Returning true for every URL tells the WebView not to load it itself, so links
                // and redirects leave the current page as it is.
                return true;
            }

            @Override
            public void onPageFinished(WebView pWebView, String pS) {
            }

            @Override
            public void onReceivedError(WebView pWebView, int pI, String pS, String pS1) {
            }

            @Override
            public void onReceivedSslError(WebView pWebView, SslErrorHandler pSslErrorHandler, SslError pSslError) {
            }
        });
    }

    @OnClick({R.id.back, R.id.museum_map_btn})
    public void onViewClick(View view) {
        if(view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.museum_map_btn){
            chosePayWay();
        }
    }

    /**
     * Builds the bottom sheet by hand: a Dialog in MuseumDialogStyle with a transparent window
     * background, anchored to the bottom-start corner at offset 0,0 and stretched to full width.
     */
    private void chosePayWay() {
        View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.museum_map_dialog, null);
        LinearLayout gaode = dialogView.findViewById(R.id.museum_map_gaode);
        LinearLayout baidu = dialogView.findViewById(R.id.museum_map_baidu);
        TextView cancel = dialogView.findViewById(R.id.museum_map_cancel);

        WindowManager windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);

        final Dialog dialog = new Dialog(this, R.style.MuseumDialogStyle);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.START);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        dialog.show();

        // Each option dismisses the dialog first, then launches the map app only when its package
        // is installed; otherwise it shows a toast.
        gaode.setOnClickListener(v -> {
            dialog.dismiss();
            if (AppMapUtil.isAvilible(context, "com.autonavi.minimap")) {
                // Gaode receives the parts as separate arguments, with the second part first;
                // Baidu, below, receives them joined as "second,first".
                AppMapUtil.goToGaoDeActivity(context, "com.norlario.qd.core", "", positionStrArray[1], positionStrArray[0],"0", "0");
            } else {
                ToastUtils.showShort("没有安装高德地图客户端");
            }
        });

        baidu.setOnClickListener(v -> {
            dialog.dismiss();
            if (AppMapUtil.isAvilible(context, "com.baidu.BaiduMap")) {
                AppMapUtil.goToBaiduActivity(context, "", "com.norlario.qd.core", positionStrArray[1]+","+positionStrArray[0]);
            } else {
                ToastUtils.showShort("没有安装百度地图客户端");
            }
        });

        cancel.setOnClickListener(v -> dialog.dismiss());
    }

}
