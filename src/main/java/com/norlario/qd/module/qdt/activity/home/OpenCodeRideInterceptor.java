/*
 * Guards navigation to /qdt/QDHomeActivity on whether code riding is open and passes every other
 * path through unchanged. Once Constant.isOpenQRCode is 1 it continues at once. Otherwise it shows
 * a loading dialog on the top activity and asks QDTModule. It then continues, redirects to
 * authorization or login, or shows the message, depending on the result code.
 */
package com.norlario.qd.module.qdt.activity.home;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.blankj.utilcode.util.ActivityUtils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.CodeBalance2;

public class OpenCodeRideInterceptor implements IInterceptor {
    private Context mContext;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Neither continues nor interrupts on a null postcard; it just returns.
        if (postcard == null) {
            return;
        }
        // The interceptor chain waits at most 2 seconds for this interceptor to call the callback
        // before the navigation is ended.
        postcard.setTimeout(2);
        if (postcard.getPath().equals("/qdt/QDHomeActivity")) {
            if (Constant.isOpenQRCode == 1) {
                callback.onContinue(postcard);
            } else {
                if (ActivityUtils.getTopActivity() != null) {
                    LoadingDiaLogUtils.showLoadingDialog(ActivityUtils.getTopActivity(), "请稍后~");
                }
                QDTModule.getInstance().getIsOpenCodeRide(new QDTWebCallBack<QDTBase<CodeBalance2>>() {
                    @Override
                    public void onSuccess(QDTBase<CodeBalance2> codeBalance2QDTBase) {
                        // Caches success so later navigations to the home screen skip the network
                        // check.
                        Constant.isOpenQRCode = 1;
                        callback.onContinue(postcard);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Resets the cache so the next attempt asks the server again.
                        Constant.isOpenQRCode = 0;
                        if (code.equals("930")) {
                            // These two codes navigate elsewhere instead of continuing, and the
                            // original postcard is left to the timeout set above.
                            ARouterUtils.navigationInterceptor("/qdt/QDAuthorizeActivity");
                        } else if (code.equals("-9")) {
                            ARouterUtils.navigationInterceptor("/module_user/login/LoginPwdActivity");
                        } else if (code.equals("929")) {//929 时仍放行进入首页
                            callback.onContinue(postcard);
                        } else {
                            // Any other code only shows the server's message, and the home screen
                            // is not opened.
                            ToastUtils.showShort(msg);
                        }
                    }
                });
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }
}
