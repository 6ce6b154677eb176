/*
 * Exposes native features to the page's JavaScript through a WebView bridge, where each annotated
 * method either delegates to the hosting BaseWebActivity, starts another activity, shows a dialog
 * or sends an HTTP request. Bridge calls arrive on a WebView background thread rather than the UI
 * thread, so anything that touches views or the WebView is posted with runOnUiThread. Results
 * reach the page in two ways: a synchronous return value, or a callback script after which
 * JavaScript pulls stored data, as with aJax followed by getAjaxData using the same request id.
 * Most overloads only fill in defaults and funnel into one full-argument method per feature.
 */
package com.fenvator.citylib;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.fenvator.citylib.a.StatusBarUtils;
import com.fenvator.citylib.b.HttpCallback;
import com.fenvator.citylib.b.HttpClient2;
import com.fenvator.citylib.b.HttpManager;
import com.fenvator.citylib.base.BaseWebActivity;
import com.fenvator.citylib.util.AesCrypto;
import com.fenvator.citylib.util.AppConfig2;
import com.fenvator.citylib.util.CityCache;
import com.fenvator.citylib.util.CityLog;
import com.fenvator.citylib.util.Md5Util;
import com.fenvator.citylib.util.ToastUtils2;
import com.fenvator.citylib.photoview.ViewPagerActivity;
import com.fenvator.citylib.wight.NotifyDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidToJs {
    
    /**
     * Must be the hosting activity, because many methods cast it to Activity or BaseWebActivity;
     * nearly every entry point returns early when it is null.
     */
    private Context context;
    private WebView webView;
    private HttpManager httpManagerNormal;
    /**
     * Response bodies from aJax waiting to be collected, keyed by the caller's request id; an
     * entry lives from onSuccess until getAjaxData reads and removes it.
     */
    Map<String, String> ajaxData = new HashMap<>();
    
    public AndroidToJs(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        // One HttpManager is created per bridge and reused for every aJax request.
        httpManagerNormal = new HttpManager();
    }
    
    //<editor-fold desc="检测权限（定位）">
    
    /**
     * 申请定位权限
     *
     * @param jsCallback 回调
     */
    @JavascriptInterface
    public void applyLocationPermission(final String jsCallback) {
        ((BaseWebActivity) context).requestLocation(jsCallback);
    }
    
    /**
     * 设置微信Referer
     *
     * @param spiderCode 爬虫标识码
     */
    @JavascriptInterface
    public void setWexinReferer(final String spiderCode) {
        ((BaseWebActivity) context).setReferer(spiderCode);
    }
    
    //</editor-fold>
    
    //<editor-fold desc="使用扫描模板">
    
    /**
     * 扫描，回调给本页面
     *
     * @param tag 标识：二维码、正则表达式
     */
    @JavascriptInterface
    public void scan(String tag) {
        // Passes an empty script, so nothing extra is handed to the page that follows the scan.
        scan(tag, "");
    }
    
    /**
     * 扫描，回调方法
     *
     * @param tag             标识：二维码、正则表达式
     * @param nextPageJsParam 跳转后的html要执行的js
     */
    @JavascriptInterface
    public void scan(String tag, String nextPageJsParam) {
        ((BaseWebActivity) context).requestScan(tag, nextPageJsParam);
    }
    
    /**
     * 此方法专用于扫描结果的回调
     *
     * @return 扫描结果
     */
    @JavascriptInterface
    public String getScanResult() {
        // Read-and-clear on the static shared with BaseWebActivity: the first call after a scan
        // returns the result and any later call returns "" until a new scan stores one.
        String scanResult = BaseWebActivity.scanResult;
        BaseWebActivity.scanResult = "";
        return scanResult;
    }
    
    //</editor-fold>
    
    //<editor-fold desc="获取用户相关信息">
    
    /**
     * 获取用户登陆信息
     */
    @JavascriptInterface
    public String getUser() {
        // Fetches the stored password from the server before answering, so the page gets an
        // up-to-date password in one synchronous call, and the bridge thread blocks until the
        // request returns.
        JSONObject jsonObject = new JSONObject();
        try {
            String password = null;
            HttpClient2 httpClient2 = new HttpClient2(context);
            Map<String, String> mapData = new HashMap<>();
            // The user id sent is an MD5 of the target city code joined directly to the user name,
            // so the same user under another city code gets a different id.
            mapData.put("uid", Md5Util.md5(AppConfig2.targetCityCode + AppConfig2.userName));
            mapData.put("pwd", "");
            mapData.put("cityCode", AppConfig2.targetCityCode);
            // The trailing 1 is the same method code that requestData uses for every non-GET
            // request.
            String ret = httpClient2.request(AppConfig2.getFindUserUrl(), mapData, 1);
            JSONObject obj = new JSONObject(ret);
            boolean success = false;
            if (obj.has("success"))
                success = obj.getBoolean("success");
            if (obj.has("message"))
                obj.getString("message");
            String data = "";
            if (obj.has("data"))
                data = obj.getString("data");
            // When success is false or missing, the password cache is left alone and the reply
            // falls back to the AppConfig2.password already held.
            if (success) {
                // Turns a literal "null" data field into an empty string before it is decrypted.
                if (data.equals("null")) data = "";
                //密码解密
                data = AesCrypto.decrypt(data, AppConfig2.cityIdKey);
                // The decrypted text must be a JSON object; if it has no "pwd" key, an empty
                // password is cached and returned.
                JSONObject jsonObject1 = new JSONObject(data);
                password = "";
                if (jsonObject1.has("pwd")) password = jsonObject1.getString("pwd");
                // Written both to persistent CityCache and to the in-memory AppConfig2 field, so
                // later reads in this session and after a restart agree.
                CityCache.putString(context, "password", password);
                AppConfig2.password = password;
            }
            // The reply always carries these four keys from AppConfig2, whether or not the lookup
            // above succeeded.
            jsonObject.put("username", AppConfig2.userName);
            jsonObject.put("password", AppConfig2.password);
            jsonObject.put("nickname", AppConfig2.nickName);
            jsonObject.put("fromcitycode", AppConfig2.fromCity);
            
        } catch (JSONException e) {
            // On a JSONException the fields already put are kept, so the page may receive a
            // partial or empty object such as "{}".
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
    
    //</editor-fold>
    
    //<editor-fold desc="窗口亮度">
    
    /**
     * 设置窗口亮度
     */
    @JavascriptInterface
    public void setWindowBrightness() {
        ((BaseWebActivity) context).runOnUiThread(new Runnable() {
            // Screen brightness is a window change, so it runs on the UI thread with 1.0f, the top
            // of the brightness range.
            @Override
            public void run() {
                ((BaseWebActivity) context).setScreenBrightness(1.0f);
            }
        });
    }
    
    
    //</editor-fold>
    
    //<editor-fold desc="网络请求">
    
    /**
     * 网络请求
     *
     * @param type   请求方式
     * @param url    请求路径
     * @param data   数据
     * @param id     请求的唯一标识码
     * @param fnName 请求成功后回调的js方法
     */
    @JavascriptInterface
    public void aJax(String type, String url, String data, String id, String fnName) {
        // Without a context or WebView there is nowhere to report back, so the request is dropped
        // and no callback ever runs.
        if (context == null | webView == null)
            return;
        // An empty or null data string sends the request with no parameters instead of trying to
        // parse it as JSON.
        if (TextUtils.isEmpty(data)) {
            requestData(type, url, null, id, fnName);
            return;
        } else {
            Map<String, String> map = new HashMap<>();
            try {
                // The data string must be a flat JSON object, for example {"page":1,"q":"x"},
                // which becomes the parameter map page to "1" and q to "x" through getString.
                JSONObject jsonObject = new JSONObject(data);
                String key;
                Iterator iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    key = iterator.next().toString();
                    map.put(key, jsonObject.getString(key));
                }
                requestData(type, url, map, id, fnName);
            } catch (Exception e) {
                // If the data cannot be parsed, no request is sent and fnName is never called, so
                // the page gets no reply at all.
                e.printStackTrace();
            }
        }
    }
    
    @JavascriptInterface
    public String getAjaxData(String id) {
        // Second half of the aJax handshake, called from the page once fnName(200) has fired: it
        // returns the stored body and removes it, so a repeat call, or a call after a failure
        // code, returns null.
        String returnValue = ajaxData.get(id);
        ajaxData.remove(id);
        return returnValue;
    }
    
    /**
     * 通过HttpClient进行网络请求
     *
     * 请求方式(GET 或 POST)
     * 请求的地址<br>
     * 请求的参数
     * 请求ajaxId，用来标识数据
     * 回调的js方法, 请求结束调用：如fnName(200)
     */
    private void requestData(final String method, final String url, final Map<String, String> param, final String ajaxId, final String fnName) {
        // Matching is case-insensitive, so "get" and "Get" give 0; every other value, including
        // "POST", "PUT" or "", gives 1.
        int methodNum = method.toUpperCase().equals("GET") ? 0 : 1;
        httpManagerNormal.request(url, param, methodNum, new HttpCallback() {
            @Override
            public void onFinish() {
            }
            
            @Override
            public void onSuccess(String result) {
                // The body is stored before the callback is posted, so when the page's callback
                // runs and calls getAjaxData the data is already there.
                ajaxData.put(ajaxId, result);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With fnName "done" this evaluates "done(200)"; the page must then call
                        // getAjaxData with its id to get the body.
                        webView.evaluateJavascript(fnName + "(200)", null);
                    }
                });
            }
            
            @Override
            public void onFailure(final int code, Exception e) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failure code is handed to the same callback, for example
                        // "done(404)", and nothing is stored under the id.
                        webView.evaluateJavascript(fnName + "(" + code + ")", null);
                    }
                });
                // The log line joins the URL, the code and the exception message when there is
                // one.
                CityLog.error(url + ":" + code + (e == null ? "" : e.getMessage()));
            }
            
        });
    }
    
    //</editor-fold>
    
    //<editor-fold desc="获取短信验证码">
    
    /**
     * 获取短信验证码(执行)
     *
     * @param phonenum 手机号
     * @param type     0:注册
     * @param fnName   回调方法
     */
    @JavascriptInterface
    public void regUser(String phonenum, String type, String fnName) {
        
    }
    
    /**
     * 用户实名认证
     *
     * @param username     用户名
     * @param pwdVal       密码
     * @param identityName 身份证姓名
     * @param identityCard 身份证号
     * @param phoneCheck   手机认证
     * @param sex          性別(0女、1男)
     * @param nation       名族
     */
    @JavascriptInterface
    public void realnameVerify(String username, String pwdVal, String identityName, String identityCard, String phoneCheck, String sex, String nation) {
    }
    
    //</editor-fold>
    
    //<editor-fold desc="Toast、警告框、确认提示">
    
    /**
     * 提示
     *
     * @param msg 提示信息
     */
    @JavascriptInterface
    public void showToast(String msg) {
        // Shows a short native message; the call is ignored when there is no context.
        if (context == null) return;
        ToastUtils2.show(context, msg);
    }
    
    /**
     * 警告框（一个确定按钮)
     *
     * @param msg 提示消息
     */
    @JavascriptInterface
    public void showAlert(String msg) {
        // Default title is the generic prompt text and no script runs on OK.
        showAlert("提示", msg, "");
    }
    
    /**
     * 警告框（一个确定按钮、设置标题)
     *
     * @param title 文件标题
     * @param msg   提示消息
     */
    @JavascriptInterface
    public void showAlert(String title, String msg) {
        showAlert(title, msg, "");
    }
    
    /**
     * 警告框(一个确定按钮、确定后的回调)
     *
     * @param title    文件标题
     * @param msg      提示消息
     * @param jsAction 执行后的回调
     */
    @JavascriptInterface
    public void showAlert(String title, String msg, final String jsAction) {
        if (context == null) return;
        // A single-button dialog; the OK label comes from string resources so it follows the app's
        // locale.
        final NotifyDialog notifyDialog = new NotifyDialog(context);
        notifyDialog.setTitleText(title);
        notifyDialog.setContentText(msg);
        String ok = context.getResources().getString(R.string.ok);
        notifyDialog.setPositiveButton(ok, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                // An empty or null jsAction means pressing OK only dismisses the dialog.
                if (!TextUtils.isEmpty(jsAction)) {
                    webExecuteJavascript(jsAction);
                }
            }
        });
        notifyDialog.show();
    }
    
    /**
     * 确认提示
     *
     * @param msg            提示消息
     * @param yesJavaSctipts 点击是的回调
     */
    @JavascriptInterface
    public void showConfirm(String msg, String yesJavaSctipts) {
        // Yes and No labels get their defaults and the No button runs no script.
        showConfirm("提示", msg, "确定", "取消", yesJavaSctipts, "");
    }
    
    /**
     * 确认提示(设置标题、yes按钮内容、yes点击事件的回调)
     *
     * @param jsonObjStr json字符串
     */
    @JavascriptInterface
    public void showConfirm(String jsonObjStr) {
        try {
            // Each missing key keeps its default from the line below, so
            // {"content":"Sure?","yesCallback":"go()"} gives a dialog with the default title and
            // buttons that runs go() on Yes.
            JSONObject jsonObject = new JSONObject(jsonObjStr);
            String title = "提示", content = "", yesButton = "确定", noButton = "取消", yesCallback = "", noCallback = "";
            
            if (jsonObject.has("title")) title = jsonObject.getString("title");
            if (jsonObject.has("content")) content = jsonObject.getString("content");
            if (jsonObject.has("yesButton")) yesButton = jsonObject.getString("yesButton");
            if (jsonObject.has("noButton")) noButton = jsonObject.getString("noButton");
            if (jsonObject.has("yesCallback")) yesCallback = jsonObject.getString("yesCallback");
            if (jsonObject.has("noCallback")) noCallback = jsonObject.getString("noCallback");
            showConfirm(title, content, yesButton, noButton, yesCallback, noCallback);
        } catch (JSONException e) {
            // Malformed JSON only prints the stack trace and no dialog is shown.
            e.printStackTrace();
        }
    }
    
    /**
     * 确认提示(设置标题、yes按钮内容、yes点击事件的回调)
     *
     * @param title       文件标题
     * @param msg         提示消息
     * @param yesCallback 点击是的回调
     */
    @JavascriptInterface
    public void showConfirm(String title, String msg, String yesCallback) {
        showConfirm(title, msg, "确定", "取消", yesCallback, "");
    }
    
    /**
     * 确认提示
     *
     * @param title       文件标题
     * @param msg         提示消息
     * @param yesButton   点击是按钮的内容（确定）
     * @param yesCallback 点击是的回调
     */
    @JavascriptInterface
    public void showConfirm(String title, String msg, String yesButton, String yesCallback) {
        showConfirm(title, msg, yesButton, "取消", yesCallback, "");
    }
    
    /**
     * 确认提示
     *
     * @param title       文件标题
     * @param msg         提示消息
     * @param yesButton   点击是按钮的内容（默认为确定）
     * @param noButton    点击否按钮的内容（默认为取消）
     * @param yesCallback 点击是的回调
     */
    @JavascriptInterface
    public void showConfirm(String title, String msg, String yesButton, String noButton, String yesCallback) {
        showConfirm(title, msg, yesButton, noButton, yesCallback, "");
    }
    
    /**
     * 确认提示
     *
     * @param title       文件标题
     * @param msg         提示消息
     * @param yesButton   点击是按钮的内容（默认为确定）
     * @param noButton    点击否按钮的内容（默认为取消）
     * @param yesCallback yesClick后的script
     * @param noCallback  noClick后的script
     */
    @JavascriptInterface
    public void showConfirm(String title, String msg, String yesButton, String noButton, final String yesCallback, final String noCallback) {
        
        // Full form that every other showConfirm overload reaches; each button runs its script
        // only when that script is non-empty.
        if (context == null) return;
        final NotifyDialog notifyDialog = new NotifyDialog(context);
        notifyDialog.setTitleText(title);
        notifyDialog.setContentText(msg);
        notifyDialog.setNegativeButton(noButton, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!TextUtils.isEmpty(noCallback)) {
                    webExecuteJavascript(noCallback);
                }
            }
        });
        notifyDialog.setPositiveButton(yesButton, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!TextUtils.isEmpty(yesCallback)) {
                    webExecuteJavascript(yesCallback);
                }
            }
        });
        // show() returns at once; the page learns of the choice only through the callback scripts.
        notifyDialog.show();
    }
    
    
    /**
     * 在当前webView执行js
     */
    private void webExecuteJavascript(String js) {
        // Both the context used for runOnUiThread and the target WebView are needed, so either
        // being null drops the script.
        if (context == null | webView == null)
            return;
        // The script text is copied into a final local so the anonymous Runnable can capture it.
        final String finalJs = js;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            @RequiresApi(api = 19)
            public void run() {
                // Runs on the UI thread because WebView methods must be called there; the result
                // is ignored because no ValueCallback is passed.
                webView.evaluateJavascript(finalJs, null);
            }
        });
    }
    
    //</editor-fold>
    
    //<editor-fold desc="新窗口打开、跳转">
    
    
    /**
     * 跳转到指定ID的模板
     *
     * @param pageId 模板sn或pageUuid
     */
    @JavascriptInterface
    public void loadHtml(final String pageId) {
        // Unlike openNewHtml, this replaces the content of the current activity rather than
        // opening a new one.
        if (context == null | webView == null)
            return;
        // An id that fails vertifyId has already shown a toast and been logged, so the page is
        // left unchanged.
        if (!vertifyId(pageId)) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((BaseWebActivity) context).reloadPage(pageId);
            }
        });
        
    }
    
    /**
     * 新窗口打开
     *
     * @param pageId 模板sn或pageUuid
     */
    @JavascriptInterface
    public void openNewHtml(final String pageId) {
        if (context == null) return;
        if (!vertifyId(pageId)) return;
        // The new screen receives only the validated id under "pageId", which CityWebActivity
        // reads back through getPageId.
        context.startActivity(new Intent(context, CityWebActivity.class).putExtra("pageId", pageId));
    }
    
    /**
     * 新窗口打开
     *
     * @param content 内容
     * @param isUrl   true:内容为URL地址，false：内容为网页内容
     */
    @JavascriptInterface
    public void openNewHtml(String content, boolean isUrl) {
        if (context == null) return;
        // The content is not checked here; the isUrl flag alone decides whether it is stored as
        // the "url" or the "data" extra.
        if (isUrl) {
            context.startActivity(new Intent(context, CityWebActivity.class).putExtra("url", content));
        } else {
            context.startActivity(new Intent(context, CityWebActivity.class).putExtra("data", content));
        }
    }
    
    /**
     * 新窗口打开
     *
     * @param content        内容
     * @param isUrl          true:内容为URL地址，false：内容为网页内容
     * @param statusBarState 状态栏状态
     * @param titleState     标题栏状态
     */
    @JavascriptInterface
    public void openNewHtml(String content, boolean isUrl, String statusBarState, String titleState) {
        if (context == null) return;
        if (isUrl) {
            // Same choice between "url" and "data" as the two-argument form, with both bar states
            // added as extras for the new screen.
            context.startActivity(
                    new Intent(context, CityWebActivity.class)
                            .putExtra("url", content)
                            .putExtra("statusBarState", statusBarState)
                            .putExtra("titleState", titleState)
            );
        } else {
            context.startActivity(
                    new Intent(context, CityWebActivity.class)
                            .putExtra("data", content)
                            .putExtra("statusBarState", statusBarState)
                            .putExtra("titleState", titleState)
            );
        }
    }
    
    /**
     * 跳转到指定ID的模板
     *
     * @param pageId         模板sn或pageUuid
     * @param statusBarState 状态栏状态
     * @param titleState     标题栏状态
     */
    @JavascriptInterface
    public void openNewHtml(final String pageId, final String statusBarState, final String titleState) {
        if (context == null) return;
        if (!vertifyId(pageId)) return;
        // Id-based variant: the id is validated first, then sent with both bar states.
        context.startActivity(
                new Intent(context, CityWebActivity.class)
                        .putExtra("pageId", pageId)
                        .putExtra("statusBarState", statusBarState)
                        .putExtra("titleState", titleState));
    }
    
    /**
     * 展示单张图片
     *
     * @param title       标题
     * @param description 图片
     */
    @JavascriptInterface
    public void showPicture(String title, String description) {
        // Wraps the single image in a one-element array so both entry points share the same viewer
        // path.
        String[] descriptions = {description};
        showPictures(title, descriptions);
    }
    
    /**
     * 展示多张图片
     *
     * @param title   标题
     * @param imgsUrl 图片列表
     */
    @JavascriptInterface
    public void showPictures(String title, String[] imgsUrl) {
        if (context == null) return;
        Intent intent = new Intent(context, ViewPagerActivity.class);
        // The whole array is passed as the "imgsId" extra together with the title for
        // ViewPagerActivity to page through.
        intent.putExtra("imgsId", imgsUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
    
    
    //</editor-fold>
    
    //<editor-fold desc="关闭窗口">
    
    /**
     * 窗口关闭（回退）
     */
    @JavascriptInterface
    public void winClose() {
        // Finishing the hosting activity acts like a back press from the page's point of view.
        if (context == null) return;
        ((Activity) context).finish();
    }
    
    //</editor-fold>
    
    //<editor-fold desc="获取模板版本">
    
    /**
     * 获取模板版本
     *
     * @return 版本号
     */
    @JavascriptInterface
    public String getVersion() {
        // Returns "" instead of the configured version when there is no context.
        if (context == null) return "";
        return AppConfig2.version;
    }
    
    //</editor-fold>
    
    //<editor-fold desc="改变状态栏颜色">
    
    /**
     * 设置状态栏颜色
     *
     * @param colorVal 颜色值
     */
    @JavascriptInterface
    public void setStatusBarState(String colorVal) {
        setStatusBarState(colorVal, false, false);
    }
    
    /**
     * 设置状态栏颜色
     *
     * @param colorVal  颜色值
     * @param darkColor 状态栏文字颜色是否为黑色（false为白色）
     */
    @JavascriptInterface
    public void setStatusBarState(String colorVal, boolean darkColor) {
        setStatusBarState(colorVal, darkColor, false);
    }
    
    /**
     * 设置状态栏为透明色
     */
    @JavascriptInterface
    public void setStatusBarTranslucent() {
        // "#00000000" is fully transparent in ARGB; this form also requests full-screen with light
        // status bar text.
        setStatusBarState("#00000000", false, true);
    }
    
    /**
     * 设置状态栏为透明色
     *
     * @param full 是否全屏
     */
    @JavascriptInterface
    public void setStatusBarTranslucent(boolean full) {
        setStatusBarState("#00000000", false, full);
    }
    
    /**
     * 设置状态栏为透明色
     *
     * @param full      是否全屏
     * @param darkColor 状态栏文字颜色是否为黑色（false为白色）
     */
    @JavascriptInterface
    public void setStatusBarTranslucent(boolean full, boolean darkColor) {
        setStatusBarState("#00000000", darkColor, full);
    }
    
    /**
     * 设置状态栏颜色
     *
     * @param colorVal  颜色值
     * @param darkColor 状态栏文字颜色是否为黑色（false为白色）
     * @param full      文件是否全屏
     */
    @JavascriptInterface
    public void setStatusBarState(String colorVal, final boolean darkColor, final boolean full) {
        if (context == null) return;
        try {
            
            // An empty colour falls back to the app's primary dark colour; otherwise
            // Color.parseColor needs a form such as "#RRGGBB" or "#AARRGGBB".
            int color = TextUtils.isEmpty(colorVal) ? AppConfig2.getPrimaryDarkColor(context) : Color.parseColor(colorVal);
            // Parsing happens on the calling thread, so a bad colour value throws here and never
            // reaches the UI thread.
            final int finalColor = color;
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StatusBarUtils.setStatusBar((Activity) context, finalColor, darkColor, full);
                }
            });
        } catch (Exception e) {
            // An unparseable colour is only logged, and the status bar keeps its current look.
            e.printStackTrace();
            CityLog.error("状态栏颜色值不正确");
        }
    }
    
    //</editor-fold>
    
    //<editor-fold desc="TitleView方法">
    
    @JavascriptInterface
    public void setTitleViewStateByJson(String jsonstr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonstr);
            // Missing keys fall back to a visible bar with the left view shown, the right view
            // hidden and empty strings for title, colours and image.
            boolean isShow = true;
            if (jsonObject.has("isShow")) isShow = jsonObject.getBoolean("isShow");
            String title = "";
            if (jsonObject.has("title")) title = jsonObject.getString("title");
            String titleColor = "";
            if (jsonObject.has("titleColor")) titleColor = jsonObject.getString("titleColor");
            String backgroundColor = "";
            if (jsonObject.has("backgroundColor"))
                backgroundColor = jsonObject.getString("backgroundColor");
            String imgUrl = "";
            if (jsonObject.has("leftImageUrl")) imgUrl = jsonObject.getString("leftImageUrl");
            boolean isLeftViewShow = true;
            if (jsonObject.has("isLeftViewShow"))
                isLeftViewShow = jsonObject.getBoolean("isLeftViewShow");
            boolean isRightViewShow = false;
            if (jsonObject.has("isRightViewShow"))
                isRightViewShow = jsonObject.getBoolean("isRightViewShow");
            // An empty string is passed through for every field that was absent from the JSON.
            setTitleViewState(isShow, title, titleColor, backgroundColor, imgUrl, isLeftViewShow, isRightViewShow);
        } catch (JSONException e) {
            // Malformed JSON, or a key of the wrong type such as a non-boolean isShow, prints the
            // error and leaves the title bar unchanged.
            e.printStackTrace();
        }
    }
    
    
    /**
     * 设置是否显示标题栏
     *
     * @param isShow    是否显示标题栏
     */
    @JavascriptInterface
    public void showTitleView(boolean isShow) {
        // Changes only visibility and passes empty strings for text, colours and image, with the
        // left view shown and the right view hidden.
        setTitleViewState(isShow, "", "", "", "", true, false);
    }
    
    /**
     * 设置标题栏标题
     *
     * @param title 标题
     */
    @JavascriptInterface
    public void setTitleViewStateTitle(String title) {
        setTitleViewState(true, title, "", "", "", true, false);
    }
    
    /**
     * 设置标题栏标题
     *
     * @param title          标题
     * @param isRightShow 是否显示右边栏
     */
    @JavascriptInterface
    public void setTitleViewStateTitle(String title, boolean isRightShow) {
        setTitleViewState(true, title, "", "", "", true, isRightShow);
    }
    
    /**
     * 设置标题栏标题
     *
     * @param title       标题
     * @param isLeftShow  是否显示左边栏
     * @param isRightShow 是否显示右边栏
     */
    @JavascriptInterface
    public void setTitleViewStateTitle(String title, boolean isLeftShow, boolean isRightShow) {
        setTitleViewState(true, title, "", "", "", isLeftShow, isRightShow);
    }
    
    /**
     * 设置标题栏标题和背景色
     *
     * @param title  标题
     * @param bgColorVal 背景色
     */
    @JavascriptInterface
    public void setTitleViewStateTitleAndBg(String title, String bgColorVal) {
        setTitleViewState(true, title, "", bgColorVal, "", true, false);
    }
    
    /**
     * 设置标题栏标题和背景色
     *
     * @param title  标题
     * @param bgColorVal 背景色
     * @param isRightShow 是否显示右边栏
     */
    @JavascriptInterface
    public void setTitleViewStateTitleAndBg(String title, String bgColorVal, boolean isRightShow) {
        setTitleViewState(true, title, "", bgColorVal, "", true, isRightShow);
    }
    
    /**
     * 设置标题栏标题和背景色
     *
     * @param title  标题
     * @param bgColorVal 背景色
     * @param isLeftShow  是否显示左边栏
     * @param isRightShow 是否显示右边栏
     */
    @JavascriptInterface
    public void setTitleViewStateTitleAndBg(String title, String bgColorVal, boolean isLeftShow, boolean isRightShow) {
        setTitleViewState(true, title, "", bgColorVal, "", isLeftShow, isRightShow);
    }
    
    /**
     * 设置标题栏标题、标题色和背景色
     *
     * @param title           标题
     * @param titleColorVal   标题颜色
     * @param bgColorVal 背景色
     */
    @JavascriptInterface
    public void setTitleViewStateTitleAndColor(String title, String titleColorVal, String bgColorVal) {
        setTitleViewState(true, title, titleColorVal, bgColorVal, "", true, false);
    }
    
    /**
     * 设置标题栏标题、标题色和背景色
     *
     * @param title           标题
     * @param titleColorVal   标题颜色
     * @param bgColorVal 背景色
     * @param isRightShow 是否显示右边栏
     */
    @JavascriptInterface
    public void setTitleViewStateTitleAndColor(String title, String titleColorVal, String bgColorVal, boolean isRightShow) {
        setTitleViewState(true, title, titleColorVal, bgColorVal, "", true, isRightShow);
    }
    
    /**
     * 设置标题栏标题、标题色和背景色
     *
     * @param title           标题
     * @param titleColorVal   标题颜色
     * @param bgColorVal 背景色
     * @param isLeftShow  是否显示左边栏
     * @param isRightShow 是否显示右边栏
     */
    @JavascriptInterface
    public void setTitleViewStateTitleAndColor(String title, String titleColorVal, String bgColorVal, boolean isLeftShow, boolean isRightShow) {
        setTitleViewState(true, title, titleColorVal, bgColorVal, "", isLeftShow, isRightShow);
    }
    
    /**
     * 设置TitleView状态(自己设定图片)
     *
     * @param title           标题
     * @param titleColorVal   标题颜色
     * @param bgColorVal      背景色
     * @param imgUrl          左侧图片地址
     * @param isRightShow 是否显示右边栏
     */
    @JavascriptInterface
    public void setTitleViewStateWithSelfImg(String title, String titleColorVal, String bgColorVal, String imgUrl, boolean isRightShow) {
        setTitleViewState(true, title, titleColorVal, bgColorVal, imgUrl, true, isRightShow);
    }
    
    /**
     * 设置TitleView状态(自己设定图片)
     *
     * @param title           标题
     * @param titleColorVal   标题颜色
     * @param bgColorVal      背景色
     * @param imgUrl          左侧图片地址
     */
    @JavascriptInterface
    public void setTitleViewStateWithSelfImg(String title, String titleColorVal, String bgColorVal, String imgUrl) {
        setTitleViewState(true, title, titleColorVal, bgColorVal, imgUrl, true, false);
    }
    
    
    /**
     * 设置TitleView状态
     *
     * @param isShow          是否显示标题栏
     * @param title           标题
     * @param titleColorVal   标题颜色
     * @param bgColorVal      背景色
     * @param imgUrl          左侧图片地址
     */
    @JavascriptInterface
    public void setTitleViewState(boolean isShow, String title, String titleColorVal, String bgColorVal, String imgUrl) {
        setTitleViewState(isShow, title, titleColorVal, bgColorVal, imgUrl, true, false);
    }
    
    /**
     * 设置TitleView状态
     *
     * @param isShow          是否显示标题栏
     * @param title           标题
     * @param titleColorVal   标题颜色
     * @param bgColorVal      背景色
     * @param imgUrl          左侧图片地址
     * @param isLeftShow  是否显示返回
     * @param isRightShow 是否显示下拉框
     */
    @JavascriptInterface
    public void setTitleViewState(final boolean isShow, final String title, final String titleColorVal, final String bgColorVal, final String imgUrl, final boolean isLeftShow, final boolean isRightShow) {
        // Every title-bar overload ends here; the call is posted to the UI thread because
        // setTitleBar changes views.
        if (context == null) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((BaseWebActivity) context).setTitleBar(isShow, title, titleColorVal, bgColorVal, imgUrl, isLeftShow, isRightShow);
            }
        });
    }
    
    
    
    //</editor-fold>
    
    //<editor-fold desc="控制控制返回（true：的话返回键不能执行返回操作）">
    
    /**
     * 控制控制返回（true：的话返回键不能执行返回操作）
     *
     * @param val true：的话返回键不能执行返回操作
     */
    @JavascriptInterface
    public void isShowLoading(final boolean val) {
        // Passes the flag to setAllowBackPress on the UI thread; as the doc above says, true stops
        // the back key from going back.
        if (context == null) return;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((BaseWebActivity) context).setAllowBackPress(val);
            }
        });
    }
    
    //</editor-fold>
    
    private boolean vertifyId(String pageId) {
        // An id is accepted when it has exactly 32 characters (a page uuid) or is all digits (a
        // page sn); "1024" passes, "abc" fails, and a null id throws before any check.
        if (pageId.length() == 32 || pageId.matches("[0-9]+")) {
            return true;
        }
        // On rejection the user sees a toast and the bad id is logged against the page-info URL,
        // so callers only need to return.
        showToast("pageId或pageUuid格式不正确!");
        CityLog.info(AppConfig2.getPageInfoUrl(), "pageID:" + pageId + ",pageId或pageUuid格式不正确!");
        return false;
    }
    
}
