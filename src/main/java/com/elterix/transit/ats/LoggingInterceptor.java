/*
 * OkHttp interceptor that logs one line before each call and one after it through TransitLogger,
 * so nothing appears unless TransitLogger's check passes.
 */
package com.elterix.transit.ats;

import com.elterix.transit.TransitLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method, URL and the response code with its time.
 */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        TransitLogger.d("--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Integer division truncates to whole milliseconds; for example, 2,750,000 ns logs as 2ms.
        // If proceed throws, no response line is written.
        long ms = (System.nanoTime() - start) / 1000000L;
        TransitLogger.d("<-- " + response.code() + " " + request.url() + " (" + ms + "ms)");
        return response;
    }
}
