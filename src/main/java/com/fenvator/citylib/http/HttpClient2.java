package com.fenvator.citylib.http;

import android.content.Context;

import java.util.Map;

/**
 * 异步请求：没有参数时 GET，有参数时以表单 POST；结果在主线程回调。
 */
public class HttpClient2 {

    private final com.fenvator.citylib.b.HttpManager manager = new com.fenvator.citylib.b.HttpManager();

    public HttpClient2(Context context) {
    }

    public void request(String url, Map<String, String> params, final HttpCallback callback) {
        int method = params == null || params.isEmpty() ? com.fenvator.citylib.b.HttpClient2.GET : com.fenvator.citylib.b.HttpClient2.POST;
        manager.request(url, params, method, new com.fenvator.citylib.b.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, Exception e) {
                callback.onFail(code, e);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }
}
