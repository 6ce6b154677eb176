package xyz.calretra.common.v2.cache;

import android.content.Context;

import java.io.File;

public interface IResourceLruCache {

    /**
     * get cache resource, and callback if none this will start cache automatic.
     * @param context application context
     * @param url cache resource url
     * @param cacheModel cache model
     * @param callback cache result
     */
    void getCacheResource(Context context, String url, LruCacheModel cacheModel, IResourceCacheCallback callback);

    /**
     * clean the 'temporary' cache: remove files older than 7 days and,
     * if the cache exceeds its size limit, half of the cached files
     * @param context application context
     */
    void releaseCacheDirMemory(Context context);

    /**
     * cache resource
     * @param context application context
     * @param url cache resource url
     * @param cacheModel cache model
     */
    void cacheResource(Context context, String url, LruCacheModel cacheModel);

    /**
     * description ：resource cache result
     */
    interface IResourceCacheCallback {
        /**
         * Receives the cached file, either at once when it already exists or when its download
         * succeeds.
         */
        void onCacheDone(File cacheFile);
        /**
         * Called with no file when the download fails or leaves no file behind.
         */
        void onCacheException();
    }
}
