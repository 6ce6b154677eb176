/*
 * Takes one line along two paths. The line is split at its first run of spaces into a name and the
 * argument text. A name with a dot after its first character is first tried as object.method on
 * each shown plain WebView: the part before the last dot names the interface object, and the
 * reflective call picks a @JavascriptInterface method by name and argument count. Otherwise, or
 * when no WebView has that object, the first shown DWebView's Bridge is called the way the page
 * script would call it. When neither path finds a page, IllegalArgumentException ends the command.
 */
package com.welrator.coband.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import wendu.dsbridge.DWebView;

/**
 * The web page's one part that the phone plays (no JS engine runs its script here):
 * `js <method> <argument>` makes the page shown in the screen's DSBridge WebView call a method
 * of the native object the app added to its bridge, as the page's dsbridge.js would, and prints
 * what the method returns to the page; the argument is a JSON value (object, string, number).
 * `js <object>.<method> [arguments]` calls a method of the object a plain WebView's page reaches
 * under that name (added with addJavascriptInterface), its arguments written as in the script's
 * call, as JSON values separated by commas; a String parameter takes a string as it is and an
 * object as its JSON text (what the script's JSON.stringify passes).
 */
public final class PageCall {

    private PageCall() {
    }

    public static void call(Activity screen, String line, PrintStream out) throws JSONException {
        String[] parts = line.split(" +", 2);
        String argument = parts.length > 1 ? parts[1] : "";
        // lastIndexOf splits "a.b.c" into object "a.b" and method "c"; a name with no dot, or only
        // a leading one, goes straight to the DSBridge path with the full name.
        int dot = parts[0].lastIndexOf('.');
        if (dot > 0) {
            String name = parts[0].substring(0, dot);
            for (WebView web : find(screen.getWindow().getDecorView(), WebView.class)) {
                Object target = shadowOf(web).getJavascriptInterface(name);
                if (target != null) {
                    // Wrapping in brackets turns the comma-separated argument text into one JSON
                    // array: `1, "x", {"a":2}` gives three values, and an empty argument gives
                    // none.
                    out.println("[js] " + parts[0] + " -> " + call(target, parts[0].substring(dot + 1),
                            new JSONArray("[" + argument + "]")));
                    return;
                }
            }
        }
        // The return inside the loop means only the first shown DWebView is ever called.
        for (DWebView web : find(screen.getWindow().getDecorView(), DWebView.class)) {
            JSONObject args = new JSONObject();
            // An empty argument becomes JSONObject.NULL; otherwise JSONTokener reads a single JSON
            // value, so an object, string or number all fit.
            args.put("data", argument.isEmpty() ? JSONObject.NULL : new JSONTokener(argument).nextValue());
            // A callback name has to be present in the call's arguments, as the page script sends
            // one; the method's answer is printed from the Bridge's return value.
            args.put("_dscbstub", "phoneCallback");
            out.println("[js] " + parts[0] + " -> " + web.new Bridge().call(parts[0], args.toString()));
            return;
        }
        throw new IllegalArgumentException("no web page on the screen reaches " + parts[0]);
    }

    /** The WebView's bridge: the object's @JavascriptInterface method of that name taking as many arguments. */
    private static Object call(Object target, String name, JSONArray args) throws JSONException {
        // getMethods lists public methods, inherited ones included; the first one with this name,
        // this number of parameters and the annotation is used.
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name) || types.length != args.length()
                    || !method.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                Object value = args.get(i);
                // JSON null becomes Java null. A String parameter gets value.toString(), so an
                // object arrives as its JSON text and a number as its digits. int and long
                // parameters get those sizes, and any other primitive receives a Double.
                // Everything else passes as parsed.
                if (value == JSONObject.NULL) {
                    values[i] = null;
                } else if (types[i] == String.class) {
                    values[i] = value.toString();
                } else if (value instanceof Number && types[i].isPrimitive()) {
                    Number number = (Number) value;
                    values[i] = types[i] == int.class ? (Object) number.intValue()
                            : types[i] == long.class ? (Object) number.longValue() : (Object) number.doubleValue();
                } else {
                    values[i] = value;
                }
            }
            try {
                Object result = method.invoke(target, values);
                // A void method prints "undefined", the value the page script would see.
                return method.getReturnType() == void.class ? "undefined" : result;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // The method's own exception is unwrapped, so the printed error names what it
                // threw rather than the reflection wrapper.
                throw new IllegalStateException(name + " threw " + e.getCause(), e.getCause());
            }
        }
        throw new IllegalArgumentException("no @JavascriptInterface method " + name + " with " + args.length() + " arguments");
    }

    /**
     * Depth-first, parents before children, collecting views of the type that are shown; a hidden
     * group's children are visited too, but isShown is false for them, so nothing under a hidden
     * group is returned.
     */
    private static <T extends View> java.util.List<T> find(View view, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
