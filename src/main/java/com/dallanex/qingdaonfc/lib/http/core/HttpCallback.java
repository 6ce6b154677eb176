/*
 * Callback contract for a network request whose result type is an HttpResponse subclass: hooks for
 * start and finish, a correct result, a server error code, a request failure, and a
 * logged-in-elsewhere case.
 */
package com.dallanex.qingdaonfc.lib.http.core;

import com.dallanex.qingdaonfc.lib.http.model.base.HttpResponse;

public interface HttpCallback<T extends HttpResponse> {
    /**
     * 网络请求开始时的回调
     */
    void onHttpStart();

    /**
     * 请求成功且结果正确时的回调
     */
    void onHttpGetDataSucc(T response);

    /**
     * 请求成功但结果错误时的回调
     * @param retCode    错误码
     * @param retMsg    错误描述信息
     */
    void onHttpGetDataFail(String retCode, String retMsg);

    /**
     * 网络请求失败的回调
     */
    void onHttpError(String ex, String b);

    /**
     * 请求结束时的回调
     */
    void onHttpFinish();

    /**
     * 号码在别处登录
     */
    void onHttpLoginOut(String ex, String b);
}
