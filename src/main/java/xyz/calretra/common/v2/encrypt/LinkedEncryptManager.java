/*
 * Keeps one process-wide manager, created lazily through the holder idiom, and gives
 * IAbstractManager a fresh LinkedEncryptImpl each time createNewImpl is called. The context and
 * businessId arguments are not used to build it.
 */
package xyz.calretra.common.v2.encrypt;

import android.content.Context;

import xyz.calretra.common.v2.encrypt.impl.LinkedEncryptImpl;
import xyz.calretra.common.v2.singleton.IAbstractManager;

/**
 * 链式加解密管理
 */
public class LinkedEncryptManager extends IAbstractManager<ILinkedEncrypt> {
    private LinkedEncryptManager(){
        // Throws if a second construction is attempted, such as through reflection, once the
        // holder instance exists.
        if (InstanceHolder.instance != null) {
            throw new RuntimeException("Singleton ...");
        }
    }
    private static class InstanceHolder{
        private static LinkedEncryptManager instance = new LinkedEncryptManager();
    }

    public static LinkedEncryptManager getInstance(){
        return InstanceHolder.instance;
    }


    @Override
    protected ILinkedEncrypt createNewImpl(Context context, String businessId) {
        return new LinkedEncryptImpl();
    }
}
