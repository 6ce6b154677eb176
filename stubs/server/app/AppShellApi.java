/*
 * Stand-in for the app's servers (no real service can be reached here): the app shell's endpoints
 * (com.welrator.coband.net.api.AppApiService) that the home, life, rights, card-bag and mine tabs
 * call, on https://gateway.example/. The data files beside this class name apps by appId; each
 * answer expands them into the core catalogue's MenuTabs and adds what the caller's account holds
 * (the card bag's museum tickets are the account's paid museum orders, server.pay.PayApi, and its
 * show tickets the tickets of its paid show orders, server.dm.TicketApi).
 */
package server.app;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import server.Accounts;
import server.Call;
import server.Data;
import server.StandInBackend;
import server.core.CoreApi;
import server.dm.TicketApi;
import server.pay.PayApi;

public final class AppShellApi {

    private static final String HOST = CoreApi.HOST;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private AppShellApi() {
    }

    /** The data file with every app id (and moreInfo) replaced by its catalogue MenuTab. */
    static JsonElement expanded(String name) {
        return expand(Data.load("app", name));
    }

    private static JsonElement expand(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            boolean ids = array.size() > 0;
            for (JsonElement item : array) {
                ids &= item.isJsonPrimitive() && CoreApi.menu(item.getAsString()) != null;
            }
            if (ids) {
                return CoreApi.menus(array);
            }
            JsonArray copy = new JsonArray();
            for (JsonElement item : array) {
                copy.add(expand(item));
            }
            return copy;
        }
        if (element.isJsonObject()) {
            // An object naming a catalogue appId (an ad placement) is that app's MenuTab with the
            // object's own fields (advert, activityId, materialId) over it.
            JsonElement appId = element.getAsJsonObject().get("appId");
            JsonObject menu = appId != null && appId.isJsonPrimitive() ? CoreApi.menu(appId.getAsString()) : null;
            JsonObject copy = menu != null ? menu : new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (entry.getKey().equals("moreInfo") && value.isJsonPrimitive()) {
                    copy.add("moreInfo", CoreApi.menu(value.getAsString()));
                } else {
                    copy.add(entry.getKey(), expand(value));
                }
            }
            return copy;
        }
        return element;
    }

    /** 1 while the account has messages it has not read (all of messages.json until read). */
    static int unreadFlag(Accounts.User user) {
        if (user == null) {
            return 0;
        }
        Object read = user.extra.get("messagesRead");
        return read != null && (Integer) read >= Data.load("app", "messages.json").getAsJsonArray().size() ? 0 : 1;
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        backend.route(HOST, "/enc/manageApp/mobileAPI/app/home/index", call -> {
            Accounts.User user = accounts.userOf(call);
            JsonObject home = expanded("home.json").getAsJsonObject();
            home.add("iconList", CoreApi.menus(HomeApi.myApps(user))); // the account's apps, as 全部应用's
            home.addProperty("registerDays",
                    user == null ? 0 : (System.currentTimeMillis() - user.registeredAt) / DAY + 1);
            home.addProperty("unreadFlag", unreadFlag(user));
            return call.ok(home);
        });

        backend.route(HOST, "/enc/manageApp/mobileAPI/appGetActivity/list", call -> {
            // ads.json: the ads of each position, each naming the app its tap opens by appId
            String position = call.string("position");
            JsonArray list = new JsonArray();
            for (JsonElement element : Data.load("app", "ads.json").getAsJsonArray()) {
                JsonObject ad = element.getAsJsonObject();
                if (ad.remove("position").getAsString().equals(position)) {
                    ad.add("menuTab", CoreApi.menu(ad.get("menuTab").getAsString()));
                    list.add(ad);
                }
            }
            return call.ok(list);
        });

        backend.route(HOST, "/enc/manageApp/mobileAPI/app/home/banner", call ->
                call.ok(expanded("banner.json")));

        backend.route(HOST, "/enc/manageApp/mobileAPI/app/weather", call -> {
            JsonObject weather = Data.load("app", "weather.json").getAsJsonObject();
            JsonObject cities = weather.getAsJsonObject("cities");
            String city = null;
            for (String name : new String[]{"city", "cityName", "mCity", "district"}) {
                String sent = call.string(name);
                if (sent != null && cities.has(sent)) {
                    city = sent;
                    break;
                }
            }
            if (city == null) {
                city = weather.get("defaultCity").getAsString();
            }
            JsonObject result = cities.getAsJsonObject(city).deepCopy();
            result.addProperty("city", city);
            return call.ok(result);
        });

        backend.route(HOST, "/enc/msgcenter/mobileAPI/message/urgent", call -> {
            for (JsonElement element : Data.load("app", "messages.json").getAsJsonArray()) {
                if (element.getAsJsonObject().get("urgent").getAsBoolean()) {
                    return call.ok(element);
                }
            }
            return call.ok(new JsonObject());
        });

        backend.route(HOST, "/manageApp/mobileAPI/app/life", call -> call.ok(expanded("life.json")));

        backend.route(HOST, "/manageApp/mobileAPI/app/rights", call -> call.ok(expanded("rights.json")));

        backend.route(HOST, "/manageApp/mobileAPI/app/card/info", call ->
                accounts.userOf(call) == null ? call.sessionEnded() : call.ok(expanded("cards.json")));

        backend.route(HOST, "/manageMarket/mobileAPI/coupons/my/wallet", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonArray online = new JsonArray();
            JsonArray unionpay = new JsonArray();
            for (JsonElement element : CoreApi.coupons(user)) {
                JsonObject coupon = element.getAsJsonObject();
                if (coupon.get("state").getAsInt() == 0) {
                    (coupon.get("offline").getAsBoolean() ? unionpay : online).add(coupon);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("onlineCouponTotal", online.size());
            result.add("onlineCouponList", online);
            result.addProperty("unionpayCouponTotal", unionpay.size());
            result.add("unionpayCouponList", unionpay);
            return call.ok(result);
        });

        backend.route(HOST, "/manageApp/mobileAPI/app/card/ticket", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            // state 1: still usable, 2: past its end date
            int state = call.integer("state", 0);
            JsonArray list = new JsonArray();
            for (JsonElement element : Data.load("app", "tickets.json").getAsJsonArray()) {
                JsonObject ticket = element.getAsJsonObject();
                JsonElement days = ticket.remove("validDays");
                long valid = days == null ? 0 : days.getAsLong() * DAY;
                JsonArray held = new JsonArray();
                if ("DMGP".equals(ticket.get("kindCode").getAsString())) {
                    // the shows': one ticket for each ticket of a paid show order, valid until its show starts
                    for (JsonElement paid : TicketApi.heldTickets(user)) {
                        JsonObject info = paid.getAsJsonObject();
                        JsonObject copy = ticket.deepCopy();
                        copy.add("orderId", info.get("orderId"));
                        copy.addProperty("endDate", TicketApi.millis(info.get("showTime").getAsString()));
                        copy.add("extendInfo", info);
                        held.add(copy);
                    }
                } else if ("SDWH".equals(ticket.get("kindCode").getAsString())) {
                    // the museum's: one ticket for each paid museum order, valid from its order time
                    for (JsonElement paid : PayApi.paidMuseumOrders(user)) {
                        JsonObject order = paid.getAsJsonObject();
                        JsonObject copy = ticket.deepCopy();
                        copy.addProperty("orderId", order.get("orderId").getAsString());
                        copy.addProperty("endDate", Long.parseLong(order.get("orderTime").getAsString()) + valid);
                        held.add(copy);
                    }
                } else {
                    ticket.addProperty("orderId", ticket.get("orderId").getAsString() + "-" + user.userId);
                    ticket.addProperty("endDate", user.registeredAt + valid);
                    held.add(ticket);
                }
                for (JsonElement one : held) {
                    JsonObject shown = one.getAsJsonObject();
                    int ticketState = shown.get("endDate").getAsLong() >= System.currentTimeMillis() ? 1 : 2;
                    shown.addProperty("state", ticketState);
                    if (state == 0 || state == ticketState) {
                        list.add(shown);
                    }
                }
            }
            return call.ok(list);
        });

        backend.route(HOST, "/manageApp/mobileAPI/app/user", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject mine = expanded("mine.json").getAsJsonObject();
            mine.addProperty("carbon", String.valueOf(user.extra.getOrDefault("carbon", "0")));
            mine.addProperty("unreadFlag", unreadFlag(user));
            return call.ok(mine);
        });

        backend.route(HOST, "/usercenter/mobileAPI/user/auth/audit/check", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject check = new JsonObject();
            check.addProperty("authRecordId", user.userId + "-" + user.faceRecords.size());
            check.addProperty("auditFlag", user.faceRecords.isEmpty() ? 0 : 1);
            check.addProperty("authState", user.faceAuthFlag == 1 ? 1 : 2);
            check.addProperty("failReason", user.faceAuthFlag == 1 ? "" : "未收到人脸照片");
            check.addProperty("remark", "");
            return call.ok(check);
        });
    }
}
