/*
 * Decides what the splash screen does before opening MainActivity. On first launch a privacy
 * dialog gates everything; then one ad request runs, and either its first ad is shown with a
 * countdown or MainActivity opens at once. Every exit path ends in goMain, which stops the
 * countdown, passes the ad's MenuTab only when the ad itself was tapped, and finishes this
 * activity. mCountDown is the only shared state and is disposed both in goMain and in onDestroy.
 */
package com.welrator.coband.splash;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RetrofitHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.net.api.AppApiService;
import com.welrator.coband.splash.bean.AdData;
import com.welrator.coband.splash.bean.AdRequestBean;
import com.welrator.coband.views.PrivacyPolicyDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 启动页：首次启动先同意隐私政策（SP "isfirst"），再查询启动页广告，有广告则展示倒计时，然后进入首页。
 * The ad's tap opens MainActivity with the ad's menuTab, which MainActivity forwards.
 */
public class SplashActivity extends BaseActivity<SplashActivity, BasePresenter<SplashActivity>> {

    /**
     * 启动页广告位
     */
    private static final String AD_POSITION = "1";
    /**
     * Fallback countdown length in seconds, used when the ad's showTime is zero or negative.
     */
    private static final int AD_SECONDS = 3;

    private ImageView mIvAd;
    private TextView mTvSkip;
    /**
     * Null until showAd starts a countdown; disposed by goMain and onDestroy so no tick runs after
     * leaving.
     */
    private Disposable mCountDown;

    @Override
    protected int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected BasePresenter<SplashActivity> createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mIvAd = findViewById(R.id.iv_splash_ad);
        mTvSkip = findViewById(R.id.tv_splash_skip);
        // Skip always opens MainActivity without a tab, even while the ad is showing.
        mTvSkip.setOnClickListener(v -> goMain(null));
    }

    @Override
    protected void initData() {
        // The flag is only read here; when it is missing it counts as false, so the privacy dialog
        // is shown and the ad request waits for consent.
        if (SPUtils.getInstance().getBoolean("isfirst", false)) {
            getAdList();
        } else {
            //首次启动：同意后继续，不同意则退出
            new PrivacyPolicyDialog(this, 1, v -> getAdList(), v -> finish()).show();
        }
    }

    /**
     * 查询启动页广告，失败或没有广告时直接进入首页
     */
    private void getAdList() {
        // The request runs on the io scheduler and reports on the main thread;
        // bindUntilEvent(DESTROY) drops the result if the activity is destroyed first. A failure
        // and an empty answer both lead straight to MainActivity.
        RetrofitHelper.getInstance(Constant.WALLET_SERVER_URL).create(AppApiService.class)
                .getAdList(new AdRequestBean(AD_POSITION))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseResBean<List<AdData>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseHttpObserver<BaseResBean<List<AdData>>>() {
                    @Override
                    public void onSuccess(BaseResBean<List<AdData>> response) {
                        // The list may arrive in either result or data; result wins when both are
                        // set.
                        List<AdData> list = response.getResult() != null ? response.getResult() : response.getData();
                        // Only the first ad is used, and only if it has an image URL; otherwise
                        // the ad step is skipped.
                        if (list != null && !list.isEmpty() && !TextUtils.isEmpty(list.get(0).getImgUrl())) {
                            showAd(list.get(0));
                        } else {
                            goMain(null);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        goMain(null);
                    }

                    @Override
                    protected boolean isSilent() {
                        return true;
                    }
                });
    }

    private void showAd(AdData ad) {
        // The response can arrive after the screen has been left, so nothing is drawn in that
        // case.
        if (isActivityFinish()) {
            return;
        }
        Glide.with(this).load(ad.getImgUrl()).into(mIvAd);
        mIvAd.setVisibility(View.VISIBLE);
        mIvAd.setOnClickListener(v -> goMain(ad.getMenuTab()));
        final int seconds = ad.getShowTime() > 0 ? ad.getShowTime() : AD_SECONDS;
        mTvSkip.setText(getString(R.string.splash_skip, seconds));
        mTvSkip.setVisibility(View.VISIBLE);
        //倒计时走主线程的时钟
        mCountDown = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(seconds)
                .subscribe(tick -> {
                    long left = seconds - tick - 1;
                    if (left > 0) {
                        mTvSkip.setText(getString(R.string.splash_skip, left));
                    } else {
                        goMain(null);
                    }
                });
    }

    /**
     * 进入首页；menuTab 不为空时由首页继续跳转
     */
    private void goMain(MenuTab menuTab) {
        // Does nothing when isActivityFinish() reports true, for example a late callback after the
        // screen has gone.
        if (isActivityFinish()) {
            return;
        }
        // Stopping the countdown first keeps its final tick from calling goMain a second time
        // after a tap or skip.
        if (mCountDown != null) {
            mCountDown.dispose();
        }
        Intent intent = new Intent(this, MainActivity.class);
        // Only the ad tap passes a tab; MainActivity receives it under the "menuTab" key.
        if (menuTab != null) {
            intent.putExtra("menuTab", menuTab);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Covers leaving by the back key, where goMain never ran and the countdown would otherwise
        // keep ticking.
        if (mCountDown != null) {
            mCountDown.dispose();
        }
        super.onDestroy();
    }
}
