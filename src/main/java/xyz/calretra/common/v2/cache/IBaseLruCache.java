package xyz.calretra.common.v2.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.calretra.common.v2.conn.IBaseHttpResponse;
import xyz.calretra.common.v2.conn.IBaseHttpResponseCallback;
import xyz.calretra.common.v2.conn.IHttpRequestError;
import xyz.calretra.common.v2.conn.http.CommonRequestBuilder;
import xyz.calretra.common.v2.encrypt.impl.MD5Util;
import xyz.calretra.common.v2.persistent.file.FileUtils;
import xyz.calretra.common.v2.thread.pool.CommonThreadPool;
import xyz.calretra.common.v2.tool.date.DateUtil;
import xyz.calretra.common.v2.tool.str.StringUtil;

/**
 * description ：Base class cache resource handler
 */
public abstract class IBaseLruCache implements IResourceLruCache{
    private final String TASK_HOLDER_KEY_FORMAT = "%s_%s";
    private final long M2BYTE = 1024L * 1024L;
    private final long mMaxCacheSizeByte;
    /**
     * Holds the tasks in progress, keyed by file name and cache model. A task's entry is removed
     * when its download ends.
     */
    private final Map<String, ResourceCacheTask> cacheTaskHolder;

    IBaseLruCache() {
        // This is called from the constructor, so a subclass's maxCacheSizeM() runs before that
        // subclass's own fields are initialized. For example, 50 gives 52,428,800 bytes.
        mMaxCacheSizeByte = maxCacheSizeM() * M2BYTE;
        cacheTaskHolder = Collections.synchronizedMap(new HashMap<>());
    }

    @Override
    public void getCacheResource(Context context, String url, LruCacheModel cacheModel, IResourceCacheCallback callback) {
        // already caching: attach the callback to the running task
        final ResourceCacheTask cacheTask;
        synchronized (cacheTaskHolder) {
            // A task keeps only one callback, so this replaces any callback an earlier caller
            // attached.
            cacheTask = getCacheTask(url, cacheModel);
            if (cacheTask != null) {
                cacheTask.injectCacheCallback(callback);
            }
        }
        if (cacheTask == null) {
            // Without a cache directory, the callback is never called.
            final File cacheDir = getCacheDir(context, cacheModel);
            if (cacheDir != null) {
                // Then check if the file exists in the cache
                String cacheFileName = getCacheFileName(url);
                File resultFile = new File(cacheDir, cacheFileName);
                // An existing cached file is reported at once, on the calling thread.
                if (resultFile.exists()) {
                    if (callback != null) {
                        callback.onCacheDone(resultFile);
                    }
                } else {
                    // none exists, start cache immediately
                    cacheResource(context, url, cacheModel);
                    // then attach the callback to the new cache task
                    getCacheResource(context, url, cacheModel, callback);
                }
            }
        }
    }

    @Override
    public void releaseCacheDirMemory(Context context) {
        // Only the TEMPORARY directory is cleaned here. PERMANENT files are never removed by this
        // method.
        final File cacheDir = getCacheDir(context, LruCacheModel.TEMPORARY);
        if (cacheDir != null) {
            // clean up data older than 7 days in cache
            clearExpireResource(cacheDir, 7);
            // greedy and can not wait out of memory cache clean again
            clearOutOfMemoryResource(cacheDir);
        }
    }

    private void clearExpireResource(File cacheDir, int historyDay) {
        // Deletion runs on the pool, so the size check that follows may still count these files.
        File[] expireFiles = FileUtils.filterFileByExpire(cacheDir, DateUtil.getTimeMillisBeforeDay(historyDay));
        ResourceDeleteTask resourceDeleteTask = new ResourceDeleteTask(expireFiles);
        CommonThreadPool.getInstance().executeResourceCacheTask(resourceDeleteTask);
    }

    private void clearOutOfMemoryResource(File cacheDir) {
        if (cacheDir == null || !cacheDir.exists() || !cacheDir.isDirectory()) {
            return;
        }
        long outOfMemorySizeByte = FileUtils.getFolderSizeByte(cacheDir);
        if (outOfMemorySizeByte > mMaxCacheSizeByte) {
            List<File> cacheFilesList = new ArrayList<>();
            File[] cacheFiles = cacheDir.listFiles();
            if (cacheFiles != null) {
                Collections.addAll(cacheFilesList, cacheFiles);
                // sort by modification time, oldest first (greedy delete the older 50%)
                Collections.sort(cacheFilesList, (o1, o2) -> Long.compare(o1.lastModified(), o2.lastModified()));
                // Integer division: 5 files gives 2 to delete, and a single file gives none. Age
                // here means last-modified time, not last access.
                int deleteSize = cacheFilesList.size() / 2;
                if (deleteSize > 0) {
                    File[] deleteFiles = new File[deleteSize];
                    for (int i = 0; i < deleteFiles.length; i++) {
                        deleteFiles[i] = cacheFilesList.get(i);
                    }
                    ResourceDeleteTask resourceDeleteTask = new ResourceDeleteTask(deleteFiles);
                    CommonThreadPool.getInstance().executeResourceCacheTask(resourceDeleteTask);
                }
            }
        }
    }

    @Override
    public void cacheResource(Context context, String url, LruCacheModel cacheModel) {
        // An empty URL is ignored; it starts no task.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (hasCache(context, url, cacheModel)
            || isCaching(url, cacheModel)) {
            // There is a cache or cache task
            return;
        }
        // Cache does not exist and no cache task, add cache task
        String fileName = getCacheFileName(url);
        final File cacheDir = getCacheDir(context, cacheModel);
        if (cacheDir != null) {
            // The same URL under PERMANENT and under TEMPORARY gives two keys, and so two separate
            // downloads.
            final String cacheTaskKey = getCacheTaskKey(url, cacheModel);
            ResourceCacheTask mResourceCacheTask = new ResourceCacheTask(url, new File(cacheDir, fileName), cacheTaskKey) {
                @Override
                void onCacheFinished(String cacheTaskKey, File cacheFile) {
                    // remove task in task holder
                    cacheTaskHolder.remove(cacheTaskKey);
                    // A successful request is not enough; the file must also exist on disk.
                    if (cacheFile != null && cacheFile.exists()) {
                        callbackCacheDone(cacheFile);
                    } else {
                        callbackCacheException();
                    }
                }
            };
            // The task is registered before it is submitted, so isCaching sees it at once.
            // getCacheResource relies on this to attach its callback.
            cacheTaskHolder.put(cacheTaskKey, mResourceCacheTask);
            CommonThreadPool.getInstance().executeResourceCacheTask(mResourceCacheTask);
        }
    }

    private ResourceCacheTask getCacheTask(String url, LruCacheModel cacheModel) {
        if (cacheTaskHolder != null) {
            final String cacheTaskKey = getCacheTaskKey(url, cacheModel);
            return cacheTaskHolder.get(cacheTaskKey);
        }
        return null;
    }

    private String getCacheTaskKey(String url, LruCacheModel cacheModel) {
        return String.format(TASK_HOLDER_KEY_FORMAT, getCacheFileName(url), cacheModel.name());
    }

    private boolean isCaching(String url, LruCacheModel cacheModel) {
        if (cacheTaskHolder != null) {
            return cacheTaskHolder.containsKey(getCacheTaskKey(url, cacheModel));
        }
        return false;
    }

    private boolean hasCache(Context context, String url, LruCacheModel cacheModel) {
        final File cacheDir = getCacheDir(context, cacheModel);
        if (cacheDir != null && cacheDir.exists()) {
            return FileUtils.hasFile(cacheDir, getCacheFileName(url));
        }
        return false;
    }

    /**
     * get cache file name
     */
    private String getCacheFileName(String url) {
        String fileCacheName = "";
        if (!TextUtils.isEmpty(url)) {
            String suffix = StringUtil.getFileSuffixFromURL(url);
            fileCacheName = MD5Util.md5(url);
            if (!TextUtils.isEmpty(suffix)) {
                // The same URL always maps to the same name: the MD5 of the URL plus its suffix.
                // For example, a URL ending in .mp4 gives "<md5>.mp4". A URL without a suffix gets
                // the MD5 alone.
                fileCacheName += "." + suffix;
            }
        }
        return fileCacheName;
    }

    /**
     * get cache resource file directory
     * @param context context
     * @param cacheModel permanent | temporary
     * @return directory or null
     */
    protected abstract File getCacheDir(Context context, LruCacheModel cacheModel);

    /**
     * Cache volume limits(Mb), out of the range, the LRU algorithm cleans up historical cache resources
     * @return max out of maxCacheSizeM will be clean
     */
    protected abstract int maxCacheSizeM();

    /**
     * description ：delete resource task
     */
    private static class ResourceDeleteTask implements Runnable {
        private final File[] mDeleteFiles;

        ResourceDeleteTask(File[] deleteFiles) {
            this.mDeleteFiles = deleteFiles;
        }

        @Override
        public void run() {
            // A null array deletes nothing.
            if (mDeleteFiles != null) {
                for (File file : mDeleteFiles) {
                    file.delete();
                }
            }
        }
    }

    /**
     * description ：resource cache task
     */
    private static abstract class ResourceCacheTask implements Runnable {
        private final String mURL;
        private final File mCacheFile;
        private IResourceCacheCallback mCallback;
        private final String mTaskKey;

        private ResourceCacheTask(String url, File cacheFile, String taskKey) {
            this.mURL = url;
            this.mCacheFile = cacheFile;
            this.mTaskKey = taskKey;
        }

        @Override
        public void run() {
            // Redirects are followed, and the response body is written into mCacheFile.
            CommonRequestBuilder commonRequestBuilder = new CommonRequestBuilder()
                                .autoRedirected(true)
                                .concern(new IBaseHttpResponseCallback() {
                                    @Override
                                    public void successCallback(IBaseHttpResponse response) {
                                        onCacheFinished(mTaskKey, mCacheFile);
                                    }

                                    @Override
                                    public void failCallback(IHttpRequestError requestError) {
                                        onCacheFinished(mTaskKey, null);
                                    }
                                });
            commonRequestBuilder.download(mURL, mCacheFile);
            commonRequestBuilder.performLocalIO().run();
        }

        /**
         * inject cache result callback listener
         */
        private void injectCacheCallback(IResourceCacheCallback cacheCallback) {
            this.mCallback = cacheCallback;
        }

        void callbackCacheDone(File file) {
            // The field is read once, so a concurrent injectCacheCallback cannot change it between
            // the check and the call.
            IResourceCacheCallback callback = this.mCallback;
            if (callback != null) {
                callback.onCacheDone(file);
            }
        }

        void callbackCacheException() {
            IResourceCacheCallback callback = this.mCallback;
            if (callback != null) {
                callback.onCacheException();
            }
        }

        /**
         * Called when the download has ended, with a null file on failure; implemented by the subclass
         */
        abstract void onCacheFinished(String taskKey, File cacheFile);
    }
}
