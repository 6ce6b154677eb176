/*
 * A main-looper Handler that holds its context only weakly, so pending messages don't keep the
 * context alive; subclasses do their work in scopeHandleMessage.
 */
package xyz.calretra.common.v2.handle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程 Handler，弱引用持有 Context，Context 被回收后不再处理消息
 */
public abstract class WeakReferenceHandler extends Handler {

    private final WeakReference<Context> mContextRef;

    public WeakReferenceHandler(Context context) {
        super(Looper.getMainLooper());
        mContextRef = new WeakReference<>(context);
    }

    @Override
    public final void handleMessage(Message msg) {
        // Once the context is collected, messages are dropped silently; the final modifier keeps
        // subclasses from skipping this check.
        if (mContextRef.get() != null) {
            scopeHandleMessage(msg);
        }
    }

    public abstract void scopeHandleMessage(Message msg);
}
