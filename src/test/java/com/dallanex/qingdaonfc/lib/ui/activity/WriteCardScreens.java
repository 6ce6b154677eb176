/*
 * Drives the write-card screens the way a user reaches them and watches the events sent to JS.
 * openWriteCard installs the NFC simulation, starts MainActivity, has JS call the router and
 * builds the activity the router starts. tap then holds the card until the count of a named event
 * rises, and lastEventToJs reads the latest payload of that name. Events come from the current
 * React context, so openWriteCard must run before the event helpers.
 */
package com.dallanex.qingdaonfc.lib.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dallanex.qingdaonfc.lib.MainActivity;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.welrator.coband.host.NfcTap;
import com.welrator.coband.host.RnCall;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

/**
 * The card screens as a user reaches them: the QDT React Native screen is open, its JS asks
 * BusinessRouterModule to jump to the write-card screen (type code 1011) with the order, and the
 * user holds the card to the phone.
 */
final class WriteCardScreens {

    private WriteCardScreens() {
    }

    /** Opens the QDT RN screen, jumps to the write-card screen with this order, and returns it. */
    static Activity openWriteCard(String orderInfoJson) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        NfcTap.install(app);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The jump request is wrapped in a JsonPrimitive, so its JSON goes in as one quoted,
        // escaped string argument of the form "{\"typeCode\":\"1011\",\"orderInfo\":{...}}".
        js("BusinessRouterModule.jump [" + new com.google.gson.JsonPrimitive(
                "{\"typeCode\":\"1011\",\"orderInfo\":" + orderInfoJson + "}") + "]");
        // The router starts the write-card screen through an intent. Building BusWriteCardActivity
        // from that intent hands the screen the same extras.
        Intent next = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(BusWriteCardActivity.class, next).setup().get();
    }

    /** What the JS side gets from a call of a native module (rn command). */
    static String js(String call) throws InterruptedException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Whatever the call prints goes to the in-memory stream, and autoflush makes it complete
        // before it is read.
        RnCall.call(RuntimeEnvironment.getApplication(), call, new PrintStream(out, true));
        return out.toString();
    }

    /**
     * Holds the card (a new one with this balance when given) until the app is done with it, and
     * waits (at most 20 s: the issuer answers on other threads) for the next event of this name to JS.
     */
    static void tap(Integer balance, String eventToJs) throws InterruptedException {
        // Counting first means only an event sent after this tap ends the wait, even when earlier
        // taps sent one of the same name.
        int before = eventsToJs(eventToJs);
        NfcTap.tap(RuntimeEnvironment.getApplication(), balance, new PrintStream(new ByteArrayOutputStream()));
        // Up to 1000 rounds of 20 ms, about 20 s, and each round runs the main looper's queued
        // work. On timeout the method returns without failing, and the caller's assertions report
        // the missing event.
        for (int i = 0; i < 1000 && eventsToJs(eventToJs) == before; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Posts a JSON body to the stand-in backend as the app does (session token in accessToken). */
    static com.google.gson.JsonObject post(String path, String token, String json) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL("https://gateway.example" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("accessToken", token);
        connection.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // The reply body is read whole as UTF-8 and parsed as one JSON object.
        try (java.io.InputStream in = connection.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(),
                    java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static int eventsToJs(String name) {
        ReactContext context = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        int count = 0;
        for (Map.Entry<String, Object> event : context.getEmittedEvents()) {
            count += event.getKey().equals(name) ? 1 : 0;
        }
        return count;
    }

    /** The last event of this name sent to JS, or null. */
    static Object lastEventToJs(String name) {
        ReactContext context = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        // Scans every emitted event and keeps the latest match, so with two events of that name
        // the second wins; with none it returns null.
        Object value = null;
        for (Map.Entry<String, Object> event : context.getEmittedEvents()) {
            if (event.getKey().equals(name)) {
                value = event.getValue();
            }
        }
        return value;
    }
}
