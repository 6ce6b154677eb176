/*
 * Runs an Alipay SDK payment on a background thread and reports the result through an
 * IPayCallBack. pay first builds a Handler on the calling thread. It then starts a thread that
 * calls PayTask.pay with the order string and posts the raw result string back to that Handler
 * under SDK_PAY_FLAG. The Handler parses the string with PayResult and maps the status to
 * onSuccess or onFailure. A single shared instance is created on first use through the holder
 * class.
 */
package com.norlario.qd.core.base.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import io.reactivex.annotations.NonNull;

public class AlipayUtil {

    /**
     * Tag that lets handleMessage recognise the payment result; messages with any other what value
     * are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    public static AlipayUtil getInstance() {
        return AlipayUtil.SingletonHolder.INSTANCE;
    }

    private AlipayUtil() {

    }

    /**
     * 发起支付
     *
     * @param activity          发起支付的Activity
     * @param orderInfoJson     服务端拼接好的支付宝SDK支付信息字符串
     * @param isShowPayLoading  支付期间是否显示加载界面
     * @param callBack          支付结果回调
     */
    public void pay(@NonNull final Activity activity,
                    @NonNull String orderInfoJson,
                    @NonNull final boolean isShowPayLoading,
                    final IPayCallBack callBack) {
        final String orderInfo = orderInfoJson;

        // The no-argument Handler binds to the Looper of the thread that calls pay, so the
        // callback later runs on that thread; pay must be called from a thread that has a Looper.
        Handler mHandler = new Handler() {
            @SuppressWarnings("unused")
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        // A null result skips parsing and reports code -1; every branch calls
                        // callBack without a null check, so a non-null callback is required.
                        if (msg.obj == null){
                            callBack.onFailure(-1,"支付宝支付错误");
                            break;
                        }
                        PayResult payResult = new PayResult((String) msg.obj);
                        // Status mapping: "9000" calls onSuccess("ALIPAY"), "6001" calls onFailure
                        // with 6001, and "8000" or any other status calls onFailure with 8000; for
                        // example "4000" falls into the last branch and reports 8000.
                        String resultInfo = payResult.getResultStatus();
                        // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                        if (resultInfo.equals("8000")) {
                            callBack.onFailure(8000, "支付宝支付错误");
                        } else if(resultInfo.equals("9000")) {
                            callBack.onSuccess("ALIPAY");
                        }else if(resultInfo.equals("6001")){
                            callBack.onFailure(6001,"取消支付");
                        } else {
                            callBack.onFailure(8000, "支付宝支付错误");
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };

        // PayTask.pay blocks while the Alipay flow is open, so it runs on its own thread and hands
        // its result back through sendMessage rather than returning it.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(orderInfo, isShowPayLoading);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // Each call starts a new thread, and each call's result goes to its own Handler and
        // callback.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Holder idiom: class initialisation creates INSTANCE on the first getInstance call, exactly
     * once even across threads.
     */
    private static class SingletonHolder {
        private final static AlipayUtil INSTANCE = new AlipayUtil();
    }
}
