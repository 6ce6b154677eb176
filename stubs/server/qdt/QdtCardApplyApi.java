/*
 * Stand-in for the app's servers (no real service can be reached here): the special-card application
 * orders of the qdt part on https://gateway.example/ ("qdt-nfc/mobileAPI/card_apply/order/..."): an
 * order is created for the signed-in user and stays unpaid; paying it gives the pay parameters for
 * the chosen pay app while it is unpaid and not expired.
 */
package server.qdt;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import server.Accounts;
import server.StandInBackend;

public final class QdtCardApplyApi {

    private static final String HOST = QdtApi.HOST;
    private static final String BASE = "/qdt-nfc/mobileAPI/card_apply/order/";
    /** Seconds an order can be paid in. */
    private static final int EXPIRE_SECONDS = 900;
    private static final AtomicLong NEXT_ID = new AtomicLong(1001);
    /** Every order, by id. */
    private static final Map<Long, Order> ORDERS = new ConcurrentHashMap<>();

    private QdtCardApplyApi() {
    }

    /** One application order. */
    public static final class Order {
        public final long id;
        public final String userId;
        public final long totalPrice;
        public final long createdAt = System.currentTimeMillis();
        public boolean paid;

        Order(long id, String userId, long totalPrice) {
            this.id = id;
            this.userId = userId;
            this.totalPrice = totalPrice;
        }
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        backend.route(HOST, BASE + "create", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            long total = call.integer("totalPrice", 0);
            if (total <= 0 || call.integer("orderNumber", 0) <= 0) {
                return call.fail(400, "订单信息有误");
            }
            Order order = new Order(NEXT_ID.getAndIncrement(), user.userId, total);
            ORDERS.put(order.id, order);
            JsonObject result = new JsonObject();
            result.addProperty("orderId", order.id);
            result.addProperty("expireSecond", EXPIRE_SECONDS);
            result.addProperty("orderStatus", 0);
            return call.ok(result);
        });

        backend.route(HOST, BASE + "pay", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String payWay = call.string("payWay");
            Order order = ORDERS.get((long) call.integer("orderId", -1));
            if (order == null || !order.userId.equals(user.userId)) {
                return call.fail(404, "订单不存在");
            }
            if (order.paid) {
                return call.fail(409, "订单已支付");
            }
            if (System.currentTimeMillis() - order.createdAt > EXPIRE_SECONDS * 1000L) {
                return call.fail(409, "订单已超时取消");
            }
            if (!"ALIPAY".equals(payWay) && !"WXPAY".equals(payWay)) {
                return call.fail(400, "不支持的支付方式");
            }
            JsonObject payParams = new JsonObject();
            payParams.addProperty("orderId", order.id);
            payParams.addProperty("payWay", payWay);
            payParams.addProperty("totalFee", order.totalPrice);
            JsonObject result = new JsonObject();
            result.addProperty("payParams", payParams.toString());
            return call.ok(result);
        });
    }
}
