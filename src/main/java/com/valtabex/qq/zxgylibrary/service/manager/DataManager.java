/*
 * Declares only a private RetrofitService field and no methods.
 */
package com.valtabex.qq.zxgylibrary.service.manager;

public class DataManager {
    private RetrofitService mRetrofitService;
}
