package com.valtabex.qq.zxgylibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.valtabex.qq.zxgylibrary.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Fluent wrapper around Glide for one ImageView. attach must be called first, because every load
 * reads imageView's context, and each load returns this so calls can be chained. The loads differ
 * only in crop, memory-cache use and placeholder image.
 */
public class GlideUtil {
    /**
     * Every load caches both source and resized images on disk.
     */
    private DiskCacheStrategy diskCache = DiskCacheStrategy.ALL;
    /**
     * Only injectImage reads this flag; the other loads pass false and use the memory cache.
     */
    private boolean isSkipMemoryCache = true;
    ImageView imageView;

    public GlideUtil attach(ImageView iv) {
        this.imageView = iv;
        return this;
    }

    /**
     * @param url 图片地址
     */
    public GlideUtil injectImage(String url) {
        // Skips the memory cache by default, so each display is read again from disk or the
        // network. The launcher icon shows while loading and on failure.
        Glide.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(diskCache)
                .skipMemoryCache(isSkipMemoryCache)
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round)
                .into(imageView);
        return this;
    }

    /**
     * Same as injectImage except that the memory cache is used.
     */
    public GlideUtil injectImageAsBitmap(String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(diskCache)
                .skipMemoryCache(false)
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round)
                .into(imageView);
        return this;
    }

    /**
     * Uses the memory cache and shows drug_loading_logo while loading and on failure.
     */
    public GlideUtil injectImageWithNull(String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(diskCache)
                .skipMemoryCache(false)
                .placeholder(R.mipmap.drug_loading_logo)
                .error(R.mipmap.drug_loading_logo)
                .into(imageView);
        return this;
    }

    /**
     * 加载长方形图片
     *
     * @param url 图片地址
     */
    public GlideUtil loadRectangleWithNull(String url, Context context) {
        // No centerCrop, so the ImageView's own scale type decides how the rectangle fits. Loading
        // uses imageView's context, not the context argument.
        Glide.with(imageView.getContext())
                .load(url)
                .diskCacheStrategy(diskCache)
                .skipMemoryCache(false)
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round)
                .into(imageView);
        return this;
    }

}
