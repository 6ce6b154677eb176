/*
 * Stand-in for the app's servers (no real service can be reached here): the property-fee part's
 * endpoints (com.norlario.mudule.property.api.PropertyApiService) under
 * https://gateway.example/property-service/, in that service's envelope {status "0", msg, data}.
 * The rooms that can be saved ship beside this class (rooms.json, each with the last four
 * characters of its owner's ID number); each user's saved addresses are kept per account.
 */
package server.property;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;

import server.Accounts;
import server.Call;
import server.Data;
import server.StandInBackend;

public final class PropertyFeeApi {

    public static final String HOST = "gateway.example";
    private static final String BASE = "/property-service/";
    private static int nextAddressId = 1;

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
        try {
            // This service's envelope is not the {code, result} one Call builds; Reply's
            // constructor is not public, so it is reached here.
            Constructor<Call.Reply> reply = Call.Reply.class.getDeclaredConstructor(int.class, String.class);
            reply.setAccessible(true);
            return reply.newInstance(200, envelope.toString());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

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
