/*
 * Builds signed OkHttp calls to the SDK gateway. get, post and upload each pick the UAT or
 * production host from the debug flag, then append the fixed route and the caller's API path.
 * Every request takes its headers from buildHeaders and runs on one shared OkHttpClient.
 * buildHeaders gathers device, card and app values into a key-sorted map and writes them as
 * headers after the partner id and timestamp. The last header, x-snbps-sign, is what encrypt
 * returns as a hex HMAC-SHA256 of the params string under the app secret. Each method returns a
 * Call that has not run yet, so the caller must execute or enqueue it.
 */
package com.elterix.transit.ats;

import android.text.TextUtils;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.ats.json.GsonUtils;
import com.elterix.transit.device.DeviceInfo;
import com.elterix.transit.oem.CoreUtils;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 交通网络客户端
 *
 */
public class TransitHttpClient {

    /**
     * Media type of post bodies, also sent as the Content_type header value.
     */
    public static final String JSON = "application/json; charset=utf-8";

    private static final String API_URL_UAT = "https://mobile-uat.elterix.com:6443";

    private static final String API_URL_PROD = "https://mobile.elterix.com:6443";

    /**
     * 请求API路由
     */
    private static final String API_ROUTE = "/sdk-gateway/androidSdk";

    /**
     * Single instance whose okHttpClient every static request method shares, so the timeouts and
     * the logging interceptor apply to each call.
     */
    private static final TransitHttpClient client = new TransitHttpClient();

    private OkHttpClient okHttpClient;

    public TransitHttpClient() {
        // Connecting gives up after 5 seconds, while reading a response may take up to 30 seconds.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor());
        okHttpClient = clientBuilder.build();
    }

    /**
     * A non-empty method adds its own segment; every caller here passes an empty one, so the sign
     * string takes the form appKey&ts&k=v&...
     */
    private Headers buildHeaders(String method, String params) {
        // Timestamp in whole seconds; the same value is sent in the x-snbps-timestamp header.
        long ts = System.currentTimeMillis() / 1000;
        StringBuilder signBuilder = new StringBuilder();
        signBuilder.append(Transit.getConfiguration().getAppKey());
        signBuilder.append("&");
        signBuilder.append(ts);
        if (!TextUtils.isEmpty(method)) {
            signBuilder.append("&");
            signBuilder.append(method);
            signBuilder.append("&");
        }
        // The comparator is plain string order, so keys iterate alphabetically, which fixes their
        // order both in the sign string and in the header list.
        TreeMap<String, String> headerMaps =
                new TreeMap<>(
                        (s, t1) -> {
                            return s.compareTo(t1);
                        });
        headerMaps.put("oem", "android");
        headerMaps.put("sdk-version", "2.0.9");
        // Card-derived values fall back to empty when no CPLC is present.
        headerMaps.put(
                "x-snbps-cplc", Transit.getCplc() != null ? Transit.getCplc().getCplc() : "");
        // Honor is tested before Huawei, so Honor wins when both checks match; any other maker
        // sends DeviceInfo.BRAND.
        headerMaps.put(
                "x-snbps-vendor",
                CoreUtils.isHonor()
                        ? "Honor"
                        : CoreUtils.isHuawei()
                        ? "HUAWEI"
                        : CoreUtils.isMeizu() ? "Meizu" : DeviceInfo.BRAND);
        headerMaps.put("x-snbps-module", DeviceInfo.MODEL);
        headerMaps.put(
                "x-snbps-imei",
                Transit.getCplc() != null ? Transit.getCplc().getUserId() : "");
        headerMaps.put(
                "x-snbps-oem-user-id",
                Transit.getCplc() != null ? Transit.getCplc().getUserId() : "");
        headerMaps.put("x-snbps-rom-version", DeviceInfo.getRomVersion());
        headerMaps.put("x-snbps-os-version", DeviceInfo.OS_VERSION);
        headerMaps.put("x-snbps-app-id", Transit.getConfiguration().getAppId());
        // A missing account is sent as an empty value instead of failing the request.
        try {
            headerMaps.put("x-snbps-account-id", Transit.getConfiguration().getAccount());
        } catch (TransitException transitException) {
            headerMaps.put("x-snbps-account-id", "");
        }
        // 增加x-snbps-sdk-ver版本号在sign之前
        headerMaps.put("x-snbps-sdk-ver", "2.0.9");
        // Separator before the sorted header pairs, each of which then ends with its own &.
        signBuilder.append("&");
        for (String key : headerMaps.keySet()) {
            signBuilder.append(key);
            signBuilder.append("=");
            signBuilder.append(headerMaps.get(key));
            signBuilder.append("&");
        }
        // With params, the trailing & joins them on; without params, the dangling & is dropped, so
        // the string ends with the x-snbps-vendor pair, the last key in sort order.
        if (!TextUtils.isEmpty(params)) {
            signBuilder.append(params);
        } else {
            signBuilder.deleteCharAt(signBuilder.length() - 1);
        }
        Headers.Builder builder = new Headers.Builder();
        builder.add("Content_type", JSON)
                .add("x-snbps-partner-id", Transit.getConfiguration().getAppKey())
                .add("x-snbps-timestamp", String.valueOf(ts));
        for (String key : headerMaps.keySet()) {
            // Null values become empty because Headers.Builder rejects null values.
            builder.add(key, headerMaps.get(key) != null ? headerMaps.get(key) : "");
        }
        // The assembled sign string only goes to the log; the x-snbps-sign value below is computed
        // from params alone.
        TransitLogger.d(signBuilder.toString());
        // get and upload pass empty params, so for them this is the HMAC of an empty string.
        builder.add("x-snbps-sign", encrypt(Transit.getConfiguration().getAppSecret(), params));
        return builder.build();
    }

    /**
     * Returns an empty string when the secret is empty or when the algorithm or key is
     * unavailable, so the sign header is then sent blank.
     */
    private String encrypt(String secretKey, String params) {
        if (TextUtils.isEmpty(secretKey)) {
            return "";
        }
        try {
            Mac sha256Hmac = Mac.getInstance("HmacSHA256");
            byte[] bytes = secretKey.getBytes();
            SecretKeySpec myKey = new SecretKeySpec(bytes, "HmacSHA256");
            sha256Hmac.init(myKey);
            byte[] bytes2 = sha256Hmac.doFinal(params.getBytes());
            StringBuilder buffer = new StringBuilder();
            for (byte t : bytes2) {
                // Adding 0x100 forces three hex digits and substring(1) keeps the last two, which
                // pads with a zero: byte 0x0A gives 266, then "10a", then "0a". A 32-byte digest
                // becomes 64 characters.
                String temp = Integer.toString((t & 0xff) + 0x100, 16).substring(1);
                buffer.append(temp);
            }
            return buffer.toString();
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            TransitLogger.e(
                    e instanceof NoSuchAlgorithmException ? "找不到参数签名的算法" : "签名密钥不可用", e);
        }
        return "";
    }

    /**
     * Sorts the keys and joins key=value pairs with &: {b=2, a=1} gives "a=1&b=2", and an empty
     * map gives "". post signs this string.
     */
    private static String formatBody(Map<String, Object> params) {
        if (params.keySet().isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        for (String key : keys) {
            stringBuilder.append(key);
            stringBuilder.append("=");
            stringBuilder.append(params.get(key));
            stringBuilder.append("&");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    /**
     * Pairs follow the map's own iteration order and are not URL-encoded. Removing the last
     * character drops the trailing &, so {id=7} gives "?id=7"; with empty params it drops the lone
     * "?".
     */
    public static Call get(String api, Map<String, Object> params) {
        StringBuilder paramBuilder = new StringBuilder();
        paramBuilder.append("?");
        for (String key : params.keySet()) {
            paramBuilder.append(key);
            paramBuilder.append("=");
            paramBuilder.append(params.get(key));
            paramBuilder.append("&");
        }
        paramBuilder.deleteCharAt(paramBuilder.length() - 1);

        return client.okHttpClient.newCall(
                new Request.Builder()
                        .headers(client.buildHeaders("", ""))
                        .url(getApiUrl() + API_ROUTE + api + paramBuilder)
                        .get()
                        .build());
    }

    /**
     * The debug flag selects the UAT host; otherwise production is used.
     */
    private static String getApiUrl() {
        return Transit.getConfiguration().isDebug() ? API_URL_UAT : API_URL_PROD;
    }

    /**
     * The body is the JSON of params, while the sign covers the sorted key=value form of the same
     * map.
     */
    public static Call post(String api, Map<String, Object> params) {
        RequestBody body =
                RequestBody.create(MediaType.parse(JSON), GsonUtils.toJson(params));
        return client.okHttpClient.newCall(
                new Request.Builder()
                        .headers(client.buildHeaders("", formatBody(params)))
                        .url(getApiUrl() + API_ROUTE + api)
                        .post(body)
                        .build());
    }

    /**
     * 上传附件
     */
    public static Call upload(String api, Map<String, String> params, File file) {
        // The file is labelled image/jpeg whatever it holds and goes under part name file with
        // filename extra_file. params become extra form fields, and the sign covers an empty
        // params string.
        RequestBody imgBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Builder requestBody =
                new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", "extra_file", imgBody);
        // 增加自定义的参数到表单中
        for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
            requestBody.addFormDataPart(
                    stringStringEntry.getKey(),
                    stringStringEntry.getValue());
        }
        return client.okHttpClient.newCall(
                new Request.Builder()
                        .headers(client.buildHeaders("", ""))
                        .url(getApiUrl() + API_ROUTE + api)
                        .post(requestBody.build())
                        .build());
    }
}
