/*
 * Shows a bottom sheet of share targets and sends a title, link, text and image to WeChat chat,
 * WeChat Moments, QQ or Weibo through a SocialHelper, reporting the outcome as a toast. share
 * inflates the popup and wires each button to the matching share method. WeChat web shares first
 * load the image with Glide, save it to a local file and pass that path to the helper. The
 * type-based methods pick a message kind by number and route to these paths or to direct image
 * shares. getInstance returns a new object each time, defaulting to the helper held by SocialUtil.
 */
package com.norlario.qd.core.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norlario.qd.core.R;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import net.arvin.socialhelper.SocialHelper;
import net.arvin.socialhelper.callback.SocialShareCallback;
import net.arvin.socialhelper.entities.QQShareEntity;
import net.arvin.socialhelper.entities.ShareEntity;
import net.arvin.socialhelper.entities.WBShareEntity;
import net.arvin.socialhelper.entities.WXShareEntity;

/**
 * 分享功能工具类
 */
public class ShareUtil {

    public ShareUtil() {
        // Uses the helper built once in SocialUtil.INSTANCE, so every default instance shares the
        // same app ids and credentials.
        this.socialHelper = SocialUtil.INSTANCE.socialHelper;
    }

    public ShareUtil(SocialHelper socialHelper) {
        this.socialHelper = socialHelper;
    }

    public static ShareUtil getInstance() {
        // Not a singleton: every call returns a new object.
        return new ShareUtil();
    }

    public static ShareUtil getInstance(SocialHelper socialHelper) {
        // A null helper falls back to the shared SocialUtil helper instead of leaving the field
        // null.
        if (socialHelper != null) {
            return new ShareUtil(socialHelper);
        } else {
            return new ShareUtil();
        }
    }

    public SocialHelper socialHelper;
    /**
     * One callback for all targets: success shows a fixed toast, and any error shows the helper's
     * message text.
     */
    private SocialShareCallback socialShareCallback = new SocialShareCallback() {
        @Override
        public void shareSuccess(int type) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void socialError(String error) {
            ToastUtils.showShort(error);
        }
    };

    public void share(Activity activity, View parent, String title, String shareUrl, String text, String imgPath) {
        View view = LayoutInflater.from(activity).inflate(R.layout.share_pop_layout, null);
        // Full width, 159 dp tall through CommonUtils.dp2px, and focusable with a background set,
        // so touches outside and the back key dismiss it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(activity, 159), true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the activity to half opacity while the sheet is open; the dismiss listener restores
        // full opacity, so every way of closing the popup undoes the dim.
        CommonUtils.backgroundAlpha(activity, 0.5f);
        popupWindow.setOnDismissListener(() -> {
            CommonUtils.backgroundAlpha(activity, 1f);
        });
        LinearLayout ll_weiXinShare = view.findViewById(R.id.ll_weiXinShare);
        LinearLayout ll_weiXinCircle = view.findViewById(R.id.ll_weiXinCircle);
        LinearLayout ll_QQShare = view.findViewById(R.id.ll_QQShare);
        LinearLayout ll_WBShare = view.findViewById(R.id.ll_WBShare);
        // Each button captures the arguments given to share, so whichever target is chosen
        // receives the same title, link, text and image.
        ll_weiXinShare.setOnClickListener(view1 -> shareWX(activity, title, shareUrl, text, imgPath));
        ll_weiXinCircle.setOnClickListener(view1 -> shareWXCircle(activity, title, shareUrl, text, imgPath));
        ll_QQShare.setOnClickListener(view1 -> shareQQ(activity, title, shareUrl, text, imgPath));
        ll_WBShare.setOnClickListener(view1 -> shareWB(activity, title, shareUrl, text, imgPath));
    }

    private ShareEntity createQQShareEntity(String title, String shareUrl, String text, String imgPath) {
        // A non-empty image path is passed as is; a null or empty one is replaced by an empty
        // string, so the helper never receives null here.
        if (!TextUtils.isEmpty(imgPath)) {
            return QQShareEntity.createImageTextInfo(title, shareUrl, imgPath, text, "便捷青岛");
        } else {
            return QQShareEntity.createImageTextInfo(title, shareUrl, "", text, "便捷青岛");
        }
    }

    private ShareEntity createWBShareEntity(String title, String shareUrl, String text, String imgPath) {
        // Weibo gets the bundled logo resource rather than imgPath, and text fills both the
        // description and the last text argument.
        return WBShareEntity.createWebInfo(shareUrl, title, text, R.mipmap.ic_logo, text);
    }

    private ShareEntity createWXShareEntity(boolean isCircle, String title, String shareUrl, String text, String imgPath) {
        return WXShareEntity.createWebPageInfo(isCircle, shareUrl, imgPath, title, text);
    }

    public void shareWX(Activity activity, String title, String shareUrl, String text, String imgPath) {
        // Skipped silently when the activity is null, finishing or destroyed, since the path below
        // shows a dialog and loads an image through Glide on this activity.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
            shareWithBitmap(activity, title, shareUrl, text, imgPath, false);
    }

    /**
     * WeChat web shares are given a local file path: Glide loads imgPath, the drawable is saved
     * with CommonUtils.saveBitmapFile, and the emitted path becomes the image argument of the
     * web-page entity.
     */
    private void shareWithBitmap(Activity activity, String title, String shareUrl, String text, String imgPath, boolean isCircle) {
        try {
            // The dialog is dismissed in the subscriber once a saved path arrives.
            LoadingDiaLogUtils.showLoadingDialog(activity);
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    // Glide's into() has to be called on the main thread, which is why subscribeOn
                    // uses the main-thread scheduler; the load finishes asynchronously and emits
                    // through the captured emitter.
                    Glide.with(activity)
                            .load(imgPath)
                            .placeholder(R.mipmap.ic_logo)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    //将加载到的Drawable转换为Bitmap，并保存到本地
                                    Bitmap bitmap = CommonUtils.drawable2Bitmap(resource);
                                    String path = CommonUtils.saveBitmapFile(bitmap, activity);
                                    e.onNext(path);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // On failure, whatever drawable Glide passes here is saved
                                    // instead, so the share still goes ahead with that image.
                                    Bitmap bitmap = CommonUtils.drawable2Bitmap(errorDrawable);
                                    String path = CommonUtils.saveBitmapFile(bitmap, activity);
                                    e.onNext(path);
                                }
                            });
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String path) throws Exception {
                            LoadingDiaLogUtils.dismisDialog();
                            // isCircle inside the entity chooses between a chat share and a
                            // Moments share.
                            socialHelper.shareWX(
                                    activity,
                                    createWXShareEntity(isCircle, title, shareUrl, text, path),
                                    socialShareCallback
                            );
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareWXCircle(Activity activity, String title, String shareUrl, String text, String imgPath) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
            shareWithBitmap(activity, title, shareUrl, text, imgPath, true);
    }

    public void shareQQ(Activity activity, String title, String shareUrl, String text, String imgPath) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
            socialHelper.shareQQ(activity, createQQShareEntity(title, shareUrl, text, imgPath), socialShareCallback);
    }

    public void shareWB(Activity activity, String title, String shareUrl, String text, String imgPath) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
            socialHelper.shareWB(activity, createWBShareEntity(title, shareUrl, text, imgPath), socialShareCallback);
    }

    private void shareWXImageInternal(final Activity context, final boolean isCircle, String title, String shareUrl, String text, String imgPath) {
        // The bitmap is loaded from imgPath; title, text and shareUrl are not used for this share.
        ImageLoader.loadBitmap(context, imgPath, new ImageLoader.BitmapInterface() {
            @Override
            public void onResult(Bitmap bitmap, String imgPath) {
                try {
                    WXImageObject imgObj = new WXImageObject(bitmap);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The transaction id is "img" followed by the current epoch milliseconds,
                    // which tags each request distinctly.
                    req.transaction = "img" + System.currentTimeMillis();
                    req.message = msg;
                    // Moments uses WXSceneTimeline; a chat uses WXSceneSession.
                    req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                    // Sends straight through the WeChat SDK with Constant.WX_APP_ID, bypassing
                    // SocialHelper and socialShareCallback, so no success toast is shown for this
                    // path.
                    IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.WX_APP_ID);
                    api.sendReq(req);
                } catch (Exception e) {
                    // Any failure while building or sending the request shows a toast with the
                    // exception text.
                    ToastUtils.showShort("分享失败,图片错误" + e.toString());
                }
            }

            @Override
            public void onFail(String errorString) {
                ToastUtils.showShort("分享失败,图片错误");
            }
        });
    }

    private void shareQQImageInternal(final Activity context, String title, String shareUrl, String text, String imgPath) {
        // QQ image shares use the local path that ImageLoader reports in onResult, not the
        // original imgPath; title, shareUrl and text are unused.
        ImageLoader.loadBitmap(context, imgPath, new ImageLoader.BitmapInterface() {
            @Override
            public void onResult(Bitmap bitmap, String imgLocalPath) {
                socialHelper.shareQQ(context, createQQImageShareEntity(imgLocalPath), socialShareCallback);
            }

            @Override
            public void onFail(String errorString) {
                ToastUtils.showShort("分享失败,图片错误");
            }
        });
    }

    private ShareEntity createWXImageShareEntity(boolean isCircle, String path) {
        return WXShareEntity.createImageInfo(isCircle, path);
    }

    private ShareEntity createQQImageShareEntity(String path) {
        return QQShareEntity.createImageInfo(path, "便捷青岛");
    }

    /**
     * 微信分享
     * 根据type类型
     *
     * @param type     1:文本 2:图片 3:网页 4:应用 5:音乐 6:视频 7:文件
     * @param title    分享标题
     * @param shareUrl 分享链接地址(4无效)
     * @param text     文本信息或分享描述
     * @param imgPath  分享图片图片链接地址(文本无效)
     */
    public void shareWXWithType(Activity activity, int type, boolean isCircle, String title, String shareUrl, String text, String imgPath) {
        // Types 3 and 7, and any other unlisted number, fall to the default web-page share with a
        // downloaded image, and type 4 does nothing. Cases 2 and default run on a new
        // getInstance(), so they use the SocialUtil helper rather than this instance's
        // socialHelper.
        switch (type) {
            case 1:
                // Text shares send only text; title, link and image are ignored.
                socialHelper.shareWX(activity, WXShareEntity.createTextInfo(isCircle, text), socialShareCallback);
                break;
            case 2:
                getInstance().shareWXImageInternal(activity, isCircle, title, shareUrl, text, imgPath);
                break;
            case 4:
                break;
            case 5:
                // Music and video shares pass shareUrl as the media link and the bundled logo as
                // the image.
                socialHelper.shareWX(activity, WXShareEntity.createMusicInfo(isCircle, shareUrl, R.mipmap.ic_logo, title, text), socialShareCallback);
                break;
            case 6:
                socialHelper.shareWX(activity, WXShareEntity.createVideoInfo(isCircle, shareUrl, R.mipmap.ic_logo, title, text), socialShareCallback);
                break;
            default:
                getInstance().shareWithBitmap(
                        activity,
                        title,
                        shareUrl,
                        text,
                        imgPath,
                        isCircle);
        }
    }

    /**
     * QQ分享
     * 根据type类型
     *
     * @param type     1:文本 2:图片 3:网页 4:应用 5:音乐 6:视频 7:文件 8:Html 9:多图  10:语音
     * @param title    分享标题
     * @param shareUrl 分享链接地址(4无效)
     * @param text     文本信息或分享描述
     * @param imgPath  分享图片图片链接地址(文本无效)
     */
    public void shareQQWithType(Activity activity, int type, String title, String shareUrl, String text, String imgPath) {
        // Type 3 and any unlisted number send the image-and-text share, type 2 sends a downloaded
        // image, and 1, 4, 5 and 6 do nothing. The routed calls run on a new default instance
        // whose SocialHelper comes from SocialUtil.
        switch (type) {
            case 1:
                break;
            case 2:
                getInstance().shareQQImageInternal(activity, title, shareUrl, text, imgPath);
                break;
            case 3:
                getInstance().shareQQ(activity, title, shareUrl, text, imgPath);
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            default:
                getInstance().shareQQ(activity, title, shareUrl, text, imgPath);
        }
    }

    /**
     * 微博分享
     * 根据type类型
     * 1:文本 2:图片 3:网页 4:应用 5:音乐 6:视频 7:文件
     *
     * @param type     1:文本 2:图片 3:网页 4:应用 5:音乐 6:视频 7:文件
     * @param title    分享标题
     * @param shareUrl 分享链接地址(4无效)
     * @param text     文本信息或分享描述
     * @param imgPath  分享图片图片链接地址(文本无效)
     */
    public void shareWBWithType(Activity activity, int type, String title, String shareUrl, String text, String imgPath) {
        // Only numbers outside 1, 2, 4, 5 and 6, such as 3 or 7, reach the Weibo web share; the
        // listed ones return without sharing.
        switch (type) {
            case 1:
                break;
            case 2:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            default:
                getInstance().shareWB(activity, title, shareUrl, text, imgPath);
        }
    }
}
