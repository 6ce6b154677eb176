// Stand-in for the DSBridge library (wendu.dsbridge), which no registry serves.
// A WebView with a JS bridge: the page (through its dsbridge.js) calls
// _dsbridge.call("namespace.method", "{\"data\":arg,\"_dscbstub\":\"cbName\"}"), which runs the
// @JavascriptInterface method of the object added under that namespace: (Object arg) for a
// synchronous call, (Object arg, CompletionHandler handler) when the page passes a callback.
// Native code calls page handlers with callHandler.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private static final String TAG = "DWebView";
    private static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callID = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Only the _dsbridge object is added here. DSBridge also registers its own "_dsb"
        // namespace (dsinit, hasNativeMethod, returnValue, closePage,
        // disableJavascriptDialogBlock). In this stub a page call into "_dsb" finds no target,
        // logs an error and gets code -1.
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Adds the object's @JavascriptInterface methods under the namespace (null: the default one). */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    /** Calls the page's handler registered under the method name, with the given arguments. */
    public void callHandler(String method, Object[] args) {
        JSONObject info = new JSONObject();
        try {
            info.put("method", method);
            info.put("callbackId", ++callID);
            info.put("data", new JSONArray(args == null ? new Object[0] : args).toString());
        } catch (JSONException e) {
            Log.e(TAG, "callHandler " + method, e);
            return;
        }
        // In this stub the script runs at once, even before the page has loaded dsbridge.js, and
        // whatever the page handler returns is dropped. DSBridge holds such calls until the page's
        // dsinit, and it can hand the return value to an OnReturnValue callback.
        evaluate("window._handleMessageFromNative&&window._handleMessageFromNative(" + info + ")");
    }

    private void evaluate(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    private static String result(int code, Object data) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", code);
            ret.put("data", data == null ? "" : data);
        } catch (JSONException ignored) {
            // keys are literals
        }
        return ret.toString();
    }

    /** The object the page reaches as window._dsbridge (public: the WebView calls it by reflection). */
    public class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = methodName.substring(dot + 1);
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                Log.e(TAG, "no Java object under namespace \"" + namespace + "\" for " + methodName);
                return result(-1, null);
            }
            Object arg = null;
            String callback = null;
            try {
                JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
                arg = args.opt("data");
                if (arg == JSONObject.NULL) {
                    arg = null;
                }
                callback = args.optString("_dscbstub", null);
            } catch (JSONException e) {
                Log.e(TAG, "bad arguments for " + methodName + ": " + argStr, e);
            }
            try {
                Method method = find(target.getClass(), name, callback != null);
                if (method == null) {
                    Log.e(TAG, "no @JavascriptInterface method " + methodName);
                    return result(-1, null);
                }
                if (method.getParameterTypes().length == 2) {
                    method.invoke(target, arg, callback == null ? new Completion(null) : new Completion(callback));
                    return result(0, null);
                }
                return result(0, method.invoke(target, arg));
            } catch (InvocationTargetException e) {
                Log.e(TAG, "call " + methodName + " failed", e.getCause());
            } catch (IllegalAccessException e) {
                Log.e(TAG, "call " + methodName + " failed", e);
            }
            return result(-1, null);
        }
    }

    private static Method find(Class<?> cls, String name, boolean async) {
        Class<?>[][] shapes = async
                ? new Class<?>[][]{{Object.class, CompletionHandler.class}, {Object.class}}
                : new Class<?>[][]{{Object.class}, {Object.class, CompletionHandler.class}};
        // When the method lacks the shape that fits the call, this stub tries the other shape. For
        // example, a synchronous method called with a callback still runs, and its callback is
        // never invoked. DSBridge looks only for the shape that matches whether the page passed a
        // callback, and reports an error otherwise.
        for (Class<?>[] shape : shapes) {
            try {
                Method m = cls.getMethod(name, shape);
                if (m.isAnnotationPresent(JavascriptInterface.class)) {
                    return m;
                }
            } catch (NoSuchMethodException ignored) {
                // try the other shape
            }
        }
        return null;
    }

    /** Sends a result to the page's callback (window[cbName]); null name: the page gave none. */
    private class Completion implements CompletionHandler<Object> {
        private final String cbName;

        Completion(String cbName) {
            this.cbName = cbName;
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }

        private void send(Object value, boolean last) {
            if (cbName == null) {
                return;
            }
            String script = "try{window." + cbName + "(" + result(0, value) + ".data);"
                    + (last ? "delete window." + cbName + ";" : "") + "}catch(e){}";
            evaluate(script);
        }
    }
}
