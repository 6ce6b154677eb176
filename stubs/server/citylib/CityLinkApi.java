/*
 * Stand-in for the app's servers (no real service can be reached here): the city-link H5
 * container's backend (com.fenvator.citylib, AppConfig2.serverUrl, test mode:
 * http://test-server.example:8000), in its envelope {success, message, data}. The union cities and
 * their pages ship beside this class (cities.json); each user's password is kept by uid, as saved.
 */
package server.citylib;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import server.Call;
import server.Data;
import server.StandInBackend;

public final class CityLinkApi {

    private static final String HOST = "test-server.example";
    private static final Map<String, String> PASSWORDS = new HashMap<>();

    private CityLinkApi() {
    }

    private static Call.Reply answer(Call call, boolean success, String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", success);
        envelope.addProperty("message", message);
        if (data != null) {
            envelope.add("data", data);
        }
        return call.raw(200, envelope.toString());
    }

    /** The form fields of a POST, or the query of a GET. */
    private static Map<String, String> fields(Call call) {
        Map<String, String> fields = new HashMap<>(call.query);
        for (String pair : call.rawBody.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static Call.Reply user(Call call, boolean save) {
        Map<String, String> fields = fields(call);
        String uid = fields.get("uid");
        if (uid == null || uid.isEmpty()) {
            return answer(call, false, "uid不能为空", null);
        }
        JsonObject data = new JsonObject();
        synchronized (PASSWORDS) {
            if (save) {
                PASSWORDS.put(uid, fields.getOrDefault("pwd", ""));
            }
            data.addProperty("uid", uid);
            data.addProperty("pwd", PASSWORDS.getOrDefault(uid, ""));
        }
        return answer(call, true, "success", data);
    }

    public static void register(StandInBackend backend) {
        backend.route(HOST, "/api/city/getCityInfo", call ->
                answer(call, true, "success", Data.load("citylib", "cities.json")));
        backend.route(HOST, "/api/user/findByUid", call -> user(call, false));
        backend.route(HOST, "/api/user/saveByUid", call -> user(call, true));
        backend.route(HOST, "/api/page/getInfoById", call -> {
            String pageId = fields(call).get("pageID");
            JsonObject pages = Data.load("citylib", "cities.json").getAsJsonObject().getAsJsonObject("pages");
            if (pageId == null || !pages.has(pageId)) {
                return answer(call, false, "页面不存在", null);
            }
            return answer(call, true, "success", pages.get(pageId));
        });
    }
}
