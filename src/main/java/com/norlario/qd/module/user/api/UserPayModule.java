/*
 * Sends payment-password requests to the wallet server: check whether a password is set, validate
 * it, set it after a face check, and change it. Each public method fills a request body, gets an
 * Observable from the Retrofit service, and hands it with the caller's observer to toSubscribe,
 * which does the thread switching.
 */
package com.norlario.qd.module.user.api;

import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RetrofitHelper;
import com.norlario.qd.module.user.bean.UserChangePwdBody;
import com.norlario.qd.module.user.bean.UserSetPwdBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付密码相关接口：是否已设置、校验、设置（刷脸后）、修改。同 UserNewModule，请求在 IO 线程，
 * 回调在主线程。
 */
public class UserPayModule {
    /**
     * The instance is created on the first getInstance call and reused after that, so every caller
     * shares one API service.
     */
    private static UserPayModule model;

    private UserApiService mApiService;

    private UserPayModule() {
        mApiService = RetrofitHelper.getInstance(UserApi.WALLET_SERVER_URL).create(UserApiService.class);
    }

    public static UserPayModule getInstance() {
        if (model == null) {
            model = new UserPayModule();
        }
        return model;
    }

    //是否已设置支付密码
    public void pwdCheck(BaseHttpObserver<BaseResBean<Boolean>> observer) {
        // No body is sent; the answer arrives as a Boolean result.
        toSubscribe(mApiService.pwdCheck(), observer);
    }

    //校验支付密码
    public void pwdValidate(String payPassword, BaseHttpObserver<BaseResBean<Boolean>> observer) {
        UserSetPwdBody body = new UserSetPwdBody();
        body.setPayPassword(payPassword);
        // Validation reuses the set-password body and leaves faceToken unset.
        toSubscribe(mApiService.pwdValidate(body), observer);
    }

    //设置支付密码（faceToken 为刷脸后拿到的凭证）
    public void setPayPwd(String payPassword, String faceToken, BaseHttpObserver<BaseResBean<Object>> observer) {
        UserSetPwdBody body = new UserSetPwdBody();
        body.setPayPassword(payPassword);
        body.setFaceToken(faceToken);
        toSubscribe(mApiService.setPayPwd(body), observer);
    }

    //修改支付密码
    public void changePayPwd(String oldPassword, String newPassword, BaseHttpObserver<BaseResBean<Object>> observer) {
        UserChangePwdBody body = new UserChangePwdBody();
        body.setOldPassword(oldPassword);
        body.setNewPassword(newPassword);
        toSubscribe(mApiService.changePayPwd(body), observer);
    }

    private <T> void toSubscribe(Observable<T> observable, BaseHttpObserver<T> observer) {
        // unsubscribeOn keeps disposal of the network call on the IO thread as well.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
