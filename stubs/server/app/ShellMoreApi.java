/*
 * Stand-in for the app's servers (no real service can be reached here): the app shell's coupon
 * list, search, ad, customer-service, float-button, activity-share and scanned-code endpoints
 * (com.welrator.coband.net.api.AppApiService) on https://gateway.example/. Coupons are the
 * caller's wallet (server.core.CoreApi.coupons: what it claimed, less what it deleted); search
 * looks through the core app catalogue; shell_more.json beside this class names the ads of each
 * position or code, the discover list, the customer-service app and the float buttons by appId,
 * and the share texts.
 */
package server.app;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import server.Accounts;
import server.Call;
import server.Data;
import server.StandInBackend;
import server.core.CoreApi;

public final class ShellMoreApi {

    private static final String HOST = CoreApi.HOST;

    private ShellMoreApi() {
    }

    private static JsonObject data() {
        return AppShellApi.expanded("shell_more.json").getAsJsonObject();
    }

    /** A wallet coupon's state as the lists read it: 0 unused, 1 used, 2 past its end time. */
    private static int state(JsonObject coupon) throws ParseException {
        int state = coupon.get("state").getAsInt();
        long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(coupon.get("endTime").getAsString()).getTime();
        return state == 0 && end < System.currentTimeMillis() ? 2 : state;
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        // position (coupon centre 21, rest homes 209): a list of MenuTabs; code: {dataList}
        backend.route(HOST, "/manageApp/mobileAPI/queryAd", call -> {
            String code = call.string("code");
            String place = code != null ? code : call.string("position");
            JsonArray ads = new JsonArray();
            for (JsonElement element : data().getAsJsonArray("ads")) {
                JsonObject ad = element.getAsJsonObject();
                if (ad.remove("place").getAsString().equals(place)) {
                    ads.add(ad);
                }
            }
            if (code == null) {
                return call.ok(ads);
            }
            JsonObject result = new JsonObject();
            result.add("dataList", ads);
            return call.ok(result);
        });

        // The wallet by union flag (offline coupons), source (1: tree coupons) and states, paged.
        backend.route(HOST, "/manageMarket/mobileAPI/coupons/my/list", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            boolean union = call.integer("unionFlag", 0) == 1;
            int source = call.integer("source", 0);
            JsonArray states = call.array("state");
            JsonArray matching = new JsonArray();
            for (JsonElement element : CoreApi.coupons(user)) {
                JsonObject coupon = element.getAsJsonObject().deepCopy();
                coupon.addProperty("state", state(coupon));
                int from = coupon.has("source") ? coupon.get("source").getAsInt() : 0;
                if (coupon.get("offline").getAsBoolean() == union && from == source
                        && (states == null || states.size() == 0 || states.contains(coupon.get("state")))) {
                    matching.add(coupon);
                }
            }
            int size = Math.max(1, call.integer("pageSize", 10));
            int page = Math.max(1, call.integer("pageIndex", 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
                records.add(matching.get(i));
            }
            JsonObject result = new JsonObject();
            result.addProperty("pages", (matching.size() + size - 1) / size);
            result.add("records", records);
            return call.ok(result);
        });

        backend.route(HOST, "/manageMarket/mobileAPI/coupons/coupon/deleteCoupon", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonArray wallet = CoreApi.coupons(user);
            for (JsonElement element : wallet) {
                if (element.getAsJsonObject().get("couponsUsersId").getAsString().equals(call.string("couponsUsersId"))) {
                    wallet.remove(element);
                    return call.ok(null);
                }
            }
            return call.fail(400, "优惠券不存在");
        });

        // The coupon centre's share link, carrying the sharing user.
        backend.route(HOST, "/manageMarket/mobileAPI/coupons/share/url", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject share = data().getAsJsonObject("share");
            share.addProperty("url", share.get("url").getAsString() + "?inviter=" + user.userId);
            return call.ok(share);
        });

        // Catalogue apps whose name holds the word typed (nothing for a blank word).
        backend.route(HOST, "/manageApp/mobileAPI/app/search", call -> {
            String word = call.string("appName") == null ? "" : call.string("appName").trim();
            JsonArray found = new JsonArray();
            for (JsonElement element : Data.load("core", "menus.json").getAsJsonArray()) {
                if (!word.isEmpty() && element.getAsJsonObject().get("appName").getAsString().contains(word)) {
                    found.add(element);
                }
            }
            return call.ok(found);
        });

        backend.route(HOST, "/manageApp/mobileAPI/app/search/discover", call -> call.ok(data().get("discover")));

        backend.route(HOST, "/manageApp/mobileAPI/app/onlineCS", call -> call.ok(data().get("onlineCS")));

        // The float buttons of the plate type sent (none for another).
        backend.route(HOST, "/enc/manageApp/mobileAPI/app/config/su", call -> {
            JsonElement buttons = data().getAsJsonObject("float").get(String.valueOf(call.string("plateType")));
            return call.ok(buttons != null ? buttons : new JsonArray());
        });

        // A partner page's activity share (gxnewyearshare/<appId>/<shareId>): titled by the catalogue app.
        backend.route(HOST, "/manageApp/mobileAPI/share/activity/url", call -> {
            JsonObject app = CoreApi.menu(String.valueOf(call.string("appId")));
            String shareId = call.string("shareId");
            if (app == null || shareId == null || shareId.isEmpty()) {
                return call.fail(400, "活动不存在");
            }
            JsonObject share = data().getAsJsonObject("activityShare");
            share.addProperty("title", app.get("appName").getAsString());
            share.addProperty("url", share.get("url").getAsString() + "?appId=" + app.get("appId").getAsString()
                    + "&shareId=" + shareId);
            share.add("iconUrl", app.get("appIconUrl"));
            return call.ok(share);
        });

        // A scanned "gxbjqd" code of type 1 names a catalogue app: its action opens that app.
        for (JsonElement element : Data.load("core", "menus.json").getAsJsonArray()) {
            JsonObject menu = element.getAsJsonObject();
            backend.route(HOST, "/qrcode/1/mobileAPI/getQrcodeAction/" + menu.get("appId").getAsString(),
                    call -> call.ok(menu));
        }
    }
}
