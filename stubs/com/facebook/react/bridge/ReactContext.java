// Stand-in for React Native (com.facebook.react), whose JS engine does not run on the JVM: only the
// members this app's code uses. No JavaScript runs; see ReactInstanceManager.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.Nullable;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The context shared by native modules and views. The JS side is a recorder: each event emitted to JS
 * (RCTDeviceEventEmitter.emit) is kept in order and can be read with getEmittedEvents().
 */
public class ReactContext extends ContextWrapper {
    private static final String TAG = "ReactNativeStandIn";

    private final List<Map.Entry<String, Object>> mEmittedEvents = new ArrayList<>();
    private WeakReference<Activity> mCurrentActivity;
    private CatalystInstance mCatalystInstance;

    public ReactContext(Context base) {
        super(base);
    }

    /** Gives the JS module of the given interface; its calls are recorded, nothing runs. */
    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return jsInterface.getSimpleName() + "@" + ReactContext.this;
                    }
                }
                // Only two-argument emit calls are recorded; any other call on the proxy is
                // dropped and returns null, where React Native would send it to the JS side.
                if ("emit".equals(method.getName()) && args != null && args.length == 2) {
                    Log.i(TAG, "event to JS: " + args[0] + " " + args[1]);
                    synchronized (mEmittedEvents) {
                        mEmittedEvents.add(new AbstractMap.SimpleImmutableEntry<>((String) args[0], args[1]));
                    }
                }
                return null;
            }
        };
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface}, handler);
    }

    /** Events emitted to JS so far, oldest first: key = event name, value = the data sent. */
    public List<Map.Entry<String, Object>> getEmittedEvents() {
        synchronized (mEmittedEvents) {
            return new ArrayList<>(mEmittedEvents);
        }
    }

    /** Joins the context to the bridge that holds its native modules. */
    public void initializeWithInstance(CatalystInstance catalystInstance) {
        mCatalystInstance = catalystInstance;
    }

    public CatalystInstance getCatalystInstance() {
        return mCatalystInstance;
    }

    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }

    public void onHostResume(@Nullable Activity activity) {
        // Only stores the activity, weakly; React Native also records the resumed state and calls
        // onHostResume on each registered lifecycle listener.
        mCurrentActivity = new WeakReference<>(activity);
    }

    /**
     * Does nothing here; React Native's ReactContext passes the pause to its lifecycle listeners,
     * which this stub has no way to register.
     */
    public void onHostPause() {
    }

    public void onHostDestroy() {
        mCurrentActivity = null;
    }
}
