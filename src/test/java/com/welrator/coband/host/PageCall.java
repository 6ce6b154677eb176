package com.welrator.coband.host;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintStream;

import wendu.dsbridge.DWebView;

/**
 * The web page's one part that the phone plays (no JS engine runs its script here):
 * `js <method> <JSON argument>` makes the page shown in the screen's DSBridge WebView call a method
 * of the native object the app added to its bridge, as the page's dsbridge.js would, and prints
 * what the method returns to the page.
 */
public final class PageCall {

    private PageCall() {
    }

    static void call(Activity screen, String line, PrintStream out) throws JSONException {
        String[] parts = line.split(" +", 2);
        DWebView web = find(screen.getWindow().getDecorView());
        if (web == null) {
            throw new IllegalArgumentException("no web page with a JS bridge on the screen");
        }
        JSONObject args = new JSONObject();
        args.put("data", parts.length > 1 ? new JSONObject(parts[1]) : JSONObject.NULL);
        args.put("_dscbstub", "phoneCallback");
        out.println("[js] " + parts[0] + " -> " + web.new Bridge().call(parts[0], args.toString()));
    }

    private static DWebView find(View view) {
        if (view instanceof DWebView && view.isShown()) {
            return (DWebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DWebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
