/*
 * Stand-in for the app's servers (no real service can be reached here): the pay part's endpoints
 * (com.norlario.qd.module.pay.api.PayApiService: wallet info and home (wallet_home.json), pay info,
 * pay banners) and
 * the museum endpoints (com.norlario.qd.module.museum.api.MuseumApiService: the museum of
 * museum.json, ticket orders, refunds) on https://gateway.example/. A user has no wallet until one
 * is opened (WalletApi). A museum order is a trade-centre order (server.user.OrderApi) under the
 * same trade id, so the order list shows it; payments are never settled here, so every order stays
 * unpaid.
 */
package server.pay;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import server.Accounts;
import server.Data;
import server.StandInBackend;
import server.core.CoreApi;
import server.user.OrderApi;

public final class PayApi {

    public static final String HOST = "gateway.example";

    /** Museum tickets one user may hold for the same write-off period. */
    public static final int MUSEUM_MAX_COUNT = 5;

    /** Order states (the trade centre's): 1 waiting for payment, 20 paid, 6 cancelled, 22 refund applied. */
    public static final int STATE_UNPAID = 1;
    public static final int STATE_PAID = 20;
    public static final int STATE_CANCELLED = 6;
    public static final int STATE_REFUNDING = 22;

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

    /** The museum order as the museum screens read it: its state and pay time are the trade's. */
    static JsonObject museumView(Accounts.User user, JsonObject order) {
        JsonObject view = order.deepCopy();
        JsonObject trade = OrderApi.find(user, order.get("orderId").getAsString());
        if (trade != null) {
            view.addProperty("state", trade.get("state").getAsInt());
            long paid = trade.get("paymentTime").getAsLong();
            if (paid > 0) {
                view.addProperty("payTime", String.valueOf(paid));
                view.addProperty("qrCode", order.get("orderId").getAsString());
            }
        }
        return view;
    }

    /** Tickets of the user's paid museum orders. */
    static int paidTickets(Accounts.User user) {
        int count = 0;
        for (JsonElement element : museumOrders(user)) {
            JsonObject order = museumView(user, element.getAsJsonObject());
            if (order.get("state").getAsInt() == STATE_PAID) {
                count += order.get("ticketNumber").getAsInt();
            }
        }
        return count;
    }

    /** The user's paid museum orders as the museum screens read them (the card bag's tickets). */
    public static JsonArray paidMuseumOrders(Accounts.User user) {
        JsonArray paid = new JsonArray();
        synchronized (PayApi.class) {
            for (JsonElement element : museumOrders(user)) {
                JsonObject order = museumView(user, element.getAsJsonObject());
                if (order.get("state").getAsInt() == STATE_PAID) {
                    paid.add(order);
                }
            }
        }
        return paid;
    }

    private static JsonObject refundStep(String tag, String info, String audited) {
        JsonObject step = new JsonObject();
        step.addProperty("handelTag", tag);
        step.addProperty("handelInfo", info);
        step.addProperty("handelTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        step.addProperty("businessAuditFlag", audited);
        return step;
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
            // a wallet not yet opened reads "-1" (the card manager's "not opened")
            account.addProperty("classTwoAccountStatus", wallet == null ? "-1" : wallet.get("status").getAsString());
            if (wallet != null) {
                account.addProperty("accountBalance", wallet.get("accountBalance").getAsString());
            }
            JsonObject result = new JsonObject();
            result.addProperty("userId", user.userId);
            result.add("classTwoAccountVo", account);
            result.addProperty("totalBoundCard", WalletApi.list(user, "walletCards").size());
            JsonObject payCode = new JsonObject();
            payCode.addProperty("paymentCodeQueryResult", true);
            payCode.addProperty("open", "1".equals(user.extra.get("qrFlag")));
            result.add("paymentCodeVo", payCode);
            // the wallet rights page, its address ending where the token is appended
            JsonObject rights = new JsonObject();
            rights.addProperty("wallRigthsUrl", "https://web.example/walletRights/index.html?token=");
            result.add("userWalletRightsVo", rights);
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

        // The wallet home's sections (wallet_home.json): its icon grid (type 1), banners (2) and
        // icon groups (4), each naming catalogue apps by id.
        backend.route(HOST, "/manageApp/mobileAPI/wallet", call -> {
            JsonArray sections = Data.load("pay", "wallet_home.json").getAsJsonArray();
            for (JsonElement element : sections) {
                JsonObject section = element.getAsJsonObject();
                for (String list : new String[]{"iconList", "adVoList"}) {
                    if (section.has(list)) {
                        section.add(list, CoreApi.menus(section.getAsJsonArray(list)));
                    }
                }
                if (section.has("walletIconVoList")) {
                    for (JsonElement group : section.getAsJsonArray("walletIconVoList")) {
                        group.getAsJsonObject().add("iconList", CoreApi.menus(group.getAsJsonObject().getAsJsonArray("iconList")));
                    }
                }
            }
            return call.ok(sections);
        });

        // The pay-done page's banners (pay_banner.json): the catalogue's apps each banner opens.
        backend.route(HOST, "/manageApp/mobileAPI/app/pay/banner", call -> {
            JsonObject result = new JsonObject();
            for (Map.Entry<String, JsonElement> list : Data.load("pay", "pay_banner.json").getAsJsonObject().entrySet()) {
                JsonArray menus = new JsonArray();
                for (JsonElement appId : list.getValue().getAsJsonArray()) {
                    menus.add(CoreApi.menu(appId.getAsString()));
                }
                result.add(list.getKey(), menus);
            }
            return call.ok(result);
        });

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
            JsonObject trade = OrderApi.find(user, tradeId);
            if (trade == null) {
                return call.fail(404, "订单不存在");
            }
            if (trade.get("state").getAsInt() != STATE_UNPAID) {
                return call.fail(409, "订单状态不可支付");
            }
            JsonObject result = new JsonObject();
            result.addProperty("url", "https://gateway.example/cashier?tradeId=" + tradeId + "&payWay=" + payWay
                    + "&imageUrl=https://gateway.example/cashier/qr/" + tradeId);
            return call.ok(result);
        });

        // ---- museum tickets ----

        backend.route(HOST, "/tourismAPI/mobileAPI/museum/museumShow", call -> call.ok(Data.load("pay", "museum.json")));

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
            // the ticket the order names (成人票, 儿童票) among the museum's items
            String goodsName = null;
            for (JsonElement item : Data.load("pay", "museum.json").getAsJsonObject().getAsJsonArray("items")) {
                if (item.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                    goodsName = item.getAsJsonObject().get("name").getAsString();
                }
            }
            if (goodsName == null) {
                return call.fail(400, "商品不存在");
            }
            synchronized (PayApi.class) {
                if (count < 1 || count > MUSEUM_MAX_COUNT - paidTickets(user)) {
                    return call.fail(302, "超出可购买数量");
                }
                // the chosen museum coupons (sceneId 11) the total reaches, as the settlement counted them
                double total = price * count;
                double off = 0;
                JsonArray codes = call.array("couponCodeList");
                for (JsonElement element : CoreApi.coupons(user)) {
                    JsonObject coupon = element.getAsJsonObject();
                    if (codes != null && codes.contains(coupon.get("couponsCode")) && coupon.get("state").getAsInt() == 0
                            && "11".equals(coupon.get("sceneId").getAsString()) && total >= coupon.get("limitMoney").getAsDouble()) {
                        off += coupon.get("batchMoney").getAsDouble();
                    }
                }
                off = Math.min(off, total);
                JsonObject order = new JsonObject();
                JsonObject trade = OrderApi.add(user, "SDWH", "博物馆门票", STATE_UNPAID, Math.round((total - off) * 100));
                String orderId = trade.get("tradeId").getAsString();
                String amount = String.format(Locale.US, "%.2f", total - off);
                order.addProperty("orderId", orderId);
                order.addProperty("goodsId", goodsId);
                order.addProperty("goodsName", goodsName);
                order.addProperty("unitPrice", String.format(Locale.US, "%.2f", price));
                order.addProperty("ticketNumber", count);
                order.addProperty("totalAmount", total);
                order.addProperty("payAmount", amount);
                order.addProperty("totalDiscount", String.format(Locale.US, "%.2f", off));
                order.addProperty("voteFlag", call.string("voteFlag"));
                order.addProperty("orderTime", String.valueOf(trade.get("orderTime").getAsLong()));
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
                return order == null ? call.fail(50001, "订单不存在") : call.ok(museumView(user, order));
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
                JsonObject trade = OrderApi.find(user, order.get("orderId").getAsString());
                if (trade == null || trade.get("state").getAsInt() != STATE_UNPAID) {
                    return call.fail(50002, "订单状态不允许取消");
                }
                trade.addProperty("state", STATE_CANCELLED);
                return call.ok(museumView(user, order));
            }
        });

        // A refund is asked for a paid order (reason 1..3); the museum then reviews it.
        backend.route(HOST, "/tourismAPI/mobileAPI/museum/applyRefund", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (PayApi.class) {
                JsonObject order = museumOrder(user, String.valueOf(call.string("orderId")));
                JsonObject trade = order == null ? null : OrderApi.find(user, order.get("orderId").getAsString());
                if (trade == null) {
                    return call.fail(50001, "订单不存在");
                }
                if (trade.get("state").getAsInt() != STATE_PAID) {
                    return call.fail(50003, "订单状态不允许退款");
                }
                if (call.string("reason") == null || call.string("reason").isEmpty()) {
                    return call.fail(400, "请选择退款原因");
                }
                trade.addProperty("state", STATE_REFUNDING);
                JsonArray steps = new JsonArray();
                steps.add(refundStep("提交申请", "退款申请已提交", "1"));
                steps.add(refundStep("审核中", "等待博物馆审核", "0"));
                order.add("refundList", steps);
                return call.ok(museumView(user, order));
            }
        });

        backend.route(HOST, "/tourismAPI/mobileAPI/museum/refundDetails", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (PayApi.class) {
                JsonObject order = museumOrder(user, String.valueOf(call.string("orderId")));
                if (order == null || !order.has("refundList")) {
                    return call.fail(50001, "退款记录不存在");
                }
                JsonObject result = new JsonObject();
                result.add("refundList", order.get("refundList").deepCopy());
                return call.ok(result);
            }
        });
    }
}
