/*
 * Public setup and launch calls: fetching the union city list and opening a target city in
 * CityWebActivity. init must run first, so that the context, city id and key are cached and loaded
 * into AppConfig2. getUnionCitys then fills UnionCityStore, which startUnionView reads to decide
 * whether the city needs a password. Values go both to CityCache and to AppConfig2 static fields.
 * CityCache is written before AppConfig2.setAppContext, because that call reloads every user field
 * from the cache. Password-protected cities go through a server lookup and, when no password
 * exists, a dialog loop that saves one.
 */
package com.fenvator.citylib.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.fenvator.citylib.CityWebActivity;
import com.fenvator.citylib.http.HttpCallback;
import com.fenvator.citylib.http.HttpClient2;
import com.fenvator.citylib.util.AppConfig2;
import com.fenvator.citylib.util.CityCache;
import com.fenvator.citylib.util.ContextHolder;
import com.fenvator.citylib.util.Md5Util;
import com.fenvator.citylib.util.ToastUtils2;
import com.fenvator.citylib.util.UnionCityStore;
import com.fenvator.citylib.common.model.MediaInfo;
import com.fenvator.citylib.wight.ConfirmDialog;
import com.fenvator.citylib.wight.NotifyDialog;
import com.fenvator.citylib.zxing.DensityUtil2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CLConfigure {

    public static void setServerlUrl(String url) {
        AppConfig2.serverUrl = url;
    }

    /**
     * Turning debug off also forces testMode off; turning it on leaves testMode as it is.
     * AppConfig2.serverUrl was chosen from testMode when AppConfig2 loaded, so this does not
     * change the server URL. CityLog copies these flags when it first loads, so this must run
     * before any logging to take effect there.
     */
    public static void debug(boolean isDebug) {
        AppConfig2.debugMode = isDebug;
        if(!isDebug){
            AppConfig2.testMode = isDebug;
        }
    }

    /**
     * Must be called before the other calls. It sets ContextHolder, caches cityId and cityIdKey,
     * and records the screen metrics in DensityUtil2.
     */
    public static void init(Context context, String cityId, String cityIdKey) {
        initCity(context, cityId, cityIdKey);

    }

    /**
     * 打开联合城市
     */
    public static void startUnionView(Context context,String targetCityCode , int pageId, String userName, String password,String nickName) {
        // Relies on getUnionCitys having parsed the list and on targetCityCode being in it;
        // otherwise there is no MediaInfo to read checked from. checked carries the city's needPwd
        // flag.
        MediaInfo mediaInfo = UnionCityStore.getCity(targetCityCode);
        openUnionCity(context, targetCityCode, String.valueOf(pageId), mediaInfo.checked, userName, password,nickName);

    }

    /**
     * 初始化城市数据包
     */
    public static void getUnionCitys(Context context,UnionCitysCallBack callBack) {
        fetchUnionCitys(context,callBack);
    }

    private static void fetchUnionCitys(Context context,UnionCitysCallBack callBack) {
        HttpClient2 httpClient = new HttpClient2(context);
        httpClient.request(AppConfig2.getCityInfoUrl(), null, new HttpCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing success key counts as failure. The server message then becomes the
                    // exception text passed to fail with code 202.
                    boolean success = jsonObject.has("success") ? jsonObject.getBoolean("success") : false;
                    String message = jsonObject.has("message") ? jsonObject.getString("message") : "";

                    if (success) {
                        // data is read as a string and parsed again. Its cityCode becomes
                        // fromCity, which is cached and set on AppConfig2 before the city list is
                        // parsed and the caller is told.
                        String data = jsonObject.has("data") ? jsonObject.getString("data") : "";
                        JSONObject jsonObject2 = new JSONObject(data);
                        String fromCity = jsonObject2.has("cityCode") ? jsonObject2.getString("cityCode") : "";
                        AppConfig2.fromCity = fromCity;
                        CityCache.putString(context, "fromCity", fromCity);
                        UnionCityStore.parseCityList(data);
                        callBack.success(data);
                    } else {
                        callBack.fail(202, new Exception(message));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is also reported as code 202, so 202 covers both a server
                    // refusal and an unreadable body.
                    e.printStackTrace();
                    callBack.fail(202, new Exception("返回数据json格式化错误"));
                }
            }

            @Override
            public void onFail(int code, Exception e) {
                // Transport failures pass the HttpClient2 code and exception straight through.
                callBack.fail(code, e);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private static void initCity(Context context, String cityId, String cityIdKey) {
        ContextHolder.context = context;
        CityCache.putString(context, "cityId", cityId);
        CityCache.putString(context, "cityIdKey", cityIdKey);
        AppConfig2.setAppContext(context);
        AppConfig2.cityId = cityId;
        AppConfig2.cityIdKey = cityIdKey;
        applyScreenMetrics(context);
    }

    /**
     * Copies the display size into DensityUtil2's static fields, in both pixels and dp, so later
     * code can read them without a context.
     */
    private static void applyScreenMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        DensityUtil2.density = metrics.density;
        DensityUtil2.densityDpi = metrics.densityDpi;
        DensityUtil2.screenWidth = metrics.widthPixels;
        DensityUtil2.screenHeight = metrics.heightPixels;
        DensityUtil2.screenWidthDp = DensityUtil2.pixelsToDp(context.getApplicationContext(), metrics.widthPixels);
        DensityUtil2.screenHeightDp = DensityUtil2.pixelsToDp(context.getApplicationContext(), metrics.heightPixels);
    }

    /**
     * An empty userName only shows a toast and opens nothing. isLogin is the city's needPwd flag:
     * cities without it open CityWebActivity at once with the pageId extra, and the others first
     * check the user's password on the server.
     */
    private static void openUnionCity(Context context,String cityCode, String pageId, boolean isLogin, String userName, String password,String nickName) {
        if (TextUtils.isEmpty(userName)) {
            ToastUtils2.show(context, "用户名不能为空");
            return;
        }
        // These writes come before setAppContext, which reloads all user fields from CityCache.
        // The direct assignments after it set the same values again.
        CityCache.putString(context, "targetCityCode", cityCode);
        CityCache.putString(context, "userName", userName);
        CityCache.putString(context, "nickName", nickName);
        AppConfig2.setAppContext(context);
        AppConfig2.targetCityCode = cityCode;
        AppConfig2.userName = userName;
        AppConfig2.nickName = nickName;
        if (isLogin) {
            syncUserAndOpen(true,context, cityCode, userName, password, pageId);
        } else {
            // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity context, such as the
            // application context.
            context.startActivity(new Intent(context, CityWebActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("pageId", pageId));
        }
    }

    /**
     * The uid is the MD5 hex of cityCode followed by userName, so the same user gets a different
     * uid in each city. isFind true looks the user up. isFind false saves pwd, which the password
     * dialog passes in as the MD5 of the typed text.
     */
    private static void syncUserAndOpen(final boolean isFind ,final Context context, final String cityCode, final String userName, String pwd, final String pageId) {
        HttpClient2 httpClient = new HttpClient2(context);
        Map<String, String> params = new HashMap<>();
        params.put("uid", Md5Util.md5(cityCode + userName));
        params.put("pwd", pwd);
        params.put("cityCode", cityCode);
        httpClient.request(isFind? AppConfig2.getFindUserUrl():AppConfig2.getSaveUserUrl(), params, new HttpCallback() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.has("success") ? jsonObject.getBoolean("success") : false;
                    String message = jsonObject.has("message") ? jsonObject.getString("message") : "";
                    String data = jsonObject.has("data") ? jsonObject.getString("data") : "";

                    // Only a success reply with a non-empty pwd opens the city, and the returned
                    // pwd replaces the cached password first. A success with an empty pwd, or a
                    // failure after its toast, falls through to the set-password prompt. As a
                    // result, each save is followed by another prompt until the server returns a
                    // password.
                    if (success) {
                        JSONObject jsonObject2 = new JSONObject(data);
                        String pwd = jsonObject2.has("pwd") ? jsonObject2.getString("pwd") : "";
                        CityCache.putString(context, "password", pwd);
                        AppConfig2.password = pwd;
                        if(!TextUtils.isEmpty(pwd)){
                            context.startActivity(new Intent(context, CityWebActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("pageId", pageId));
                            return;
                        }
                    } else {
                        ToastUtils2.show(context, message);
                    }
                    promptSetPassword(context, cityCode, userName, pageId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, Exception e) {
                // Network failures show the exception message and end the flow.
                ToastUtils2.show(context,e.getMessage());
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * The prompt is not cancelable; its positive button leads to the password dialog.
     */
    private static void promptSetPassword(final Context context, final String cityCode, final String userName, final String pageId) {
        final NotifyDialog notifyDialog = new NotifyDialog(context);
        notifyDialog.setCancelable(false);
        notifyDialog.setTitleText("提示");
        notifyDialog.setContentText("访问该城市需要设置用户密码");
        notifyDialog.setNegativeText("暂不访问");
        notifyDialog.setPositiveButton("立即设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showPasswordDialog(context, cityCode, userName, pageId);
            }
        });
        notifyDialog.show();
    }

    private static void showPasswordDialog(final Context context, final String cityCode, final String userName, final String pageId) {
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setCancelable(false);
        dialog.setNegativeText("取消");
        dialog.setPositiveButton("提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The typed text is MD5-hashed before being sent with isFind false, so the save
                // endpoint receives the hash rather than the typed text.
                String value = Md5Util.md5(dialog.getInputText());
                syncUserAndOpen(false,context,  cityCode, userName, value, pageId);
            }
        });
        dialog.show();
    }
}
