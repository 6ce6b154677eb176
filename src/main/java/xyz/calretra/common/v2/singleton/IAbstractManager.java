/*
 * Caches one implementation per key, creating it lazily through the subclass's factory.
 */
package xyz.calretra.common.v2.singleton;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 key（apiKey / businessId）保存实现的管理器，同一个 key 只创建一次
 */
public abstract class IAbstractManager<T> {

    private final Map<String, T> mImplements = new HashMap<>();

    /**
     * synchronized keeps two threads from creating two instances for one key. A null from
     * createNewImpl is stored, but the next call creates again, because a null lookup looks like a
     * miss.
     */
    public synchronized T getOrCreateImplement(Context context, String key) {
        T impl = mImplements.get(key);
        if (impl == null) {
            impl = createNewImpl(context, key);
            mImplements.put(key, impl);
        }
        return impl;
    }

    protected abstract T createNewImpl(Context context, String key);
}
