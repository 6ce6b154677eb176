/*
 * Bridges a dsbridge web page to native screens. Each @JavascriptInterface method is called from
 * page script and usually reposts its work through the Handler h. That work then navigates with
 * ARouter or ARouterUtils, calls the host's OnRightBtnListener, or starts a payment or share.
 * Methods taking a CompletionHandler answer the page either at once or later. For the later cases
 * the handler is stored in a field, and the hosting screen must call returnLoginToken,
 * returnShiMingToken, onlyFaceComplete or callUnionPaymentResult once the launched screen reports
 * back. Most methods cast their argument to JSONObject, so the page must pass an object.
 */
package com.norlario.qd.core.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.norlario.qd.core.base.app.AppManager;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.pay.AlipayUtil;
import com.norlario.qd.core.base.pay.IPayCallBack;
import com.norlario.qd.core.base.pay.WXPayUtil;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * Holds the Activity used for navigation, toasts, sharing and payment, plus one pending
 * CompletionHandler per kind of delayed request; a new request of a kind overwrites the stored
 * handler of that kind.
 */
public class JsApi {
    /**
     * Several Runnables check this for null and for isDestroyed or isFinishing first, so page
     * calls that arrive after the screen is closing are dropped.
     */
    private Activity context;
    /**
     * Every call to the listener is guarded by a null check, so page calls made before
     * setOnRightBtnListener do nothing.
     */
    private OnRightBtnListener onRightBtnListener;
    /**
     * Pending answer for callLogin, completed by returnLoginToken.
     */
    private CompletionHandler<String> handler;
    /**
     * These three hold callNameAuthen, callFaceAuthen and callNameAndFaceAuthen answers;
     * returnShiMingToken completes each one that is non-null.
     */
    private CompletionHandler<String> shiMingHandler;
    private CompletionHandler<String> shiRenHandler;
    private CompletionHandler<String> shiMingRenHandler;
    /**
     * Pending answer for callBDFaceCollect, completed by onlyFaceComplete.
     */
    private CompletionHandler<String> onlyFaceHandler;
    /**
     * Shared by callPayment and callNativePayFromUMSPPH5. The pay callbacks read this field when
     * they fire, not when the request started, so a second payment request takes over the first
     * one's result.
     */
    private CompletionHandler<String> payResultHandler;

    Handler h = new Handler();

    /**
     * The Activity is kept for this object's whole lifetime and serves as the context for pay
     * plugins, sharing and ARouterUtils navigation.
     */
    public JsApi(Activity context) {
        this.context = context;
    }


    /**
     * Callbacks into the hosting screen for title-bar buttons, image saving, closing, news reading
     * and sharing; JsApi invokes them only from Runnables posted on h.
     */
    public interface OnRightBtnListener {
        void onRightBtnClick();

        /**
         * The visibility and title setters receive the page argument through String.valueOf, so a
         * null argument arrives as the text "null".
         */
        void setBackBtnVisitable(String visitable);

        void setRightBtnTitle(String title);

        void setRightBtnVisitable(String visitable);

        void resetRightBtn();

        void saveBase64ToPhotosAlbum(String base64Content);

        void saveUrlToPhotosAlbum(String imageUrl);

        void closeCurView();

        void newsReadStart(String newsId, String newsContent);

        void share(String type, String thirdType);
    }

    /**
     * May be set or replaced at any time. Posted Runnables read the field when they run, so
     * whichever listener is current at that moment gets the call.
     */
    public void setOnRightBtnListener(OnRightBtnListener onRightBtnListener) {
        this.onRightBtnListener = onRightBtnListener;
    }

    /**
     * Posts instead of calling directly so setBackBtnVisitable runs on h's thread; the value is
     * passed on as text and the listener interprets it.
     */
    @JavascriptInterface
    public void callBackBtnShow(final Object msg) {
        h.post(new Runnable() {
            @Override
            public void run() {
                if (onRightBtnListener != null) {
                    onRightBtnListener.setBackBtnVisitable(String.valueOf(msg));
                }
            }
        });
    }

    @JavascriptInterface
    public void callRightBtnShow(final Object msg) {
        h.post(new Runnable() {
            @Override
            public void run() {
                if (onRightBtnListener != null) {
                    onRightBtnListener.setRightBtnVisitable(String.valueOf(msg));
                }
            }
        });
    }

    @JavascriptInterface
    public void callRightBtnTitle(final Object msg) {
        h.post(new Runnable() {
            @Override
            public void run() {
                if (onRightBtnListener != null) {
                    onRightBtnListener.setRightBtnTitle(String.valueOf(msg));
                }
            }
        });
    }

    /**
     * The argument is ignored; only the reset is forwarded.
     */
    @JavascriptInterface
    public void callResetRightBtn(final Object o) {
        h.post(new Runnable() {
            @Override
            public void run() {
                if (onRightBtnListener != null) {
                    onRightBtnListener.resetRightBtn();
                }
            }
        });
    }

    /**
     * The argument is ignored; how the view closes is left to the listener's closeCurView.
     */
    @JavascriptInterface
    public void callCloseCurView(Object o) {
        h.post(new Runnable() {
            @Override
            public void run() {
                if (onRightBtnListener != null) {
                    onRightBtnListener.closeCurView();
                }
            }
        });
    }

    /**
     * Unlike most methods this navigates without posting to h and sends no immediate answer; the
     * page waits until the host calls returnLoginToken.
     */
    @JavascriptInterface
    public void callLogin(Object o, CompletionHandler<String> handler) {

        ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
        // A second callLogin before the first completes replaces this handler, so only the latest
        // page callback receives the token.
        this.handler = handler;
    }


    /**
     * The answer comes later through returnShiMingToken. The appId is passed to the ID-card screen
     * as a string, so a missing id arrives as "null".
     */
    @JavascriptInterface
    public void callNameAuthen(final Object appId, CompletionHandler<String> handler) {
        this.shiMingHandler = handler;
        h.post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("appId", String.valueOf(appId));
                ARouter.getInstance()
                        .build("/idcard/IDCardActivity")
                        .with(bundle)
                        .navigation();
            }
        });
    }

    /**
     * Works like callNameAuthen but opens the face screen and keeps its handler in shiRenHandler.
     */
    @JavascriptInterface
    public void callFaceAuthen(final Object appId, CompletionHandler<String> handler) {
        this.shiRenHandler = handler;
        h.post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("appId", String.valueOf(appId));
                ARouter.getInstance()
                        .build("/face/FaceRecognitionActivity")
                        .with(bundle)
                        .navigation();
            }
        });
    }


    /**
     * Opens a native page described by the JSON argument. There is no handler, so invalid input or
     * a closing Activity simply ends the call with nothing done.
     */
    @JavascriptInterface
    public void callNativeViewLifeCycle(final Object arg) {
        h.post(new Runnable() {
            @Override
            public void run() {
                if (arg == null || !(arg instanceof JSONObject) || context == null || context.isDestroyed() || context.isFinishing()) {
                    return;
                }
                JSONObject object = (JSONObject) arg;
                try {
                    // alwaysRealFlag defaults to 0 when absent; only the exact value 1 selects
                    // verifyNavigation, and any other number uses plain navigation.
                    int alwaysRealFlag = object.optInt("alwaysRealFlag", 0);
                    // Gson maps the whole object onto MenuTab, so the page supplies MenuTab's
                    // fields under their serialized names; mapping errors reach the catch and are
                    // only printed.
                    MenuTab app = GsonUtils.getGson().fromJson(object.toString(), MenuTab.class);
                    if (alwaysRealFlag == 1) {
                        ARouterUtils.verifyNavigation(app, context);
                    } else {
                        ARouterUtils.navigation(app, context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * Opens the same ID-card screen as callNameAuthen but with isJSNeedShiRen set to true; the
     * result returns through returnShiMingToken into shiMingRenHandler.
     */
    @JavascriptInterface
    public void callNameAndFaceAuthen(final Object appId, CompletionHandler<String> handler) {
        this.shiMingRenHandler = handler;
        h.post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isJSNeedShiRen", true);
                bundle.putString("appId", String.valueOf(appId));
                ARouter.getInstance()
                        .build("/idcard/IDCardActivity")
                        .with(bundle)
                        .navigation();

            }
        });
    }

    /**
     * The argument is ignored. The face screen starts with fixed extras (isOnlyFace true,
     * eventCode 9004, faceSequence "3"), and the result arrives later through onlyFaceComplete.
     */
    @JavascriptInterface
    public void callBDFaceCollect(final Object o, CompletionHandler<String> onlyFaceHandler) {
        this.onlyFaceHandler = onlyFaceHandler;
        h.post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOnlyFace", true);
                bundle.putInt("eventCode", 9004);
                bundle.putString("faceSequence","3");
                ARouter.getInstance()
                        .build("/face/FaceRecognitionActivity")
                        .with(bundle)
                        .navigation();

            }
        });

    }

    /**
     * Expects an object with payMode and payParams. getString throws if either key is missing;
     * that is caught and printed, and no answer is sent.
     */
    @JavascriptInterface
    public void callPayment(final Object arg, CompletionHandler<String> payResultHandler) {
        // Stored before posting, so it is in place before either pay helper can call back.
        this.payResultHandler = payResultHandler;

        h.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = (JSONObject) arg;
                    String payMode = object.getString("payMode");
                    String payParams = object.getString("payParams");
                    if (!TextUtils.isEmpty(payMode)) {
                        // Only the exact string ALIPAY goes to aLiPay. Every other non-empty mode,
                        // including unknown ones, goes to wxPay, and an empty payMode starts
                        // nothing.
                        if (payMode.equals("ALIPAY")) {
                            aLiPay(payParams);
                        } else {
                            wxPay(payParams);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 银商云  PC分发 原生H5支付
     *
     * @param arg
     * @param payResultHandler
     */
    @JavascriptInterface
    public void callNativePayFromUMSPPH5(final Object arg, CompletionHandler<String> payResultHandler) {

        // Shares payResultHandler with callPayment. Only the onGoWxpay branch below completes it;
        // the ALIPAY_PSCAN branch opens a page with NeedResult false and never answers through it.
        this.payResultHandler = payResultHandler;

        h.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = (JSONObject) arg;
                    String payMode = object.getString("payMode");
                    String payJsonStr = object.getString("payJsonStr");
                    // All three keys are read with getString, so a missing tradeId fails the whole
                    // call even on the onGoWxpay path, which does not use it.
                    String tradeId = object.getString("tradeId");
                    Log.i("zzww", "JsApi::run: " + payJsonStr);
                    if (!TextUtils.isEmpty(payMode)) {
                        if (payMode.equals("ALIPAY_PSCAN")) {
                            Uri uri = Uri.parse(payJsonStr);
                            String imageUrl = uri.getQueryParameter("imageUrl");
                            onGoAlipayWeb(imageUrl, tradeId);
                        } else {
                            onGoWxpay(payJsonStr);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the in-app AlipayWebActivity on the extracted URL with NeedResult false; nothing on
     * this path reports back to the page.
     */
    private void onGoAlipayWeb(String imageUrl, String tradeId) {
        // Only the null check is made here; the Activity is not used on this path.
        if (context == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("Url", imageUrl);
        bundle.putString("Title", "支付宝支付");
        bundle.putString("TradeId", tradeId);
        bundle.putBoolean("NeedResult", false);
        ARouterUtils.navigation("/module_pay/AlipayWebActivity", bundle);
    }

    /**
     * Hands payData unchanged to UnifyPayPlugin with payChannel "01" and answers the page with
     * "YES" or "NO" from the listener.
     */
    private void onGoWxpay(String payData) {
        if (context == null) {
            return;
        }
        UnifyPayPlugin payPlugin = UnifyPayPlugin.getInstance(context);

        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "01";
        request.payData = payData;
        // The listener is attached before sendPayRequest, so it is in place when the plugin
        // delivers a result.
        payPlugin.setListener(new UnifyPayListener() {
            @Override
            public void onResult(String resultCode, String resultInfo) {
                // A null resultCode gives the page no answer at all.
                if (resultCode == null) {
                    return;
                }

                // Only the exact code "0000" counts as success. Any other code answers "NO" and
                // shows a toast, detailed or short depending on Constant.DEBUG.
                if (resultCode.equals("0000")) {
                    payResultHandler.complete("YES");
                } else {
                    payResultHandler.complete("NO");
                    if (Constant.DEBUG) {
                        Toast.makeText(context, "支付失败:" + "resultCode = " + resultCode + " resultInfo = " + resultInfo, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        payPlugin.sendPayRequest(request);
    }


    /**
     * Pending answer for callUnionPayment, cleared by callUnionPaymentResult after one use.
     */
    private CompletionHandler<String> unionPayResultHandler;

    /**
     * 调用银联支付
     *
     * @param arg
     * @param handler
     */
    @JavascriptInterface
    public void callUnionPayment(final Object arg, CompletionHandler<String> handler) {
        this.unionPayResultHandler = handler;

        h.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = (JSONObject) arg;

                    // Builds a MenuTab that routes to QDTHomeActivity with start value CashierPage
                    // and passes it as the menuTab extra, alongside the page's tradeId and
                    // kindCode.
                    MenuTab app = new MenuTab();
                    app.setAppType(0);
                    app.setAndroidGoPage("/ReactNative/QDTHomeActivity");
                    app.setAppStartUrl("CashierPage");

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("menuTab", app);
                    // optString gives an empty string for a missing key, so an absent tradeId or
                    // kindCode is passed on empty instead of failing.
                    bundle.putString("tradeId", object.optString("tradeId"));
                    bundle.putString("kindCode", object.optString("kindCode"));
                    // fromH5 is set to 1 for the opened screen; that screen's outcome must reach
                    // the page through callUnionPaymentResult.
                    bundle.putInt("fromH5", 1);
                    ARouterUtils.navigation("/ReactNative/QDTHomeActivity", bundle);


                } catch (Exception e) {
                    e.printStackTrace();
                    // If casting the argument or navigating throws, the page is answered "0" at
                    // once.
                    handler.complete("0");
                }
            }
        });
    }


    /**
     * The host calls this with the cashier screen's result JSON. It turns that into the string the
     * page receives, then drops the handler so each request is answered here at most once.
     */
    public void callUnionPaymentResult(String result) {
        if (unionPayResultHandler == null) {
            return;
        }
        // These all answer "0": an empty or null result, unparsable JSON, a missing result key, or
        // a value optInt cannot read as a number. For example, {"result":1} answers "1".
        if (TextUtils.isEmpty(result)) {
            unionPayResultHandler.complete("0");
        } else {
            try {
                JSONObject object = new JSONObject(result);
                int optInt = object.optInt("result", 0);
                unionPayResultHandler.complete(optInt + "");
            } catch (Exception e) {
                unionPayResultHandler.complete("0");
            }
        }
        // Once cleared, a repeated result call stops at the null check at the top.
        this.unionPayResultHandler = null;
    }


    /**
     * 调用原生药店营销主页
     *
     * @param arg
     */
    @JavascriptInterface
    public void callNativeViewDrugStoreDetail(final Object arg) {
        // A missing shopId or url becomes an empty string through optString, and the shop id is
        // sent under the key id; only a non-JSONObject argument reaches the catch.
        h.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = (JSONObject) arg;
//                    商家ID，url（商家图标路径）
                    String shopId = object.optString("shopId");
                    String url = object.optString("url");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", shopId);
                    bundle.putString("url", url);
                    ARouter.getInstance()
                            .build("/drug/PharmacyHomePageActivity")
                            .with(bundle)
                            .navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Forwards activityId as the listener's type and businessType as its thirdType. getString
     * throws when either is missing, and then nothing is shared.
     */
    @JavascriptInterface
    public void callShare(final Object arg) {
        h.post(new Runnable() {
            @Override
            public void run() {
                JSONObject object = (JSONObject) arg;
                try {
                    String type = object.getString("activityId");
                    String thirdType = object.getString("businessType");
                    if (onRightBtnListener != null) {
                        onRightBtnListener.share(type, thirdType);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The base64 payload is handed to the listener as a string; decoding and saving happen there.
     */
    @JavascriptInterface
    public void callSaveBase64ToPhotosAlbum(final Object msg) {
        h.post(new Runnable() {
            @Override
            public void run() {
                if (onRightBtnListener != null) {
                    onRightBtnListener.saveBase64ToPhotosAlbum(String.valueOf(msg));
                }
            }
        });
    }

    @JavascriptInterface
    public void callSaveUrlToPhotosAlbum(final Object msg) {
        h.post(new Runnable() {
            @Override
            public void run() {
                if (onRightBtnListener != null) {
                    onRightBtnListener.saveUrlToPhotosAlbum(String.valueOf(msg));
                }
            }
        });
    }

    /**
     * Answers "1" as soon as the arguments pass validation and before the share starts, so the
     * page learns only that the request was accepted, not whether sharing succeeded.
     */
    @JavascriptInterface
    public void callShareWithType(final Object arg, CompletionHandler<String> handler) {
        h.post(new Runnable() {
            @Override
            public void run() {
                // Bad input or a closing Activity answers "0" without sharing.
                if (arg == null || !(arg instanceof JSONObject) || context == null || context.isDestroyed() || context.isFinishing()) {
                    handler.complete("0");
                    return;
                }
                try {
//                            "thirdType": 0-3         (0为微信，1为微信朋友圈，2为QQ,3为微博)
//                            "contentShareType": 分享类型
//                            "title": "分享标题",
//                            "content": "内容",
//                            "urlStr": "点击分享跳转到的连接",
//                            "image": "分享内容的图片路径"
                    JSONObject jsonObject = (JSONObject) arg;

                    // thirdType must be 0 to 3. It defaults to -1 when absent, so a missing value
                    // is rejected; for example 4 or a missing key answers "0".
                    int thirdType = jsonObject.optInt("thirdType", -1);
                    if (thirdType < 0 || thirdType > 3) {
                        handler.complete("0");
                        return;
                    }
                    // contentShareType is passed through unchecked and defaults to -1 when absent;
                    // ShareUtil decides what to do with it.
                    int sourceType = jsonObject.optInt("contentShareType", -1);//分享类型

                    String title = jsonObject.optString("title");
                    String content = jsonObject.optString("content");
                    String image = jsonObject.optString("image");
                    String urlStr = jsonObject.optString("urlStr");

                    handler.complete("1");

                    // 0 and 1 both use shareWXWithType and differ only in the boolean passed
                    // (false for 0, true for 1); 2 uses shareQQWithType and 3 uses
                    // shareWBWithType.
                    switch (thirdType) {
                        case 0:
                            //微信好友
                            ShareUtil.getInstance().shareWXWithType(context, sourceType, false, title, urlStr, content, image);
                            break;
                        case 1:
                            //微信朋友圈
                            ShareUtil.getInstance().shareWXWithType(context, sourceType, true, title, urlStr, content, image);
                            break;
                        case 2:
                            //QQ好友
                            ShareUtil.getInstance().shareQQWithType(context, sourceType, title, urlStr, content, image);
                            break;
                        case 3:
                            //微博
                            ShareUtil.getInstance().shareWBWithType(context, sourceType, title, urlStr, content, image);
                            break;
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 返回首页pc树入口
     *
     * @param arg
     */
    @JavascriptInterface
    public void callPCTreeGoBackEntry(final Object arg) {
        // Ignores its argument and asks AppManager to finish an activity, but only while this
        // bridge's Activity is still alive.
        h.post(new Runnable() {
            @Override
            public void run() {
                if (context == null || context.isDestroyed() || context.isFinishing()) {
                    return;
                }
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    /**
     * pc树提示框是否引导
     *
     * @param arg
     * @param handler
     */
    @JavascriptInterface
    public void callPCTreeShowGuild(final Object arg, CompletionHandler<String> handler) {
        // Answers "1" only on the first call per user id and "0" after that, or "0" when the
        // Activity is gone.
        h.post(new Runnable() {
            @Override
            public void run() {
                if (context == null || context.isDestroyed() || context.isFinishing()) {
                    handler.complete("0");
                    return;
                }
                    // The flag key is the current user id followed by _tree_guide, so each user
                    // gets "1" once. For example, the first call for a user reads false, answers
                    // "1" and saves true; the next call reads true and answers "0".
                    boolean isShowed = SaveUtils.getBoolean(UserDBHelper.getInstance().getUserId() + "_tree_guide", false);
                    String result = "0";
                    if(!isShowed){
                        result = "1";
                    }
                    // The flag is saved before the answer is sent, so the guide counts as shown
                    // once "1" is returned, whatever the page does with it.
                    if(!isShowed){
                        SaveUtils.save(UserDBHelper.getInstance().getUserId() + "_tree_guide",true);
                    }
                    handler.complete(result);
            }
        });
    }


    /**
     * pc树跳转原生页面
     *
     * @param arg
     * @param handler
     */
    @JavascriptInterface
    public void callNativeViewByPCTree(final Object arg, CompletionHandler<String> handler) {
        // Opens a native page chosen by androidGoPage. Bad input, a closing Activity or an empty
        // page answers "0"; otherwise "1" is sent once the bundle is built, before navigation
        // runs.
        h.post(new Runnable() {
            @Override
            public void run() {

                if (arg == null || !(arg instanceof JSONObject) || context == null || context.isDestroyed() || context.isFinishing()) {

                    handler.complete("0");
                    return;
                }
                try {
                    JSONObject object = (JSONObject) arg;
                    String androidGoPage = object.optString("androidGoPage");

                    if (TextUtils.isEmpty(androidGoPage)) {
                        handler.complete("0");
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("childId", object.optString("childId"));
                    bundle.putString("treeId", object.optString("treeId"));
                    // accessType is forwarded under the key role and defaults to 2 when absent.
                    bundle.putInt("role", object.optInt("accessType", 2));
                    bundle.putString("userId", object.optString("userId"));
                    bundle.putString("id", object.optString("id"));
                    bundle.putBoolean("isTree", true);

                    handler.complete("1");

                    // Three page values are not opened directly but replaced by fixed MenuTab
                    // entries sent through ARouterUtils.navigation(menuTab, context); those
                    // branches ignore the bundle built above.
                    if (TextUtils.equals(androidGoPage, "/module_pay/WalletMainActivity")) {
                        //钱余额
                        MenuTab menuTab = new MenuTab();
                        menuTab.setAppId("110710001");
                        menuTab.setAndroidGoPage(androidGoPage);
                        menuTab.setAuthorize(1);
                        ARouterUtils.navigation(menuTab, context);
                    } else if (TextUtils.equals(androidGoPage, "/app/ScoreActivity")) {
                        //琴岛分
                        MenuTab menuTab = new MenuTab();
                        menuTab.setAppId("110710002");
                        menuTab.setAppName("琴岛分");
                        menuTab.setAndroidGoPage("/web/DsBridgeWebActivity");
                        // The start URL keeps the literal ${accessToken} placeholder; nothing here
                        // fills it in.
                        menuTab.setAppStartUrl(Constant.WEB_BASEURL + "creditPoint/home?token=${accessToken}");
                        menuTab.setAppType(2);
                        menuTab.setAuthorize(1);
                        ARouterUtils.navigation(menuTab, context);
                    } else if (TextUtils.equals(androidGoPage, "StepCountHome")) {
                        // 步数
                        MenuTab menuTab = new MenuTab();
                        menuTab.setAppId("110710003");
                        menuTab.setAndroidGoPage("/ReactNative/QDTHomeActivity");
                        menuTab.setIosGoPage("QDTViewController");
                        menuTab.setAppStartUrl("StepCountHome");
                        menuTab.setAppType(0);
                        menuTab.setAuthorize(1);
                        ARouterUtils.navigation(menuTab, context);
                    } else if (TextUtils.equals(androidGoPage, "/module_tree/UpdateChildActivity")) {
                        // 添加孩子信息页面要重置一下
                        bundle.putBoolean("isChange", true);
                        // UpdateChildActivity is redirected to AddChildActivity, with isChange
                        // true added to the tree bundle.
                        ARouterUtils.navigation("/module_tree/AddChildActivity", bundle);
                    } else {
                        // Any other value is used as an ARouter path with the tree bundle, so the
                        // page can open any route it names.
                        ARouterUtils.navigation(androidGoPage, bundle);
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * 调用高德地图
     *
     * @param arg
     */
    @JavascriptInterface
    public void callGaoDeMap(final Object arg, CompletionHandler<String> handler) {
        // Answers "null" for bad input, "1" when the AppMapUtil.isAvilible check passes, and a
        // text message otherwise; the route is started only after the "1" answer.
        h.post(new Runnable() {
            @Override
            public void run() {
                if (arg == null || !(arg instanceof JSONObject) || context == null || context.isDestroyed() || context.isFinishing()) {
                    handler.complete("null");
                    return;
                }
                try {
                    JSONObject object = (JSONObject) arg;
                    // optDouble gives NaN for a missing key and the float cast keeps it, so
                    // missing coordinates are passed on as the string "NaN". The values are
                    // narrowed to float before being turned into strings.
                    float latitude = (float) object.optDouble("latitude");
                    float longitude = (float) object.optDouble("longitude");
                    String destination = object.optString("destination");
                    if (AppMapUtil.isAvilible(context, "com.autonavi.minimap")) {
                        handler.complete("1");
                        AppMapUtil.goToGaoDeRouteActivity(context, "com.norlario.qd.core", destination, latitude + "", longitude + "", 0);
                    } else {
                        handler.complete("没有安装高德地图客户端");
                        ToastUtils.showShortCenter("没有安装高德地图客户端");
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Navigates to androidGoPage with no extras; a missing key throws JSONException, which is
     * printed.
     */
    @JavascriptInterface
    public void callNativeView(final Object arg) {
        h.post(new Runnable() {
            @Override
            public void run() {
                JSONObject object = (JSONObject) arg;
                try {
                    ARouterUtils.navigation(object.getString("androidGoPage"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void callNewsReadStart(Object o, CompletionHandler<String> handler) {
        // Answers the page with an empty string right away. It then parses on the calling thread
        // and posts only the listener call to h.
        handler.complete("");
        try {
            JSONObject object = (JSONObject) o;
            // Both newsID and time are required, and if either is missing nothing is forwarded.
            // The time value is passed as the listener's newsContent argument.
            String newsID = object.getString("newsID");
            String time = object.getString("time");

            h.post(new Runnable() {
                @Override
                public void run() {
                    if (onRightBtnListener != null) {
                        onRightBtnListener.newsReadStart(newsID, time);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requires an earlier callLogin, because handler is used without a null check.
     */
    public void returnLoginToken(String token) {
        handler.complete(token);
    }

    /**
     * Every non-null name or face handler receives the same token, whichever screen produced it,
     * and none of them is cleared here.
     */
    public void returnShiMingToken(String token) {
        if (this.shiMingHandler != null) {
            shiMingHandler.complete(token);
        }
        if (this.shiRenHandler != null) {
            shiRenHandler.complete(token);
        }
        if (shiMingRenHandler != null) {
            shiMingRenHandler.complete(token);
        }
    }

    /**
     * Completes the face-only request; the handler stays stored after use.
     */
    public void onlyFaceComplete(String token) {
        if (onlyFaceHandler != null) {
            onlyFaceHandler.complete(token);
        }
    }


    /**
     * Answers "1" on success and "0" on failure, reading payResultHandler when the callback fires.
     */
    private void wxPay(String payInfo) {
        WXPayUtil.getInstance().pay(context, payInfo, new IPayCallBack() {
            @Override
            public void onSuccess(String result) {
                payResultHandler.complete("1");

            }

            @Override
            public void onFailure(int code, String msg) {
                payResultHandler.complete("0");

            }
        });
    }

    /**
     * Gives the same answers as wxPay and passes true as AlipayUtil.pay's third argument.
     */
    private void aLiPay(String payInfo) {
        AlipayUtil.getInstance().pay(context, payInfo, true, new IPayCallBack() {
            @Override
            public void onSuccess(String result) {
                payResultHandler.complete("1");
            }

            @Override
            public void onFailure(int code, String msg) {
                payResultHandler.complete("0");
            }
        });
    }
}
