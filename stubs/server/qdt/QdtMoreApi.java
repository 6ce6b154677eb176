/*
 * Stand-in for the app's servers (no real service can be reached here): more of the qdt part's
 * endpoints on https://gateway.example/ ("qdt-nfc/mobileAPI/qdt/..."): the cards a user has bound
 * for electronic invoices (at most three per user; a card is bound once).
 */
package server.qdt;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.Accounts;
import server.StandInBackend;

public final class QdtMoreApi {

    private static final String HOST = QdtApi.HOST;
    private static final String BASE = "/qdt-nfc/mobileAPI/qdt/";
    private static final int MAX_CARDS = 3;

    private QdtMoreApi() {
    }

    /** The bound cards of this user, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> cardsOf(Accounts.User user) {
        synchronized (user.extra) {
            return (List<JsonObject>) user.extra.computeIfAbsent("qdt.boundCards", k -> new ArrayList<JsonObject>());
        }
    }

    private static JsonObject find(List<JsonObject> cards, String cardid) {
        for (JsonObject card : cards) {
            if (card.get("cardid").getAsString().equals(cardid)) {
                return card;
            }
        }
        return null;
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        backend.route(HOST, BASE + "boundCard", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String cardid = call.string("cardid");
            if (cardid == null || cardid.isEmpty()) {
                return call.fail(400, "卡号不能为空");
            }
            List<JsonObject> cards = cardsOf(user);
            synchronized (user.extra) {
                if (find(cards, cardid) != null) {
                    return call.fail(409, "该卡已绑定");
                }
                if (cards.size() >= MAX_CARDS) {
                    return call.fail(409, "最多绑定" + MAX_CARDS + "张卡");
                }
                JsonObject card = new JsonObject();
                card.addProperty("cardid", cardid);
                card.addProperty("alias", call.string("alias") == null ? "" : call.string("alias"));
                String cardtype = call.string("cardtype") == null ? "" : call.string("cardtype");
                card.addProperty("cardtype", cardtype);
                // the medium is the kind bound: 0080 riding code, 0081 cloud card, else the card's type
                card.addProperty("meduimType", cardtype);
                card.addProperty("mobile", user.mobile);
                cards.add(card);
            }
            return call.ok(new JsonObject());
        });

        backend.route(HOST, BASE + "unboundCard", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            List<JsonObject> cards = cardsOf(user);
            synchronized (user.extra) {
                JsonObject card = find(cards, String.valueOf(call.string("cardid")));
                if (card == null) {
                    return call.fail(404, "该卡未绑定");
                }
                cards.remove(card);
            }
            return call.ok(new JsonObject());
        });

        backend.route(HOST, BASE + "queryBoundingCardsByUser", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonArray records = new JsonArray();
            synchronized (user.extra) {
                for (JsonObject card : cardsOf(user)) {
                    records.add(card.deepCopy());
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("pages", "1");
            result.add("records", records);
            return call.ok(result);
        });
    }
}
