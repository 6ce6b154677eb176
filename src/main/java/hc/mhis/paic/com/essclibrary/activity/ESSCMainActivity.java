/*
 * Hosts a web page in a WebView and bridges it to native device features and to the app that
 * launched the SDK. Page scripts call the methods exposed under the name "Native" with a JSON
 * string; many requests carry a "callBack" field naming a function on the page's Hybrid object.
 * Native results are serialized with fastjson, wrapped in single quotes and sent back through
 * loadUrl on the main thread via the shared handler. Results from other screens (scanning, file
 * saving, face checks, file choosers) return through onActivityResult or listener methods and
 * reuse the stored callback names. The static esscCallBackL must be set by start before launch; it
 * receives results and close events and is cleared when the activity finishes.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.Keep;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import zalvalin.pingan.ai.request.biap.Biap;
import zalvalin.pingan.ai.request.biap.bean.CheckPhotoReultBean;
import zalvalin.pingan.ai.request.biap.bean.H5CallBackBean;
import zalvalin.pingan.ai.request.biap.bean.ScanCodeReultBean;
import zalvalin.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.configuration.EsscWebChromeClient;
import hc.mhis.paic.com.essclibrary.configuration.EsscWebViewClient;
import hc.mhis.paic.com.essclibrary.dialog.MapSelectDialog;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;
import hc.mhis.paic.com.essclibrary.listener.PayCallBack;
import hc.mhis.paic.com.essclibrary.listener.PingAnFaceLitener;
import hc.mhis.paic.com.essclibrary.utils.CheckhasCameraUtils;
import hc.mhis.paic.com.essclibrary.utils.DevicMsgUtil;
import hc.mhis.paic.com.essclibrary.utils.DownLoadAndShareUtil;
import hc.mhis.paic.com.essclibrary.utils.MapUtil;
import hc.mhis.paic.com.essclibrary.utils.PayEnvironmentCheckUtil;
import hc.mhis.paic.com.essclibrary.utils.ScreenShotUtil;
import hc.mhis.paic.com.essclibrary.utils.ScreenUtil;
import hc.mhis.paic.com.essclibrary.utils.TellPhoneUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Keep
public class ESSCMainActivity extends ESSCBaseActivity implements PingAnFaceLitener, PayCallBack {

    @Keep
    private WebView webView;
    @Keep
    private RelativeLayout title;
    @Keep
    private ImageView mIvBack;
    @Keep
    private ProgressBar progressBar;
    @Keep
    private TextView mtvTitle;

    /**
     * Request code for the file-save screen opened by the download helper; onActivityResult
     * matches it to finish or cancel the save.
     */
    @Keep
    private static int REQUEST_DOWNLOAD_FILE = 11;

    /**
     * Static because start stores it before the activity exists, so the callback never passes
     * through the Intent; a second start replaces it, and onPause clears it when finishing.
     */
    @Keep
    private static ESSCCallBack esscCallBackL;
    @Keep
    private String url;
    @Keep
    private EsscWebViewClient mEsscWebViewClient;
    @Keep
    private EsscWebChromeClient mEsscWebChromeClient;
    /**
     * "1" makes the back icon and back key step back in web history; any other value closes the
     * SDK. The page changes it through esscJSCallNativeCloseIcon.
     */
    @Keep
    private String mBackFlag = "2";
    /**
     * Name of the page function that receives the scan result; the scan bridge call stores it and
     * onActivityResult uses it.
     */
    @Keep
    private String scanDef;

    /**
     * Page function name for the device ID reply, overwritten on each request.
     */
    @Keep
    private String phoneIDDef;
    /**
     * Page function name for face results; kept across calls, so a request without a callBack
     * reuses the previous name.
     */
    @Keep
    private String faceDef;

    /**
     * Makes onStart load the URL only once, so returning from the scan, face or save screens keeps
     * the page state.
     */
    @Keep
    private boolean isFirst = true;
    @Keep
    private MapSelectDialog mMapSelectDialog;
    /**
     * Created during construction on the main thread, so Runnables posted from bridge threads run
     * on the main thread where the WebView may be touched.
     */
    @Keep
    private MsgHandler handler = new MsgHandler(this);

    @Override
    @Keep
    protected void baseInit(Bundle savedInstanceState) {
        // Registers this activity with the SDK under the tag "ess", then reads the URL that start
        // put in the Intent.
        EsscSDK.addDestoryActivity(this, "ess");
        url = getIntent().getStringExtra("url");
        initView();
        LogUtils.e("-------------onCreate--------------");
    }

    @Keep
    private void initView() {
        // Asks the request layer to post its public key before the page loads, then binds views
        // and applies the optional colors.
        Biap.getInstance().postPublicKey();
        bindID();
        //开启硬件加速
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Each color string comes from the base activity; empty means the layout's default styling
        // is kept.
        if (!TextUtils.isEmpty(mTitleColor))
            setTitleandStateColor(title);
        if (!TextUtils.isEmpty(mTextColor))
            setTextsColor(mtvTitle);
        if (!TextUtils.isEmpty(mBackIconColor))
            setBackIconColor(mIvBack, R.mipmap.essc_iv_close);
        initWebView();

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Keep
            @Override
            public void onClick(View v) {
                canGoBack();
            }
        });
        // Registers this activity as the SDK's pay callback so onpulldesk can reach the WebView;
        // onPause unregisters it when finishing.
        EsscSDK.getInstance().setmPayCallBack(this);
        LogUtils.e("绑定收银台");
    }

    @Keep
    private void bindID() {
        webView = findViewById(R.id.essc_web_content);
        title = findViewById(R.id.rl_toolbar);
        mtvTitle = findViewById(R.id.tv_title);
        mIvBack = findViewById(R.id.iv_back);
        progressBar = findViewById(R.id.progress);
    }

    @Keep
    private void initWebView() {
        webView.setBackgroundResource(R.color.white);
        WebSettings webSettings = webView.getSettings();
        // Keeps remote debugging of page content off on API 19 and later, where the switch exists.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        // 启用 localStorage 和 sessionStorage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            webSettings.setDomStorageEnabled(true);
        }
        // 启用数据库
        webSettings.setDatabaseEnabled(true);

        // 适配屏幕
        webSettings.setUseWideViewPort(true);//可任意比例缩放
        // Wide viewport plus overview mode scales the page to the screen width; LOAD_NO_CACHE on
        // the next line makes each load fetch fresh content.
        webSettings.setLoadWithOverviewMode(true);//设置是否使用概览模式加载页面
        //缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setJavaScriptEnabled(true);
        //支持js
        webSettings.setAllowFileAccess(false);//禁止访问文件
        webSettings.setAllowContentAccess(true);
        webSettings.setGeolocationEnabled(true);
        //设置不保存密码
        webSettings.setSavePassword(false);
        //禁用文件从file域下跨域访问其他域资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
        }
        //禁用文件从任意域访问其他域资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        //字体大小
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            webSettings.setTextZoom(100);
        //android5.0（api21）以上http和https混合（兼容模式）
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an https page load some http sub-resources instead of
            // blocking all mixed content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String userAgent = webSettings.getUserAgentString();//获取当前浏览器内核
        // Appends a fixed client tag directly to the default agent string with no separating
        // space, so the page can tell it runs inside this SDK.
        webSettings.setUserAgentString(userAgent + "JinbaoxinClient");//加上自己定义浏览器名字
        //接口监听
        webView.addJavascriptInterface(this, "Native");

        // The WebViewClient gets the static host callback, so start must have run first; the
        // chrome client drives the progress bar, the title text and file choosers.
        mEsscWebViewClient = new EsscWebViewClient(this, esscCallBackL);
        webView.setWebViewClient(mEsscWebViewClient);
        mEsscWebChromeClient = new EsscWebChromeClient(progressBar, mtvTitle, this, webView);
        webView.setWebChromeClient(mEsscWebChromeClient);
        LogUtils.e("绑定webchromeclient");

        // A download listener is attached only when the SDK supplies one; otherwise page downloads
        // have no handler here.
        if (EsscSDK.getInstance().getWebViewDownLoadListener() != null) {
            LogUtils.e("download", "传入");
            webView.setDownloadListener(EsscSDK.getInstance().getWebViewDownLoadListener());
        }

    }

    //h5点击返回按钮监听,通过全局监听变量mBackFlag, 1-返回，其他-关闭
    @Keep
    @JavascriptInterface
    public void esscJSCallNativeCloseIcon(String json) {
        // Runs on a WebView bridge thread. Empty input or unparsable JSON resets the flag to "2"
        // (close); a parsed bean without a flag leaves the current flag and icon unchanged.
        LogUtils.e("bridge", json);
        if (TextUtils.isEmpty(json)) {
            mBackFlag = "2";
            showBackIcon("2");
        } else {
            try {
                H5CallBackBean beanCallBack = JSONObject.parseObject(json, H5CallBackBean.class);
                String flagl = beanCallBack.getFlag();
                if (!TextUtils.isEmpty(flagl)) {
                    mBackFlag = flagl;
                    showBackIcon(flagl);
                }
            } catch (Exception e) {
                mBackFlag = "2";
                showBackIcon("2");
            }
        }
    }

    //H5左上角返回监听
    @Keep
    private void canGoBack() {
        // Shared by the back icon and the hardware back key; only "1" navigates the page history,
        // and every other value, including the default "2", closes the SDK.
        switch (mBackFlag) {
            case "1":
                //返回上一页
                canBack();
                break;
            default:
                closeSDKBack();
                break;
        }
    }

    @Keep
    private void closeSDKBack() {
        // Tells the host app the user closed the SDK with the fixed payload {"actionType":"111"}
        // before asking the SDK to close.
        if (esscCallBackL != null) {
            esscCallBackL.onESSCResult("{\"actionType\":\"111\"}");
        }
        EsscSDK.getInstance().closeSDK();
    }

    //返回上一页
    @Keep
    private void canBack() {
        // At the first history entry the WebView is destroyed and the SDK closed, so backing out
        // of the first page ends the session.
        if (webView.canGoBack()) {
            webView.goBack();//返回上一页面
        } else {
            webView.destroy();
            closeSDKBack();
        }
    }

    @Keep
    @JavascriptInterface
    public void esscJSCallNativeCallPhone(final String json) {
        try {
            LogUtils.e("phone", json);
            // Expects {"phoneNo":"..."}; a missing key gives null to the dial helper, and parse
            // errors are only logged with no reply to the page.
            Map<String, String> map = JSONObject.parseObject(json, HashMap.class);
            String phone = map.get("phoneNo");
            TellPhoneUtil.toTell(this, phone, "2");
        } catch (Exception e) {
            LogUtils.e("phoneError", e.toString() + "phoneError");

        }

    }

    //h5回传结果，去掉callBack后转交给调用方
    @Keep
    @JavascriptInterface
    public void esscJSCallNativeActionType(final String json) {
        LogUtils.e("resultfromH5", json);
        if (esscCallBackL != null) {
            try {
                // Strips the page-only "callBack" key before forwarding;
                // {"actionType":"1","callBack":"f"} reaches the host as {"actionType":"1"}. If
                // parsing fails the raw string is forwarded unchanged.
                Map<String, String> mapl = JSONObject.parseObject(json, Map.class);
                mapl.remove("callBack");
                String jsonResult = JSONObject.toJSONString(mapl);
                LogUtils.e("callback", jsonResult);
                esscCallBackL.onESSCResult(jsonResult);
            } catch (Exception e) {
                LogUtils.e("callbackError", e.toString());
                esscCallBackL.onESSCResult(json);
            }
        }

    }

    //开启关闭摄屏监听
    @Keep
    @JavascriptInterface
    public void esscJSCallNativeBanScreenShots(final String json) {
        try {
            LogUtils.e("ScreenShot", json);
            // Reads the "action" value and applies it on the main thread, because window flags
            // must be changed from the UI thread.
            Map<String, String> map = JSONObject.parseObject(json, HashMap.class);
            final String isScreenShot = map.get("action");
            getMsgHandler().post(new Runnable() {
                @Keep
                @Override
                public void run() {
                    LogUtils.e("ScreenShot", isScreenShot);
                    ScreenShotUtil.NotorAllowSceenShot(ESSCMainActivity.this, isScreenShot);
                }
            });
        } catch (Exception e) {
            LogUtils.e("ScreenShot", e.toString() + "ScreenShot");
        }
    }

    //用标志变量动态设定左上角图标icon
    //flag 1-返回  其他：关闭
    @Keep
    private void showBackIcon(final String flag) {
        // Posted to the handler since bridge methods are not on the UI thread. When a back-icon
        // color is set, the tinting helper redraws the chosen icon; otherwise the plain resource
        // is used.
        getMsgHandler().post(new Runnable() {
            @Keep
            @Override
            public void run() {
                if (flag.equals("1")) {
                    if (!TextUtils.isEmpty(mBackIconColor)) {
                        setBackIconColor(mIvBack, R.mipmap.essc_iv_back);
                    } else {
                        mIvBack.setImageResource(R.mipmap.essc_iv_back);
                    }
                } else {
                    if (!TextUtils.isEmpty(mBackIconColor)) {
                        setBackIconColor(mIvBack, R.mipmap.essc_iv_close);
                    } else {
                        mIvBack.setImageResource(R.mipmap.essc_iv_close);
                    }
                }
            }
        });
    }

    @Keep
    public static void start(Context context, String url, ESSCCallBack esscCallBack) {
        // The callback is stored before the Intent is sent, so baseInit and initWebView can
        // already use it.
        esscCallBackL = esscCallBack;
        Intent intent = new Intent(context, ESSCMainActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);

    }

    @Override
    @Keep
    protected int getLayoutId() {
        return R.layout.essc_activity_main;
    }

    @Override
    @Keep
    protected void onDestroy() {
        LogUtils.e("-------------onDestory--------------");
        super.onDestroy();
    }

    @Override
    @Keep
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("-------------onNewIntent--------------");
        // A new Intent replaces the URL and reloads the existing WebView instead of creating a
        // second activity; nothing loads if the URL is empty or the SDK's thread check fails.
        url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)&&EsscSDK.getInstance().isMainThread()) {
            if (webView != null)
                webView.loadUrl(url);
        }
    }


    @Override
    @Keep
    protected void onResume() {
        super.onResume();
        // Resumes the timers that onPause paused; pauseTimers and resumeTimers act on every
        // WebView in the process.
        if (webView != null)
            webView.resumeTimers();
        if (mEsscWebChromeClient != null)
            mEsscWebChromeClient.pauseKeepStatusBar();

    }

    @Override
    @Keep
    protected void onStart() {
        super.onStart();
        if (isFirst) {
            isFirst = false;
            // The first URL load waits until onStart so all views, clients and the bridge are
            // already in place.
            webView.loadUrl(url);
        }
    }

    @Override
    @Keep
    protected void onPause() {
        super.onPause();
        if (webView != null)
            webView.pauseTimers();
        // Full teardown only when finishing; a pause for the scan, face or save screen keeps the
        // WebView, the callbacks and the dialog alive for their results.
        if (isFinishing()) {
            LogUtils.e("退出退出退出");
            destoryWebView();
            if (handler != null) {
                // Drops pending posted Runnables so none calls loadUrl on the WebView destroyed
                // just above.
                handler.removeCallbacksAndMessages(null);
            }
            EsscSDK.getInstance().setmPayCallBack(null);
            LogUtils.e("解绑收银台");
            if (esscCallBackL != null) {
                esscCallBackL = null;
            }
            if (mMapSelectDialog != null) {
                mMapSelectDialog.dismiss();
                mMapSelectDialog = null;
            }
        } else {
            LogUtils.e("不是退出");
        }

    }

    @Keep
    private void destoryWebView() {
        if (webView != null) {
            // Timers were just paused in onPause; resuming them before destroy keeps other
            // WebViews in the process running.
            webView.resumeTimers();
            // The view is detached from its parent before destroy, and scripts are disabled so no
            // bridge call arrives during teardown.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();

        }
        if (mEsscWebViewClient != null) {
            mEsscWebViewClient = null;
        }
        if (mEsscWebChromeClient != null) {
            mEsscWebChromeClient = null;
            LogUtils.e("解绑webchromeclient");
        }
    }

    @Keep
    @JavascriptInterface
    public void esscJSCallNativeScan(final String json) {
        LogUtils.e("code", json);
        try {
            // Stores the page's "callBack" name before opening the scanner; the result comes back
            // through onActivityResult with request code 1.
            Map<String, String> mapl = JSONObject.parseObject(json, Map.class);
            scanDef = mapl.get("callBack");
            LogUtils.e("code", scanDef);
            EsscSDK.getInstance().startScanCode(this);
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast("扫一扫暂时无法使用");
        }
    }

    @Keep
    @JavascriptInterface
    public void esscJSCallNativeOpenLocalMap(final String json) {
        try {
            // Any failure in h5PushMap, such as unparsable JSON, is caught here and only logged.
            h5PushMap(json);
        } catch (Exception e) {
            LogUtils.e("mapError", e.toString() + "mapError");
        }

    }

    @Keep
    @JavascriptInterface
    public void esscJSCallNativeScreenBright(final String json) {
        LogUtils.e("light", json);
        // An empty request is ignored; otherwise the bean's action is applied on the main thread,
        // and parse errors are swallowed with no page reply.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            H5CallBackBean bean = JSONObject.parseObject(json, H5CallBackBean.class);
            final String action = bean.getAction();
            getMsgHandler().post(new Runnable() {
                @Keep
                @Override
                public void run() {
                    LogUtils.e("light", "" + action);
                    ScreenUtil.setActivityBrightness(action, ESSCMainActivity.this);
                }
            });
        } catch (Exception e) {

        }
    }


    @Keep
    @JavascriptInterface
    public void esscJSCallNativeDownloadPdf(final String json) {
        // The download helper posts its replies to the page through the shared handler and may
        // start the save screen with REQUEST_DOWNLOAD_FILE.
        h5DSFile(json);
    }

    @Keep
    @JavascriptInterface
    public void esscJSCallNativePhoneInfo(final String json) {
        getSystemInfo(json);
    }

    @Keep
    @JavascriptInterface
    public void esscJSCallNativePAFace(final String json) {
        LogUtils.e("--------------jscallface--------");
        H5CallFace(json);
    }

    @Keep
    @JavascriptInterface
    public void esscJSCallNativeDevicID(final String json) {
        LogUtils.e("ID", json);
        try {
            Map<String, String> mapl = JSONObject.parseObject(json, Map.class);
            phoneIDDef = mapl.get("callBack");
            LogUtils.e("ID", phoneIDDef);
            // Reply shape {"result":"<id>"}; with WriteMapNullValue a null ID is kept as
            // "result":null, and with callBack "f" the page runs Hybrid.f('{"result":...}').
            final String devicId = DevicMsgUtil.getDevicID(this);
            HashMap<String, String> map = new HashMap();
            map.put("result", devicId);
            final String resultJson = "'" + JSONObject.toJSONString(map, SerializerFeature.WriteMapNullValue) + "'";
            LogUtils.e("idjson", resultJson);
            if (!TextUtils.isEmpty(phoneIDDef)) {
                getMsgHandler().post(new Runnable() {
                    @Keep
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:Hybrid." + phoneIDDef + "(" + resultJson + ")");
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.e("ID", "获取设备唯一ID失败");
        }
    }

    @Keep
    @JavascriptInterface
    public void esscJSCallNativeEnviIsSafe(final String json) {
        h5CheckNetEnvil(json);
    }

    @JavascriptInterface
    @Keep
    public void esscJSCallNativeCloseSDK(String json) {
        // Same path as the close icon: notify the host app with action 111, then close the SDK.
        closeSDKBack();
    }

    @Override
    @Keep
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the page-controlled flag like the back icon; super is not called
        // for it, so the activity never finishes here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            canGoBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    @Keep
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the scanner; its ScanCodeReultBean is sent to the stored scanDef
        // function only when both exist.
        if (requestCode == 1 && data != null) {
            ScanCodeReultBean scanCodeReultBean = (ScanCodeReultBean) data.getSerializableExtra("scanresult");
            if (scanCodeReultBean != null && !TextUtils.isEmpty(scanDef)) {
                final String resultJson = "'" + JSONObject.toJSON(scanCodeReultBean) + "'";
                LogUtils.e("coderesult", resultJson);
                webView.loadUrl("javascript:Hybrid." + scanDef + "(" + resultJson + ")");
            }
        } else if (requestCode == REQUEST_DOWNLOAD_FILE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // On RESULT_OK the chosen document is opened for writing and the helper writes
                    // the file and reports to the page; an open or write failure shows a toast and
                    // sends the cancel reply.
                    DownLoadAndShareUtil.saveFileAndCallbackH5(data.getData(), getContentResolver().openOutputStream(data.getData()), webView, getMsgHandler());
                } catch (Exception e) {
                    e.printStackTrace();
                    showLongToast("下载失败！请更换保存位置");
                    DownLoadAndShareUtil.cancelSaveFile(webView, getMsgHandler());
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                DownLoadAndShareUtil.cancelSaveFile(webView, getMsgHandler());
            }
        }
        // Every result, whatever its request code, is also passed to the chrome client so a
        // pending file chooser gets its answer; if that throws, ErrorCancle ends the pending
        // chooser.
        if (mEsscWebChromeClient != null) {
            try {
                mEsscWebChromeClient.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                LogUtils.e("uploadError1", e.toString());
                mEsscWebChromeClient.ErrorCancle();
            }
        }
    }


    @Keep
    private void h5PushMap(final String json) {
        LogUtils.e("map", json);
        // Expects {"addressName":"..."}; the dialog receives the list of installed map apps and
        // the address to open in the one the user picks.
        Map<String, String> mapl = JSONObject.parseObject(json, HashMap.class);
        String address = mapl.get("addressName");
        //调用本地地图
        ArrayList<String> appList = MapUtil.mapAppList(this);
        if (appList == null || appList.size() <= 0) {
            showLongToast("未检测到可用的地图，建议您安装百度地图、高德地图后再次尝试");
        } else {
            // Kept in a field so onPause can dismiss it when the activity finishes.
            mMapSelectDialog = new MapSelectDialog(appList, address);
            mMapSelectDialog.show(getFragmentManager(), null);
        }
    }

    @Keep
    private void h5CheckNetEnvil(final String json) {

        try {
            LogUtils.e("EnviIsSafe", json);
            // Collects network state, root, Wi-Fi proxy and hook-framework checks into one reply
            // object.
            Map<String, String> mapl = JSONObject.parseObject(json, Map.class);
            final String EnviIsSafeDef = mapl.get("callBack");
            //判断网络链接状态
            int netType = PayEnvironmentCheckUtil.getNetWorkState(this);
            boolean rootEnviState = PayEnvironmentCheckUtil.isAppRoot();
            boolean wifiProxyState = PayEnvironmentCheckUtil.isWifiProxy(this);
            boolean xposedExitState = PayEnvironmentCheckUtil.isXposedExists();
            LogUtils.e("check", netType + "----" + rootEnviState + "----" + wifiProxyState + "----" + xposedExitState);
            HashMap<String, Object> map = new HashMap();
            map.put("root", rootEnviState);
            // The network state is sent as a string, for example 1 becomes "1", while the other
            // three values stay JSON booleans.
            map.put("netReach", netType + "");
            map.put("delegate", wifiProxyState);
            map.put("capturePackage", xposedExitState);
            final String resultJson = "'" + JSONObject.toJSONString(map, SerializerFeature.WriteMapNullValue) + "'";
            LogUtils.e("EnviIsSafe", resultJson);
            // Without a callBack name the checks still run but nothing is sent to the page.
            if (!TextUtils.isEmpty(EnviIsSafeDef)) {
                getMsgHandler().post(new Runnable() {
                    @Keep
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:Hybrid." + EnviIsSafeDef + "(" + resultJson + ")");
                    }
                });
            }

        } catch (Exception e) {
            LogUtils.e("EnviIsSafe", e.toString() + "EnviIsSafe");
        }
    }

    @Keep
    private void h5DSFile(final String json) {
        DownLoadAndShareUtil.downLoadAndShareFile(json, webView, getMsgHandler(), this, REQUEST_DOWNLOAD_FILE);
    }

    @Keep
    private void H5CallFace(final String json) {
        // An empty request shows the "unavailable" toast and stops before any parsing.
        if (TextUtils.isEmpty(json)) {
            showShortToast("人脸识别暂时不可用");
            return;
        }
        LogUtils.e("faceparam", json);
        try {
            HashMap<String, String> param = JSONObject.parseObject(json, HashMap.class);
            String callBack = param.get("callBack");
            LogUtils.e("facecall", callBack);
            String faceType = param.get("faceType");
            LogUtils.e("facetype", faceType);
            // faceType "5" needs a back camera; every other value, including a missing one, needs
            // a front camera. A missing camera stops the request before the callback name is
            // saved.
            if (!TextUtils.isEmpty(faceType) && faceType.equals("5")) {
                if (!CheckhasCameraUtils.hasBackFacingCamera()) {
                    showLongToast("该设备无后置摄像头，人脸识别暂不可用");
                    return;
                }
            } else {
                if (!CheckhasCameraUtils.hasFrontFacingCamera()) {
                    showLongToast("该设备无前置摄像头，人脸识别暂不可用");
                    return;
                }
            }
            if (!TextUtils.isEmpty(callBack))
                faceDef = callBack;
            // This activity is passed as the face listener, so onResult, onNewResult and
            // onFaceError carry the outcome back to the page.
            EsscSDK.getInstance().startPaFace(this, json, this);
        } catch (Exception e) {
            showShortToast("人脸识别暂时不可用");
            LogUtils.e("faceError", e.toString());
        }

    }

    @Keep
    private void getSystemInfo(final String json) {
        LogUtils.e("PhoneInfo", json);
        try {
            Map<String, String> mapl = JSONObject.parseObject(json, Map.class);
            String phoneInfoDef = mapl.get("callBack");
            LogUtils.e("PhoneInfo", phoneInfoDef);
            // Brand and model are joined with no separator into a single string.
            String type = DevicMsgUtil.getDeviceBrand() + DevicMsgUtil.getSystemModel();
            LogUtils.e("PhoneInfo", type);
            String system = DevicMsgUtil.getSystemVersion();
            LogUtils.e("PhoneInfo", system);
            String sdkVerison = DevicMsgUtil.getSDKVersion();
            LogUtils.e("PhoneInfo", sdkVerison);
            String paFaceSdkVersion = DevicMsgUtil.getFaceSDKVersion();
            LogUtils.e("PhoneInfo", paFaceSdkVersion);
            HashMap<String, String> map = new HashMap<>();

            try {
                // The emulator check has its own try so a failure falls back to the brand and
                // model instead of dropping the whole reply.
                boolean simulator = DevicMsgUtil.checkIsNotRealPhone(this);
                LogUtils.e("模拟器", simulator + "");
                if (simulator)
                    map.put("equipmentNumber", "Simulator");
                else
                    map.put("equipmentNumber", type);
            } catch (Exception e) {
                LogUtils.e("模拟器", e.toString());
                map.put("equipmentNumber", type);
            }
            map.put("operatingSystemVersion", system);
            map.put("versionSDK", sdkVerison);
            map.put("versionPASDK", paFaceSdkVersion);
            // Reply keys: equipmentNumber, operatingSystemVersion, versionSDK, versionPASDK; with
            // WriteMapNullValue, null versions still appear as null.
            final String resultJson = "'" + JSONObject.toJSONString(map, SerializerFeature.WriteMapNullValue) + "'";
            LogUtils.e("PhoneInfo", resultJson);
            if (!TextUtils.isEmpty(phoneInfoDef)) {
                getMsgHandler().post(new Runnable() {
                    @Keep
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:Hybrid." + phoneInfoDef + "(" + resultJson + ")");
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.e("PhoneInfo", "获取设备信息失败" + e.toString());
        }
    }

    @Keep
    private MsgHandler getMsgHandler() {
        // Returns the shared handler and builds a new one only if the field is null; the field is
        // set at construction and never cleared.
        if (handler == null) {
            LogUtils.e("mainhandler", "新建msghandler");
            handler = new MsgHandler(this);
            return handler;
        }
        LogUtils.e("mainhandler", "返回默认");
        return handler;
    }

    @Keep
    private static class MsgHandler extends Handler {
        @Keep
        WeakReference<ESSCMainActivity> actReference;

        @Keep
        public MsgHandler(ESSCMainActivity activity) {
            actReference = new WeakReference<ESSCMainActivity>(activity);
        }
    }

    @Override
    @Keep
    public void onpulldesk(String url) {
        // Loads the URL from the pay callback only when the SDK reports the main thread; calls on
        // other threads are ignored.
        if (EsscSDK.getInstance().isMainThread()) {
            if (webView != null)
                webView.loadUrl(url);
        }
    }

    @Override
    @Keep
    public void onResult(CheckPhotoReultBean bean) {
        LogUtils.e("type", "result");
        if (bean != null) {
            // A null bean sends nothing; otherwise the serialized bean goes to the stored faceDef
            // function on the main thread.
            final String resultJson = "'" + JSONObject.toJSONString(bean, SerializerFeature.WriteMapNullValue) + "'";
            LogUtils.d("获取参数：" + resultJson);
            if (!TextUtils.isEmpty(faceDef)) {
                LogUtils.e("方法", "" + faceDef);
                getMsgHandler().post(new Runnable() {
                    @Keep
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:Hybrid." + faceDef + "(" + resultJson + ")");
                    }
                });
            }

        }
    }

    @Override
    @Keep
    public void onFaceError(Map map) {
        if (map != null) {
            final String resultJson = "'" + JSONObject.toJSONString(map, SerializerFeature.WriteMapNullValue) + "'";
            LogUtils.d("上报人脸失败参数:" + resultJson);
            // Failures go to the fixed page function esscGlobalListenNativeEvent, not to faceDef,
            // so they arrive even if no callback name was given.
            getMsgHandler().post(() -> webView.loadUrl("javascript:Hybrid.esscGlobalListenNativeEvent(" + resultJson + ")"));

        }
    }

    @Override
    @Keep
    public void onNewResult(Map map) {
        LogUtils.e("type", "onNewResult");
        if (map != null) {
            // Same path as onResult but for a map result; nothing is sent when the map is null or
            // faceDef is empty.
            final String resultJson = "'" + JSONObject.toJSONString(map, SerializerFeature.WriteMapNullValue) + "'";
            LogUtils.d("回传json:" + resultJson);
            if (!TextUtils.isEmpty(faceDef)) {
                LogUtils.e("方法", "" + faceDef);
                getMsgHandler().post(new Runnable() {
                    @Keep
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:Hybrid." + faceDef + "(" + resultJson + ")");
                    }
                });
            }
        }
    }


}
