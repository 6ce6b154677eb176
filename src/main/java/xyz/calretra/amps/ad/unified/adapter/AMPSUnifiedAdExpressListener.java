package xyz.calretra.amps.ad.unified.adapter;

import android.view.View;

import xyz.calretra.amps.base.AMPSBaseListener;

/**
 * <p>
 * 统一广告展示流程
 */
public abstract class AMPSUnifiedAdExpressListener implements AMPSBaseListener {
    /**
     * 广告展示，渠道回调
     */
    public abstract void onAdShow();

    /**
     * 广告点击，渠道回调
     */
    public abstract void onAdClicked();

    /**
     * 广告关闭，渠道回调
     */
    public abstract void onAdClosed(final View click);

}
