/*
 * Adds the header layout to BaseActivity's init and offers a handler that passes messages to a
 * callback only while its activity has not been collected.
 */
package com.norlario.qd.core.base.mvp;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * BaseActivity whose layout always sits under the header (back button and the title set with
 * setTitle).
 */
public abstract class BaseHeaderActivity<V, T extends BasePresenter<V>> extends BaseActivity<V, T> {

    /**
     * Main-thread handlers the screens post their requests and messages to.
     */
    protected Handler requestHandler = new Handler();
    /**
     * Plain Handler created on the thread that builds the activity. It holds no message logic of
     * its own.
     */
    protected Handler handler = new Handler();

    @Override
    protected void init() {
        super.init();
        // Called after super.init(), so the base initialisation always runs before the header is
        // switched on.
        setSupportHeadLayout(true);
    }

    /**
     * 静态的handler 内部类
     */
    public static class StaticHandler extends Handler {
        /**
         * A weak reference keeps pending messages from holding the activity alive. Messages that
         * arrive after it has been collected are dropped.
         */
        WeakReference<Activity> mActivityReference;
        /**
         * Public and possibly null; while it is null, every message is dropped.
         */
        public MyHandlerMessageInterface handlerInterface;

        /**
         * The activity only serves as a liveness check and is never handed to the callback.
         */
        public StaticHandler(Activity activity, MyHandlerMessageInterface messageInterface) {
            mActivityReference = new WeakReference<>(activity);
            handlerInterface = messageInterface;
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            // Both the activity and the callback must still exist, or the message is dropped
            // silently.
            if (activity != null && handlerInterface != null) {
                handlerInterface.onHandlerMessage(msg);
            }
        }
    }

    /**
     * Handler 消息回调接口
     */
    public interface MyHandlerMessageInterface {
        void onHandlerMessage(Message msg);
    }
}
