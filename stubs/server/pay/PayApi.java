/*
 * Stand-in for the app's servers (no real service can be reached here): the pay part's endpoints
 * (com.norlario.qd.module.pay.api.PayApiService: wallet info and home, pay info) and the museum
 * ticket endpoints (com.norlario.qd.module.museum.api.MuseumApiService) on https://gateway.example/.
 * A user has no wallet until one is opened; payments are never settled here, so every order stays
 * unpaid.
 */
package server.pay;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import server.Accounts;
import server.Call;
import server.StandInBackend;

public final class PayApi {

    public static final String HOST = "gateway.example";

    /** Museum tickets one user may hold for the same write-off period. */
    public static final int MUSEUM_MAX_COUNT = 5;

    /** Order states: 10 waiting for payment, 20 paid, 30 cancelled. */
    public static final int STATE_UNPAID = 10;
    public static final int STATE_PAID = 20;
    public static final int STATE_CANCELLED = 30;

    private static final AtomicLong NEXT_ORDER = new AtomicLong(1);

    private PayApi() {
    }

    /** The user's museum orders (user.extra "museumOrders"), oldest first. */
    static JsonArray museumOrders(Accounts.User user) {
        Object orders = user.extra.get("museumOrders");
        if (orders == null) {
            orders = new JsonArray();
            user.extra.put("museumOrders", orders);
        }
        return (JsonArray) orders;
    }

    static JsonObject museumOrder(Accounts.User user, String orderId) {
        for (JsonElement element : museumOrders(user)) {
            if (element.getAsJsonObject().get("orderId").getAsString().equals(orderId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Tickets of the user's paid museum orders. */
    static int paidTickets(Accounts.User user) {
        int count = 0;
        for (JsonElement element : museumOrders(user)) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("state").getAsInt() == STATE_PAID) {
                count += order.get("ticketNumber").getAsInt();
            }
        }
        return count;
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        // ---- wallet ----

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/queryWalletInfoV2", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject wallet = (JsonObject) user.extra.get("wallet");
            JsonObject account = new JsonObject();
            account.addProperty("classTwoAccountQueryResult", wallet != null);
            if (wallet != null) {
                account.addProperty("classTwoAccountStatus", wallet.get("status").getAsString());
                account.addProperty("accountBalance", wallet.get("accountBalance").getAsString());
            }
            JsonObject result = new JsonObject();
            result.addProperty("userId", user.userId);
            result.add("classTwoAccountVo", account);
            result.addProperty("totalBoundCard", wallet == null ? 0 : 1);
            return call.ok(result);
        });

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/queryWalletInfo", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject wallet = (JsonObject) user.extra.get("wallet");
            return wallet == null ? call.fail(647, "您还未开通钱包") : call.ok(wallet);
        });

        // The wallet home's icon and banner sections: none configured here.
        backend.route(HOST, "/manageApp/mobileAPI/wallet", call -> call.ok(new JsonArray()));

        // ---- pay info: the cashier address of a trade for a pay way ----

        backend.route(HOST, "/v3/mobileAPI/ucfpay/ucfpay/trade/shyTrade", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String tradeId = call.string("tradeId");
            String payWay = call.string("payWay");
            if (tradeId == null || tradeId.isEmpty() || payWay == null || payWay.isEmpty()) {
                return call.fail(400, "订单号或支付方式为空");
            }
            JsonObject result = new JsonObject();
            result.addProperty("url", "https://gateway.example/cashier?tradeId=" + tradeId + "&payWay=" + payWay
                    + "&imageUrl=https://gateway.example/cashier/qr/" + tradeId);
            return call.ok(result);
        });

        // ---- museum tickets ----

        backend.route(HOST, "/tourismAPI/mobileAPI/museum/getCount", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject result = new JsonObject();
            synchronized (PayApi.class) {
                int bought = paidTickets(user);
                result.addProperty("maxCount", MUSEUM_MAX_COUNT);
                result.addProperty("surplusCount", MUSEUM_MAX_COUNT - bought);
                result.addProperty("writeOffCount", bought);
                result.addProperty("writeOffFlag", "false");
            }
            return call.ok(result);
        });

        backend.route(HOST, "/tourismAPI/mobileAPI/museum/order", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String goodsId = call.string("goodsId");
            int count = call.integer("ticketNumber", 0);
            double price;
            try {
                price = Double.parseDouble(String.valueOf(call.string("unitPrice")));
            } catch (NumberFormatException e) {
                return call.fail(400, "单价有误");
            }
            if (goodsId == null || goodsId.isEmpty()) {
                return call.fail(400, "商品不存在");
            }
            synchronized (PayApi.class) {
                if (count < 1 || count > MUSEUM_MAX_COUNT - paidTickets(user)) {
                    return call.fail(302, "超出可购买数量");
                }
                JsonObject order = new JsonObject();
                String orderId = "MS" + user.userId + "-" + NEXT_ORDER.getAndIncrement();
                String amount = String.format(Locale.US, "%.2f", price * count);
                order.addProperty("orderId", orderId);
                order.addProperty("goodsId", goodsId);
                order.addProperty("goodsName", "门票");
                order.addProperty("unitPrice", String.format(Locale.US, "%.2f", price));
                order.addProperty("ticketNumber", count);
                order.addProperty("totalAmount", price * count);
                order.addProperty("payAmount", amount);
                order.addProperty("voteFlag", call.string("voteFlag"));
                order.addProperty("state", STATE_UNPAID);
                order.addProperty("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                museumOrders(user).add(order);
                JsonObject result = new JsonObject();
                result.addProperty("orderId", orderId);
                return call.ok(result);
            }
        });

        backend.route(HOST, "/tourismAPI/mobileAPI/museum/orderDetails", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (PayApi.class) {
                JsonObject order = museumOrder(user, String.valueOf(call.string("orderId")));
                return order == null ? call.fail(50001, "订单不存在") : call.ok(order.deepCopy());
            }
        });

        backend.route(HOST, "/tourismAPI/mobileAPI/museum/cancelOrder", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (PayApi.class) {
                JsonObject order = museumOrder(user, String.valueOf(call.string("orderId")));
                if (order == null) {
                    return call.fail(50001, "订单不存在");
                }
                if (order.get("state").getAsInt() != STATE_UNPAID) {
                    return call.fail(50002, "订单状态不允许取消");
                }
                order.addProperty("state", STATE_CANCELLED);
                return call.ok(order.deepCopy());
            }
        });
    }
}
