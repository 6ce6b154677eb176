package xyz.calretra.common.v2.cache;

/**
 * description ：cache model
 *
 */
public enum LruCacheModel {
    /**
     * Safe cache without removal algorithms
     */
    PERMANENT,
    /**
     * Files older than a week are removed, and half of the files when the size limit is exceeded
     */
    TEMPORARY
}
