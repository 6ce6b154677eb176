/*
 * Stand-in for the app's servers (no real service can be reached here): the app shell's further
 * screens (com.welrator.coband.net.api.AppApiService) on https://gateway.example/ — message centre,
 * delivery address book, youth league page, credit score and the merchant centre (organisations,
 * merchant sign-in, drugstore orders and their operations, signing in to the merchant web
 * platform by its QR code) and the coupon centre, whose claimed coupons go to the account's
 * coupon wallet (server.core.CoreApi.coupons), and the partner pages' signed-in address. Answers come from the caller's account
 * (what it stored, when it signed up), the merchant sessions opened here and the data files beside
 * this class.
 */
package server.app;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import server.Accounts;
import server.Call;
import server.Data;
import server.StandInBackend;
import server.core.CoreApi;

public final class ShellApi {

    private static final String HOST = CoreApi.HOST;
    private static final int PAGE_SIZE = 10;

    /** Web platform sign-in codes already used (code -> "userId/orgId"). */
    private static final Map<String, String> WEB_LOGINS = new LinkedHashMap<>();

    /** Merchant sessions: token -> the signed-in user's orders of that organisation. */
    private static final Map<String, Map<String, JsonObject>> MERCHANT_SESSIONS = new LinkedHashMap<>();

    private ShellApi() {
    }

    private static JsonObject org(String orgId) {
        for (JsonElement element : Data.load("app", "merchants.json").getAsJsonArray()) {
            if (element.getAsJsonObject().get("orgId").getAsString().equals(orgId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A drugstore's orders for one merchant session (first use: drug_orders.json, waiting to be
     * accepted), kept per user and organisation so a second sign-in sees the same orders.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, JsonObject> orders(Accounts.User user, String orgId) {
        return (Map<String, JsonObject>) user.extra.computeIfAbsent("drugOrders-" + orgId, k -> {
            Map<String, JsonObject> orders = new LinkedHashMap<>();
            for (JsonElement element : Data.load("app", "drug_orders.json").getAsJsonArray()) {
                JsonObject order = element.getAsJsonObject();
                order.addProperty("state", "WAIT_ACCEPT");
                orders.put(order.get("orderId").getAsString(), order);
            }
            return orders;
        });
    }

    private static Map<String, JsonObject> session(Call call) {
        synchronized (MERCHANT_SESSIONS) {
            return MERCHANT_SESSIONS.get(call.token());
        }
    }

    /** The campaign id of each coupon the account claimed in the coupon centre. */
    private static Set<Integer> claimed(Accounts.User user) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement element : CoreApi.coupons(user)) {
            JsonObject coupon = element.getAsJsonObject();
            if (coupon.has("campaignId")) {
                ids.add(coupon.get("campaignId").getAsInt());
            }
        }
        return ids;
    }

    private static boolean finished(JsonObject order) {
        String state = order.get("state").getAsString();
        return state.equals("DONE") || state.equals("CANCELLED");
    }

    /** The order as OrderResponse: texts for its state and the operations it allows now. */
    private static JsonObject orderResponse(JsonObject order) {
        String state = order.get("state").getAsString();
        boolean selfPickup = order.get("shipmentType").getAsString().equals("自提");
        JsonArray options = new JsonArray();
        String stateText;
        switch (state) {
            case "WAIT_ACCEPT":
                stateText = "待接单";
                options.add("accept");
                options.add("cancel");
                break;
            case "ACCEPTED":
                stateText = selfPickup ? "待自提" : "待送达";
                options.add(selfPickup ? "confirmGetBySelf" : "confirmSend");
                break;
            case "DONE":
                stateText = "已完成";
                break;
            default:
                stateText = "已取消";
                break;
        }
        JsonArray items = new JsonArray();
        double total = 0;
        int count = 0;
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject source = element.getAsJsonObject();
            int num = source.get("num").getAsInt();
            double paid = Math.round(num * source.get("price").getAsDouble() * 100) / 100.0;
            JsonObject item = new JsonObject();
            item.addProperty("picUrl", source.get("picUrl").getAsString());
            item.addProperty("skuName", source.get("skuName").getAsString());
            item.addProperty("num", String.valueOf(num));
            item.addProperty("payPriceTotal", String.format("%.2f", paid));
            items.add(item);
            total += paid;
            count += num;
        }
        long created = System.currentTimeMillis() - order.get("minutesAgo").getAsLong() * 60_000L;
        JsonObject response = new JsonObject();
        response.addProperty("orderId", order.get("orderId").getAsString());
        response.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(created)));
        response.addProperty("orderState", stateText);
        response.addProperty("payState", state.equals("CANCELLED") ? "已退款" : "已支付");
        response.addProperty("payType", order.get("payType").getAsString());
        response.addProperty("shipmentType", order.get("shipmentType").getAsString());
        response.addProperty("totalItemPrice", String.format("%.2f", total));
        response.addProperty("orderItemTotalNum", String.valueOf(count));
        response.add("options", options);
        response.add("orderItemResponses", items);
        return response;
    }

    /** One operation on an order of the caller's merchant session, allowed only in its state. */
    private static void operation(StandInBackend backend, String path, String from, String to) {
        backend.route(HOST, path, call -> {
            Map<String, JsonObject> orders = session(call);
            if (orders == null) {
                return call.sessionEnded();
            }
            synchronized (orders) {
                JsonObject order = orders.get(call.string("orderId"));
                if (order == null) {
                    return call.fail(400, "订单不存在");
                }
                if (!order.get("state").getAsString().equals(from)) {
                    return call.fail(400, "订单状态已变化，请刷新");
                }
                order.addProperty("state", to);
                return call.ok("success");
            }
        });
    }

    /** Ids (1-based position in messages.json) of the messages the account has read. */
    @SuppressWarnings("unchecked")
    private static Set<Integer> readMessages(Accounts.User user) {
        return (Set<Integer>) user.extra.computeIfAbsent("shellReadMessages", k -> new LinkedHashSet<Integer>());
    }

    /** Keeps the count that the home / mine unread flag reads in step with the read set. */
    private static int markRead(Accounts.User user, Set<Integer> read, int total) {
        user.extra.put("messagesRead", read.size());
        return total - read.size();
    }

    /** The account's address book (first use: empty). */
    private static JsonArray addresses(Accounts.User user) {
        return (JsonArray) user.extra.computeIfAbsent("addresses", k -> new JsonArray());
    }

    private static JsonObject addressById(Accounts.User user, int id) {
        for (JsonElement element : addresses(user)) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Stores the request's address fields; a default address clears the others' flag. */
    private static void storeAddress(Accounts.User user, Call call, JsonObject address) {
        for (String field : new String[]{"contactPerson", "contactPhone", "sex", "tag", "isDefault", "address",
                "attachAddress", "fullAddress", "cityCode", "latitude", "longitude"}) {
            if (call.body.has(field)) {
                address.add(field, call.body.get(field));
            }
        }
        if (!address.has("fullAddress")) {
            String street = address.has("address") ? address.get("address").getAsString() : "";
            String attach = address.has("attachAddress") ? address.get("attachAddress").getAsString() : "";
            address.addProperty("fullAddress", street + attach);
        }
        if (address.has("isDefault") && address.get("isDefault").getAsInt() == 1) {
            for (JsonElement other : addresses(user)) {
                if (other != address) {
                    other.getAsJsonObject().addProperty("isDefault", 0);
                }
            }
        }
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        // messages.json, paged by 10 and filtered by msgType (a message without one is type 1)
        backend.route(HOST, "/msgcenter/mobileAPI/message/list", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            int msgType = call.integer("msgType", 1);
            int page = Math.max(1, call.integer("pageIndex", 1));
            JsonArray all = Data.load("app", "messages.json").getAsJsonArray();
            Set<Integer> read = readMessages(user);
            JsonArray ofType = new JsonArray();
            for (int i = 0; i < all.size(); i++) {
                JsonObject message = all.get(i).getAsJsonObject();
                int type = message.has("msgType") ? message.get("msgType").getAsInt() : 1;
                if (type != msgType) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("messageId", i + 1);
                item.addProperty("msgType", type);
                item.addProperty("title", message.get("messageTitle").getAsString());
                item.addProperty("content", message.get("messageContent").getAsString());
                item.addProperty("sendTime", user.registeredAt + i * 60_000L);
                item.addProperty("readFlag", read.contains(i + 1) ? 1 : 0);
                ofType.add(item);
            }
            JsonArray pageItems = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(ofType.size(), page * PAGE_SIZE); i++) {
                pageItems.add(ofType.get(i));
            }
            JsonObject list = new JsonObject();
            list.addProperty("total", ofType.size());
            list.add("dataList", pageItems);
            JsonObject result = new JsonObject();
            result.addProperty("totalNotRead", all.size() - read.size());
            result.add("messageList", list);
            return call.ok(result);
        });

        // messageId 0: every message read; else that one. Answers the unread count left.
        backend.route(HOST, "/msgcenter/mobileAPI/message/unread/clean", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            int total = Data.load("app", "messages.json").getAsJsonArray().size();
            int messageId = call.integer("messageId", -1);
            Set<Integer> read = readMessages(user);
            if (messageId == 0) {
                for (int id = 1; id <= total; id++) {
                    read.add(id);
                }
            } else if (messageId >= 1 && messageId <= total) {
                read.add(messageId);
            } else {
                return call.fail(400, "消息不存在");
            }
            JsonObject result = new JsonObject();
            result.addProperty("dataStr", String.valueOf(markRead(user, read, total)));
            return call.ok(result);
        });

        backend.route(HOST, "/usercenter/mobileAPI/address/list", call -> {
            Accounts.User user = accounts.userOf(call);
            return user == null ? call.sessionEnded() : call.ok(addresses(user));
        });

        backend.route(HOST, "/usercenter/mobileAPI/address/add", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            if (call.string("contactPhone") == null || call.string("address") == null) {
                return call.fail(400, "请填写联系电话和地址");
            }
            JsonArray book = addresses(user);
            int id = 1;
            for (JsonElement element : book) {
                id = Math.max(id, element.getAsJsonObject().get("id").getAsInt() + 1);
            }
            JsonObject address = new JsonObject();
            address.addProperty("id", id);
            address.addProperty("isDefault", book.size() == 0 ? 1 : 0);
            book.add(address);
            storeAddress(user, call, address);
            return call.ok(id);
        });

        backend.route(HOST, "/usercenter/mobileAPI/address/update", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject address = addressById(user, call.integer("id", -1));
            if (address == null) {
                return call.fail(400, "地址不存在");
            }
            storeAddress(user, call, address);
            return call.ok(address.get("id"));
        });

        backend.route(HOST, "/usercenter/mobileAPI/address/deleteById", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject address = addressById(user, call.integer("id", -1));
            if (address == null) {
                return call.fail(400, "地址不存在");
            }
            addresses(user).remove(address);
            return call.ok(null);
        });

        // cyl.json, its app ids replaced by the catalogue's MenuTabs
        backend.route(HOST, "/manageApp/mobileAPI/ga/cyl", call -> call.ok(AppShellApi.expanded("cyl.json")));

        // Credit from the account: 600 base, +100 with face authentication, +100 with real name;
        // rated (keepFaithFlag 1) once face-authenticated, assessed at sign-up.
        backend.route(HOST, "/usercenter/mobileAPI/creditRating/query/userCredit", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            int credit = 600 + (user.faceAuthFlag == 1 ? 100 : 0) + (user.nameAuthFlag == 1 ? 100 : 0);
            JsonObject result = new JsonObject();
            result.addProperty("creditNum", credit);
            result.addProperty("creditDesc", credit >= 700 ? "信用良好" : "信用一般");
            result.addProperty("keepFaithFlag", user.faceAuthFlag == 1 ? 1 : 0);
            result.addProperty("assessTime", user.registeredAt);
            return call.ok(result);
        });

        backend.route(HOST, "/usercenter/mobileAPI/merchant/orgList", call ->
                accounts.userOf(call) == null ? call.sessionEnded() : call.ok(Data.load("app", "merchants.json")));

        // Opens a merchant session for the signed-in user in that organisation.
        backend.route(HOST, "/usercenter/mobileAPI/merchant/selectLogin", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject org = org(call.string("orgId"));
            if (org == null) {
                return call.fail(50043, "无该商户权限");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            synchronized (MERCHANT_SESSIONS) {
                MERCHANT_SESSIONS.put(token, orders(user, org.get("orgId").getAsString()));
            }
            JsonObject login = new JsonObject();
            login.addProperty("accessToken", token);
            login.addProperty("scene", org.get("scene").getAsString());
            if (org.has("eduUrl")) {
                login.addProperty("eduUrl", org.get("eduUrl").getAsString());
            }
            return call.ok(login);
        });

        // orderState 999: orders still to handle, 1000: finished or cancelled; newest first.
        backend.route(HOST, "/drugstore/managerAPI/order/app/pageList", call -> {
            Map<String, JsonObject> orders = session(call);
            if (orders == null) {
                return call.sessionEnded();
            }
            int current = Math.max(1, Integer.parseInt(call.query.getOrDefault("current", "1")));
            int size = Math.max(1, Integer.parseInt(call.query.getOrDefault("size", "10")));
            boolean done = "1000".equals(call.query.get("orderState"));
            JsonArray matching = new JsonArray();
            synchronized (orders) {
                for (JsonObject order : orders.values()) {
                    if (finished(order) == done) {
                        matching.add(orderResponse(order));
                    }
                }
            }
            JsonArray records = new JsonArray();
            for (int i = matching.size() - 1 - (current - 1) * size; i >= 0 && records.size() < size; i--) {
                records.add(matching.get(i));
            }
            JsonObject page = new JsonObject();
            page.addProperty("total", matching.size());
            page.addProperty("pages", (matching.size() + size - 1) / size);
            page.add("records", records);
            return call.ok(page);
        });

        for (JsonElement element : Data.load("app", "drug_orders.json").getAsJsonArray()) {
            String orderId = element.getAsJsonObject().get("orderId").getAsString();
            backend.route(HOST, "/drugstore/managerAPI/order/detail/" + orderId, call -> {
                Map<String, JsonObject> orders = session(call);
                if (orders == null) {
                    return call.sessionEnded();
                }
                synchronized (orders) {
                    return call.ok(orderResponse(orders.get(orderId)));
                }
            });
        }
        operation(backend, "/drugstore/managerAPI/order/accept", "WAIT_ACCEPT", "ACCEPTED");
        operation(backend, "/drugstore/managerAPI/order/cancel", "WAIT_ACCEPT", "CANCELLED");
        operation(backend, "/drugstore/managerAPI/order/taken", "ACCEPTED", "DONE");

        // A merchant web platform's sign-in QR code (CONSON_MER...) can be used once: the query
        // lists the organisations the user can sign in as, the login marks the code used.
        backend.route(HOST, "/usercenter/mobileAPI/merchant/query", call -> {
            if (accounts.userOf(call) == null) {
                return call.sessionEnded();
            }
            String code = call.string("code");
            synchronized (WEB_LOGINS) {
                if (code == null || !code.startsWith("CONSON_MER") || WEB_LOGINS.containsKey(code)) {
                    return call.fail(400, "二维码已失效，请刷新后重新扫码");
                }
            }
            JsonArray orgs = new JsonArray();
            for (JsonElement element : Data.load("app", "merchants.json").getAsJsonArray()) {
                JsonObject org = new JsonObject();
                org.add("orgId", element.getAsJsonObject().get("orgId"));
                org.add("orgName", element.getAsJsonObject().get("orgName"));
                orgs.add(org);
            }
            return call.ok(orgs);
        });

        backend.route(HOST, "/usercenter/mobileAPI/merchant/login", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String code = call.string("code");
            String orgId = call.string("orgId");
            if (org(orgId) == null) {
                return call.fail(50043, "无该商户权限");
            }
            synchronized (WEB_LOGINS) {
                if (code == null || !code.startsWith("CONSON_MER") || WEB_LOGINS.containsKey(code)) {
                    return call.fail(400, "二维码已失效，请刷新后重新扫码");
                }
                WEB_LOGINS.put(code, user.userId + "/" + orgId);
            }
            return call.ok(null);
        });

        // coupon_center.json: state 1 still to claim, 2 claimed by this account (a guest: all 1);
        // seckill campaigns form the day section, the others the receive list.
        backend.route(HOST, "/enc/manageMarket/mobileAPI/coupons/list", call -> {
            Accounts.User user = accounts.userOf(call);
            Set<Integer> claimed = user == null ? new LinkedHashSet<>() : claimed(user);
            JsonArray receive = new JsonArray();
            JsonArray seckill = new JsonArray();
            for (JsonElement element : Data.load("app", "coupon_center.json").getAsJsonArray()) {
                JsonObject campaign = element.getAsJsonObject();
                campaign.remove("validDays");
                boolean day = campaign.has("seckill") && campaign.remove("seckill").getAsBoolean();
                campaign.addProperty("state", claimed.contains(campaign.get("id").getAsInt()) ? 2 : 1);
                (day ? seckill : receive).add(campaign);
            }
            JsonObject result = new JsonObject();
            result.add("couponReceiveVos", receive);
            result.add("couponSeckillVos", seckill);
            return call.ok(result);
        });

        // Claims the campaign grantTime: one coupon per account, valid validDays from now.
        backend.route(HOST, "/manageMarket/mobileAPI/coupons/grant-time", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            int campaignId = call.integer("grantTime", -1);
            JsonObject campaign = null;
            for (JsonElement element : Data.load("app", "coupon_center.json").getAsJsonArray()) {
                if (element.getAsJsonObject().get("id").getAsInt() == campaignId) {
                    campaign = element.getAsJsonObject();
                }
            }
            if (campaign == null) {
                return call.fail(400, "活动不存在");
            }
            if (claimed(user).contains(campaignId)) {
                return call.fail(400, "您已领取过该券");
            }
            JsonArray wallet = CoreApi.coupons(user);
            int id = 1;
            for (JsonElement owned : wallet) {
                id = Math.max(id, owned.getAsJsonObject().get("id").getAsInt() + 1);
            }
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            JsonObject coupon = new JsonObject();
            for (String field : new String[]{"batchName", "showTitle", "batchTypeName", "batchMoney", "limitMoney", "offline",
                    "sceneId", "rangeType", "usedDes", "appId"}) {
                coupon.add(field, campaign.get(field));
            }
            coupon.addProperty("couponsCode", "CC" + campaignId + "-" + user.userId);
            coupon.addProperty("batchId", campaignId);
            coupon.addProperty("campaignId", campaignId);
            coupon.addProperty("startTime", format.format(new java.util.Date(now)));
            coupon.addProperty("endTime", format.format(new java.util.Date(now + campaign.get("validDays").getAsLong() * 86_400_000L)));
            coupon.addProperty("id", id);
            coupon.addProperty("couponsUsersId", user.userId + "-" + id);
            coupon.addProperty("state", 0);
            wallet.add(coupon);
            JsonObject result = new JsonObject();
            result.addProperty("couponsUsersId", user.userId + "-" + id);
            return call.ok(result);
        });

        // A partner page (medical, ...) opened as the signed-in user: its start address with a
        // ticket for this user and app, the same on every fetch.
        backend.route(HOST, "/manageApp/mobileAPI/app/url/fetch", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String appId = call.string("appId");
            String start = call.string("appStartUrl");
            if (appId == null || start == null || !start.startsWith("https://")) {
                return call.fail(400, "应用地址有误");
            }
            @SuppressWarnings("unchecked")
            Map<String, String> tickets = (Map<String, String>) user.extra.computeIfAbsent("partnerTickets", k -> new LinkedHashMap<String, String>());
            String ticket = tickets.computeIfAbsent(appId, k -> UUID.randomUUID().toString().replace("-", ""));
            JsonObject result = new JsonObject();
            result.addProperty("url", start + (start.contains("?") ? "&" : "?") + "ticket=" + ticket);
            return call.ok(result);
        });
    }
}
