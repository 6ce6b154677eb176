/*
 * Stand-in for the app's servers (no real service can be reached here): the trade centre's order
 * list, order detail and education order detail (com.norlario.qd.module.user.api.UserApiService) on
 * https://gateway.example/.
 * Each account holds its orders (first use: the real-named account those of orders.json, newest
 * first; another account none); other parts'
 * endpoints add the orders they create with add(...); no payment settles one unless a test's own
 * call (settle) does. Amounts are kept in fen; the order list and detail answer them in yuan (as the
 * cashier reads the detail), the education order detail in fen (as its screen reads it). States 1
 * waiting for payment, 20 paid, 21 waiting to be carried out, 5 done, 6 cancelled.
 */
package server.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import server.Accounts;
import server.Call;
import server.Data;
import server.StandInBackend;

public final class OrderApi {

    public static final String HOST = "gateway.example";

    private static final long HOUR = 60L * 60 * 1000;
    private static final long PAY_WINDOW = HOUR / 2;
    private static final AtomicLong NEXT_TRADE = new AtomicLong(1);

    /** The running backend's accounts (for settle). */
    private static Accounts accounts;

    private OrderApi() {
    }

    /**
     * For tests: the pay centre reports this unpaid trade paid (no payment SDK settles one here).
     * Returns false when the account holds no such unpaid trade.
     */
    public static boolean settle(String mobile, String tradeId) {
        try {
            // In a Robolectric sandbox the backend runs on the JVM's own copy of this class.
            Class<?> own = ClassLoader.getSystemClassLoader().loadClass(OrderApi.class.getName());
            if (own != OrderApi.class) {
                return (Boolean) own.getMethod("settle", String.class, String.class).invoke(null, mobile, tradeId);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stand-in backend: settle", e);
        }
        Accounts.User user = accounts.byMobile(mobile);
        synchronized (OrderApi.class) {
            JsonObject order = user == null ? null : find(user, tradeId);
            if (order == null || order.get("state").getAsInt() != 1) {
                return false;
            }
            order.addProperty("state", 20);
            order.addProperty("paymentTime", System.currentTimeMillis());
            return true;
        }
    }

    /** The account's orders, newest first (first use: the real-named account's a copy of orders.json, another's none). */
    public static synchronized JsonArray orders(Accounts.User user) {
        Object orders = user.extra.get("orders");
        if (orders == null) {
            JsonArray list = new JsonArray();
            long now = System.currentTimeMillis();
            JsonArray seeds = Accounts.REAL_NAMED_MOBILE.equals(user.mobile)
                    ? Data.load("user", "orders.json").getAsJsonArray() : new JsonArray();
            for (JsonElement element : seeds) {
                JsonObject seed = element.getAsJsonObject();
                long orderTime = now - seed.remove("hoursAgo").getAsLong() * HOUR;
                JsonObject order = order(seed.get("kindCode").getAsString(), seed.get("kindName").getAsString(),
                        seed.get("state").getAsInt(), seed.get("totalAmount").getAsDouble(), orderTime);
                // the seed's own details (an education order's school, pupil and bill)
                for (Map.Entry<String, JsonElement> field : seed.entrySet()) {
                    if (!order.has(field.getKey())) {
                        order.add(field.getKey(), field.getValue());
                    }
                }
                list.add(order);
            }
            user.extra.put("orders", list);
            orders = list;
        }
        return (JsonArray) orders;
    }

    /** Adds an order another endpoint created (amount in fen) to the account's list; returns it. */
    public static synchronized JsonObject add(Accounts.User user, String kindCode, String kindName, int state,
                                              double totalAmount) {
        JsonObject order = order(kindCode, kindName, state, totalAmount, System.currentTimeMillis());
        JsonArray list = orders(user);
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(order);
        newestFirst.addAll(list);
        while (list.size() > 0) {
            list.remove(0);
        }
        list.addAll(newestFirst);
        return order;
    }

    /** The account's order of this trade id, else null; callers may change its state. */
    public static synchronized JsonObject find(Accounts.User user, String tradeId) {
        for (JsonElement element : orders(user)) {
            if (element.getAsJsonObject().get("tradeId").getAsString().equals(tradeId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of the order with its amounts (total and goods' prices) in yuan. */
    private static JsonObject inYuan(JsonObject order) {
        JsonObject copy = order.deepCopy();
        copy.addProperty("totalAmount", yuan(order.get("totalAmount")));
        for (JsonElement line : copy.has("goods") ? copy.getAsJsonArray("goods") : new JsonArray()) {
            line.getAsJsonObject().addProperty("salePrice", yuan(line.getAsJsonObject().get("salePrice")));
        }
        return copy;
    }

    private static BigDecimal yuan(JsonElement fen) {
        return BigDecimal.valueOf(fen.getAsDouble()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
    }

    private static JsonObject order(String kindCode, String kindName, int state, double totalAmount, long orderTime) {
        JsonObject order = new JsonObject();
        order.addProperty("tradeId", kindCode + String.format("%012d", NEXT_TRADE.getAndIncrement()));
        order.addProperty("kindCode", kindCode);
        order.addProperty("kindName", kindName);
        order.addProperty("state", state);
        order.addProperty("orderTime", orderTime);
        order.addProperty("paymentTime", state == 1 || state == 6 ? 0 : orderTime + 60_000);
        order.addProperty("totalAmount", totalAmount);
        return order;
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;
        OrderApi.accounts = accounts;

        backend.route(HOST, "/tradecenter/mobileAPI/order/list", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String state = call.string("state");
            int page = Math.max(1, call.integer("page", 1));
            int pageSize = Math.max(1, call.integer("pageSize", 10));
            JsonArray matching = new JsonArray();
            synchronized (OrderApi.class) {
                for (JsonElement element : orders(user)) {
                    JsonObject order = element.getAsJsonObject();
                    if (state == null || state.isEmpty() || state.equals(order.get("state").getAsString())) {
                        matching.add(inYuan(order));
                    }
                }
            }
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * pageSize; i < matching.size() && i < page * pageSize; i++) {
                items.add(matching.get(i));
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", matching.size());
            result.add("items", items);
            return call.ok(result);
        });

        backend.route(HOST, "/tradecenter/mobileAPI/order/show", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject order;
            synchronized (OrderApi.class) {
                order = find(user, String.valueOf(call.string("tradeId")));
                order = order == null ? null : inYuan(order);
            }
            return order != null ? call.ok(order) : call.fail(50001, "订单不存在");
        });

        backend.route(HOST, "/tradecenter/mobileAPI/order/edu/show", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject order;
            synchronized (OrderApi.class) {
                order = find(user, String.valueOf(call.string("tradeId")));
                order = order == null || !"JYJF".equals(order.get("kindCode").getAsString()) ? null : order.deepCopy();
            }
            if (order == null) {
                return call.fail(50001, "订单不存在");
            }
            if (order.get("state").getAsInt() == 6) {
                // an unpaid order is cancelled when its payment window has passed
                order.addProperty("cancelTime", order.get("orderTime").getAsLong() + PAY_WINDOW);
            }
            return call.ok(order);
        });
    }
}
