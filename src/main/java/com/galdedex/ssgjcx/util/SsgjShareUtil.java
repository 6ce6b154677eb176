/*
 * Shows a bottom popup of four share buttons and sends a share image to WeChat chat, WeChat
 * moments, QQ or Weibo through a SocialHelper taken from SocialUtil.INSTANCE. share inflates the
 * popup, dims the activity while it is open, and wires each button to a handler. Each handler
 * prefers the image file at Constant.SSGJ_SHARE_PATH when it exists and is non-empty, and
 * otherwise uses the bundled ssgj_share drawable. Every share callback reports the outcome with a
 * centred toast: 分享成功 on success, or the helper's error text.
 */
package com.galdedex.ssgjcx.util;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.norlario.qd.core.R;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.FileUtil;
import com.norlario.qd.core.utils.SocialUtil;
import com.norlario.qd.core.utils.ToastUtils;
import com.galdedex.ssgjcx.constant.Constant;

import java.io.File;

import net.arvin.socialhelper.SocialHelper;
import net.arvin.socialhelper.callback.SocialShareCallback;
import net.arvin.socialhelper.entities.QQShareEntity;
import net.arvin.socialhelper.entities.WBShareEntity;
import net.arvin.socialhelper.entities.WXShareEntity;

public class SsgjShareUtil {

    /**
     * Public and assigned only in the constructor; it is the object that performs the shares in
     * share's handlers.
     */
    public SocialHelper socialHelper;

    public SsgjShareUtil(){
        socialHelper= SocialUtil.INSTANCE.socialHelper;
    }

    /**
     * Builds a new instance on every call rather than caching one; each instance copies whatever
     * helper SocialUtil.INSTANCE holds at construction.
     */
    public static SsgjShareUtil getInstance(){
        return new SsgjShareUtil();
    }

    public void share( Activity context, View share){
        View popupView = LayoutInflater.from(context).inflate(R.layout.share_pop_layout, null);
        // The popup spans the full width and is 159 dp tall, converted to pixels for the current
        // screen; the final true makes it focusable, so it takes touches and key events while
        // shown.
        int height= CommonUtils.dp2px(context,159);
        PopupWindow mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, height,true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The share view only supplies the window token and anchor; Gravity.BOTTOM |
        // CENTER_HORIZONTAL with zero offsets places the popup at the bottom centre of that
        // window.
        mPopWindow.showAtLocation(share, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 0);
        // Dimming to 0.5 must be undone on dismissal; the listener below restores alpha 1
        // whichever way the popup closes.
        CommonUtils.backgroundAlpha(context,0.5f);
        mPopWindow.setOnDismissListener(() -> {
            CommonUtils.backgroundAlpha(context,1f);
        });
        LinearLayout weiXinShare=popupView.findViewById(R.id.ll_weiXinShare);
        LinearLayout weiXinCircle=popupView.findViewById(R.id.ll_weiXinCircle);
        LinearLayout qqShare=popupView.findViewById(R.id.ll_QQShare);
        LinearLayout wbShare=popupView.findViewById(R.id.ll_WBShare);

        weiXinShare.setOnClickListener(v -> {
            // Both checks are needed, because File.length() is 0 for a missing or empty file, and
            // either case falls back to the drawable. The two WeChat handlers differ only in the
            // first createImageInfo argument: false here and true for the ll_weiXinCircle button.
            if(new FileUtil().fileIsExists(Constant.SSGJ_SHARE_PATH)&&new File(Constant.SSGJ_SHARE_PATH).length()!=0){
                socialHelper.shareWX(context, WXShareEntity.createImageInfo(false, Constant.SSGJ_SHARE_PATH), new SocialShareCallback() {
                    @Override
                    public void shareSuccess(int status) {
                        ToastUtils.showShortCenter(context,"分享成功");
                    }

                    @Override
                    public void socialError(String desc) {
                        ToastUtils.showShortCenter(context,desc);
                    }
                });
            }else {
                socialHelper.shareWX(context, WXShareEntity.createImageInfo(false, com.galdedex.ssgjcx.R.drawable.ssgj_share), new SocialShareCallback() {
                    @Override
                    public void shareSuccess(int status) {
                        ToastUtils.showShortCenter(context,"分享成功");
                    }

                    @Override
                    public void socialError(String desc) {
                        ToastUtils.showShortCenter(context,desc);
                    }
                });
            }
        });

        weiXinCircle.setOnClickListener(v -> {
            if(new FileUtil().fileIsExists(Constant.SSGJ_SHARE_PATH)&&new File(Constant.SSGJ_SHARE_PATH).length()!=0){
                socialHelper.shareWX(context, WXShareEntity.createImageInfo(true, Constant.SSGJ_SHARE_PATH), new SocialShareCallback() {
                    @Override
                    public void shareSuccess(int status) {
                        ToastUtils.showShortCenter(context,"分享成功");
                    }

                    @Override
                    public void socialError(String desc) {
                        ToastUtils.showShortCenter(context,desc);
                    }
                });
            }else {
                socialHelper.shareWX(context, WXShareEntity.createImageInfo(true, com.galdedex.ssgjcx.R.drawable.ssgj_share), new SocialShareCallback() {
                    @Override
                    public void shareSuccess(int status) {
                        ToastUtils.showShortCenter(context,"分享成功");
                    }

                    @Override
                    public void socialError(String desc) {
                        ToastUtils.showShortCenter(context,desc);
                    }
                });
            }
        });

        qqShare.setOnClickListener(v -> {
            // Without braces, only the saveImage line is conditional: when the file is missing or
            // empty, the drawable is decoded and written to SSGJ_SHARE_PATH first. shareQQ below
            // therefore always runs and always gets that path rather than a resource.
            if(!(new FileUtil().fileIsExists(Constant.SSGJ_SHARE_PATH)&&new File(Constant.SSGJ_SHARE_PATH).length()!=0))
            FileUtil.saveImage(Constant.SSGJ_SHARE_PATH, BitmapFactory.decodeResource(context.getResources(), com.galdedex.ssgjcx.R.drawable.ssgj_share));
            socialHelper.shareQQ(context, QQShareEntity.createImageInfo(Constant.SSGJ_SHARE_PATH,"便捷青岛"), new SocialShareCallback() {
                @Override
                public void shareSuccess(int status) {
                    ToastUtils.showShortCenter(context,"分享成功");
                }

                @Override
                public void socialError(String desc) {
                    ToastUtils.showShortCenter(context,desc);
                }
            });
        });

        wbShare.setOnClickListener(v -> {
            // Weibo uses the same file-or-drawable choice as WeChat, with 便捷青岛 as the accompanying
            // text in both branches.
            if(new FileUtil().fileIsExists(Constant.SSGJ_SHARE_PATH)&&new File(Constant.SSGJ_SHARE_PATH).length()!=0){
                socialHelper.shareWB(context, WBShareEntity.createImageTextInfo(Constant.SSGJ_SHARE_PATH,"便捷青岛"), new SocialShareCallback() {
                    @Override
                    public void shareSuccess(int status) {
                        ToastUtils.showShortCenter(context,"分享成功");
                    }

                    @Override
                    public void socialError(String desc) {
                        ToastUtils.showShortCenter(context,desc);
                    }
                });
            }else {
                socialHelper.shareWB(context, WBShareEntity.createImageTextInfo(com.galdedex.ssgjcx.R.drawable.ssgj_share,"便捷青岛"), new SocialShareCallback() {
                    @Override
                    public void shareSuccess(int status) {
                        ToastUtils.showShortCenter(context,"分享成功");
                    }

                    @Override
                    public void socialError(String desc) {
                        ToastUtils.showShortCenter(context,desc);
                    }
                });
            }
        });

    }




}
