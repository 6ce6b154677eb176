package com.norlario.qd.core.net;

import android.text.TextUtils;

import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL (and app code), with RxJava2 call adapter and Gson converter on a
 * shared OkHttp client. Every request carries the logged-in user's session as headers
 * "accessToken" and "userId"; the app-code variant adds the header "appCode".
 */
public class RetrofitHelper {

    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();
    private static OkHttpClient okHttpClient;

    public static Retrofit getInstance(String baseUrl) {
        return getInstance(baseUrl, null);
    }

    public static synchronized Retrofit getInstance(String baseUrl, String appCode) {
        String key = baseUrl + "|" + appCode;
        Retrofit retrofit = RETROFITS.get(key);
        if (retrofit == null) {
            OkHttpClient client = appCode == null ? getClient() : getClient().newBuilder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("appCode", appCode).build()))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(new BodyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            RETROFITS.put(key, retrofit);
        }
        return retrofit;
    }

    private static OkHttpClient getClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    // The session is read for each request, so a login or logout applies at once.
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        String token = UserDBHelper.getInstance().getAccessToken();
                        if (!TextUtils.isEmpty(token)) {
                            request.header("accessToken", token);
                            String userId = UserDBHelper.getInstance().getUserId();
                            if (userId != null) {
                                request.header("userId", userId);
                            }
                        }
                        return chain.proceed(request.build());
                    });
            if (Constant.DEBUG) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(logging);
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /**
     * Writes a request body with its own class: the APIs declare bodies as BaseRequest and are
     * given its subclasses, whose fields Gson would leave out when writing the declared type.
     */
    private static final class BodyConverterFactory extends Converter.Factory {
        private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
        private static final Gson GSON = new Gson();

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return value -> RequestBody.create(JSON, GSON.toJson(value));
        }
    }
}
