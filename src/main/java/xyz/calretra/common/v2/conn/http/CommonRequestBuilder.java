/*
 * Collects URL, method, body, headers, redirect flag and callback for one request and wraps them
 * in an HttpRequest. The executor chosen for that request is either queued on a scoped thread pool
 * or handed back to the caller. Call get, post or download first, because the request is built
 * from whatever fields are set when perform or performLocalIO runs.
 */
package xyz.calretra.common.v2.conn.http;

import android.content.Context;

import java.io.File;
import java.util.Map;

import xyz.calretra.common.v2.conn.IBaseHttpResponseCallback;
import xyz.calretra.common.v2.conn.IHttpRequestError;
import xyz.calretra.common.v2.conn.http.exec.HttpExecutorCreator;
import xyz.calretra.common.v2.conn.http.exec.IBaseHttpExecutor;
import xyz.calretra.common.v2.conn.http.exec.LocalIOExecutor;
import xyz.calretra.common.v2.thread.pool.IBaseThreadPool;
import xyz.calretra.common.v2.thread.pool.ScopeThreadPoolManager;

public class CommonRequestBuilder {

    /**
     * Starts with the basic defaults, and appended headers overwrite defaults that have the same
     * name.
     */
    private final CommonHeader mHeader = CommonHeader.obtainBasicHeader();

    private String mReqBody;

    private String mReqUrl;

    private RequestMethod mReqMethod;

    private IBaseHttpResponseCallback mResponseCallback;

    /**
     * Stays true unless autoRedirected is called.
     */
    private boolean isAutoRedirected = true;

    /**
     * Set only through download, and passed on only when the chosen executor is a LocalIOExecutor.
     */
    private File mSaveFile;

    public void post(String requestUrl) {
        this.mReqMethod = RequestMethod.POST;
        this.mReqUrl = requestUrl;
    }

    public CommonRequestBuilder body(String reqBody) {
        mReqBody = reqBody;
        return this;
    }

    public CommonRequestBuilder autoRedirected(boolean auto) {
        isAutoRedirected = auto;
        return this;
    }

    public CommonRequestBuilder appendHeader(Map<String ,String> headers) {
        mHeader.putAll(headers);
        return this;
    }

    /**
     * Unlike the map overload, this returns void, so it cannot be chained.
     */
    public void appendHeader(String key, String value) {
        mHeader.put(key, value);
    }

    public void download(String requestUrl, File saveFile) {
        this.mReqUrl = requestUrl;
        this.mReqMethod = RequestMethod.DOWNLOAD;
        this.mSaveFile = saveFile;
    }

    public void get(String requestUrl) {
        this.mReqMethod = RequestMethod.GET;
        this.mReqUrl = requestUrl;
    }

    public CommonRequestBuilder concern(IBaseHttpResponseCallback callback) {
        this.mResponseCallback = callback;
        return this;
    }

    public void perform(Context context, String apiKey) {

        // The pool is looked up or created for this context and API key, and it runs the executor
        // asynchronously.
        IBaseThreadPool threadPool = ScopeThreadPoolManager.getInstance().getOrCreateImplement(context, apiKey);

        IBaseHttpExecutor httpExecutor = HttpExecutorCreator.createHttpExecutor(new HttpRequest(mReqUrl, mReqMethod, mReqBody, mHeader, isAutoRedirected), mResponseCallback);

        if (httpExecutor != null) {
            if (httpExecutor instanceof LocalIOExecutor) {
                ((LocalIOExecutor) httpExecutor).setIOFile(mSaveFile);
            }
            threadPool.executeRequestAsyncTask(httpExecutor);
        } else {
            // When no executor is produced, the callback gets the method error and no connection
            // is attempted.
            callbackFailedResult(NetworkError.DEFAULT.ERROR_METHOD);
        }
    }

    /**
     * Builds the executor the same way perform does but returns it unscheduled, null included, so
     * the caller decides how to run it.
     */
    public IBaseHttpExecutor performLocalIO() {
        IBaseHttpExecutor httpExecutor = HttpExecutorCreator.createHttpExecutor(new HttpRequest(mReqUrl, mReqMethod, mReqBody, mHeader, isAutoRedirected), mResponseCallback);
        if (httpExecutor instanceof LocalIOExecutor) {
            ((LocalIOExecutor) httpExecutor).setIOFile(mSaveFile);
        }
        return httpExecutor;
    }

    private void callbackFailedResult(IHttpRequestError error) {
        if (mResponseCallback != null) {
            mResponseCallback.failCallback(error);
        }
    }


}
