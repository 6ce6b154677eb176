/*
 * Stand-in for the garbage-sorting partner's server (no real service can be reached here):
 * https://www.refuse-partner.example:8080/{LdDataAccess|YsDataAccess}/... as
 * com.norlario.qd.module.refuse.api.RefuseApiService calls it, answering plain bodies without the
 * app's envelope. The partner knows a user by mobile number (GetUserId registers one on first use);
 * each bin-opening QR code it hands out can be used once by a bin. No bin stands here: binSorted is
 * the bin's report of a drop made with the code a user's screen shows (a device's part, for tests),
 * which adds a sorting record and its points to the user.
 */
package server.refuse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import server.Call;
import server.StandInBackend;

public final class RefusePartnerApi {

    public static final String HOST = "www.refuse-partner.example";

    private static final AtomicLong NEXT = new AtomicLong(1);
    /** Partner users by "type/userId": {phone, currentBP, accumulatedBP, records}. */
    private static final Map<String, JsonObject> USERS = new HashMap<>();
    /** "type/phone" → userId. */
    private static final Map<String, String> IDS = new HashMap<>();
    /** Bin-opening codes handed out: code → "type/userId"; a drop with it sets its record. */
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Map<String, JsonObject> DROPS = new HashMap<>();
    /** The code last handed out, per mobile number. */
    private static final Map<String, String> LATEST = new HashMap<>();

    private RefusePartnerApi() {
    }

    /**
     * A bin reports a drop made with the opening code last handed to this mobile number's user (the
     * code the user's screen shows; kind e.g. "厨余垃圾", weight in kg; one point per 0.1 kg); false
     * when no code was handed out or it was used already.
     */
    public static boolean binSorted(String mobile, String kind, double weight) {
        try {
            Class<?> own = ClassLoader.getSystemClassLoader().loadClass(RefusePartnerApi.class.getName());
            if (own != RefusePartnerApi.class) {
                return (Boolean) own.getMethod("binSorted", String.class, String.class, double.class)
                        .invoke(null, mobile, kind, weight);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stand-in backend: binSorted", e);
        }
        synchronized (RefusePartnerApi.class) {
            String qrCode = LATEST.get(mobile);
            String owner = qrCode == null ? null : CODES.get(qrCode);
            if (owner == null || DROPS.containsKey(qrCode)) {
                return false;
            }
            JsonObject user = USERS.get(owner);
            int bp = (int) Math.round(weight * 10);
            JsonObject record = new JsonObject();
            record.addProperty("id", "R" + NEXT.getAndIncrement());
            record.addProperty("bp", bp);
            record.addProperty("garbageTypeName", kind);
            record.addProperty("weight", weight);
            record.addProperty("qrCodeSN", qrCode);
            record.addProperty("userID", owner.substring(owner.indexOf('/') + 1));
            record.addProperty("mode", "扫码投放");
            record.addProperty("source", "智能回收箱");
            record.addProperty("area", "市南区");
            record.addProperty("areaShort", "市南");
            record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            user.getAsJsonArray("records").add(record);
            user.addProperty("currentBP", user.get("currentBP").getAsDouble() + bp);
            user.addProperty("accumulatedBP", user.get("accumulatedBP").getAsDouble() + bp);
            DROPS.put(qrCode, record);
            return true;
        }
    }

    private static JsonObject user(String type, Call call) {
        return USERS.get(type + "/" + call.query.get("userId"));
    }

    public static void register(StandInBackend backend) {
        for (String type : new String[]{"LdDataAccess", "YsDataAccess"}) {
            backend.route(HOST, "/" + type + "/GetUserId", call -> {
                String phone = call.query.get("phone");
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return call.raw(200, "");
                }
                synchronized (RefusePartnerApi.class) {
                    String id = IDS.get(type + "/" + phone);
                    if (id == null) {
                        id = (type.startsWith("Ld") ? "LD" : "YS") + String.format(Locale.US, "%08d", NEXT.getAndIncrement());
                        IDS.put(type + "/" + phone, id);
                        JsonObject user = new JsonObject();
                        user.addProperty("phone", phone);
                        user.addProperty("currentBP", 0.0);
                        user.addProperty("accumulatedBP", 0.0);
                        user.add("records", new JsonArray());
                        USERS.put(type + "/" + id, user);
                    }
                    return call.raw(200, id);
                }
            });

            backend.route(HOST, "/" + type + "/GetUser2", call -> {
                synchronized (RefusePartnerApi.class) {
                    JsonObject user = user(type, call);
                    if (user == null) {
                        return call.raw(404, "User Null");
                    }
                    JsonObject info = new JsonObject();
                    info.addProperty("currentBP", user.get("currentBP").getAsDouble());
                    info.addProperty("accumulatedBP", user.get("accumulatedBP").getAsDouble());
                    info.addProperty("puttingCount", user.getAsJsonArray("records").size());
                    return call.raw(200, info.toString());
                }
            });

            backend.route(HOST, "/" + type + "/GetBoxOpeningQrCodeContent", call -> {
                synchronized (RefusePartnerApi.class) {
                    if (user(type, call) == null) {
                        return call.raw(404, "User Null");
                    }
                    String code = "BOX" + call.query.get("userId") + "T" + System.currentTimeMillis() + NEXT.getAndIncrement();
                    CODES.put(code, type + "/" + call.query.get("userId"));
                    LATEST.put(user(type, call).get("phone").getAsString(), code);
                    return call.raw(200, code);
                }
            });

            backend.route(HOST, "/" + type + "/CheckSortingRecord", call -> {
                synchronized (RefusePartnerApi.class) {
                    JsonObject record = DROPS.get(call.query.get("qrCode"));
                    JsonObject result = new JsonObject();
                    result.addProperty("found", record != null);
                    if (record != null) {
                        JsonObject bp = new JsonObject();
                        bp.addProperty("bp", record.get("bp").getAsDouble());
                        result.add("record", bp);
                    }
                    return call.raw(200, result.toString());
                }
            });

            // Newest first; pageNo counts from 0.
            backend.route(HOST, "/" + type + "/GetSortingRecordsByPage2", call -> {
                int pageNo = Math.max(0, Integer.parseInt(call.query.getOrDefault("pageNo", "0")));
                int pageSize = Math.max(1, Integer.parseInt(call.query.getOrDefault("pageSize", "10")));
                synchronized (RefusePartnerApi.class) {
                    JsonObject user = user(type, call);
                    if (user == null) {
                        return call.raw(404, "User Null");
                    }
                    JsonArray records = user.getAsJsonArray("records");
                    JsonArray page = new JsonArray();
                    for (int i = records.size() - 1 - pageNo * pageSize; i >= 0 && page.size() < pageSize; i--) {
                        page.add(records.get(i).deepCopy());
                    }
                    return call.raw(200, page.toString());
                }
            });
        }
    }
}
