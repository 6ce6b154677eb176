/*
 * Stand-in for the app's servers (no real service can be reached here): the e-SSC entry endpoint
 * (com.norlario.qd.module.social.api.ApiService.getEleCardUrl) on https://gateway.example/. It
 * answers the signed-in user's link into the national social-security card platform's H5 pages,
 * which the e-SSC SDK opens.
 */
package server.essc;

import com.google.gson.JsonObject;

import server.Accounts;
import server.Call;
import server.StandInBackend;

public final class EsscApi {

    public static final String HOST = "gateway.example";
    /** The platform's card page (the default the e-card screen itself falls back to). */
    static final String PORTAL = "https://ssc.mohrss.gov.cn/portal/#/base/info";

    private EsscApi() {
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        backend.route(HOST, "/enc/manageApp/mobileAPI/app/url/essc", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject link = new JsonObject();
            link.addProperty("url", PORTAL + "?userId=" + user.userId);
            return call.ok(link);
        });
    }
}
