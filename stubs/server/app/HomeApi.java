/*
 * Stand-in for the app's servers (no real service can be reached here): the endpoints of the
 * app shell's home sub-screens (com.welrator.coband.home: public services, zone, service groups,
 * education payment, medical, all apps, rest homes, education institutions) on
 * https://gateway.example/. The home-*.json files beside this class hold the content and name
 * apps by appId; each answer expands them into the core catalogue's MenuTabs and computes what
 * depends on the request (filters, order, distance, the caller's saved apps).
 */
package server.app;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.Accounts;
import server.Data;
import server.StandInBackend;
import server.core.CoreApi;

public final class HomeApi {

    private static final String HOST = CoreApi.HOST;

    private HomeApi() {
    }

    /** A catalogue MenuTab with the extra fields of the entry {"app": appId, ...} copied on it. */
    private static JsonObject menuWith(JsonObject entry) {
        JsonObject menu = CoreApi.menu(entry.get("app").getAsString()).deepCopy();
        for (String key : entry.keySet()) {
            if (!key.equals("app")) {
                menu.add(key, entry.get(key));
            }
        }
        return menu;
    }

    private static JsonArray menusWith(JsonArray entries) {
        JsonArray list = new JsonArray();
        for (JsonElement entry : entries) {
            list.add(menuWith(entry.getAsJsonObject()));
        }
        return list;
    }

    /**
     * The account's apps, one list for the home's grid (home/index iconList) and 全部应用's 我的应用:
     * what icon/save stored, else the home's nine of home.json.
     */
    @SuppressWarnings("unchecked")
    static JsonArray myApps(Accounts.User user) {
        if (user != null && user.extra.get("myApps") instanceof List) {
            JsonArray ids = new JsonArray();
            for (String id : (List<String>) user.extra.get("myApps")) {
                ids.add(id);
            }
            return ids;
        }
        return Data.load("app", "home.json").getAsJsonObject().getAsJsonArray("iconList");
    }

    /** Great-circle distance in km. */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Double number(String text) {
        try {
            return text == null || text.isEmpty() ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        // 公共服务: modules typed binder/advertising/mycard/learning/service; "我的卡" only for a
        // signed-in caller
        backend.route(HOST, "/enc/manageApp/mobileAPI/newGPS", call -> {
            boolean signedIn = accounts.userOf(call) != null;
            JsonArray list = new JsonArray();
            for (JsonElement element : AppShellApi.expanded("home-gov.json").getAsJsonArray()) {
                JsonObject module = element.getAsJsonObject();
                if (module.get("type").getAsString().equals("mycard") && !signedIn) {
                    continue;
                }
                list.add(module);
            }
            return call.ok(list);
        });

        backend.route(HOST, "/manageApp/mobileAPI/app/conson/index", call ->
                call.ok(AppShellApi.expanded("home-gxt.json")));

        backend.route(HOST, "/manageApp/mobileAPI/app/group/info", call -> {
            String groupId = call.string("groupInfoId");
            JsonObject groups = Data.load("app", "home-groups.json").getAsJsonObject();
            JsonObject result = new JsonObject();
            result.add("subModuleList", groupId != null && groups.has(groupId)
                    ? CoreApi.menus(groups.getAsJsonArray(groupId)) : new JsonArray());
            return call.ok(result);
        });

        backend.route(HOST, "/manageApp/mobileAPI/app/edu/third/index", call -> {
            String groupId = call.string("groupInfoId");
            JsonObject groups = Data.load("app", "home-edupay.json").getAsJsonObject();
            if (groupId == null || !groups.has(groupId)) {
                return call.fail(404, "no such group");
            }
            JsonObject result = groups.getAsJsonObject(groupId);
            for (JsonElement module : result.getAsJsonArray("moduleList")) {
                JsonObject object = module.getAsJsonObject();
                object.add("linkList", menusWith(object.getAsJsonArray("linkList")));
            }
            return call.ok(result);
        });

        backend.route(HOST, "/manageApp/mobileAPI/newMedical", call -> {
            JsonArray modules = AppShellApi.expanded("home-medical.json").getAsJsonArray();
            for (JsonElement module : modules) {
                JsonObject object = module.getAsJsonObject();
                if (object.has("articleTypeVoList")) {
                    for (JsonElement type : object.getAsJsonArray("articleTypeVoList")) {
                        for (JsonElement article : type.getAsJsonObject().getAsJsonArray("voList")) {
                            article.getAsJsonObject().remove("body");
                        }
                    }
                }
            }
            return call.ok(modules);
        });

        backend.route(HOST, "/manageApp/mobileAPI/newMedicalInfo", call -> {
            String id = call.string("id");
            for (JsonElement module : Data.load("app", "home-medical.json").getAsJsonArray()) {
                JsonObject object = module.getAsJsonObject();
                if (!object.has("articleTypeVoList")) {
                    continue;
                }
                for (JsonElement type : object.getAsJsonArray("articleTypeVoList")) {
                    for (JsonElement element : type.getAsJsonObject().getAsJsonArray("voList")) {
                        JsonObject article = element.getAsJsonObject();
                        if (article.get("id").getAsString().equals(id)) {
                            JsonObject result = new JsonObject();
                            result.addProperty("content", "<h3>" + article.get("title").getAsString() + "</h3><p>"
                                    + article.get("body").getAsString() + "</p>");
                            return call.ok(result);
                        }
                    }
                }
            }
            return call.fail(404, "no such article");
        });

        // 全部应用: my apps (the home's apps: saved by icon/save, else the default), the recent apps the caller
        // sends (known ones, in its order) and every group of the catalogue
        backend.route(HOST, "/manageApp/mobileAPI/app/more", call -> {
            JsonObject more = AppShellApi.expanded("home-more.json").getAsJsonObject();
            JsonObject result = new JsonObject();
            result.add("iconList", CoreApi.menus(myApps(accounts.userOf(call))));
            JsonArray latest = new JsonArray();
            JsonArray sent = call.array("appIds");
            if (sent != null) {
                for (JsonElement id : sent) {
                    if (id.isJsonPrimitive() && CoreApi.menu(id.getAsString()) != null) {
                        latest.add(CoreApi.menu(id.getAsString()));
                    }
                }
            }
            result.add("latestList", latest);
            result.add("moduleList", more.get("moduleList"));
            return call.ok(result);
        });

        backend.route(HOST, "/manageApp/mobileAPI/app/icon/save", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonArray sent = call.array("appIds");
            if (sent == null) {
                return call.fail(400, "appIds missing");
            }
            List<String> ids = new ArrayList<>();
            for (JsonElement id : sent) {
                if (!id.isJsonPrimitive() || CoreApi.menu(id.getAsString()) == null) {
                    return call.fail(400, "unknown app " + id);
                }
                ids.add(id.getAsString());
            }
            user.extra.put("myApps", ids);
            return call.ok(ids.size());
        });

        // 康养中心: nearest first when the caller sends its position (distance in metres), 10 a page
        backend.route(HOST, "/manageOperation/mobileAPI/pension/institutions/homePage", call -> {
            Double lat = number(call.string("latitude"));
            Double lng = number(call.string("longitude"));
            List<JsonObject> homes = new ArrayList<>();
            for (JsonElement element : Data.load("app", "home-pension.json").getAsJsonArray()) {
                JsonObject home = element.getAsJsonObject();
                if (lat != null && lng != null) {
                    double km = distanceKm(lat, lng, home.get("latitude").getAsDouble(), home.get("longitude").getAsDouble());
                    home.addProperty("km", km);
                    home.addProperty("distance", String.valueOf(Math.round(km * 1000)));
                }
                homes.add(home);
            }
            if (lat != null && lng != null) {
                homes.sort(Comparator.comparingDouble(home -> home.remove("km").getAsDouble()));
            }
            int size = Math.max(1, call.integer("pageSize", 10));
            int page = Math.max(1, call.integer("pageIndex", 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(homes.size(), page * size); i++) {
                records.add(homes.get(i));
            }
            JsonObject result = new JsonObject();
            result.addProperty("pages", (homes.size() + size - 1) / size);
            result.add("records", records);
            return call.ok(result);
        });

        backend.route(HOST, "/manageOperation/mobileAPI/pension/institutions/homeDesc", call -> {
            String id = call.string("id");
            JsonArray list = new JsonArray();
            for (JsonElement element : Data.load("app", "home-pension.json").getAsJsonArray()) {
                JsonObject home = element.getAsJsonObject();
                if (home.get("id").getAsString().equals(id)) {
                    for (JsonElement doctor : home.getAsJsonArray("medicalStaffMobileVoList")) {
                        doctor.getAsJsonObject().add("pensionInstitutionsName", home.get("pensionInstitutionsName"));
                    }
                    list.add(home);
                }
            }
            return call.ok(list);
        });

        backend.route(HOST, "/manageApp/mobileAPI/app/edu/index", call ->
                call.ok(AppShellApi.expanded("home-edu-index.json")));

        backend.route(HOST, "/edu-training/mobileAPI/org/area/app", call ->
                call.ok(Data.load("app", "home-edu.json").getAsJsonObject().get("areas")));

        backend.route(HOST, "/edu-training/mobileAPI/org/type/list", call ->
                call.ok(Data.load("app", "home-edu.json").getAsJsonObject().get("types")));

        // institutions of the type and area sent (an area matches its sub-areas too); orderBy 1 by
        // score, 2 by popularity, else as listed
        backend.route(HOST, "/edu-training/mobileAPI/org/list", call -> {
            JsonObject edu = Data.load("app", "home-edu.json").getAsJsonObject();
            String typeId = call.string("eduTypeId");
            String areaId = call.string("businessAreaId");
            List<String> areaIds = new ArrayList<>();
            if (areaId != null && !areaId.isEmpty()) {
                areaIds.add(areaId);
                for (JsonElement area : edu.getAsJsonArray("areas")) {
                    JsonObject object = area.getAsJsonObject();
                    if (object.get("id").getAsString().equals(areaId) && object.has("children")) {
                        for (JsonElement child : object.getAsJsonArray("children")) {
                            areaIds.add(child.getAsJsonObject().get("id").getAsString());
                        }
                    }
                }
            }
            List<JsonObject> orgs = new ArrayList<>();
            for (JsonElement element : edu.getAsJsonArray("orgs")) {
                JsonObject org = element.getAsJsonObject();
                if (typeId != null && !typeId.isEmpty() && !org.get("eduTypeId").getAsString().equals(typeId)) {
                    continue;
                }
                if (!areaIds.isEmpty() && !areaIds.contains(org.get("businessAreaId").getAsString())) {
                    continue;
                }
                org.add("courseList", menusWith(org.getAsJsonArray("courseList")));
                orgs.add(org);
            }
            String orderBy = call.string("orderBy");
            if ("1".equals(orderBy)) {
                orgs.sort(Comparator.comparingDouble(org -> -org.get("score").getAsDouble()));
            } else if ("2".equals(orderBy)) {
                orgs.sort(Comparator.comparingInt(org -> -org.get("popularity").getAsInt()));
            }
            JsonArray records = new JsonArray();
            orgs.forEach(records::add);
            JsonObject result = new JsonObject();
            result.addProperty("pages", 1);
            result.add("records", records);
            return call.ok(result);
        });
    }
}
