/*
 * Stand-in for the app's servers (no real service can be reached here): the pharmacy part's
 * drugstore endpoints (com.valtabex.qq.zxgylibrary.service.manager.GXDrugApi and the epidemic
 * registration of api.AppApiService) on https://gateway.example/. Banners, categories, shops and
 * their drugs come from drug.json beside this class; the user's location, orders and registration
 * are stored per user, the delivery addresses are the user-centre ones (server.app.ShellApi) and an
 * order submitted is a trade of the user's trade centre (server.user.OrderApi).
 */
package server.drug;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Accounts;
import server.Call;
import server.Data;
import server.StandInBackend;
import server.user.OrderApi;

public final class DrugApi {

    public static final String HOST = "gateway.example";
    /** Where a user who sent no location is taken to be (Qingdao railway station). */
    private static final double[] CITY = {36.0662, 120.3126};

    private DrugApi() {
    }

    private static JsonObject data() {
        return Data.load("drug", "drug.json").getAsJsonObject();
    }

    private static double metres(double[] from, JsonObject shop) {
        double p1 = Math.toRadians(from[0]), p2 = Math.toRadians(shop.get("lat").getAsDouble());
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2)
                * Math.pow(Math.sin(Math.toRadians(shop.get("lon").getAsDouble() - from[1]) / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    private static double[] location(Accounts.User user) {
        Object saved = user == null ? null : user.extra.get("drugLocation");
        return saved != null ? (double[]) saved : CITY;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, JsonObject> orders(Accounts.User user) {
        return (Map<String, JsonObject>) user.extra.computeIfAbsent("drugOrders", k -> new LinkedHashMap<String, JsonObject>());
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        backend.route(HOST, "/drugstore/mobileAPI/index/saveUserLocation", call -> {
            Accounts.User user = accounts.userOf(call);
            try {
                double[] at = {Double.parseDouble(call.query.get("latitude")), Double.parseDouble(call.query.get("longitude"))};
                if (user != null) {
                    user.extra.put("drugLocation", at);
                }
            } catch (RuntimeException e) {
                return call.fail(400, "位置无效");
            }
            return call.ok(null);
        });

        backend.route(HOST, "/drugstore/mobileAPI/index/bannerList", call -> call.ok(data().get("banners")));

        backend.route(HOST, "/drugstore/mobileAPI/index/categoryList", call -> call.ok(data().get("categories")));

        // 热销药品：各药店的药品，带店名
        backend.route(HOST, "/drugstore/mobileAPI/selling/list", call -> {
            JsonArray drugs = new JsonArray();
            for (JsonElement s : data().getAsJsonArray("shops")) {
                JsonObject shop = s.getAsJsonObject();
                for (JsonElement d : shop.getAsJsonArray("drugs")) {
                    JsonObject drug = d.getAsJsonObject();
                    drug.add("shopId", shop.get("shopId"));
                    drug.add("shopName", shop.get("shopName"));
                    drugs.add(drug);
                }
            }
            JsonObject result = new JsonObject();
            result.add("drugs", drugs);
            result.addProperty("showMore", 0);
            return call.ok(result);
        });

        // 药店列表：11 距离近，12 配送费低，13 销量高
        backend.route(HOST, "/drugstore/mobileAPI/shop/drugsShopList", call -> {
            double[] from = location(accounts.userOf(call));
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement s : data().getAsJsonArray("shops")) {
                JsonObject shop = s.getAsJsonObject();
                shop.addProperty("distance", String.valueOf(Math.round(metres(from, shop))));
                shops.add(shop);
            }
            String sortType = call.query.get("sortType");
            Comparator<JsonObject> order = "12".equals(sortType)
                    ? Comparator.comparingDouble(o -> o.get("deliveryPrice").getAsDouble())
                    : "13".equals(sortType)
                    ? Comparator.comparingDouble(o -> -o.get("monthSalesVolume").getAsDouble())
                    : Comparator.comparingDouble(o -> o.get("distance").getAsDouble());
            shops.sort(order);
            return call.ok(shops);
        });

        // 配送地址（每家药店一个路径）：用户中心的地址
        for (JsonElement shop : data().getAsJsonArray("shops")) {
            backend.route(HOST, "/drugstore/mobileAPI/address/list/" + shop.getAsJsonObject().get("shopId").getAsString(), call -> {
                Accounts.User user = accounts.userOf(call);
                if (user == null) {
                    return call.sessionEnded();
                }
                Object book = user.extra.get("addresses");
                return call.ok(book != null ? book : new JsonArray());
            });
        }

        backend.route(HOST, "/drugstore/mobileAPI/order/submit", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            // the order is a trade of the user's trade centre: its trade id is the order id
            JsonObject trade = OrderApi.add(user, "GXYD", "购药", 1, call.integer("paymentPrice", 0));
            JsonObject order = new JsonObject();
            order.addProperty("orderId", trade.get("tradeId").getAsString());
            order.addProperty("shopId", call.string("shopId"));
            order.addProperty("addressId", call.integer("addressId", 0));
            order.addProperty("paymentPrice", call.integer("paymentPrice", 0));
            order.addProperty("payWay", call.string("payWay"));
            // 待支付；配送方式 1 为配送，其余到店自取
            order.addProperty("state", 1);
            order.addProperty("shipmentType", call.integer("deliveryType", 1));
            orders(user).put(order.get("orderId").getAsString(), order);
            return call.ok(order);
        });

        backend.route(HOST, "/drugstore/mobileAPI/order/detail", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject order = orders(user).get(call.query.get("orderId"));
            return order == null ? call.fail(404, "订单不存在") : call.ok(order);
        });

        // 购药登记：最近一次登记与保存
        backend.route(HOST, "/drugstore/mobileAPI/epidemic/lastDetail", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            return call.ok(user.extra.get("drugRegister"));
        });

        backend.route(HOST, "/drugstore/mobileAPI/epidemic/save", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            if (call.string("actualName") == null || call.string("identityCard") == null) {
                return call.fail(400, "请填写姓名和身份证号");
            }
            JsonObject saved = new JsonObject();
            for (String name : new String[]{"actualName", "mobile", "identityCard", "temperature", "symptom"}) {
                saved.addProperty(name, call.string(name));
            }
            saved.addProperty("isDangerous", call.integer("isDangerous", 0));
            user.extra.put("drugRegister", saved);
            return call.ok(saved);
        });
    }
}
