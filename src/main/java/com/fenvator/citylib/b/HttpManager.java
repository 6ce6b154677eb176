package com.fenvator.citylib.b;

import java.util.Map;

/**
 * 任意地址的异步请求（method 0 GET，1 POST），结果在主线程回调。
 */
public class HttpManager {

    public void request(String url, Map<String, String> params, int method, HttpCallback callback) {
        HttpClient2.enqueue(url, params, method, callback);
    }
}
