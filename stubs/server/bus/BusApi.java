/*
 * Stand-in for the app's servers (no real service can be reached here): the real-time bus part's
 * endpoints (com.galdedex.ssgjcx.api.SsgjApiService, bus-route/mobileAPI/*) on
 * https://gateway.example/. Lines and their stations come from lines.json beside this class; the
 * favourites are stored per user.
 */
package server.bus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.Accounts;
import server.Call;
import server.Data;
import server.StandInBackend;

public final class BusApi {

    public static final String HOST = "gateway.example";
    private static final String BASE = "/bus-route/mobileAPI/";

    private BusApi() {
    }

    private static JsonArray lines() {
        return Data.load("bus", "lines.json").getAsJsonArray();
    }

    private static JsonObject line(String lid) {
        for (JsonElement element : lines()) {
            JsonObject line = element.getAsJsonObject();
            if (line.get("lid").getAsString().equals(lid)) {
                return line;
            }
        }
        return null;
    }

    /** The line as SsgjLineDetailModel: header fields and its stations in order. */
    private static JsonObject detail(JsonObject line, List<JsonObject> favourites) {
        JsonObject detail = new JsonObject();
        for (String name : new String[]{"lid", "lname", "startsite", "endsite", "price", "starttime", "endtime"}) {
            detail.add(name, line.get(name));
        }
        detail.addProperty("updown", 0);
        // the favourites are keyed by scid (here: the line id)
        detail.addProperty("scid", line.get("lid").getAsString());
        detail.addProperty("servertime", "12:00:00");
        int collected = 0;
        for (JsonObject f : favourites) {
            if (f.get("lid").getAsString().equals(line.get("lid").getAsString())) {
                collected = 1;
                detail.add("cid", f.get("cid"));
            }
        }
        detail.addProperty("iscollection", collected);
        JsonArray sites = new JsonArray();
        int index = 1;
        for (JsonElement s : line.getAsJsonArray("sites")) {
            JsonArray site = s.getAsJsonArray();
            JsonObject bean = new JsonObject();
            bean.addProperty("sindex", index++);
            bean.addProperty("scode", site.get(0).getAsString());
            bean.addProperty("sname", site.get(1).getAsString());
            bean.addProperty("sitelat", site.get(2).getAsDouble());
            bean.addProperty("sitelon", site.get(3).getAsDouble());
            bean.addProperty("type", 0);
            sites.add(bean);
        }
        detail.add("sitelist", sites);
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> favourites(Accounts.User user) {
        if (user == null) {
            return new ArrayList<>();
        }
        return (List<JsonObject>) user.extra.computeIfAbsent("busFavourites", k -> new ArrayList<JsonObject>());
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        // 搜索：名称含关键字的线路和站点
        backend.route(HOST, BASE + "appSearch", call -> {
            String keyword = call.string("keyword");
            keyword = keyword == null ? "" : keyword.trim();
            JsonArray lineList = new JsonArray();
            JsonArray siteList = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement element : lines()) {
                JsonObject line = element.getAsJsonObject();
                if (!keyword.isEmpty() && line.get("lname").getAsString().contains(keyword)) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("lid", line.get("lid").getAsString());
                    bean.add("lname", line.get("lname"));
                    lineList.add(bean);
                }
                for (JsonElement s : line.getAsJsonArray("sites")) {
                    JsonArray site = s.getAsJsonArray();
                    String name = site.get(1).getAsString();
                    if (!keyword.isEmpty() && name.contains(keyword) && !seen.contains(name)) {
                        seen.add(name);
                        JsonObject bean = new JsonObject();
                        bean.addProperty("sname", name);
                        bean.addProperty("scode", site.get(0).getAsString());
                        siteList.add(bean);
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.add("lineList", lineList);
            result.add("siteList", siteList);
            result.add("addressList", new JsonArray());
            return call.ok(result);
        });

        backend.route(HOST, BASE + "getLineDetailList", call -> {
            JsonObject line = line(call.string("lid"));
            if (line == null) {
                return call.fail(500, "线路不存在");
            }
            return call.ok(detail(line, favourites(accounts.userOf(call))));
        });

        // 收藏线路（需登录）
        backend.route(HOST, BASE + "insertCollectionData", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject line = line(call.string("lid"));
            if (line == null) {
                return call.fail(500, "线路不存在");
            }
            List<JsonObject> list = favourites(user);
            JsonObject f = new JsonObject();
            f.addProperty("cid", "C" + line.get("lid").getAsString() + "-" + call.string("scode"));
            f.addProperty("lid", line.get("lid").getAsString());
            f.add("lname", line.get("lname"));
            f.add("endsite", line.get("endsite"));
            f.addProperty("scode", call.string("scode"));
            f.addProperty("sname", call.string("sname"));
            f.add("starttime", line.get("starttime"));
            f.add("endtime", line.get("endtime"));
            list.removeIf(o -> o.get("cid").getAsString().equals(f.get("cid").getAsString()));
            list.add(f);
            return call.ok(f.get("cid").getAsString());
        });

        backend.route(HOST, BASE + "cancelCollectData", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String uid = call.string("uid");
            boolean removed = favourites(user).removeIf(o -> o.get("cid").getAsString().equals(uid));
            return removed ? call.ok(uid) : call.fail(500, "收藏不存在");
        });

        backend.route(HOST, BASE + "getIndexCollection", call -> {
            List<JsonObject> list = favourites(accounts.userOf(call));
            JsonObject result = new JsonObject();
            result.addProperty("total", list.size());
            result.addProperty("servertime", "12:00:00");
            result.add("list", Data.GSON.toJsonTree(list));
            return call.ok(result);
        });
    }
}
