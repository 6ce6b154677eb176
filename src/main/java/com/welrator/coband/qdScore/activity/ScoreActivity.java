/*
 * Shows the user's credit score, taken from intent extras, on an arc gauge with a maximum of 1000,
 * together with the assessment date. keepFaithFlag picks whether the coupon entry or the H5 entry
 * is visible. It then requests an ad list to fill the banner and calls getLuckDrawAddress after
 * that request, on success or failure. The H5 entry navigates only once mMenuTab is set; the
 * coupon entry logs an event and opens the coupon list.
 */
package com.welrator.coband.qdScore.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.TimeUtils;
import com.welrator.coband.R;
import com.welrator.coband.net.api.AppNewModule;
import com.welrator.coband.qdScore.bean.AdListResult;
import com.welrator.coband.qdScore.widget.ColorArcProgressBar;
import com.welrator.coband.qdScore.widget.ScoreIsWhatDialog;
import com.bumptech.glide.Glide;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

/**
 * 我的信用分
 *
 */
@Route(path = "/app/ScoreActivity")
public class ScoreActivity extends BaseActivity {

    @BindView(R.id.health_bar)
    ColorArcProgressBar colorArcProgressBar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_quan)
    View tv_quan;
    @BindView(R.id.tv_h5)
    View tv_h5;

    private String creditDesc;
    private int creditNum;
    private int keepFaithFlag;
    private long assessTime;
    /**
     * Null until set; while null, tapping tv_h5 does nothing.
     */
    private MenuTab mMenuTab;

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        // Missing extras leave creditNum, keepFaithFlag and assessTime at 0 and creditDesc at
        // null.
        if(getIntent() != null){
            creditDesc = getIntent().getStringExtra("creditDesc");
            creditNum = getIntent().getIntExtra("creditNum" , 0);
            keepFaithFlag = getIntent().getIntExtra("keepFaithFlag" , 0);
            assessTime = getIntent().getLongExtra("assessTime" , 0);
        }
        // assessTime is in milliseconds and shown as yyyy.MM.dd; when the extra is missing, 0 is
        // formatted as the epoch date in the device's time zone.
        mTvTime.setText("评估时间:" + TimeUtils.millis2String(assessTime,"yyyy.MM.dd"));
        // The maximum is set before the current value, so creditNum is shown against a ceiling of
        // 1000.
        colorArcProgressBar.setMaxValues(1000);
        colorArcProgressBar.setCurrentValues(creditNum);
        colorArcProgressBar.setText("");
        //keepFaithFlag:0无信用积分；1：有信用积分
        if(keepFaithFlag != 1){//无信用积分：只显示h5入口
            tv_quan.setVisibility(View.GONE);
            tv_h5.setVisibility(View.VISIBLE);
        }else {
            tv_quan.setVisibility(View.VISIBLE);
            tv_h5.setVisibility(View.GONE);
        }
        adList();
    }

    @OnClick({R.id.iv_back , R.id.iv_score , R.id.tv_quan , R.id.tv_h5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_quan:
                // The same event id and route are used by QdScoreMainActivity's tv_look_score.
                UMEventUtil.onEventObject(this, "1602003", "");
                ARouterUtils.navigation("/app/MyQuanActivity");
                break;
            case R.id.iv_score:
                new ScoreIsWhatDialog(this).show();
                break;
            case R.id.tv_h5:
                // mMenuTab is read only here; until it is set this tap has no effect.
                if(mMenuTab != null){
                    ARouterUtils.navigation(mMenuTab, this);
                }
                break;
        }
    }

    public void adList() {
        LoadingDiaLogUtils.showLoadingDialog(this);
        // The ad slot id is a fixed string passed with every request.
        AppNewModule.getInstance().adList("AZ201911160000000211" , new BaseHttpObserver<BaseResBean<AdListResult>>() {
            @Override
            public void onSuccess(BaseResBean<AdListResult> resBean) {
                // Called before the null check, so it runs even when the response is null; the
                // failure path calls it too.
                getLuckDrawAddress();
                LoadingDiaLogUtils.dismisDialog();
                // A null response leaves the banner as the layout defines it.
                if (resBean == null) {
                    return;
                }else if(resBean.getResult() != null && resBean.getResult().getDataList() != null && resBean.getResult().getDataList().size() > 0){
                    // The previous banner run is released before it is reconfigured, so a repeated
                    // successful response restarts it with the new list.
                    mBanner.releaseBanner();
                    mBanner.setVisibility(View.VISIBLE);
                    mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    mBanner.setIndicatorGravity(BannerConfig.CENTER);
                    mBanner.setImageLoader(new GlideImageLoader());
                    // The items are DataListBean objects and reach GlideImageLoader one at a time
                    // as its path argument.
                    mBanner.setImages(resBean.getResult().getDataList());
                    mBanner.setBannerAnimation(Transformer.DepthPage);
                    mBanner.isAutoPlay(true);
                    // Each slide stays for 5000 ms, that is 5 seconds, before the next one.
                    mBanner.setDelayTime(5000);
                    mBanner.start();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                LoadingDiaLogUtils.dismisDialog();
                getLuckDrawAddress();
            }
        });
    }

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Every banner item must be a DataListBean; any other type would throw
            // ClassCastException here.
            AdListResult.DataListBean bean = ((AdListResult.DataListBean) path);
            // Loads the item's icon URL through StringUtil.getString and shows the banner
            // placeholder image until it loads.
            Glide.with(context).load(StringUtil.getString(bean.getAppIconUrl())).placeholder(R.mipmap.iv_home_banner_load).into(imageView);
        }
    }

    private void getLuckDrawAddress() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_score_layout;
    }


}
