/*
 * Stand-in for the app's servers (no real service can be reached here): the real-time bus part's
 * endpoints (com.galdedex.ssgjcx.api.SsgjApiService, bus-route/mobileAPI/*) on
 * https://gateway.example/. Lines and their stations come from lines.json beside this class (each
 * direction a line of its own; ifannular names the line of the other direction), the places a
 * search finds from places.json, the notices from notices.json; favourites, get-on and get-off reminders are stored per user. Each
 * line has one bus (two side by side where lines.json gives the pair's number), placed from the clock
 * between two of its stations (a lap of the line an hour).
 */
package server.bus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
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
        for (String name : new String[]{"lid", "lname", "startsite", "endsite", "price", "starttime", "endtime", "updown", "ifannular"}) {
            detail.add(name, line.get(name));
        }
        // the favourites are keyed by scid (here: the line id)
        detail.addProperty("scid", line.get("lid").getAsString());
        detail.addProperty("servertime", serverTime());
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

    /** The server clock as the app reads it: the time of day from index 11, one trailing character. */
    private static String serverTime() {
        return LocalDateTime.now(ZoneId.of("Asia/Shanghai")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + ".0";
    }

    /** Metres between two points. */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Where the line's bus is now: a 1-based station number with the fraction run to the next. */
    private static double busPosition(JsonObject line) {
        int stations = line.getAsJsonArray("sites").size();
        LocalDateTime now = LocalDateTime.now(ZoneId.of("Asia/Shanghai"));
        double lap = (now.getMinute() * 60 + now.getSecond()) / 3600.0;
        return 1 + Math.floor(lap * (stations - 1) * 10) / 10;
    }

    private static double[] point(JsonObject line, int index) {
        JsonArray site = line.getAsJsonArray("sites").get(index).getAsJsonArray();
        return new double[]{site.get(2).getAsDouble(), site.get(3).getAsDouble()};
    }

    /** The bus of the line as SsgjBusInfoModel.BusListBean. */
    private static JsonObject bus(JsonObject line) {
        double position = busPosition(line);
        int from = (int) position - 1;
        int to = Math.min(from + 1, line.getAsJsonArray("sites").size() - 1);
        double[] a = point(line, from), b = point(line, to);
        double f = position - 1 - from;
        JsonObject bus = new JsonObject();
        bus.addProperty("bid", "B" + line.get("lid").getAsString());
        bus.addProperty("number", "鲁B-" + line.get("lid").getAsString());
        bus.addProperty("lname", line.get("lname").getAsString());
        bus.addProperty("buslid", line.get("lid").getAsString());
        bus.addProperty("busmainlid", line.get("lid").getAsString());
        bus.addProperty("position", position);
        bus.addProperty("mainposition", position);
        bus.addProperty("buslat", a[0] + (b[0] - a[0]) * f);
        bus.addProperty("buslon", a[1] + (b[1] - a[1]) * f);
        bus.addProperty("speed", "20");
        bus.addProperty("isMainBus", true);
        return bus;
    }

    /**
     * Fills bussitecount, busdistance (m) and bustime (min, at 20 km/h) of the line's bus to the
     * station at the 0-based index; "--" when the bus has passed it.
     */
    private static void arrival(JsonObject line, int index, JsonObject into) {
        double position = busPosition(line);
        if (index + 1 < position) {
            into.addProperty("bussitecount", "--");
            into.addProperty("busdistance", "--");
            into.addProperty("bustime", "--");
            return;
        }
        JsonObject bus = bus(line);
        double distance = 0;
        double lat = bus.get("buslat").getAsDouble(), lon = bus.get("buslon").getAsDouble();
        for (int i = (int) position; i <= index; i++) {
            double[] next = point(line, i);
            distance += metres(lat, lon, next[0], next[1]);
            lat = next[0];
            lon = next[1];
        }
        into.addProperty("bussitecount", String.valueOf(index + 1 - position));
        into.addProperty("busdistance", String.valueOf(Math.round(distance)));
        into.addProperty("bustime", String.valueOf(Math.round(distance / (20000 / 60.0) * 10) / 10.0));
    }

    /** The lines through a station, as the bus-list beans of the station and near-station models. */
    private static JsonArray linesAt(String scode) {
        JsonArray list = new JsonArray();
        for (JsonElement element : lines()) {
            JsonObject line = element.getAsJsonObject();
            JsonArray sites = line.getAsJsonArray("sites");
            for (int i = 0; i < sites.size(); i++) {
                if (sites.get(i).getAsJsonArray().get(0).getAsString().equals(scode)) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("lid", line.get("lid").getAsString());
                    bean.add("lname", line.get("lname"));
                    bean.add("endsite", line.get("endsite"));
                    bean.add("starttime", line.get("starttime"));
                    bean.add("endtime", line.get("endtime"));
                    arrival(line, i, bean);
                    list.add(bean);
                }
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> stored(Accounts.User user, String name) {
        return (List<JsonObject>) user.extra.computeIfAbsent(name, k -> new ArrayList<JsonObject>());
    }

    /** One page (pageNumber from 1, pageSize) of a list. */
    private static JsonArray page(Call call, List<JsonObject> list) {
        int size = call.integer("pageSize", 10);
        int from = (call.integer("pageNumber", 1) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < list.size() && i < from + size; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static JsonObject paged(Call call, List<JsonObject> list) {
        JsonObject result = new JsonObject();
        result.addProperty("total", list.size());
        result.addProperty("servertime", serverTime());
        result.add("list", page(call, list));
        return result;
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
            JsonArray addressList = new JsonArray();
            for (JsonElement place : Data.load("bus", "places.json").getAsJsonArray()) {
                if (!keyword.isEmpty() && place.getAsString().contains(keyword)) {
                    JsonObject bean = new JsonObject();
                    bean.add("address", place);
                    addressList.add(bean);
                }
            }
            JsonObject result = new JsonObject();
            result.add("lineList", lineList);
            result.add("siteList", siteList);
            result.add("addressList", addressList);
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
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : favourites(accounts.userOf(call))) {
                JsonObject item = f.deepCopy();
                JsonObject line = line(f.get("lid").getAsString());
                JsonArray sites = line.getAsJsonArray("sites");
                for (int i = 0; i < sites.size(); i++) {
                    if (!f.get("scode").isJsonNull() && sites.get(i).getAsJsonArray().get(0).getAsString().equals(f.get("scode").getAsString())) {
                        arrival(line, i, item);
                    }
                }
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", list.size());
            result.addProperty("servertime", serverTime());
            result.add("list", Data.GSON.toJsonTree(list));
            return call.ok(result);
        });

        // 线路地图：线路与其站点，站点带到站信息
        backend.route(HOST, BASE + "getLineDetaiMap", call -> {
            JsonObject line = line(call.string("lid"));
            if (line == null) {
                return call.fail(500, "线路不存在");
            }
            JsonObject map = detail(line, new ArrayList<>());
            map.addProperty("routeid", line.get("lid").getAsString());
            map.addProperty("mainlid", line.get("lid").getAsInt());
            JsonArray sites = map.getAsJsonArray("sitelist");
            for (int i = 0; i < sites.size(); i++) {
                JsonObject site = sites.get(i).getAsJsonObject();
                arrival(line, i, site);
                if (i + 1 < sites.size()) {
                    double[] a = point(line, i), b = point(line, i + 1);
                    site.addProperty("nextdistance", String.valueOf(Math.round(metres(a[0], a[1], b[0], b[1]))));
                }
            }
            return call.ok(map);
        });

        backend.route(HOST, BASE + "getBusInfo", call -> {
            JsonObject line = line(call.string("lid"));
            if (line == null) {
                return call.fail(500, "线路不存在");
            }
            JsonObject info = new JsonObject();
            info.addProperty("lid", line.get("lid").getAsString());
            info.add("lname", line.get("lname"));
            info.add("ifannular", line.get("ifannular"));
            info.addProperty("mainlid", line.get("lid").getAsInt());
            info.add("updown", line.get("updown"));
            JsonArray buses = new JsonArray();
            buses.add(bus(line));
            if (line.has("pair")) { // a line whose buses run in pairs: the second beside the first
                JsonObject second = bus(line);
                second.addProperty("bid", "B" + line.get("pair").getAsString());
                second.addProperty("number", line.get("pair").getAsString());
                buses.add(second);
            }
            info.add("mainbuslist", buses);
            info.add("subbuslist", new JsonArray());
            return call.ok(info);
        });

        // 周边站点：1 公里内的站点由近到远，各带经过的线路
        backend.route(HOST, BASE + "getNearLineStationsList", call -> {
            double lat = Double.parseDouble(call.string("lat"));
            double lng = Double.parseDouble(call.string("lng"));
            List<JsonObject> near = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonElement element : lines()) {
                for (JsonElement s : element.getAsJsonObject().getAsJsonArray("sites")) {
                    JsonArray site = s.getAsJsonArray();
                    double d = metres(lat, lng, site.get(2).getAsDouble(), site.get(3).getAsDouble());
                    if (d <= 1000 && !seen.contains(site.get(0).getAsString())) {
                        seen.add(site.get(0).getAsString());
                        JsonObject bean = new JsonObject();
                        bean.addProperty("scode", site.get(0).getAsString());
                        bean.addProperty("sname", site.get(1).getAsString());
                        bean.addProperty("sitelat", site.get(2).getAsDouble());
                        bean.addProperty("sitelon", site.get(3).getAsDouble());
                        bean.addProperty("distance", String.valueOf(Math.round(d)));
                        bean.add("busList", linesAt(site.get(0).getAsString()));
                        bean.addProperty("servertime", serverTime());
                        near.add(bean);
                    }
                }
            }
            near.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
            return call.ok(near);
        });

        // 站点详情：经过该站的线路
        backend.route(HOST, BASE + "getNearLineStationsListByPage", call -> {
            JsonArray lines = linesAt(call.string("scode"));
            if (lines.size() == 0) {
                return call.fail(500, "站点不存在");
            }
            JsonObject station = new JsonObject();
            station.add("busList", lines);
            station.addProperty("servertime", serverTime());
            JsonArray result = new JsonArray();
            result.add(station);
            return call.ok(result);
        });

        backend.route(HOST, BASE + "getBusBannerList", call -> {
            JsonObject banner = new JsonObject();
            banner.addProperty("image_path", "https://static.cdn.example/bus/banner.png");
            return call.ok(banner);
        });

        // 记录热点访问量：每条操作记入用户的点击记录
        backend.route(HOST, BASE + "addHits", call -> {
            JsonArray opts = call.array("optList");
            if (opts == null) {
                return call.fail(500, "optList 为空");
            }
            Accounts.User user = accounts.userOf(call);
            if (user != null) {
                for (JsonElement opt : opts) {
                    stored(user, "busHits").add(opt.getAsJsonObject());
                }
            }
            return call.ok(opts.size());
        });

        backend.route(HOST, BASE + "getCollectionListByPage", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            return call.ok(paged(call, favourites(user)));
        });

        // 收藏排序：按 uids 的顺序重排
        backend.route(HOST, BASE + "sortCollectData", call -> {
            Accounts.User user = accounts.userOf(call);
            JsonArray uids = call.array("uids");
            if (user == null) {
                return call.sessionEnded();
            }
            List<JsonObject> list = favourites(user);
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement uid : uids) {
                for (JsonObject f : list) {
                    if (f.get("cid").getAsString().equals(uid.getAsJsonObject().get("uid").getAsString())) {
                        sorted.add(f);
                    }
                }
            }
            list.removeAll(sorted);
            sorted.addAll(list);
            list.clear();
            list.addAll(sorted);
            return call.ok(sorted.size());
        });

        backend.route(HOST, BASE + "getNoticeListByPage", call -> {
            List<JsonObject> notices = new ArrayList<>();
            for (JsonElement notice : Data.load("bus", "notices.json").getAsJsonArray()) {
                notices.add(notice.getAsJsonObject());
            }
            return call.ok(paged(call, notices));
        });

        // 上车提醒：添加、列表、开启/关闭、取消
        backend.route(HOST, BASE + "insertGetBus", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject line = line(call.string("lid"));
            if (line == null) {
                return call.fail(500, "线路不存在");
            }
            List<JsonObject> list = stored(user, "busGetOn");
            JsonObject remind = new JsonObject();
            remind.addProperty("gid", "G" + line.get("lid").getAsString() + "-" + call.string("scode"));
            remind.addProperty("lid", line.get("lid").getAsString());
            remind.add("lname", line.get("lname"));
            remind.addProperty("scode", call.string("scode"));
            remind.addProperty("sname", call.string("sname"));
            remind.addProperty("scid", line.get("lid").getAsString());
            remind.addProperty("userid", user.mobile);
            remind.addProperty("isopen", 0);
            list.removeIf(o -> o.get("gid").getAsString().equals(remind.get("gid").getAsString()));
            list.add(remind);
            return call.ok(remind.get("gid").getAsString());
        });

        backend.route(HOST, BASE + "getGetBusListByPage", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            return call.ok(paged(call, stored(user, "busGetOn")));
        });

        for (String action : new String[]{"openGetBus", "closeGetBus", "cancelGetBus"}) {
            backend.route(HOST, BASE + action, call -> {
                Accounts.User user = accounts.userOf(call);
                if (user == null) {
                    return call.sessionEnded();
                }
                String gid = call.string("gid");
                List<JsonObject> list = stored(user, "busGetOn");
                for (JsonObject remind : list) {
                    if (remind.get("gid").getAsString().equals(gid)) {
                        if (action.equals("cancelGetBus")) {
                            list.remove(remind);
                        } else {
                            // isopen 0 is on (the switch is checked at 0)
                            remind.addProperty("isopen", action.equals("openGetBus") ? 0 : 1);
                        }
                        return call.ok(gid);
                    }
                }
                return call.fail(500, "提醒不存在");
            });
        }

        // 到站提醒：添加、列表、取消
        backend.route(HOST, BASE + "insertArriveStation", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject line = line(call.string("lid"));
            if (line == null) {
                return call.fail(500, "线路不存在");
            }
            List<JsonObject> list = stored(user, "busGetOff");
            JsonObject remind = new JsonObject();
            remind.addProperty("aid", "A" + line.get("lid").getAsString() + "-" + call.string("scode") + "-" + call.string("busno"));
            remind.add("lname", line.get("lname"));
            remind.addProperty("sname", call.string("sname"));
            remind.addProperty("busno", call.string("busno"));
            list.removeIf(o -> o.get("aid").getAsString().equals(remind.get("aid").getAsString()));
            list.add(remind);
            return call.ok(remind.get("aid").getAsString());
        });

        backend.route(HOST, BASE + "getArriveStationListByPage", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            return call.ok(paged(call, stored(user, "busGetOff")));
        });

        backend.route(HOST, BASE + "cancelArriveStation", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String aid = call.string("aid");
            boolean removed = stored(user, "busGetOff").removeIf(o -> o.get("aid").getAsString().equals(aid));
            return removed ? call.ok(aid) : call.fail(500, "提醒不存在");
        });
    }
}
