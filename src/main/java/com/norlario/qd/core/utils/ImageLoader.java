/*
 * Loads remote images with Glide into ImageViews, view backgrounds or a bitmap callback, and
 * configures a youth Banner carousel. Each public loader builds a RequestOptions, with placeholder
 * and error taken from a positive resource id and an optional circle crop or rounded-corner
 * transform, then hands off to loadImgInternal. loadImgInternal drops the request when the context
 * is null, when there is neither an ImageView nor a target, or when the context is a finishing or
 * destroyed Activity. Overloads without defaultRes pass 0, which the > 0 checks treat as no
 * placeholder.
 */
package com.norlario.qd.core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.norlario.qd.core.bean.MenuTab;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {

    /**
     * Callback for loadBitmap: onResult gets the converted bitmap and the path returned by
     * CommonUtils.saveBitmapFile, and onFail gets either "empty" or "failed".
     */
    public interface BitmapInterface{
        void onResult(Bitmap bitmap, String imgPath);

        void onFail(String message);
    }

    /**
     * Releases and then fully reconfigures the banner on every call, so it can be called again
     * with a new list; the given loader decides how each MenuTab becomes an image.
     */
    public static void setupNormalBanner(Banner banner, List<? extends MenuTab> images, com.youth.banner.loader.ImageLoader loader) {
        banner.setVisibility(View.VISIBLE);
        banner.releaseBanner();
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(loader);
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
    }

    /**
     * Returns without invoking the callback when context or callback is null, and the callback
     * also never fires if loadImgInternal drops the request for a finishing Activity.
     */
    public static void loadBitmap(final Context context, String url, final BitmapInterface bitmapInterface) {
        if(context == null || bitmapInterface == null) {
            return;
        }
        // The target receives the loaded drawable, which need not be a BitmapDrawable
        loadImgInternal(context, url, null, null, new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if(resource == null) {
                    bitmapInterface.onFail("empty");
                    return;
                }
                // Glide delivers this on the main thread, so the conversion and the file write in
                // the next line both run there.
                Bitmap bitmap = CommonUtils.drawable2Bitmap(resource);
                String path = CommonUtils.saveBitmapFile(bitmap,context);
                bitmapInterface.onResult(bitmap, path);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                bitmapInterface.onFail("failed");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void loadBGImg(Context context, String url, final int defaultRes, final ViewGroup contentView) {
        if(context == null || contentView == null) {
            return;
        }
        // A view target is used so the drawable goes to the ViewGroup's background rather than
        // into an ImageView.
        CustomViewTarget<ViewGroup, Drawable> target = new CustomViewTarget<ViewGroup, Drawable>(contentView) {
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // With a positive defaultRes the error drawable from the options normally arrives
                // here; if it is null, defaultRes is applied directly, and with defaultRes 0 the
                // existing background stays.
                if(errorDrawable == null) {
                    if(defaultRes > 0) {
                        getView().setBackgroundResource(defaultRes);
                    }
                } else{
                    getView().setBackground(errorDrawable);
                }
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if(resource == null) {
                    if(defaultRes > 0) {
                        getView().setBackgroundResource(defaultRes);
                    }
                } else {
                    getView().setBackground(resource);
                }
            }
        };
        RequestOptions options = new RequestOptions();
        // Placeholder and error share defaultRes, so a failed load shows the same image as the
        // loading state.
        if(defaultRes > 0) {
            options.placeholder(defaultRes);
            options.error(defaultRes);
        }
        loadImgInternal(context, url, options, null, target);
    }

    public static void loadCircleImg(Context context, String url, ImageView image) {
        loadCircleImg(context, url, 0, image);
    }

    public static void loadRoundImg(Context context, String url, int radius, ImageView image) {
        loadRoundImg(context, url, 0, radius, image);
    }

    public static void loadRoundImg(Context context, String url, int defaultRes, int radius, ImageView image) {
        loadRoundImg(context, url, defaultRes, radius, RoundedCornersTransformation.CornerType.ALL, image);
    }

    public static void loadRoundImg(Context context, String url, int defaultRes, int radius, RoundedCornersTransformation.CornerType type, ImageView image) {
        if(image == null || context == null || type == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // radius is in dp and converted to px, e.g. 8 dp at density 2 gives 16 px corners; the
        // margin argument is 0 and type selects which corners are rounded.
        options.transform(new RoundedCornersTransformation(CommonUtils.dp2px(context,radius),0, type));
        if(defaultRes > 0) {
            options.placeholder(defaultRes);
            options.error(defaultRes);
        }
        loadImgInternal(context, url, options, image,null);
    }

    public static void loadCircleImg(Context context, String url, int defaultRes, ImageView image) {
        if(image == null || context == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // circleCrop crops the image to a circle before display, and the placeholder set below is
        // not transformed.
        options.circleCrop();
        if(defaultRes > 0) {
            options.placeholder(defaultRes);
            options.error(defaultRes);
        }
        loadImgInternal(context, url, options, image,null);
    }

    public static void loadImg(Context context, String url, ImageView image) {
        loadImg(context, url, 0, image);
    }

    public static void loadImg(Context context, String url, int defaultRes, ImageView image) {
        if(image == null || context == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if(defaultRes > 0) {
            options.placeholder(defaultRes);
            options.error(defaultRes);
        }
        loadImgInternal(context, url, options, image,null);
    }

    private static void loadImgInternal(Context context, String url, RequestOptions options, ImageView image, Target<Drawable> target) {
        if(context == null || (image == null && target == null)) {
            return;
        }
        // Glide.with on a destroyed Activity throws, so such requests are skipped silently.
        if(context instanceof Activity) {
            Activity activity = (Activity)context;
            if(activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // The ImageView takes precedence when both an image and a target are supplied; the target
        // is used only when image is null.
        if(image != null) {
            if(options != null) {
                Glide.with(context).load(url).apply(options).into(image);
            } else {
                Glide.with(context).load(url).into(image);
            }
        } else {
            // options is null only on the loadBitmap path, so the target then receives the plain,
            // untransformed drawable.
            if(options != null) {
                Glide.with(context).load(url).apply(options).into(target);
            } else {
                Glide.with(context).load(url).into(target);
            }
        }
    }

}
