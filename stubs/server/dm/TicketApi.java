/*
 * Stand-in for the app's servers (no real service can be reached here): the ticket mall's list
 * endpoints (com.norlario.module.dm.api.DaMaiApiService, /maitix/mobileAPI/app/...) on
 * https://gateway.example/, in the envelope that part reads ({code, message, data}). The shows
 * and categories ship beside this class (shows.json); home, search and category lists are
 * computed from them and the request (a search filters by its word, a category list by its
 * category and start date, both paged).
 * A show's sessions are its first and last start times; each session sells the show's price tiers
 * (shows.json "tiers", prices in yuan). A seat token names its session; the seats a seat page
 * chose ("<tier>_<row>_<seat>") are priced from their tier. An order is priced from the tiers it
 * names (plus the express fee for delivery type 2, less a scene-12 coupon of the caller's wallet),
 * kept on the caller's account and added to the trade centre (server.user.OrderApi), whose state
 * it reads back (1 unpaid, 20 paid); a free order is paid at once. The ticket wallet lists the
 * tickets of paid orders, and so does the card bag (server.app.AppShellApi).
 */
package server.dm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import server.Accounts;
import server.Call;
import server.Data;
import server.StandInBackend;
import server.core.CoreApi;
import server.user.OrderApi;

public final class TicketApi {

    public static final String HOST = "gateway.example";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Seat tokens handed out, each with the session it was asked for. */
    private static final Map<String, String> SEAT_TOKENS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ORDER = new AtomicLong(System.currentTimeMillis() % 1_000_000 * 1000);

    private TicketApi() {
    }

    private static Call.Reply data(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 200);
        envelope.addProperty("message", "success");
        envelope.add("data", data);
        return new Call.Reply(200, envelope.toString());
    }

    private static Call.Reply fail(int code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        return new Call.Reply(200, envelope.toString());
    }

    public static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
    }

    /** A show in the list shape (IndexHandpickResponse / ProjectResponse). */
    private static JsonObject item(JsonObject show) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"projectId", "projetctName", "cityName", "venueName", "venueAddr",
                "minPrice", "maxPrice", "lat", "lng"}) {
            out.add(key, show.get(key));
        }
        out.addProperty("id", show.get("projectId").getAsString());
        out.addProperty("showPic", "https://img.example/dm/" + show.get("projectId").getAsString() + ".png");
        out.addProperty("posterUrl", "https://img.example/dm/" + show.get("projectId").getAsString() + ".png");
        out.addProperty("firstStartTime", String.valueOf(millis(show.get("first").getAsString())));
        out.addProperty("lastStartTime", String.valueOf(millis(show.get("last").getAsString())));
        out.add("classifyCode", show.get("category"));
        return out;
    }

    private static JsonArray shows() {
        return Data.load("dm", "shows.json").getAsJsonObject().getAsJsonArray("shows");
    }

    private static JsonArray page(JsonArray all, Call call) {
        int size = Math.max(call.integer("size", 10), 1);
        int from = (Math.max(call.integer("current", 1), 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    public static void register(StandInBackend backend) {
        backend.route(HOST, "/maitix/mobileAPI/app/indexViewpager", call -> {
            JsonArray banners = new JsonArray();
            for (JsonElement show : shows()) {
                if (show.getAsJsonObject().get("handpick").getAsBoolean()) {
                    JsonObject banner = new JsonObject();
                    banner.add("image", item(show.getAsJsonObject()).get("posterUrl"));
                    banners.add(banner);
                }
            }
            return data(banners);
        });

        backend.route(HOST, "/maitix/mobileAPI/app/getCategoryList", call -> {
            JsonArray categories = Data.load("dm", "shows.json").getAsJsonObject().getAsJsonArray("categories");
            for (JsonElement category : categories) {
                category.getAsJsonObject().addProperty("imageUrl", "https://img.example/dm/category/"
                        + category.getAsJsonObject().get("sellerCategoryCode").getAsString() + ".png");
            }
            return data(categories);
        });

        backend.route(HOST, "/maitix/mobileAPI/app/indexHandpick", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement show : shows()) {
                if (show.getAsJsonObject().get("handpick").getAsBoolean()) {
                    list.add(item(show.getAsJsonObject()));
                }
            }
            return data(list);
        });

        backend.route(HOST, "/maitix/mobileAPI/app/findQingDaoPerformance", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement show : shows()) {
                if ("青岛".equals(show.getAsJsonObject().get("cityName").getAsString())) {
                    list.add(item(show.getAsJsonObject()));
                }
            }
            return data(list);
        });

        backend.route(HOST, "/maitix/mobileAPI/app/queryProduct", call -> {
            String word = call.string("condition");
            JsonArray found = new JsonArray();
            for (JsonElement element : shows()) {
                JsonObject show = element.getAsJsonObject();
                if (word == null || word.isEmpty() || show.get("projetctName").getAsString().contains(word)
                        || show.get("venueName").getAsString().contains(word)) {
                    found.add(item(show));
                }
            }
            return data(page(found, call));
        });

        backend.route(HOST, "/maitix/mobileAPI/app/getProjectListByPage", call -> {
            String category = call.string("sellerCategoryCode");
            String start = call.string("startTime");
            JsonArray found = new JsonArray();
            for (JsonElement element : shows()) {
                JsonObject show = element.getAsJsonObject();
                boolean inCategory = category == null || category.isEmpty()
                        || category.equals(show.get("category").getAsString());
                // a start date keeps the shows still on at that date
                boolean onDate = start == null || start.length() < 10
                        || !LocalDate.parse(start.substring(0, 10)).isAfter(
                        LocalDateTime.parse(show.get("last").getAsString(), TIME).toLocalDate());
                if (inCategory && onDate) {
                    found.add(item(show));
                }
            }
            String lat = call.string("lat");
            String lng = call.string("lng");
            if (lat != null && lng != null) {
                // the distance sort: nearest first
                java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
                found.forEach(sorted::add);
                double y = Double.parseDouble(lat);
                double x = Double.parseDouble(lng);
                sorted.sort(java.util.Comparator.comparingDouble(show -> Math.hypot(
                        show.getAsJsonObject().get("lat").getAsDouble() - y,
                        show.getAsJsonObject().get("lng").getAsDouble() - x)));
                found = new JsonArray();
                sorted.forEach(found::add);
            }
            return data(page(found, call));
        });

        Accounts accounts = backend.accounts;

        backend.route(HOST, "/maitix/mobileAPI/app/showTicketDetails", call -> {
            JsonObject show = show(call.query.get("projectId"));
            if (show == null) {
                return fail(50001, "演出不存在");
            }
            boolean realName = show.has("realName");
            boolean paper = show.has("paper");
            JsonObject vo = item(show);
            vo.addProperty("isHasSeat", show.has("seats") ? "1" : "0");
            vo.addProperty("showDetail", "<p>" + show.get("projetctName").getAsString() + "</p><p>"
                    + show.get("venueName").getAsString() + "，" + show.get("venueAddr").getAsString() + "</p>");
            vo.addProperty("realNameNotice", realName ? "本项目需实名购票，一单一证" : "本项目无需实名购票");
            vo.addProperty("limitNotice", "每笔订单按票档限购");
            vo.addProperty("childrenNotice", "1.2米以上儿童需购票入场");
            JsonArray performs = new JsonArray();
            JsonArray prices = new JsonArray();
            JsonArray sessions = sessions(show);
            for (JsonElement session : sessions) {
                String performId = session.getAsJsonObject().get("performId").getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("itemId", performId);
                item.addProperty("productId", performId);
                item.addProperty("itemName", session.getAsJsonObject().get("time").getAsString());
                item.addProperty("itemStatus", "4");
                JsonObject setting = new JsonObject();
                setting.addProperty("performId", performId);
                setting.addProperty("isOneTicketOneCard", "0");
                setting.addProperty("isOneOrderOneCard", realName ? "1" : "0");
                setting.addProperty("isRealNameEnter", realName ? "1" : "0");
                setting.addProperty("cardType", "{\"passport\":\"1\",\"soldier_officer_card\":\"0\",\"id_card\":\"1\","
                        + "\"hk_macao_pass\":\"0\",\"taiwan_compatriot_card\":\"0\"}");
                setting.add("issueEnterModesList", numbers(paper ? 2 : 1));
                setting.add("issueTicketModesList", numbers(paper ? 1 : 3));
                setting.add("takeTicketTypes", show.get("take"));
                setting.add("seatSelectType", numbers(show.has("seats") ? 1 : 0));
                JsonObject perform = new JsonObject();
                perform.add("item", item);
                perform.add("performSettingVO", setting);
                performs.add(perform);
                for (JsonElement element : tiers(show, performId)) {
                    JsonObject tier = element.getAsJsonObject();
                    JsonObject price = new JsonObject();
                    price.add("skuId", tier.get("skuId"));
                    price.add("thirdItemId", tier.get("skuId"));
                    price.addProperty("skuName", tier.get("name").getAsString() + " " + tier.get("price").getAsString() + "元");
                    price.addProperty("skuStatus", "1");
                    price.addProperty("orgId", performId);
                    JsonObject sell = new JsonObject();
                    sell.add("sellPrice", tier.get("price"));
                    sell.add("maxNum", tier.get("max"));
                    JsonArray sells = new JsonArray();
                    sells.add(sell);
                    price.add("sellPrices", sells);
                    prices.add(price);
                }
            }
            JsonObject detail = new JsonObject();
            detail.add("projectItemVO", vo);
            detail.add("performList", performs);
            detail.add("priceItemList", prices);
            return data(detail);
        });

        backend.route(HOST, "/maitix/mobileAPI/app/querySeatToken", call -> {
            JsonObject show = show(call.string("projectId"));
            String performId = call.string("performId");
            if (show == null || !show.has("seats") || tiers(show, performId).size() == 0) {
                return fail(50001, "该场次不支持选座");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            SEAT_TOKENS.put(token, performId);
            return data(new com.google.gson.JsonPrimitive("https://" + HOST + "/maitix/seat/select.html?token=" + token
                    + "&performId=" + performId + "&requestId=" + call.string("requestId")));
        });

        backend.route(HOST, "/maitix/mobileAPI/app/querySeatInfo", call -> {
            String performId = SEAT_TOKENS.get(String.valueOf(call.string("token")));
            JsonObject show = show(call.string("projectId"));
            if (performId == null || show == null || !performId.equals(call.string("performId"))) {
                return fail(50001, "选座已失效，请重新选座");
            }
            JsonObject chosen = com.google.gson.JsonParser.parseString(call.string("seatInfo")).getAsJsonObject();
            JsonArray seats = new JsonArray();
            for (String seatId : chosen.get("seatIds").getAsString().split(",")) {
                String[] part = seatId.trim().split("_");
                JsonObject tier = part.length == 3 ? tier(show, performId, part[0]) : null;
                if (tier == null) {
                    return fail(50001, "座位不存在");
                }
                JsonObject seat = new JsonObject();
                seat.addProperty("seatId", seatId.trim());
                seat.addProperty("rowNo", part[1]);
                seat.addProperty("seatNo", part[2]);
                seat.addProperty("price", String.valueOf(fen(tier.get("price").getAsString())));
                seat.add("priceId", tier.get("skuId"));
                seats.add(seat);
            }
            JsonObject info = new JsonObject();
            info.addProperty("seatStatus", 1);
            info.add("ordinarySeatDTOS", seats);
            return data(info);
        });

        backend.route(HOST, "/maitix/mobileAPI/app/queryExchangePointList", call -> {
            JsonObject show = show(call.string("projectId"));
            JsonArray points = new JsonArray();
            for (JsonElement point : Data.load("dm", "shows.json").getAsJsonObject().getAsJsonArray("points")) {
                if (show != null && show.get("cityId").equals(point.getAsJsonObject().get("cityId"))) {
                    points.add(point);
                }
            }
            return data(points);
        });

        backend.route(HOST, "/maitix/mobileAPI/app/calculateExpressFeeDistributionOrder", call -> {
            JsonObject show = show(call.string("projectId"));
            String to = String.valueOf(call.string("cityId"));
            if (show == null || to.length() < 4) {
                return fail(50001, "无法计算运费");
            }
            String from = show.get("cityId").getAsString();
            // fen: within the show's city, within its province, elsewhere
            return data(new com.google.gson.JsonPrimitive(to.startsWith(from.substring(0, 4)) ? 1000
                    : to.startsWith(from.substring(0, 2)) ? 1500 : 2000));
        });

        backend.route(HOST, "/maitix/mobileAPI/app/computOrder", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject priced = price(user, call);
            if (priced.has("error")) {
                return fail(50001, priced.get("error").getAsString());
            }
            JsonObject result = new JsonObject();
            result.add("totalPrice", priced.get("total"));
            result.addProperty("totalPayPrice", priced.get("total").getAsLong() - priced.get("discount").getAsLong());
            result.add("payTotalPrice", result.get("totalPayPrice"));
            return data(result);
        });

        backend.route(HOST, "/maitix/mobileAPI/app/createOrder", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject order = price(user, call);
            String realName = call.string("realTicketBuyerName");
            if (!order.has("error") && show(call.string("projectId")).has("realName")
                    && (realName == null || realName.trim().isEmpty())) {
                order.addProperty("error", "请填写实名信息");
            }
            if (order.has("error")) {
                return fail(50001, order.get("error").getAsString());
            }
            long pay = order.get("total").getAsLong() - order.get("discount").getAsLong();
            long orderId = NEXT_ORDER.incrementAndGet();
            JsonObject trade = OrderApi.add(user, "DMGP", "票务", pay == 0 ? 20 : 1, pay);
            trade.addProperty("tradeId", String.valueOf(orderId));
            order.addProperty("orderId", String.valueOf(orderId));
            order.addProperty("created", String.valueOf(System.currentTimeMillis()));
            order.addProperty("pay", pay);
            order.addProperty("deliveryType", String.valueOf(call.string("deliveryType")));
            order.addProperty("detailName", call.string("deliverName"));
            order.addProperty("detailMobile", call.string("deliverMobile"));
            order.addProperty("detailAddress", call.string("deliverAddress"));
            order.addProperty("memo", call.string("memo"));
            JsonArray tickets = order.getAsJsonArray("tickets");
            for (int i = 0; i < tickets.size(); i++) {
                tickets.get(i).getAsJsonObject().addProperty("subOrderId", orderId + "-" + (i + 1));
            }
            synchronized (TicketApi.class) {
                orders(user).add(order);
            }
            return data(new com.google.gson.JsonPrimitive(orderId));
        });

        backend.route(HOST, "/maitix/mobileAPI/app/selectOrderList", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String status = call.string("orderStatus");
            JsonArray found = new JsonArray();
            synchronized (TicketApi.class) {
                JsonArray orders = orders(user);
                for (int i = orders.size() - 1; i >= 0; i--) {
                    JsonObject order = orders.get(i).getAsJsonObject();
                    if (status == null || status.isEmpty() || status.equals(state(user, order))) {
                        JsonObject item = new JsonObject();
                        item.add("tradecenterOrderId", order.get("orderId"));
                        item.add("outOrderId", order.get("orderId"));
                        item.addProperty("orderStatus", state(user, order));
                        item.addProperty("buyerId", user.userId);
                        item.addProperty("saletype", "0");
                        item.add("created", order.get("created"));
                        item.add("projectVO", project(order));
                        found.add(item);
                    }
                }
            }
            return data(page(found, call));
        });

        backend.route(HOST, "/maitix/mobileAPI/app/showOrderDetail", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject order = order(user, call.query.get("orderId"));
            if (order == null) {
                return fail(50001, "订单不存在");
            }
            JsonObject trade = OrderApi.find(user, order.get("orderId").getAsString());
            JsonObject detail = new JsonObject();
            detail.add("tradecenterOrderId", order.get("orderId"));
            detail.add("outOrderId", order.get("orderId"));
            detail.addProperty("orderStatus", state(user, order));
            detail.addProperty("buyerId", user.userId);
            detail.add("orderTime", order.get("created"));
            detail.add("memo", order.get("memo"));
            // delivery types 2 (express) and 4 (self-service) are paper tickets
            boolean paper = "2".equals(order.get("deliveryType").getAsString()) || "4".equals(order.get("deliveryType").getAsString());
            detail.addProperty("orderSource", paper ? "1" : "3");
            if ("2".equals(order.get("deliveryType").getAsString())) {
                detail.add("detailName", order.get("detailName"));
                detail.add("detailMobile", order.get("detailMobile"));
                detail.add("detailAddress", order.get("detailAddress"));
            }
            JsonObject project = project(order);
            project.add("lat", show(order.get("projectId").getAsString()).get("lat"));
            project.add("lng", show(order.get("projectId").getAsString()).get("lng"));
            detail.add("projectVO", project);
            JsonObject payment = new JsonObject();
            long paid = trade == null ? 0 : trade.get("paymentTime").getAsLong();
            if (paid > 0) {
                payment.addProperty("paymentTime", String.valueOf(paid));
            }
            detail.add("paymentVO", payment);
            JsonObject money = new JsonObject();
            money.addProperty("freight", yuan(order.get("freight").getAsLong()));
            money.addProperty("paymentPrice", yuan(order.get("pay").getAsLong()));
            money.addProperty("totalDiscount", yuan(order.get("discount").getAsLong()));
            detail.add("paymentInformationVO", money);
            return data(detail);
        });

        backend.route(HOST, "/maitix/mobileAPI/app/queryLogisticsDoc", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject order = order(user, call.string("mainOrderId"));
            if (order == null) {
                return fail(50001, "订单不存在");
            }
            JsonObject doc = new JsonObject();
            doc.add("mainOrderId", order.get("orderId"));
            doc.add("detailName", order.get("detailName"));
            doc.add("detailAddress", order.get("detailAddress"));
            return data(doc);
        });

        backend.route(HOST, "/maitix/mobileAPI/app/selectTicketHolderList", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            return data(page(heldTickets(user), call));
        });

        backend.route(HOST, "/maitix/mobileAPI/app/showOneSidedDetails", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject order = order(user, call.query.get("tradecenterOrderId"));
            JsonObject ticket = null;
            for (JsonElement element : order == null ? new JsonArray() : order.getAsJsonArray("tickets")) {
                if (element.getAsJsonObject().get("subOrderId").getAsString().equals(call.query.get("subOrderId"))) {
                    ticket = element.getAsJsonObject();
                }
            }
            if (ticket == null) {
                return fail(50001, "票不存在");
            }
            JsonObject eticket = new JsonObject();
            eticket.add("orderId", order.get("orderId"));
            eticket.add("projectId", order.get("projectId"));
            eticket.add("performId", order.get("performId"));
            eticket.add("performTime", order.get("time"));
            eticket.add("fullSeatName", ticket.get("seat"));
            eticket.addProperty("qrCode", "DMGP:" + ticket.get("subOrderId").getAsString() + ":" + user.userId);
            JsonObject details = new JsonObject();
            details.add("orderId", order.get("orderId"));
            details.addProperty("deliverType", order.get("paper").getAsBoolean() ? 1 : 0);
            details.add("eticketDetailsVO", eticket);
            return data(details);
        });
    }

    /** The tickets of the user's paid ticket orders, newest first (the ticket wallet's, the card bag's). */
    public static JsonArray heldTickets(Accounts.User user) {
        JsonArray found = new JsonArray();
        synchronized (TicketApi.class) {
            JsonArray orders = orders(user);
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                String state = state(user, order);
                if (!"20".equals(state) && !"21".equals(state) && !"5".equals(state)) {
                    continue;
                }
                JsonObject show = show(order.get("projectId").getAsString());
                for (JsonElement element : order.getAsJsonArray("tickets")) {
                    JsonObject ticket = element.getAsJsonObject();
                    JsonObject holder = new JsonObject();
                    holder.add("projectId", order.get("projectId"));
                    holder.add("projectName", show.get("projetctName"));
                    holder.add("showPic", item(show).get("showPic"));
                    holder.add("subOrderId", ticket.get("subOrderId"));
                    holder.add("orderId", order.get("orderId"));
                    holder.addProperty("orderStatus", state);
                    holder.addProperty("orderSource", order.get("paper").getAsBoolean() ? "1" : "3");
                    holder.addProperty("saletype", "0");
                    holder.addProperty("traderName", show.get("venueName").getAsString());
                    holder.add("showTime", order.get("time"));
                    holder.add("cityName", show.get("cityName"));
                    holder.add("venueName", show.get("venueName"));
                    holder.addProperty("price", yuan(ticket.get("price").getAsLong()));
                    holder.addProperty("totalAmount", yuan(order.get("pay").getAsLong()));
                    found.add(holder);
                }
            }
        }
        return found;
    }

    private static JsonObject show(String projectId) {
        for (JsonElement show : shows()) {
            if (show.getAsJsonObject().get("projectId").getAsString().equals(projectId)) {
                return show.getAsJsonObject();
            }
        }
        return null;
    }

    /** The show's sessions: its first and (when later) last start time. */
    private static JsonArray sessions(JsonObject show) {
        JsonArray sessions = new JsonArray();
        String[] times = show.get("first").equals(show.get("last")) ? new String[]{show.get("first").getAsString()}
                : new String[]{show.get("first").getAsString(), show.get("last").getAsString()};
        for (int i = 0; i < times.length; i++) {
            JsonObject session = new JsonObject();
            session.addProperty("performId", show.get("projectId").getAsString() + "-" + (i + 1));
            session.addProperty("time", times[i]);
            sessions.add(session);
        }
        return sessions;
    }

    /** The tiers a session sells (none for a session the show does not have). */
    private static JsonArray tiers(JsonObject show, String performId) {
        JsonArray tiers = new JsonArray();
        for (JsonElement session : sessions(show)) {
            if (session.getAsJsonObject().get("performId").getAsString().equals(performId)) {
                JsonArray own = show.getAsJsonArray("tiers");
                for (int i = 0; i < own.size(); i++) {
                    JsonObject tier = own.get(i).getAsJsonObject().deepCopy();
                    tier.addProperty("skuId", performId + "-" + (i + 1));
                    tier.add("time", session.getAsJsonObject().get("time"));
                    tiers.add(tier);
                }
            }
        }
        return tiers;
    }

    private static JsonObject tier(JsonObject show, String performId, String skuId) {
        for (JsonElement tier : tiers(show, performId)) {
            if (tier.getAsJsonObject().get("skuId").getAsString().equals(skuId)) {
                return tier.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray numbers(int value) {
        JsonArray array = new JsonArray();
        array.add(value);
        return array;
    }

    private static long fen(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).longValueExact();
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).toPlainString();
    }

    /**
     * Prices an order request from the session's tiers: its tickets (one per seat, or per unit of
     * a tier), the express fee it was quoted for delivery type 2, and the discount of the scene-12
     * coupon it names; "error" says why it cannot be priced.
     */
    private static JsonObject price(Accounts.User user, Call call) {
        JsonObject order = new JsonObject();
        JsonObject show = show(call.string("projectId"));
        String performId = call.string("performId");
        if (show == null || tiers(show, performId).size() == 0) {
            order.addProperty("error", "场次不存在");
            return order;
        }
        JsonArray tickets = new JsonArray();
        JsonArray seats = call.array("seatProps");
        JsonArray items = call.array("ticketItems");
        for (JsonElement element : items == null ? new JsonArray() : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject tier = tier(show, performId, item.has("ticketItemId") ? item.get("ticketItemId").getAsString() : "");
            int quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 0;
            if (tier == null || quantity <= 0) {
                order.addProperty("error", "票档不存在");
                return order;
            }
            if (quantity > tier.get("max").getAsInt()) {
                order.addProperty("error", "每笔订单限购" + tier.get("max").getAsString() + "张");
                return order;
            }
            for (int i = 0; i < quantity; i++) {
                JsonObject ticket = new JsonObject();
                ticket.add("skuId", tier.get("skuId"));
                ticket.addProperty("price", fen(tier.get("price").getAsString()));
                ticket.addProperty("seat", tier.get("name").getAsString());
                tickets.add(ticket);
            }
        }
        if (tickets.size() == 0) {
            order.addProperty("error", "请选择票档");
            return order;
        }
        // a seat order names each seat: its ticket is that seat's (row and number from its id)
        for (int i = 0; seats != null && i < seats.size() && i < tickets.size(); i++) {
            JsonElement seatId = seats.get(i).getAsJsonObject().get("seatId");
            String[] part = seatId == null || seatId.isJsonNull() ? new String[0] : seatId.getAsString().split("_");
            if (part.length == 3) {
                JsonObject ticket = tickets.get(i).getAsJsonObject();
                ticket.addProperty("seat", ticket.get("seat").getAsString() + " " + part[1] + "排" + part[2] + "号");
            }
        }
        long total = 0;
        for (JsonElement ticket : tickets) {
            total += ticket.getAsJsonObject().get("price").getAsLong();
        }
        long freight = 0;
        if ("2".equals(call.string("deliveryType"))) {
            try {
                freight = Long.parseLong(call.string("freight"));
            } catch (NumberFormatException noQuote) {
                order.addProperty("error", "请选择收货地址");
                return order;
            }
        }
        long discount = 0;
        JsonArray codes = call.array("couponCodeList");
        for (JsonElement coupon : CoreApi.coupons(user)) {
            JsonObject c = coupon.getAsJsonObject();
            if (codes != null && codes.contains(c.get("couponsCode")) && c.get("state").getAsInt() == 0
                    && "12".equals(c.get("sceneId").getAsString()) && fen(c.get("limitMoney").getAsString()) <= total) {
                discount = Math.min(total, fen(c.get("batchMoney").getAsString()));
            }
        }
        order.add("projectId", show.get("projectId"));
        order.addProperty("performId", performId);
        order.add("time", tier(show, performId, tickets.get(0).getAsJsonObject().get("skuId").getAsString()).get("time"));
        order.addProperty("paper", show.has("paper"));
        order.add("tickets", tickets);
        order.addProperty("total", total + freight);
        order.addProperty("freight", freight);
        order.addProperty("discount", discount);
        return order;
    }

    /** The caller's ticket orders, oldest first. */
    private static JsonArray orders(Accounts.User user) {
        return (JsonArray) user.extra.computeIfAbsent("dmOrders", key -> new JsonArray());
    }

    private static synchronized JsonObject order(Accounts.User user, String orderId) {
        for (JsonElement order : orders(user)) {
            if (order.getAsJsonObject().get("orderId").getAsString().equals(orderId)) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    /** The order's state as the trade centre holds it (1 unpaid, 20 paid, 5 done, 6 cancelled). */
    private static String state(Accounts.User user, JsonObject order) {
        JsonObject trade = OrderApi.find(user, order.get("orderId").getAsString());
        return trade == null ? "6" : trade.get("state").getAsString();
    }

    private static JsonObject project(JsonObject order) {
        JsonObject show = show(order.get("projectId").getAsString());
        JsonObject project = new JsonObject();
        project.add("projectId", show.get("projectId"));
        project.add("projetctName", show.get("projetctName"));
        project.add("showPic", item(show).get("showPic"));
        project.add("cityName", show.get("cityName"));
        project.add("venueName", show.get("venueName"));
        project.addProperty("subClassifyName", "演出");
        project.addProperty("projectNumber", "x" + order.getAsJsonArray("tickets").size());
        project.addProperty("totalAmount", yuan(order.get("total").getAsLong()));
        return project;
    }
}
