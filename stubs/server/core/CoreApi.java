/*
 * Stand-in for the app's servers (no real service can be reached here): the core part's endpoints
 * (com.norlario.qd.core.net.api.AppApiServiceCore) on https://gateway.example/, and the package
 * file of the latest version that the update downloads (static.cdn.example). Answers are
 * computed from the request, the caller's account and the small data files beside this class
 * (menus.json: the app catalogue, pops.json, version.json, coupons.json).
 */
package server.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import server.Accounts;
import server.Call;
import server.Data;
import server.StandInBackend;

public final class CoreApi {

    public static final String HOST = "gateway.example";

    private static final JsonArray MENUS = Data.load("core", "menus.json").getAsJsonArray();

    /** Ad events stored, per "activityId/materialId". */
    private static final Map<String, Integer> AD_EVENTS = Collections.synchronizedMap(new LinkedHashMap<>());

    private CoreApi() {
    }

    /** How many ad events the running backend stored for this activity and material. */
    public static int adEvents(String activityId, String materialId) {
        try {
            // In a Robolectric sandbox the backend runs on the JVM's own copy of this class.
            Class<?> own = ClassLoader.getSystemClassLoader().loadClass(CoreApi.class.getName());
            if (own != CoreApi.class) {
                return (Integer) own.getMethod("adEvents", String.class, String.class).invoke(null, activityId, materialId);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stand-in backend: adEvents", e);
        }
        return AD_EVENTS.getOrDefault(activityId + "/" + materialId, 0);
    }

    /** A copy of the catalogue entry (a MenuTab) of this app id, or null. */
    public static JsonObject menu(String appId) {
        for (JsonElement element : MENUS) {
            JsonObject menu = element.getAsJsonObject();
            if (menu.get("appId").getAsString().equals(appId)) {
                return menu.deepCopy();
            }
        }
        return null;
    }

    /** The catalogue entries of these app ids, in that order (unknown ids left out). */
    public static JsonArray menus(JsonArray appIds) {
        JsonArray list = new JsonArray();
        for (JsonElement id : appIds) {
            JsonObject menu = id.isJsonObject() ? id.getAsJsonObject() : menu(id.getAsString());
            if (menu != null) {
                list.add(menu);
            }
        }
        return list;
    }

    /** The caller's coupons (first use: a copy of coupons.json), each with a state 0 unused, 1 used. */
    public static JsonArray coupons(Accounts.User user) {
        Object coupons = user.extra.get("coupons");
        if (coupons == null) {
            JsonArray list = Data.load("core", "coupons.json").getAsJsonArray();
            int id = 1;
            for (JsonElement element : list) {
                JsonObject coupon = element.getAsJsonObject();
                coupon.addProperty("id", id);
                coupon.addProperty("couponsUsersId", user.userId + "-" + id++);
                coupon.addProperty("state", 0);
            }
            user.extra.put("coupons", list);
            coupons = list;
        }
        return (JsonArray) coupons;
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        backend.route(HOST, "/manageApp/mobileAPI/app/detail", call -> {
            JsonObject menu = menu(String.valueOf(call.query.get("appId")));
            return menu != null ? call.ok(menu) : call.fail(50001, "应用不存在");
        });

        backend.route(HOST, "/enc/manageApp/mobileAPI/app/config/pop", call -> {
            int pageType = call.integer("pageType", -1);
            JsonArray list = new JsonArray();
            for (JsonElement element : Data.load("core", "pops.json").getAsJsonArray()) {
                JsonObject pop = element.getAsJsonObject();
                JsonObject menu = menu(pop.get("appId").getAsString());
                if (pop.get("pageType").getAsInt() == pageType && menu != null) {
                    for (Map.Entry<String, JsonElement> entry : pop.entrySet()) {
                        menu.add(entry.getKey(), entry.getValue());
                    }
                    list.add(menu);
                }
            }
            return call.ok(list);
        });

        backend.route(HOST, "/enc/manageApp/mobileAPI/app/config/version", call -> {
            JsonObject latest = Data.load("core", "version.json").getAsJsonObject();
            String sent = firstOf(call, "appVersion", "versionCode");
            if (sent != null && versionNumber(sent) >= versionNumber(latest.get("androidVersionCode").getAsString())) {
                latest.addProperty("force", "3");
            }
            return call.ok(latest);
        });

        // The latest version's package at version.json's androidUrl, for the update download.
        JsonObject latest = Data.load("core", "version.json").getAsJsonObject();
        URI apk = URI.create(latest.get("androidUrl").getAsString());
        backend.route(apk.getHost(), apk.getPath(), call ->
                call.file(packageOf(latest), "application/vnd.android.package-archive"));

        backend.route(HOST, "/manageApp/mobileAPI/appEvents/insert", call -> {
            String activityId = call.string("activityId");
            if (activityId == null || activityId.isEmpty()) {
                return call.fail(400, "activityId 不能为空");
            }
            String key = activityId + "/" + call.string("materialId");
            AD_EVENTS.merge(key, 1, Integer::sum);
            JsonObject stored = new JsonObject();
            stored.addProperty("activityId", activityId);
            stored.addProperty("materialId", call.string("materialId"));
            stored.addProperty("count", AD_EVENTS.get(key));
            return call.ok(stored);
        });

        StandInBackend.Endpoint faceVerify = call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String image = call.string("image");
            // Any image string of 16 or more characters, after trimming, passes here, and no face
            // is compared at all, whereas a real face verification judges whether the picture
            // shows the user's face.
            if (image == null || image.trim().length() < 16) {
                // counted for the face part's failure check (server.user.UserApi)
                user.extra.merge("faceFails", 1, (a, b) -> (int) a + (int) b);
                return call.fail(50034, "人脸比对失败，请重新认证");
            }
            user.extra.remove("faceFails");
            user.faceRecords.add(image);
            user.faceAuthFlag = 1;
            return call.ok(UUID.randomUUID().toString().replace("-", ""));
        };
        backend.route(HOST, "/enc/usercenter/mobileAPI/user/face/verify", faceVerify);
        backend.route(HOST, "/usercenter/mobileAPI/user/face/verify/v2", faceVerify);

        backend.route(HOST, "/usercenter/mobileAPI/user/logout", call ->
                accounts.signOut(call.token()) ? call.ok(true) : call.sessionEnded());

        backend.route(HOST, "/manageMarket/mobileAPI/coupons/my", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonArray states = call.array("state");
            String sceneId = call.string("sceneId");
            double money = parse(call.string("money"), -1);
            JsonArray list = new JsonArray();
            for (JsonElement element : coupons(user)) {
                JsonObject coupon = element.getAsJsonObject();
                if (states != null && states.size() > 0 && !states.contains(coupon.get("state"))) {
                    continue;
                }
                if (sceneId != null && !sceneId.isEmpty() && !sceneId.equals(coupon.get("sceneId").getAsString())) {
                    continue;
                }
                if (money >= 0 && coupon.get("limitMoney").getAsDouble() > money) {
                    continue;
                }
                list.add(coupon);
            }
            return call.ok(list);
        });

        backend.route(HOST, "/tradecenter/mobileAPI/order/settlement", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonArray goods = goodsOf(call.body);
            if (goods == null || goods.size() == 0) {
                return call.fail(400, "商品不能为空");
            }
            double total = 0;
            for (JsonElement element : goods) {
                JsonObject item = element.getAsJsonObject();
                double quantity = item.has("quantity") ? item.get("quantity").getAsDouble() : 1;
                total += item.get("salePrice").getAsDouble() * quantity;
            }
            double off = 0;
            List<String> codes = stringsOf(call.body, "couponCodeList");
            for (JsonElement element : coupons(user)) {
                JsonObject coupon = element.getAsJsonObject();
                if (codes.contains(coupon.get("couponsCode").getAsString()) && coupon.get("state").getAsInt() == 0
                        && total >= coupon.get("limitMoney").getAsDouble()) {
                    off += coupon.get("batchMoney").getAsDouble();
                }
            }
            off = Math.min(off, total);
            JsonObject result = new JsonObject();
            result.addProperty("totalPrice", round(total));
            result.addProperty("payTotalPrice", round(total - off));
            result.addProperty("totalPayPrice", round(total - off));
            result.add("tradeGoodsVOList", goods);
            return call.ok(result);
        });

        backend.route(HOST, "/payment/mobileAPI/queryUserDiccyInfo", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject info = new JsonObject();
            info.addProperty("isDiccyOpen", user.diccySignState == 2);
            info.addProperty("whiteFlag", user.diccySignState == 2);
            info.addProperty("signState", user.diccySignState);
            return call.ok(info);
        });

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/queryCancelTimes", call -> {
            Accounts.User user = accounts.userOf(call);
            return user == null ? call.sessionEnded() : call.ok(String.valueOf(user.walletCancelTimes));
        });
    }

    /** A package file (an APK is a JAR) whose manifest names the app and this version. */
    private static byte[] packageOf(JsonObject version) throws IOException {
        Manifest manifest = new Manifest();
        Attributes attributes = manifest.getMainAttributes();
        attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
        attributes.putValue("Package", "com.welrator.coband");
        attributes.putValue("Version-Code", version.get("androidVersionCode").getAsString());
        attributes.putValue("Version-Name", version.get("androidVersionName").getAsString());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The archive gets only its manifest, so the download has no Android manifest or code and
        // cannot be installed, unlike the real package the update fetches.
        new JarOutputStream(out, manifest).close();
        return out.toByteArray();
    }

    // ---- reading bodies whose field names the caller's beans choose ----

    private static String firstOf(Call call, String... names) {
        for (String name : names) {
            String value = call.string(name);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        for (String name : names) {
            String value = call.headers.get(name.toLowerCase());
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    /** "7.1.2" and "712" both give 712. */
    private static long versionNumber(String version) {
        String digits = version.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /** The first array of the body whose items carry a salePrice (the goods of an order). */
    private static JsonArray goodsOf(JsonObject body) {
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonArray() && value.getAsJsonArray().size() > 0
                    && value.getAsJsonArray().get(0).isJsonObject()
                    && value.getAsJsonArray().get(0).getAsJsonObject().has("salePrice")) {
                return value.getAsJsonArray();
            }
        }
        return null;
    }

    private static List<String> stringsOf(JsonObject body, String... names) {
        List<String> strings = new ArrayList<>();
        for (String name : names) {
            JsonElement value = body.get(name);
            if (value != null && value.isJsonArray()) {
                for (JsonElement item : value.getAsJsonArray()) {
                    strings.add(item.getAsString());
                }
            } else if (value != null && value.isJsonPrimitive()) {
                strings.add(value.getAsString());
            }
        }
        return strings;
    }

    private static double parse(String number, double otherwise) {
        try {
            return number == null ? otherwise : Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }
}
