/*
 * Fetches the app init data and the switch control configuration through UnifiedNetworkService and
 * caches each in the singleton after a successful reply. Each getter answers from its cache when a
 * value is stored and a listener is given; otherwise it sends a request and passes the result, or
 * null on failure, to the listener. The cache is only ever written, never cleared, within this
 * class.
 */
package com.dallanex.qingdaonfc.lib.improve.help;

import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.dallanex.qingdaonfc.httplib.bean.reply.AppInitResponse;
import com.dallanex.qingdaonfc.httplib.bean.reply.app.ControlReply;
import com.dallanex.qingdaonfc.httplib.service.UnifiedNetworkService;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;

/**
 * 获取并缓存应用初始化信息与开关配置
 */
public class SystemAppService {
    private static final String TAG = "SystemAppService";

    /**
     * Callback for one fetch; null means the request failed or the server returned a null result.
     */
    public interface ServiceListener<T> {
        void callback(T result);
    }

    /**
     * Holder idiom: the instance is built on first getInstance call, once, even across threads.
     */
    private static class SingletonHolder {
        private static final SystemAppService INSTANCE = new SystemAppService();
    }

    public static SystemAppService getInstance() {
        return SystemAppService.SingletonHolder.INSTANCE;
    }

    /**
     * Both stay null until a successful reply; after that, server-side changes are not fetched
     * again while the singleton lives, except through a call with a null listener.
     */
    private AppInitResponse mAppInitResponse;
    private ControlReply mControlReply;

    /**
     * 获取应用信息请求
     */
    public void getAppInitInfo(ServiceListener<AppInitResponse> listener) {
        LogUtil.i(TAG, "getAppInitInfo");
        // With a null listener the cache is bypassed and a request is sent that only refreshes the
        // cached value.
        if (mAppInitResponse != null && listener != null) {
            listener.callback(mAppInitResponse);
        } else {
            UnifiedNetworkService.getInstance().appInit(new BaseHttpObserver<BaseResBean<AppInitResponse>>() {
                @Override
                public void onSuccess(BaseResBean<AppInitResponse> resBean) {
                    LogUtil.i(TAG, "appInit==", resBean);
                    // Stored even if getResult() is null, in which case the next call sends a new
                    // request.
                    mAppInitResponse = resBean.getResult();
                    if (listener != null) {
                        listener.callback(mAppInitResponse);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // Failure leaves any earlier cached value as it was.
                    LogUtil.i(TAG, "appIonFailurenit==", msg);
                    if (listener != null) {
                        //获取失败传null
                        listener.callback(null);
                    }
                }
            });
        }
    }

    /**
     * 获取开关配置信息
     */
    public void getSwitchControl(ServiceListener<ControlReply> listener) {
        LogUtil.i(TAG, "getSwitchControl");
        // Same cache rule as getAppInitInfo, applied to mControlReply.
        if (mControlReply != null && listener != null) {
            listener.callback(mControlReply);
        } else {
            UnifiedNetworkService.getInstance().switchControl(new BaseHttpObserver<BaseResBean<ControlReply>>() {
                @Override
                public void onSuccess(BaseResBean<ControlReply> resBean) {
                    LogUtil.i(TAG, "appInit==", resBean);
                    // Calls made before the first reply each send their own request, and whichever
                    // reply arrives last sets the cache.
                    mControlReply = resBean.getResult();
                    if (listener != null) {
                        listener.callback(mControlReply);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    LogUtil.i(TAG, "appIonFailurenit==", msg);
                    if (listener != null) {
                        //获取失败传null
                        listener.callback(null);
                    }
                }
            });
        }
    }
}
