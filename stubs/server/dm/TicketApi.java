/*
 * Stand-in for the app's servers (no real service can be reached here): the ticket mall's list
 * endpoints (com.norlario.module.dm.api.DaMaiApiService, /maitix/mobileAPI/app/...) on
 * https://gateway.example/, in the envelope that part reads ({code, message, data}). The shows
 * and categories ship beside this class (shows.json); home, search and category lists are
 * computed from them and the request (a search filters by its word, a category list by its
 * category and start date, both paged).
 */
package server.dm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import server.Call;
import server.Data;
import server.StandInBackend;

public final class TicketApi {

    public static final String HOST = "gateway.example";
    private static final String BASE = "/maitix/mobileAPI/app/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private TicketApi() {
    }

    private static Call.Reply data(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 200);
        envelope.addProperty("message", "success");
        envelope.add("data", data);
        return new Call.Reply(200, envelope.toString());
    }

    private static long millis(String time) {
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
        backend.route(HOST, BASE + "indexViewpager", call -> {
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

        backend.route(HOST, BASE + "getCategoryList", call -> {
            JsonArray categories = Data.load("dm", "shows.json").getAsJsonObject().getAsJsonArray("categories");
            for (JsonElement category : categories) {
                category.getAsJsonObject().addProperty("imageUrl", "https://img.example/dm/category/"
                        + category.getAsJsonObject().get("sellerCategoryCode").getAsString() + ".png");
            }
            return data(categories);
        });

        backend.route(HOST, BASE + "indexHandpick", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement show : shows()) {
                if (show.getAsJsonObject().get("handpick").getAsBoolean()) {
                    list.add(item(show.getAsJsonObject()));
                }
            }
            return data(list);
        });

        backend.route(HOST, BASE + "findQingDaoPerformance", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement show : shows()) {
                if ("青岛".equals(show.getAsJsonObject().get("cityName").getAsString())) {
                    list.add(item(show.getAsJsonObject()));
                }
            }
            return data(list);
        });

        backend.route(HOST, BASE + "queryProduct", call -> {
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

        backend.route(HOST, BASE + "getProjectListByPage", call -> {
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
    }
}
