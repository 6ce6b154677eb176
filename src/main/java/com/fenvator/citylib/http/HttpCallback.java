package com.fenvator.citylib.http;

/**
 * 网络请求回调（在主线程回调）。
 */
public interface HttpCallback {
    void onSuccess(String result);

    void onFail(int code, Exception e);

    void onFinish();
}
