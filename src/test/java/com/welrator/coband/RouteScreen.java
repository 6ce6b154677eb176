package com.welrator.coband;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.user.UserDBHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StandInBackend;

/**
 * For the app-shell screen tests: a screen opened by its ARouter route as the program opens it,
 * on the stand-in backend, with the given user signed in (or a guest for null).
 */
public final class RouteScreen {

    /**
     * Only static helpers; never instantiated.
     */
    private RouteScreen() {
    }

    public static void signIn(String mobile) {
        StandInBackend.start();
        UserDBHelper.getInstance().clearUserInfo();
        // With null, no user is stored, so screens open as a guest.
        if (mobile != null) {
            UserInfo user = new UserInfo();
            user.setMobile(mobile);
            user.setUserId(mobile);
            user.setAccessToken(StandInBackend.signIn(mobile));
            UserDBHelper.getInstance().saveUserInfo(user);
        }
    }

    /** Navigates to the route, waits for the started activity and builds it from that intent. */
    public static <T extends Activity> T open(String path, Bundle extras, Class<T> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Navigates with the Application as context, so the started intent is read from the
        // Application's shadow.
        ARouter.getInstance().build(path).with(extras).navigation(app);
        Intent[] started = new Intent[1];
        // The condition stores each polled intent in the one-slot array, so the first non-null one
        // is kept for the checks below.
        TabScreen.waitFor(path, () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started[0]).setup().get();
        // Runs the work posted during setup before the caller reads the screen.
        TabScreen.idle();
        return activity;
    }

    /** Posts a JSON body to the app server as the signed-in user (setting up what a test needs). */
    public static String post(String path, String json) throws Exception {
        Request request = new Request.Builder()
                .url("https://gateway.example" + path)
                .header("accessToken", UserDBHelper.getInstance().getAccessToken())
                .post(RequestBody.create(MediaType.parse("application/json"), json))
                .build();
        // try-with-resources closes the response; the body is returned as text whatever the status
        // code.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
