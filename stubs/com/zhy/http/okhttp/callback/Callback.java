// Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/** Receives the outcome of a request on the main thread. */
public abstract class Callback<T> {

    /** Turns the response into the result; runs on the background thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** Download/upload progress, 0..1 of total bytes; on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }

    /**
     * Unlike okhttputils, this Callback has no onBefore or onAfter hooks.
     */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
