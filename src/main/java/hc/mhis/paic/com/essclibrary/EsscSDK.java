/*
 * Holds the single SDK object that the library's screens and permission callbacks share. The
 * constructor sets up the HTTP helper, points Biap at the service URL, prepares the scanner
 * display, turns debug logging off and loads two native libraries. getInstance builds the object
 * on demand from the static sApplication and sUrl. Most of the public API is declared native and
 * is bound at run time through JNI. Activities register themselves in destoryMap under a flag
 * string, for example "scan", so they can later be looked up by that flag.
 */
package hc.mhis.paic.com.essclibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import android.support.annotation.Keep;

import zalvalin.pingan.ai.request.biap.Biap;
import zalvalin.pingan.ai.request.biap.net.LogUtils;
import zalvalin.pingan.ai.request.biap.net.OkHttpUtils;

import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;
import hc.mhis.paic.com.essclibrary.listener.PayCallBack;
import hc.mhis.paic.com.essclibrary.listener.PingAnFaceLitener;
import hc.mhis.paic.com.essclibrary.scancode.activity.ZXingLibrary;

import java.util.HashMap;
import java.util.Map;

@Keep
public class EsscSDK {
    /**
     * Shared singleton; getInstance returns it when set and otherwise builds and stores a new one.
     */
    @Keep
    private static EsscSDK instance = null;
    @Keep
    private Application application;
    /**
     * Service URL read by getInstance; an empty value is replaced there by the built-in default
     * and written back.
     */
    @Keep
    private static String sUrl;
    /**
     * Application passed to the constructor whenever getInstance has to build the instance.
     */
    @Keep
    private static Application sApplication;
    @Keep
    private String mTitleColor = "#666F78";
    /**
     * Eight hex digits, so alpha comes first, which is a form Color.parseColor accepts.
     */
    @Keep
    private String mTextColor = "#ffffffff";
    @Keep
    private String mBackIconColor;
    @Keep
    private boolean isStateLigth = true;
    @Keep
    private DownloadListener mDownloadListener;
    @Keep
    private PayCallBack mPayCallBack;

    /**
     * Every construction repeats all of these setup steps.
     */
    private EsscSDK(Application application, String url) {
        this.application = application;
        OkHttpUtils.init();
        Biap.getInstance().setConfig(url);
        ZXingLibrary.initDisplayOpinion(application);
        // Forces debug logging off on every construction, whatever it was set to before.
        LogUtils.setDEBUG(false);
        System.loadLibrary("face_detect");
        System.loadLibrary("face_nllvm");
    }

    /**
     * 隐藏实例化
     */
    @Keep
    public native static synchronized void init(Application application, String url);

    /**
     * 获取实例化的sdk对象
     */
    public static EsscSDK getInstance() {
        if (instance != null) {
            return instance;
        }
        // When instance is null, a new object is built from the static sApplication, passed as is
        // even if null. The new object is stored in instance and returned.
        System.out.println("instance为null!" + "重新初始化EsscSDK, application:" + sApplication);
        String url;
        // Worked case: with sUrl null or "", url takes the default; with sUrl set, that value is
        // kept. In both cases the result is stored back, so later builds reuse it.
        if (TextUtils.isEmpty(sUrl)) {
            url = "https://ssc.mohrss.gov.cn";
        } else {
            url = sUrl;
        }
        sUrl = url;
        instance = new EsscSDK(sApplication, url);
        return instance;
    }

    @Keep
    private native void destoryActivity();

    @Keep
    public native void closeSDK();

    /**
     * 设置支付回调
     */
    @Keep
    public native void setmPayCallBack(PayCallBack mPayCallBack);

    /**
     * 各业务功能入口
     */
    @Keep
    public native void startSdk(Context context, String type, ESSCCallBack callBack);

    @Keep
    public native void showShortToast(String showMessage);

    /**
     * 判断线程是否在主线程
     *
     * @return 是否在主线程
     */
    @Keep
    public native boolean isMainThread();

    /**
     * 设置标题颜色 如果未设有默认颜色
     */
    @Keep
    public native void setTitleColor(String titleColor);

    @Keep
    public native void setTitleColor(String titleColor, boolean isStateSDK23);

    @Keep
    public native void setTextColor(String textColor);

    @Keep
    public native void setBackIconColor(String backIconColor);

    @Keep
    public native String getTitleColor();

    @Keep
    public native String getTextColor();

    @Keep
    public native String getBackIconColor();

    @Keep
    public native void setWebViewDownLoadListener(DownloadListener downloadListener);

    @Keep
    public native DownloadListener getWebViewDownLoadListener();

    /**
     * Maps a flag to the activity registered under it; because it is static, the activity is held
     * until its entry is removed.
     */
    @Keep
    private static Map<String, Activity> destoryMap = new HashMap<>();

    @Keep
    public native void destoryFlagActivity(String flag);

    /**
     * A second call with the same flag replaces the earlier activity, so at most one activity is
     * kept for each flag.
     */
    public static void addDestoryActivity(AppCompatActivity activity, String flag) {
        destoryMap.put(flag, activity);
    }

    @Keep
    public native boolean getStateLight();


    /**
     * 开始刷脸功能
     */
    @Keep
    public native void startPaFace(Activity activity, String faceReq, PingAnFaceLitener essclitener);

    /**
     * Takes the same values that FaceRequestPermissionCallback stores, plus the permission names
     * to request.
     */
    @Keep
    private native void requestPer(Activity activity, String faceReq, PingAnFaceLitener pingAnFaceLitener, String... permission);

    /**
     * 扫码功能
     */
    @Keep
    public native void startScanCode(Activity activity);

    /**
     * 扫码Activity权限申请
     */
    @Keep
    private native void requestScanPer(Activity activity, String... permission);


    /**
     * 客户端直接调用收银台功能
     */
    @Keep
    public native void pullCashierDesk(Context context, String orderNo, ESSCCallBack callBack);

}
