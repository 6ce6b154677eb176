package com.fenvator.citylib.b;

/**
 * 网络请求回调（在主线程回调）。
 */
public interface HttpCallback {
    void onSuccess(String result);

    void onFailure(int code, Exception e);

    void onFinish();
}
