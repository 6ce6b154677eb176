/*
 * Checks the backend as the app would reach it, with OkHttp calls to Constant.WALLET_SERVER_URL.
 * Before each test, StandInBackend.start() runs and a fresh client is created. post() sends a JSON
 * body, with an accessToken header when a token is given, requires HTTP 200 and parses the reply
 * into a JsonObject. Application-level results such as 40102 live in that object's code field, not
 * in the HTTP status.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The stand-in backend as the app reaches it: OkHttp inside Robolectric, the app's own server
 * URL (Constant.WALLET_SERVER_URL), the hosts file and trust store settings of the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInBackendTest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final Gson gson = new Gson();
    private OkHttpClient client;

    @Before
    public void startBackend() {
        StandInBackend.start();
        client = new OkHttpClient();
    }

    /**
     * Null means no token: the accessToken header is left out, so the endpoint is called without a
     * session.
     */
    private JsonObject post(String path, String token, String body) throws IOException {
        Request.Builder request = new Request.Builder()
                .url(Constant.WALLET_SERVER_URL + path)
                .post(RequestBody.create(JSON, body));
        if (token != null) {
            request.header("accessToken", token);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            // Any HTTP status other than 200 fails the test before the body is parsed;
            // try-with-resources closes the response either way.
            assertEquals(200, response.code());
            return gson.fromJson(response.body().string(), JsonObject.class);
        }
    }

    @Test
    public void menuDetailIsReadFromTheCatalogueOverTls() throws IOException {
        // A plain GET without a token; the appId query parameter picks the catalogue entry.
        Request request = new Request.Builder()
                .url(Constant.WALLET_SERVER_URL + "manageApp/mobileAPI/app/detail?appId=200100004").build();
        try (Response response = client.newCall(request).execute()) {
            BaseResBean<MenuTab> bean = gson.fromJson(response.body().string(),
                    new TypeToken<BaseResBean<MenuTab>>() { }.getType());
            assertEquals(200, bean.getCode());
            assertEquals("200100004", bean.getResult().getAppId());
            assertEquals("/module_pay/WalletMainActivity", bean.getResult().getAndroidGoPage());
        }
    }

    @Test
    public void adEventsAreStoredAndCounted() throws IOException {
        // System.nanoTime makes the activityId new on each run, so the counts start from nothing
        // whatever earlier runs stored.
        String event = "{\"appPhonePlatform\":\"android\",\"activityId\":\"act-" + System.nanoTime()
                + "\",\"materialId\":\"mat-1\"}";
        JsonObject first = post("manageApp/mobileAPI/appEvents/insert", null, event);
        JsonObject second = post("manageApp/mobileAPI/appEvents/insert", null, event);
        // Inserting the same event twice gives count 1 and then 2.
        assertEquals(1, first.getAsJsonObject("result").get("count").getAsInt());
        assertEquals(2, second.getAsJsonObject("result").get("count").getAsInt());
    }

    @Test
    public void faceVerifyShowsInTheAuditCheckAndLogoutEndsTheSession() throws IOException {
        // The suffix is nanoTime modulo 10000 and is not zero-padded, so the number is 8 to 11
        // digits long; a suffix of 42 gives 139000042. Each run usually gets an account not seen
        // before.
        String token = StandInBackend.signIn("1390000" + (System.nanoTime() % 10000));
        String check = "usercenter/mobileAPI/user/auth/audit/check";
        // A newly signed-in account reports authState 2 before the face check.
        assertEquals(2, post(check, token, "{}").getAsJsonObject("result").get("authState").getAsInt());

        JsonObject verify = post("enc/usercenter/mobileAPI/user/face/verify", token,
                "{\"image\":\"aGVsbG8gZmFjZSBwaWN0dXJl\",\"appId\":\"200100004\",\"encrypted\":false,\"living\":true}");
        assertEquals(200, verify.get("code").getAsInt());
        assertNotNull(verify.get("result").getAsString());
        // After a successful face verify, the same audit check reports authState 1.
        assertEquals(1, post(check, token, "{}").getAsJsonObject("result").get("authState").getAsInt());

        assertEquals(200, post("usercenter/mobileAPI/user/logout", token, "{}").get("code").getAsInt());
        // After logout the old token is refused in the body: HTTP is still 200, which post
        // asserts, while code is 40102.
        assertEquals(40102, post("manageApp/mobileAPI/app/user", token, "{}").get("code").getAsInt());
    }
}
