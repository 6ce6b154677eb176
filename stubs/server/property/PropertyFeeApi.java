/*
 * Stand-in for the app's servers (no real service can be reached here): the property-fee part's
 * endpoints (com.norlario.mudule.property.api.PropertyApiService) under
 * https://gateway.example/property-service/, in that service's envelope {status "0", msg, data}.
 * The rooms that can be saved ship beside this class (rooms.json, each with the last four
 * characters of its owner's ID number and its fee periods); the address dropdowns are read from
 * them. Each user's saved addresses and fee orders are kept per account; an order is a trade-centre
 * order (server.user.OrderApi) under the same number and stays unpaid (payment is a stand-in that
 * never pays), and its bills are not offered again.
 */
package server.property;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import server.Accounts;
import server.Call;
import server.Data;
import server.StandInBackend;
import server.user.OrderApi;

public final class PropertyFeeApi {

    public static final String HOST = "gateway.example";
    private static final String BASE = "/property-service/";
    private static int nextAddressId = 1;
    /** Fee orders by order number (the status check carries no session). */
    private static final Map<String, JsonObject> ORDERS = new LinkedHashMap<>();

    private PropertyFeeApi() {
    }

    private static Call.Reply answer(String status, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("msg", msg);
        envelope.addProperty("message", msg);
        if (data != null) {
            envelope.add("data", data);
        }
        return new Call.Reply(200, envelope.toString());
    }

    /** The caller's saved addresses. */
    private static JsonArray addresses(Accounts.User user) {
        Object list = user.extra.get("property.addresses");
        if (list == null) {
            list = new JsonArray();
            user.extra.put("property.addresses", list);
        }
        return (JsonArray) list;
    }

    private static JsonObject room(String roomId) {
        for (JsonElement element : Data.load("property", "rooms.json").getAsJsonArray()) {
            if (element.getAsJsonObject().get("roomId").getAsString().equals(roomId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The caller's fee orders, newest first. */
    private static JsonArray orders(Accounts.User user) {
        Object list = user.extra.get("property.orders");
        if (list == null) {
            list = new JsonArray();
            user.extra.put("property.orders", list);
        }
        return (JsonArray) list;
    }

    /** The bill ids already in an order of anyone, so not owed now. */
    private static synchronized Set<String> ordered() {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject order : ORDERS.values()) {
            for (JsonElement id : order.getAsJsonArray("billNums")) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    /** The room's periods in the shape the fee screens read, only the given bills (null: all owed). */
    private static JsonArray periods(JsonObject room, Set<String> only) {
        Set<String> taken = only == null ? ordered() : new LinkedHashSet<>();
        JsonArray periods = new JsonArray();
        for (JsonElement element : room.getAsJsonArray("periods")) {
            JsonObject period = element.getAsJsonObject();
            JsonArray items = new JsonArray();
            BigDecimal sum = BigDecimal.ZERO;
            BigDecimal discount = BigDecimal.ZERO;
            for (JsonElement item : period.getAsJsonArray("items")) {
                String id = item.getAsJsonObject().get("id").getAsString();
                if (taken.contains(id) || (only != null && !only.contains(id))) {
                    continue;
                }
                items.add(item);
                sum = sum.add(new BigDecimal(item.getAsJsonObject().get("amount").getAsString()));
                discount = discount.add(new BigDecimal(item.getAsJsonObject().get("discountAmt").getAsString()));
            }
            if (items.size() > 0) {
                JsonObject out = new JsonObject();
                out.add("periodDate", period.get("periodDate"));
                out.add("overdue", period.get("overdue"));
                out.add("costItems", items);
                out.addProperty("sumAmt", sum.setScale(2).toPlainString());
                out.addProperty("sumDiscamt", discount.setScale(2).toPlainString());
                periods.add(out);
            }
        }
        return periods;
    }

    /** The distinct values of `key` (with its name) of the rooms matching the query's filters. */
    private static JsonArray dropdown(Call call, String key, String name, String... filters) {
        JsonArray list = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement element : Data.load("property", "rooms.json").getAsJsonArray()) {
            JsonObject room = element.getAsJsonObject();
            boolean match = true;
            for (String filter : filters) {
                match &= room.get(filter).getAsString().equals(call.query.get(filter));
            }
            if (match && seen.add(room.get(key).getAsString())) {
                JsonObject entry = new JsonObject();
                entry.add(key, room.get(key));
                entry.add(name, room.get(name));
                list.add(entry);
            }
        }
        return list;
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        backend.route(HOST, BASE + "app/community/selectDropdown", call ->
                answer("0", "success", dropdown(call, "communityId", "communityName")));
        backend.route(HOST, BASE + "building/selectDropdown", call ->
                answer("0", "success", dropdown(call, "buildingCode", "buildingName", "communityId")));
        backend.route(HOST, BASE + "unit/selectDropdown", call ->
                answer("0", "success", dropdown(call, "unitCode", "unitName", "communityId", "buildingCode")));
        backend.route(HOST, BASE + "room/selectRoomDropdown", call ->
                answer("0", "success", dropdown(call, "roomId", "roomName", "communityId", "buildingCode", "unitCode")));

        backend.route(HOST, BASE + "account/findByRoomId", call -> {
            if (accounts.userOf(call) == null) {
                return answer("40102", "登录已失效，请重新登录", null);
            }
            JsonObject room = room(String.valueOf(call.query.get("roomId")));
            if (room == null) {
                return answer("1", "房间不存在", null);
            }
            JsonObject data = new JsonObject();
            data.add("oweAmt", room.get("oweAmt"));
            data.add("period", periods(room, null));
            return answer("0", "success", data);
        });

        backend.route(HOST, BASE + "order/createOrder", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return answer("40102", "登录已失效，请重新登录", null);
            }
            JsonObject room = room(String.valueOf(call.string("roomId")));
            JsonArray bills = call.array("billNums");
            if (room == null || bills == null || bills.size() == 0) {
                return answer("1", "请选择缴费账单", null);
            }
            Set<String> wanted = new LinkedHashSet<>();
            for (JsonElement bill : bills) {
                wanted.add(bill.getAsString());
            }
            JsonArray owed = periods(room, null);
            BigDecimal amount = BigDecimal.ZERO;
            int found = 0;
            for (JsonElement period : owed) {
                for (JsonElement item : period.getAsJsonObject().getAsJsonArray("costItems")) {
                    if (wanted.contains(item.getAsJsonObject().get("id").getAsString())) {
                        amount = amount.add(new BigDecimal(item.getAsJsonObject().get("amount").getAsString()));
                        found++;
                    }
                }
            }
            if (found != wanted.size()) {
                return answer("1", "账单已缴费或不存在", null);
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
            JsonObject order = new JsonObject();
            String orderNo;
            synchronized (PropertyFeeApi.class) {
                // the order is paid as a trade of the user's trade centre: its trade id is the order number
                orderNo = OrderApi.add(user, "WYJF", "物业费", 1, amount.movePointRight(2).longValue()).get("tradeId").getAsString();
                order.addProperty("id", String.valueOf(ORDERS.size() + 1));
                order.addProperty("orderNo", orderNo);
                order.add("billNums", bills);
                ORDERS.put(orderNo, order);
            }
            order.addProperty("orderName", "物业费");
            for (String key : new String[]{"roomId", "communityName", "buildingCode", "unitCode", "roomCode", "mchtName"}) {
                order.add(key, room.get(key));
            }
            order.addProperty("orderAmt", amount.setScale(2).toPlainString());
            order.addProperty("realAmt", amount.setScale(2).toPlainString());
            order.addProperty("paymentStatus", "1");
            order.addProperty("paymentStatusVal", "待支付");
            order.addProperty("createTime", now);
            order.addProperty("updateTime", now);
            orders(user).add(order);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", orderNo);
            data.addProperty("paySuccess", 0);
            return answer("0", "success", data);
        });

        backend.route(HOST, BASE + "app/order/orderStatus", call -> {
            JsonObject order;
            synchronized (PropertyFeeApi.class) {
                order = ORDERS.get(String.valueOf(call.string("orderNo")));
            }
            if (order == null) {
                return answer("1", "订单不存在", null);
            }
            JsonObject data = new JsonObject();
            data.add("orderNo", order.get("orderNo"));
            data.add("paymentStatus", order.get("paymentStatus"));
            return answer("0", "success", data);
        });

        backend.route(HOST, BASE + "order/findByParam", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return answer("40102", "登录已失效，请重新登录", null);
            }
            JsonArray all = orders(user);
            int size = Math.max(call.integer("pageSize", 20), 1);
            int from = (Math.max(call.integer("pageNum", 1), 1) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = all.size() - 1 - from; i >= 0 && page.size() < size; i--) {
                JsonObject order = all.get(i).getAsJsonObject().deepCopy();
                order.remove("billNums");
                page.add(order);
            }
            return answer("0", "success", page);
        });

        backend.route(HOST, BASE + "account/findByOrderNo", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return answer("40102", "登录已失效，请重新登录", null);
            }
            JsonObject order;
            synchronized (PropertyFeeApi.class) {
                order = ORDERS.get(String.valueOf(call.query.get("orderNo")));
            }
            if (order == null || !orders(user).contains(order)) {
                return answer("1", "订单不存在", null);
            }
            Set<String> bills = new LinkedHashSet<>();
            for (JsonElement id : order.getAsJsonArray("billNums")) {
                bills.add(id.getAsString());
            }
            return answer("0", "success", periods(room(order.get("roomId").getAsString()), bills));
        });

        backend.route(HOST, BASE + "address/selectByUser", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return answer("40102", "登录已失效，请重新登录", null);
            }
            return answer("0", "success", addresses(user));
        });

        backend.route(HOST, BASE + "address/verify", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return answer("40102", "登录已失效，请重新登录", null);
            }
            JsonObject room = room(String.valueOf(call.string("roomId")));
            String idCard = call.string("idCard");
            if (room == null) {
                return answer("1", "房间不存在", null);
            }
            if (idCard == null || !idCard.equalsIgnoreCase(room.get("idCardTail").getAsString())) {
                return answer("1", "身份证后四位与业主信息不符", null);
            }
            JsonObject address = new JsonObject();
            String id = String.valueOf(nextAddressId++);
            address.addProperty("id", id);
            address.addProperty("userId", user.userId);
            address.addProperty("address", room.get("communityName").getAsString() + room.get("buildingName").getAsString()
                    + room.get("unitName").getAsString() + room.get("roomName").getAsString());
            for (String key : new String[]{"communityId", "communityName", "buildingCode", "unitCode", "roomCode", "roomId"}) {
                address.add(key, room.get(key));
            }
            address.addProperty("phone", call.string("phone"));
            addresses(user).add(address);
            backend.route(HOST, BASE + "address/delete/" + id, deleteCall -> {
                Accounts.User owner = accounts.userOf(deleteCall);
                if (owner == null) {
                    return answer("40102", "登录已失效，请重新登录", null);
                }
                JsonArray list = addresses(owner);
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                        list.remove(i);
                        return answer("0", "删除成功", null);
                    }
                }
                return answer("1", "地址不存在", null);
            });
            return answer("0", "添加成功", null);
        });
    }
}
