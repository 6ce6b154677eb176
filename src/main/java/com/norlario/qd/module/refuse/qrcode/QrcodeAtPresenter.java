/*
 * Fetches QR code content for the view, then polls the server to see whether that code has been
 * used. doGetQrCodeContent hands the content to onShowQrcode, and the view then calls doCountDown.
 * Its timer calls doCheckSortingRecord about every four seconds for one minute. A found record
 * stops the timer and goes to onQrcodeResult, while reaching the end without one reports expiry.
 * The timer and the response callbacks share the is_NoRequest flag, so only one check is in flight
 * at a time.
 */
package com.norlario.qd.module.refuse.qrcode;

import android.os.CountDownTimer;

import com.blankj.utilcode.util.StringUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.net.RefuseHttpObserver;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.module.refuse.R;
import com.norlario.qd.module.refuse.api.RefuseModule;
import com.norlario.qd.module.refuse.bean.CheckSortRequest;
import com.norlario.qd.module.refuse.bean.CheckSortResponse;
import com.norlario.qd.module.refuse.bean.QrcodeRequest;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.IOException;

import okhttp3.ResponseBody;

public class QrcodeAtPresenter extends BasePresenter<IQrcodeAtView> {
    private CountDownTimer mCountDownTimer;
    /**
     * True when no check is outstanding; ticks that find it false are skipped, not queued.
     */
    private boolean is_NoRequest = true;

    public QrcodeAtPresenter(LifecycleProvider<ActivityEvent> rxLifecycle, BaseActivity baseActivity) {
        super(rxLifecycle, baseActivity);
    }

    public void doGetQrCodeContent() {
        // Without a network connection the request is not sent and no progress dialog appears.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(StringUtils.getString(R.string.error_net));
            return;
        }

        QrcodeRequest qrcode = new QrcodeRequest();

        getView().showProgressDialog();
        RefuseModule.getInstance().doGetQrCodeContent(qrcode, new RefuseHttpObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                try {
                    String qrContent = result.string();
                    // The server can answer with this plain text, meaning the user does not exist,
                    // instead of code content. It is shown as an error and no code is drawn.
                    if ("用户不存在".equals(qrContent)) {
                        getView().showError("用户不存在");
                        return;
                    }
                    getView().onShowQrcode(qrContent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int type, String msg) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().showError(msg);
            }
        });
    }

    public void doCountDown(String qrcode) {
        is_NoRequest = true;
        // A 60 s total with 4 s ticks gives roughly 15 check attempts before onFinish reports the
        // code as expired.
        mCountDownTimer = new CountDownTimer(60 * 1000, 4 * 1000) {
            @Override
            public void onTick(long l) {
                if (is_NoRequest) {
                    doCheckSortingRecord(qrcode);
                }
            }

            @Override
            public void onFinish() {
                if (!isViewAttached()) return;
                getView().onErrLogin("二维码已失效，请重新刷新");
            }
        };
        mCountDownTimer.start();
    }

    public void toCloseTimer() {
        // The timer exists only after doCountDown has run, so this can be called before any timer
        // was created.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public void doCheckSortingRecord(String qrcode) {
        // Cleared before sending so that ticks during the request skip; both callbacks set it
        // back.
        is_NoRequest = false;
        CheckSortRequest checkSortRequest = new CheckSortRequest();
        checkSortRequest.setQrCode(qrcode);
        RefuseModule.getInstance().doCheckSortingRecord(checkSortRequest, new RefuseHttpObserver<CheckSortResponse>() {
            @Override
            public void onSuccess(CheckSortResponse result) {
                if (!isViewAttached()) return;
                is_NoRequest = true;
                // When no record is found yet, the timer keeps running and the next tick checks
                // again.
                if (result.isFound()) {
                    toCloseTimer();
                    //成功打开
                    getView().onQrcodeResult(result.getRecord(), true);
                }

            }

            @Override
            public void onFailure(int type, String msg) {
                if (!isViewAttached()) return;
                // A failed check is dropped silently; restoring the flag lets the next tick retry.
                is_NoRequest = true;
            }
        });
    }
}
