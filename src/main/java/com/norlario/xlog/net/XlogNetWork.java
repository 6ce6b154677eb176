/*
 * Sends a zipped log and form fields to the log service as one multipart POST with OkHttp, and
 * hands the outcome back through ReqCallBack on the main thread. A single lazily created instance
 * holds the client and a main-looper Handler. Its constructor reads LogFile.getApplication, so
 * LogFile.init must have run before getInstance is first called.
 */
package com.norlario.xlog.net;

import android.os.Handler;

import com.norlario.xlog.LogFile;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class XlogNetWork {

    private static XlogNetWork model;
    private OkHttpClient mOkHttpClient;
    private Handler okHttpHandler;

    //upload
    public static final String UPLOAD_PATH = "usercenter/mobileAPI/user/log/update";

    private XlogNetWork() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Applies 20 * 1000 = 20,000 ms, that is 20 s, to the read, connect and write timeouts.
        initTimeOut(client);
        client.retryOnConnectionFailure(true);
        client.proxy(Proxy.NO_PROXY);
        this.mOkHttpClient = client.build();
        // The Handler is bound to the main looper so callbacks posted through it run on the main
        // thread; this fails if LogFile.init has not stored an Application yet.
        okHttpHandler = new Handler(LogFile.getApplication().getMainLooper());
    }

    private void initTimeOut(OkHttpClient.Builder client) {
        client.readTimeout(20 * 1000, TimeUnit.MILLISECONDS);
        client.connectTimeout(20 * 1000, TimeUnit.MILLISECONDS);
        client.writeTimeout(20 * 1000, TimeUnit.MILLISECONDS);
        client.retryOnConnectionFailure(true);
    }

    public static XlogNetWork getInstance() {
        // Creates the instance on the first call and reuses it afterwards.
        if (model == null) {
            model = new XlogNetWork();
        }
        return model;
    }

    /**
     * 基于okhttp的接口调用方法
     *
     * @param reqArg
     */
    public void uploadZipFile(final HashMap<String, Object> reqArg, final ReqCallBack<String> callBack) {
        try {
            // Both "uid" and "token" keys are required; if either is missing the caller gets
            // "params err" and no request is sent.
            if (!reqArg.containsKey("uid") || !reqArg.containsKey("token")) {
                failedCallBack("params err", callBack);
                return;
            }
            String baseUrl = "https://api.logservice.example/";
            String url = String.format("%s%s", baseUrl, UPLOAD_PATH);
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // Every entry becomes a form part: File values are sent as file parts with the file's
            // name as filename, other values as their toString text, so a null value throws and is
            // reported as "1025".
            for (String key : reqArg.keySet()) {
                Object obj = reqArg.get(key);
                if (!(obj instanceof File)) {
                    builder.addFormDataPart(key, obj.toString());
                } else {
                    File file = (File) obj;
                    builder.addFormDataPart(key, file.getName(), RequestBody.create(null, file));
                }
            }
            RequestBody requestBody = builder.build();
            // uid and token are also sent as headers; a value that is not a String fails the cast
            // and likewise ends in "1025".
            Request request = new Request.Builder()
                    .addHeader("uid", (String) reqArg.get("uid"))
                    .addHeader("token", (String) reqArg.get("token"))
                    .url(url)
                    .post(requestBody)
                    .build();
            // newBuilder keeps the base client's settings but raises the write timeout to 50 s for
            // this upload only, leaving the shared client at 20 s.
            mOkHttpClient.newBuilder()
                    .writeTimeout(50, TimeUnit.SECONDS)
                    .build()
                    .newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Network failures are reported with the fixed string "1024" instead
                            // of the exception message.
                            failedCallBack("1024", callBack);
                        }

                        @Override
                        public void onResponse(Call call, final Response response) throws IOException {
                            // isSuccessful accepts any 2xx code, but only 200 counts as success;
                            // another 2xx code, such as 204, goes to failure with the response
                            // description.
                            if (response.isSuccessful()) {
                                String result = response.body().string();
                                if (response.code() == 200) {
                                    successCallBack(result, callBack);
                                } else {
                                    failedCallBack(response.toString(), callBack);
                                }
                            } else {//失败
                                failedCallBack(response.toString(), callBack);
                            }
                        }
                    });
        } catch (Exception e) {
            failedCallBack("1025", callBack);
        }
    }

    /**
     * 请求成功回调
     * <T> The type Of Response
     *
     * @param callBack
     */
    private <T> void successCallBack(final T result, final ReqCallBack<T> callBack) {
        //在主线程执行
        okHttpHandler.post(new Runnable() {
            // Posting through okHttpHandler moves delivery from OkHttp's worker thread to the main
            // thread; a null callBack is skipped.
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onReqSuccess(result);
                }
            }
        });
    }

    /**
     * 请求失败回调
     * <T> The type Of Response
     *
     * @param errorMsg
     * @param callBack
     */
    private <T> void failedCallBack(final String errorMsg, final ReqCallBack<T> callBack) {
        //在主线程执行
        okHttpHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onReqFailed(errorMsg);
                }
            }
        });
    }

    /**
     * 请求回调接口
     *
     * @param <T> The type Of Response
     */
    public interface ReqCallBack<T> {
        /**
         * 响应成功
         */
        void onReqSuccess(T result);

        /**
         * 响应失败
         */
        void onReqFailed(String errorMsg);
    }
}
