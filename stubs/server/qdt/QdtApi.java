/*
 * Stand-in for the app's servers (no real service can be reached here): the qdt part's endpoints
 * (com.norlario.qd.module.qdt.api.ApiService, "qdt-nfc/mobileAPI/...") on https://gateway.example/.
 * Each user has one riding-code account (opened, balance in fen, pay orders, trips); card balances
 * come from cards.json (by the number the app sends), service points from stores.json, bus lines
 * from lines.json.
 * Payment is outside: an order stays unpaid until the payment provider's notice for it arrives
 * (POST /qdt-nfc/pay/notify {"paySeriaNo", "tradeStatus": "SUCCESS"}, or paid(...)), and only a
 * paid order can be credited by ridingcode/recharge. Card top-up orders (entitycard/entityCardRechargePay)
 * are kept the same way; a paid order that is not yet credited can be refunded (refundPaySeria) or,
 * like a suspicious one, appealed (entitycard/appealRecharge). The records list shows each order with
 * the app's status codes (4 paid, 7 credited, 9 refunded, 10 suspicious, 11 appealing).
 * A trip is a bus reader's scan of the riding code the app shows (readerScan, from device.BusReader):
 * each code is good for one ride; the fare is taken from the balance, which may go below zero.
 * The riding-code top-up's coupons are the account's unused riding-code coupons in its coupon wallet
 * (server.core.CoreApi.coupons); an order placed with one charges the amount less it (what the pay
 * notice's totalFee, when given, must be) and uses it up; the account is credited the whole amount.
 */
package server.qdt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import server.Accounts;
import server.Call;
import server.Data;
import server.StandInBackend;
import server.core.CoreApi;

public final class QdtApi {

    public static final String HOST = "gateway.example";
    private static final String BASE = "/qdt-nfc/mobileAPI/qdt/";
    /** The business code the top-up asks coupons for, and the riding code's app id that its coupons carry. */
    private static final String RIDING_CODE_BUSINESS = "100001";
    private static final String RIDING_CODE_APP = "200100001";

    private static final AtomicLong NEXT_ORDER = new AtomicLong(1);
    /** Every riding-code pay order, by paySeriaNo. */
    private static final Map<String, Order> ORDERS = new LinkedHashMap<>();
    /** The riding code each account shows now (the last one generated), by its text. */
    private static final Map<String, Account> SHOWN = new LinkedHashMap<>();

    private QdtApi() {
    }

    /** One riding-code account. */
    public static final class Account {
        public boolean opened;
        public boolean closed;
        public long balance;
        public String accountNo;
        public String authcode;
        public String randnum;
        public String code;
        /** Trips, newest first. */
        public final List<JsonObject> trips = new ArrayList<>();
    }

    /** One recharge order: unpaid, paid, credited, refunded, suspicious or appealing. */
    public static final class Order {
        public final String paySeriaNo;
        public final String userId;
        public final long amount;
        public final String payType;
        public final String seriaType;
        public final String cardId;
        public final String couponId;
        public final long createdAt = System.currentTimeMillis();
        public String status = "unpaid";
        /** What the payer is charged (fen): the amount, less the coupon used. */
        public long charge;

        Order(String paySeriaNo, String userId, long amount, String payType, String seriaType, String cardId, String couponId) {
            this.paySeriaNo = paySeriaNo;
            this.userId = userId;
            this.amount = amount;
            this.charge = amount;
            this.payType = payType;
            this.seriaType = seriaType;
            this.cardId = cardId;
            this.couponId = couponId;
        }
    }

    /** The payment provider's notice for this order: it is now paid (false when there is no such unpaid order). */
    public static synchronized boolean paid(String paySeriaNo) {
        Order order = ORDERS.get(paySeriaNo);
        if (order == null || !"unpaid".equals(order.status)) {
            return false;
        }
        order.status = "paid";
        return true;
    }

    /**
     * A bus reader's scan of a riding code: the fare (fen) is taken from the account that shows the
     * code and the trip recorded. Returns what the reader shows: the fare taken, or why it refused.
     */
    public static String readerScan(String code, String line, long fare) {
        try {
            Class<?> own = ClassLoader.getSystemClassLoader().loadClass(QdtApi.class.getName());
            if (own != QdtApi.class) {
                return (String) own.getMethod("readerScan", String.class, String.class, long.class).invoke(null, code, line, fare);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stand-in backend: readerScan", e);
        }
        synchronized (QdtApi.class) {
            Account account = SHOWN.remove(code);
            if (account == null) {
                return "乘车码无效，请刷新";
            }
            account.code = null;
            if (account.closed) {
                return "乘车码账户已注销";
            }
            account.balance -= fare;
            JsonObject trip = new JsonObject();
            trip.addProperty("txnid", "T" + System.currentTimeMillis() + NEXT_ORDER.getAndIncrement());
            trip.addProperty("txndatetime", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
            trip.addProperty("linecode", line);
            trip.addProperty("paymode", "00");
            trip.addProperty("pretype", "00");
            trip.addProperty("orgamt", String.valueOf(fare));
            trip.addProperty("txnamt", String.valueOf(fare));
            trip.addProperty("actuamt", String.valueOf(fare));
            trip.addProperty("preamt", "0");
            trip.addProperty("preamt1", "0");
            trip.addProperty("preamt2", "0");
            account.trips.add(0, trip);
            return String.format("扣款%.2f元", fare / 100.0);
        }
    }

    /** The order of this number, or null. */
    public static synchronized Order order(String paySeriaNo) {
        return ORDERS.get(paySeriaNo);
    }

    /** The orders of this user, oldest first. */
    public static synchronized List<Order> ordersOf(String userId) {
        List<Order> list = new ArrayList<>();
        for (Order order : ORDERS.values()) {
            if (order.userId.equals(userId)) {
                list.add(order);
            }
        }
        return list;
    }

    /** The status code the app reads for an order (2 unpaid, 4 paid, 7 credited, 9 refunded, 10 suspicious, 11 appealing). */
    static String statusCode(Order order) {
        switch (order.status) {
            case "unpaid":
                return "2";
            case "paid":
                return "4";
            case "credited":
                return "7";
            case "refunded":
                return "9";
            case "suspicious":
                return "10";
            default:
                return "11";
        }
    }

    private static String statusDesc(String code) {
        switch (code) {
            case "4":
                return "待充值";
            case "7":
                return "充值成功";
            case "9":
                return "已退款";
            case "10":
                return "疑似异常";
            default:
                return "申诉处理中";
        }
    }

    /** Whether a comma list filter ("4,5", "0,1,2"; null or empty: any) lets this value pass. */
    private static boolean passes(String filter, String value) {
        return filter == null || filter.isEmpty() || java.util.Arrays.asList(filter.split(",")).contains(value);
    }

    /** A new unpaid order with the pay parameters the pay SDKs take. */
    private static JsonObject newOrder(Accounts.User user, long amount, String payType, String seriaType, String cardId, String couponId) {
        String no = "QDT" + System.currentTimeMillis() + NEXT_ORDER.getAndIncrement();
        Order order = new Order(no, user.userId, amount, payType, seriaType, cardId, couponId);
        synchronized (QdtApi.class) {
            ORDERS.put(no, order);
        }
        JsonObject result = new JsonObject();
        result.addProperty("paySeriaNo", no);
        result.addProperty("status", "0");
        JsonObject payParams = new JsonObject();
        payParams.addProperty("appId", "wx-app-id");
        payParams.addProperty("partnerId", "stand-in");
        // In this stub the prepayId is its own order number, while in WeChat Pay a prepayId is
        // issued by WeChat's unified order call.
        payParams.addProperty("prepayId", no);
        payParams.addProperty("nonceStr", random(16));
        payParams.addProperty("packageValue", "Sign=WXPay");
        payParams.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign here is random digits, unlike WeChat Pay, where the sign in app pay parameters
        // is a signature computed over the other parameters with the merchant key, so real WeChat
        // Pay would not accept these parameters.
        payParams.addProperty("sign", random(32));
        result.addProperty("payParams", payParams.toString());
        return result;
    }

    /** The order of this number if it is this user's, else null. */
    private static Order ownOrder(Accounts.User user, String paySeriaNo) {
        Order order = order(paySeriaNo);
        return order != null && order.userId.equals(user.userId) ? order : null;
    }

    /** The riding-code account of this user (made, not opened, on first use). */
    public static Account account(Accounts.User user) {
        synchronized (user.extra) {
            Object account = user.extra.get("qdt.account");
            if (account == null) {
                Account made = new Account();
                made.accountNo = "01" + user.mobile;
                if (Accounts.REAL_NAMED_MOBILE.equals(user.mobile)) {
                    // this account opened its riding code earlier and has a top-up on it
                    made.opened = true;
                    made.balance = 2000;
                }
                user.extra.put("qdt.account", made);
                account = made;
            }
            return (Account) account;
        }
    }

    private static JsonObject balanceOf(Account account) {
        JsonObject result = new JsonObject();
        result.addProperty("accountno", account.accountNo);
        result.addProperty("accounttype", "1");
        result.addProperty("accountbal", String.valueOf(account.balance));
        return result;
    }

    /** 930 when the account was never opened, 929 when it was closed, else null. */
    private static Call.Reply notUsable(Call call, Account account) {
        if (account.closed) {
            return call.fail(929, "乘车码账户已注销");
        }
        if (!account.opened) {
            return call.fail(930, "未开通乘车码");
        }
        return null;
    }

    /** The unused (state 0, not past its end) riding-code coupons (app id 200100001) in the account's coupon wallet. */
    private static List<JsonObject> ridingCoupons(Accounts.User user) {
        List<JsonObject> list = new ArrayList<>();
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        for (JsonElement element : CoreApi.coupons(user)) {
            JsonObject coupon = element.getAsJsonObject();
            if (RIDING_CODE_APP.equals(coupon.get("appId").getAsString()) && coupon.get("state").getAsInt() == 0
                    && coupon.get("endTime").getAsString().compareTo(now) >= 0) {
                list.add(coupon);
            }
        }
        return list;
    }

    /** The account's unused riding-code coupon of this identity (couponsUsersId), or null. */
    private static JsonObject ridingCoupon(Accounts.User user, String identity) {
        for (JsonObject coupon : ridingCoupons(user)) {
            if (coupon.get("couponsUsersId").getAsString().equals(identity)) {
                return coupon;
            }
        }
        return null;
    }

    /** A wallet amount in yuan (5.0) in fen (500). */
    private static long yuanToFen(JsonElement yuan) {
        return Math.round(yuan.getAsDouble() * 100);
    }

    private static long fen(String value) {
        if (value == null || !value.matches("\\d{1,9}")) {
            return -1;
        }
        return Long.parseLong(value);
    }

    private static String random(int digits) {
        StringBuilder sb = new StringBuilder();
        String uuid = UUID.randomUUID().toString().replaceAll("[^0-9]", "");
        for (int i = 0; i < digits; i++) {
            sb.append(uuid.isEmpty() ? '0' : uuid.charAt(i % uuid.length()));
        }
        return sb.toString();
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        backend.route(HOST, BASE + "ridingcode/queryRidingCodeBalance", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            Account account = account(user);
            Call.Reply refused = notUsable(call, account);
            return refused != null ? refused : call.ok(balanceOf(account));
        });

        backend.route(HOST, BASE + "ridingcode/openRidingCode", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            Account account = account(user);
            if (account.opened && !account.closed) {
                return call.fail(931, "乘车码已开通");
            }
            account.opened = true;
            account.closed = false;
            return call.ok(balanceOf(account));
        });

        backend.route(HOST, BASE + "ridingcode/closeRidingCode", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            Account account = account(user);
            Call.Reply refused = notUsable(call, account);
            if (refused != null) {
                return refused;
            }
            account.closed = true;
            JsonObject result = balanceOf(account);
            account.balance = 0;
            return call.ok(result);
        });

        backend.route(HOST, BASE + "ridingcode/applyAuthCode", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            Account account = account(user);
            Call.Reply refused = notUsable(call, account);
            if (refused != null) {
                return refused;
            }
            account.authcode = random(16);
            account.randnum = random(8);
            JsonObject result = balanceOf(account);
            result.addProperty("authcode", account.authcode);
            result.addProperty("randnum", account.randnum);
            return call.ok(result);
        });

        backend.route(HOST, BASE + "ridingcode/generateRidingCode", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            Account account = account(user);
            Call.Reply refused = notUsable(call, account);
            if (refused != null) {
                return refused;
            }
            if (account.authcode == null || !account.authcode.equals(call.string("authcode"))
                    || !account.randnum.equals(call.string("randnum"))) {
                return call.fail(932, "授权码无效");
            }
            if (account.balance <= 0) {
                return call.fail(933, "余额不足");
            }
            JsonObject result = balanceOf(account);
            String code = "QDT" + call.string("txnType") + account.accountNo + account.authcode + System.currentTimeMillis() / 1000;
            result.addProperty("qrcodemsg", code);
            account.authcode = null;
            synchronized (QdtApi.class) {
                SHOWN.remove(account.code);
                account.code = code;
                SHOWN.put(code, account);
            }
            return call.ok(result);
        });

        backend.route(HOST, BASE + "ridingcode/payForRecharge", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            Account account = account(user);
            Call.Reply refused = notUsable(call, account);
            if (refused != null) {
                return refused;
            }
            long amount = fen(call.string("payAmount"));
            String payType = call.string("payType");
            if (amount <= 0) {
                return call.fail(400, "充值金额有误");
            }
            if (!"ALIPAY".equals(payType) && !"WXPAY".equals(payType)) {
                return call.fail(400, "不支持的支付方式");
            }
            // with a coupon (couponUse 1) the order charges the amount less it, and the coupon is used
            String couponId = "1".equals(call.string("couponUse")) ? call.string("couponId") : null;
            long charge = amount;
            if (couponId != null) {
                synchronized (CoreApi.coupons(user)) {
                    JsonObject coupon = ridingCoupon(user, couponId);
                    if (coupon == null) {
                        return call.fail(400, "抵用券不可用");
                    }
                    if (amount < yuanToFen(coupon.get("limitMoney"))) {
                        return call.fail(400, "未达到抵用券使用门槛");
                    }
                    charge = amount - Math.min(amount, yuanToFen(coupon.get("batchMoney")));
                    coupon.addProperty("state", 1);
                }
            }
            JsonObject result = newOrder(user, amount, payType, "1", call.string("cardId"), couponId);
            order(result.get("paySeriaNo").getAsString()).charge = charge;
            return call.ok(result);
        });

        backend.route(HOST, "/qdt-nfc/pay/notify", call -> {
            if (!"SUCCESS".equals(call.string("tradeStatus"))) {
                return call.fail(400, "tradeStatus 不是 SUCCESS");
            }
            // the amount the payer paid (fen), when the notice names it, is what the order charges
            Order order = order(call.string("paySeriaNo"));
            String fee = call.string("totalFee");
            if (order != null && fee != null && fen(fee) != order.charge) {
                return call.fail(400, "支付金额与订单不符");
            }
            return paid(call.string("paySeriaNo")) ? call.ok(call.string("paySeriaNo")) : call.fail(404, "没有这笔待支付的订单");
        });

        backend.route(HOST, BASE + "ridingcode/recharge", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            Account account = account(user);
            Order order = order(call.string("orderNo"));
            if (order == null || !order.userId.equals(user.userId)) {
                return call.fail(404, "订单不存在");
            }
            synchronized (QdtApi.class) {
                if ("unpaid".equals(order.status)) {
                    return call.fail(934, "订单未支付");
                }
                if ("paid".equals(order.status)) {
                    order.status = "credited";
                    account.balance += order.amount;
                }
            }
            return call.ok(balanceOf(account));
        });

        backend.route(HOST, BASE + "ridingcode/queryRidingCodeTransRecords", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            Account account = account(user);
            int page = Math.max(call.integer("pageNo", 0), 0); // the app counts pages from 0
            int size = Math.max(call.integer("pageSize", 10), 1);
            JsonArray list = new JsonArray();
            synchronized (QdtApi.class) {
                for (int i = page * size; i < Math.min(account.trips.size(), (page + 1) * size); i++) {
                    list.add(account.trips.get(i));
                }
            }
            JsonObject result = new JsonObject();
            result.add("datalist", list);
            return call.ok(result);
        });

        backend.route(HOST, BASE + "queryUserPayedSeria", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String seriaType = call.string("seriaType");
            String status = call.string("status");
            String cardId = call.string("cardId");
            JsonArray serias = new JsonArray();
            for (Order order : ordersOf(user.userId)) {
                String code = statusCode(order);
                if ("unpaid".equals(order.status) || !passes(seriaType, order.seriaType) || !passes(status, code)
                        || (cardId != null && !cardId.isEmpty() && !cardId.equals(order.cardId))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("paySeriaNo", order.paySeriaNo);
                item.addProperty("seriaType", order.seriaType);
                item.addProperty("cardId", order.cardId);
                item.addProperty("payAmt", String.valueOf(order.amount));
                item.addProperty("payType", order.payType);
                item.addProperty("payTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(order.createdAt)));
                item.addProperty("status", code);
                item.addProperty("statusDesc", statusDesc(code));
                serias.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("serias", serias);
            return call.ok(result);
        });

        backend.route(HOST, BASE + "refundPaySeria", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (QdtApi.class) {
                Order order = ownOrder(user, call.string("paySeriaNo"));
                if (order == null) {
                    return call.fail(404, "订单不存在");
                }
                if (!"paid".equals(order.status)) {
                    return call.fail(409, "该订单不能退款");
                }
                order.status = "refunded";
            }
            return call.ok(new JsonObject());
        });

        backend.route(HOST, BASE + "entitycard/appealRecharge", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (QdtApi.class) {
                Order order = ownOrder(user, call.string("paySeriaNo"));
                if (order == null) {
                    return call.fail(404, "订单不存在");
                }
                if (!"paid".equals(order.status) && !"suspicious".equals(order.status)) {
                    return call.fail(409, "该订单不能申诉");
                }
                order.status = "appealing";
            }
            return call.ok(new JsonObject());
        });

        backend.route(HOST, BASE + "entitycard/entityCardRechargePay", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            long amount = fen(call.string("payAmount"));
            String payType = call.string("payType");
            String cardId = call.string("cardId");
            if (amount <= 0) {
                return call.fail(400, "充值金额有误");
            }
            if (!"ALIPAY".equals(payType) && !"WXPAY".equals(payType)) {
                return call.fail(400, "不支持的支付方式");
            }
            if (cardId == null || cardId.isEmpty()) {
                return call.fail(400, "卡号不能为空");
            }
            return call.ok(newOrder(user, amount, payType, call.string("seriaType"), cardId, null));
        });

        backend.route(HOST, BASE + "entitycard/queryForRechargePay", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject result = new JsonObject();
            synchronized (QdtApi.class) {
                Order order = ownOrder(user, call.string("paySeriaNo"));
                if (order == null) {
                    return call.fail(404, "订单不存在");
                }
                result.addProperty("paySeriaNo", order.paySeriaNo);
                result.addProperty("status", statusCode(order));
            }
            return call.ok(result);
        });

        backend.route(HOST, BASE + "ridingcode/queryCanBoundRidingCode", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            Account account = account(user);
            JsonArray list = new JsonArray();
            boolean bound = false;
            for (JsonObject card : QdtMoreApi.cardsOf(user)) {
                bound |= card.get("cardid").getAsString().equals(account.accountNo);
            }
            if (account.opened && !account.closed && !bound) {
                JsonObject item = new JsonObject();
                item.addProperty("accountno", account.accountNo);
                item.addProperty("city", "2660");
                item.addProperty("mobileno", user.mobile);
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return call.ok(result);
        });

        // The account's unused coupons of the business asked (the top-up asks "100001", the riding
        // code's), from its coupon wallet, as QuanListResult.CouponsBean (amounts in fen, state "00").
        backend.route(HOST, BASE + "queryUserCoupons", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonArray coupons = new JsonArray();
            if (RIDING_CODE_BUSINESS.equals(call.string("businessCode"))) {
                for (JsonObject coupon : ridingCoupons(user)) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("id", coupon.get("id").getAsString());
                    bean.addProperty("userId", user.userId);
                    bean.addProperty("couponNo", coupon.get("couponsCode").getAsString());
                    bean.addProperty("couponIndentify", coupon.get("couponsUsersId").getAsString());
                    bean.addProperty("obtainTime", coupon.get("startTime").getAsString());
                    bean.addProperty("surplusAmount", String.valueOf(yuanToFen(coupon.get("batchMoney"))));
                    bean.addProperty("state", "00");
                    bean.addProperty("couponName", coupon.get("showTitle").getAsString());
                    bean.addProperty("standardAmount", String.valueOf(yuanToFen(coupon.get("limitMoney"))));
                    bean.addProperty("amount", String.valueOf(yuanToFen(coupon.get("batchMoney"))));
                    bean.addProperty("invalidTime", coupon.get("endTime").getAsString());
                    bean.addProperty("businessCode", RIDING_CODE_BUSINESS);
                    coupons.add(bean);
                }
            }
            JsonObject result = new JsonObject();
            result.add("coupons", coupons);
            return call.ok(result);
        });

        // What the amount (fen) costs with the coupon sent: less the coupon, once the amount reaches its threshold.
        backend.route(HOST, BASE + "trialDiscountAmount", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            long amount = fen(call.string("amount"));
            if (amount <= 0) {
                return call.fail(400, "金额有误");
            }
            String identity = call.string("couponIndentify");
            long discount = 0;
            if (identity != null && !identity.isEmpty()) {
                JsonObject coupon = ridingCoupon(user, identity);
                if (coupon == null) {
                    return call.fail(400, "抵用券不可用");
                }
                if (amount < yuanToFen(coupon.get("limitMoney"))) {
                    return call.fail(400, "未达到抵用券使用门槛");
                }
                discount = Math.min(amount, yuanToFen(coupon.get("batchMoney")));
            }
            JsonObject result = new JsonObject();
            result.addProperty("payAmount", String.valueOf(amount - discount));
            result.addProperty("discountAmount", String.valueOf(discount));
            return call.ok(result);
        });

        backend.route(HOST, BASE + "entitycard/queryCardBalance", call -> {
            String cardNo = call.string("cardNo");
            for (JsonElement element : Data.load("qdt", "cards.json").getAsJsonArray()) {
                JsonObject card = element.getAsJsonObject();
                if (card.get("cardNo").getAsString().equals(cardNo)) {
                    JsonArray row = new JsonArray();
                    row.add(cardNo);
                    row.add(card.get("balance").getAsString());
                    JsonArray rows = new JsonArray();
                    rows.add(row);
                    JsonObject result = new JsonObject();
                    result.add("ListArray", rows);
                    return call.ok(result);
                }
            }
            return call.fail(404, "卡号不存在");
        });

        backend.route(HOST, BASE + "lines", call -> call.ok(Data.load("qdt", "lines.json")));

        backend.route(HOST, BASE + "showAllStore", call -> call.ok(Data.load("qdt", "stores.json")));
    }
}
