/*
 * Stand-in for the app's servers (no real service can be reached here): the social-insurance
 * part's endpoints (com.norlario.qd.module.social.api.ApiService) on https://gateway.example/.
 * Each signed-in user gets a card record on first use, copied from card.json beside this class
 * (balance, card-processing steps, server tiles); the answers are read from that record.
 */
package server.social;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.Accounts;
import server.Call;
import server.Data;
import server.StandInBackend;
import server.core.CoreApi;

public final class SocialApi {

    public static final String HOST = "gateway.example";
    private static final String BASE = "/social_insurance/mobileAPI/baseInfo/";

    private SocialApi() {
    }

    /** The caller's card record (first use: a copy of card.json). */
    public static JsonObject card(Accounts.User user) {
        Object card = user.extra.get("social.card");
        if (card == null) {
            card = Data.load("social", "card.json").getAsJsonObject();
            user.extra.put("social.card", card);
        }
        return (JsonObject) card;
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        backend.route(HOST, "/enc" + BASE + "card/balance/query", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            return call.ok(card(user).get("balance").getAsString());
        });

        backend.route(HOST, BASE + "insurance/card/progress", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonArray steps = card(user).getAsJsonArray("progress");
            // no record yet: code 200 without a result, which the screen shows as "no data"
            return steps.size() == 0 ? call.fail(200, "暂无数据") : call.ok(steps);
        });

        backend.route(HOST, "/enc/manageApp/mobileAPI/singleSocialSecurity", call -> {
            JsonArray appIds = new JsonArray();
            Accounts.User user = accounts.userOf(call);
            if (user != null) {
                appIds = card(user).getAsJsonArray("iconAppIds");
            }
            JsonObject home = new JsonObject();
            home.add("iconList", CoreApi.menus(appIds));
            return call.ok(home);
        });
    }
}
