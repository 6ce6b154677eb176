// Stand-in for the JiGuang JMLink deep-link SDK, which no registry serves. A link that opened the
// app is handled here for real (its query parameters go to the default handler); the deferred-link
// service is outside and not present, so a replay always fails.
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class JMLinkAPI {

    private static final JMLinkAPI INSTANCE = new JMLinkAPI();

    private JMLinkCallback mDefaultCallback;

    public static JMLinkAPI getInstance() {
        return INSTANCE;
    }

    public void registerDefault(JMLinkCallback callback) {
        mDefaultCallback = callback;
    }

    /** Hands the link's query parameters to the default handler. */
    public void router(Uri uri) {
        Log.i("JMLinkAPI", "router " + uri);
        if (mDefaultCallback == null || uri == null) {
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        mDefaultCallback.execute(params, uri);
    }

    /** Asks the deferred-link service for a link saved before install; it is not present here. */
    public void replay(ReplayCallback callback) {
        Log.i("JMLinkAPI", "replay -> no deferred link");
        if (callback != null) {
            callback.onFailed();
        }
    }
}
