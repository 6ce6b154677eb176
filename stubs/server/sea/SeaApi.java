/*
 * Stand-in for the app's servers (no real service can be reached here): the bathing-beach endpoints
 * (com.norlario.qd.module.sea.api.SeaApiService) on https://gateway.example/: the beach of sea.json,
 * and the direct-purchase trade the cashier makes for one of its tickets. A trade is a trade-centre
 * order (server.user.OrderApi, amount in fen) that waits for payment; nothing pays it here.
 */
package server.sea;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import server.Accounts;
import server.Data;
import server.StandInBackend;
import server.core.CoreApi;
import server.user.OrderApi;

public final class SeaApi {

    public static final String HOST = "gateway.example";

    private SeaApi() {
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        backend.route(HOST, "/tourismAPI/mobileAPI/bathbeach/info/show", call -> call.ok(Data.load("sea", "sea.json")));

        backend.route(HOST, "/v3/mobileAPI/buy/trade/create", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonArray wanted = call.array("goods");
            if (wanted == null || wanted.size() == 0) {
                return call.fail(400, "请选择商品");
            }
            JsonArray tickets = Data.load("sea", "sea.json").getAsJsonObject().getAsJsonArray("items");
            JsonArray goods = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement element : wanted) {
                JsonObject item = element.getAsJsonObject();
                JsonObject ticket = null;
                for (JsonElement candidate : tickets) {
                    if (candidate.getAsJsonObject().get("goodsId").getAsString().equals(item.get("skuId").getAsString())) {
                        ticket = candidate.getAsJsonObject();
                    }
                }
                int quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 0;
                if (ticket == null || quantity < 1) {
                    return call.fail(50011, "商品不存在或数量有误");
                }
                if (ticket.get("face").getAsBoolean() && user.faceAuthFlag != 1) {
                    return call.fail(40061, "该票需实名认证并完成人脸识别");
                }
                // The price is the ticket's own, whatever the request says.
                BigDecimal price = new BigDecimal(ticket.get("salePrice").getAsString());
                total = total.add(price.multiply(BigDecimal.valueOf(quantity)));
                JsonObject line = new JsonObject();
                line.addProperty("goodsName", ticket.get("name").getAsString());
                line.addProperty("quantity", quantity);
                line.addProperty("salePrice", price.movePointRight(2).longValue());
                goods.add(line);
            }
            // the chosen coupons (sceneId 10, as the cashier lists them) the total reaches
            BigDecimal off = BigDecimal.ZERO;
            JsonArray codes = call.array("couponCodeList");
            for (JsonElement element : CoreApi.coupons(user)) {
                JsonObject coupon = element.getAsJsonObject();
                if (codes != null && codes.contains(coupon.get("couponsCode")) && coupon.get("state").getAsInt() == 0
                        && "10".equals(coupon.get("sceneId").getAsString())
                        && total.compareTo(coupon.get("limitMoney").getAsBigDecimal()) >= 0) {
                    off = off.add(coupon.get("batchMoney").getAsBigDecimal());
                }
            }
            total = total.subtract(off.min(total));
            JsonObject trade = OrderApi.add(user, "HSYC", "海水浴场门票", 1, total.movePointRight(2).longValue());
            synchronized (OrderApi.class) {
                trade.add("goods", goods);
                trade.addProperty("pay", false);
            }
            JsonObject result = new JsonObject();
            result.addProperty("dataStr", trade.get("tradeId").getAsString());
            return call.ok(result);
        });
    }
}
