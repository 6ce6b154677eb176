/*
 * Plays the JS caller of React Native native modules. call parses a text line into a module, a
 * method and JSON arguments, and builds a Java value for each parameter. It invokes the method on
 * a looper thread that stands for the bridge's native-modules thread, then idles the main looper
 * until the method has returned and its answers have gone quiet. Callback and Promise parameters
 * are filled with lambdas that print and update lastAnswer and answered, the static state the wait
 * loop reads; all calls share these flags. Emitted events are printed once each, and EVENTS_SEEN
 * keeps a count per context.
 */
package com.welrator.coband.host;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.robolectric.shadows.ShadowLooper;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The JS side's one part that the phone plays: `rn <Module>.<method> [JSON arguments]` calls a method
 * of a native module registered with the app's React host, on the bridge's native-modules thread,
 * as JS would, and waits a moment for its answers; a Callback or Promise parameter takes no argument and prints what the module calls
 * back or resolves, and events the modules emit to JS are printed after it.
 */
public final class RnCall {

    /**
     * For each React context, how many of its emitted events have been printed. The weak keys let
     * a discarded context drop out together with its count.
     */
    private static final Map<ReactContext, Integer> EVENTS_SEEN = new WeakHashMap<>();
    /**
     * Created on first use and created again if it has died; every call posts to this one thread.
     */
    private static HandlerThread modulesThread;
    /**
     * Time of the latest callback or promise answer. call first sets it to the time of the post,
     * so the 1500 ms quiet window runs from the post even when nothing answers.
     */
    private static volatile long lastAnswer;
    private static volatile boolean answered;

    private RnCall() {
    }

    public static void call(Application app, String line, PrintStream out) throws InterruptedException {
        // The part before the first space is Module.method. For example, 'Foo.bar [1,"x"]' gives
        // target Foo.bar and args [1,"x"]. A line with no space has no arguments.
        String target = line.split(" ", 2)[0];
        // Everything after the first space must parse as a JSON array; otherwise Gson throws and
        // nothing is invoked.
        JsonArray args = line.contains(" ")
                ? JsonParser.parseString(line.substring(line.indexOf(' ') + 1)).getAsJsonArray() : new JsonArray();
        ReactInstanceManager manager = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
        manager.createReactContextInBackground(); // the JS engine is up once a JS call is made
        ReactContext context = manager.getCurrentReactContext();
        // The target is split at its first dot. A target with no dot gives indexOf -1, and
        // substring then throws.
        String moduleName = target.substring(0, target.indexOf('.'));
        String methodName = target.substring(target.indexOf('.') + 1);
        NativeModule module = context.getCatalystInstance().getNativeModule(moduleName);
        if (module == null) {
            out.println("[js] no native module " + moduleName);
            return;
        }
        Method method = null;
        // Only public methods with the name that carry @ReactMethod count. If several match, the
        // last one getMethods returns is kept.
        for (Method candidate : module.getClass().getMethods()) {
            if (candidate.getName().equals(methodName) && candidate.isAnnotationPresent(ReactMethod.class)) {
                method = candidate;
            }
        }
        if (method == null) {
            out.println("[js] " + moduleName + " has no method " + methodName);
            return;
        }
        // Values are built here on the calling thread, so an unsupported parameter or a wrong
        // argument throws IllegalArgumentException before anything is posted.
        Object[] values = arguments(method, args, out);
        // A final copy for the lambda, since method was reassigned in the loop.
        Method chosen = method;
        CountDownLatch done = new CountDownLatch(1);
        // The latch marks when the method body has returned, not when its later answers arrive.
        new Handler(modulesThread().getLooper()).post(() -> {
            try {
                chosen.invoke(module, values);
            } catch (InvocationTargetException e) {
                out.println("[js] " + target + " threw " + e.getCause());
            } catch (IllegalAccessException e) {
                out.println("[js] " + target + " threw " + e);
            } finally {
                // Counted down in finally, so the wait loop ends its first condition even when the
                // method threw.
                done.countDown();
            }
        });
        long start = System.currentTimeMillis();
        lastAnswer = start;
        answered = false;
        // A method that takes a Callback or Promise is expected to answer, which lets the loop
        // wait up to 10 s for it.
        boolean awaits = false;
        for (Class<?> type : method.getParameterTypes()) {
            awaits |= type == Callback.class || type == Promise.class;
        }
        // JS waits for what the module answers later (other threads, the network): its callback or
        // promise (up to 10 s), then a moment after the last answer
        while (!done.await(20, TimeUnit.MILLISECONDS) || System.currentTimeMillis() - lastAnswer < 1500
                || awaits && !answered && System.currentTimeMillis() - start < 10_000) {
            // Runs the main looper's pending tasks on each turn, so work the module posts to the
            // main thread gets done. For example, a method that returns at 0 ms and answers at 300
            // ms ends the loop at about 1800 ms. A Promise method that never answers ends it at
            // about 10 s, and a plain method with no answer ends it at about 1500 ms.
            ShadowLooper.idleMainLooper();
        }
        // Events emitted during the whole wait, including after the answer, are printed now.
        printEventsToJs(app, out);
    }

    /** The bridge's native-modules thread, a looper thread as in React Native. */
    private static synchronized HandlerThread modulesThread() {
        // The check runs under the class lock, so concurrent callers share one thread. A thread
        // that has ended is replaced with a new one of the same name.
        if (modulesThread == null || !modulesThread.isAlive()) {
            modulesThread = new HandlerThread("mqt_native_modules");
            modulesThread.start();
        }
        return modulesThread;
    }

    /**
     * Builds one value per parameter. Callback and Promise parameters take no JSON argument, and
     * every other parameter takes the next argument in order. For example, (String, Callback, int)
     * with ["a",3] gives "a", a printing callback and 3.
     */
    private static Object[] arguments(Method method, JsonArray args, PrintStream out) {
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        int next = 0;
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            if (type == Callback.class) {
                int index = i;
                // The printed index is the parameter position, so for (String, Callback) the
                // callback prints as callback 1.
                values[i] = (Callback) results -> {
                    lastAnswer = System.currentTimeMillis();
                    answered = true;
                    out.println("[js] callback " + index + ": " + java.util.Arrays.toString(results));
                };
                continue;
            }
            if (type == Promise.class) {
                // Built as a lambda, so whatever the module passes to it is printed as resolved
                // and counts as the answer.
                values[i] = (Promise) value -> {
                    lastAnswer = System.currentTimeMillis();
                    answered = true;
                    out.println("[js] resolved: " + value);
                };
                continue;
            }
            // A missing argument counts as null. next still advances, so later parameters stay
            // matched to later arguments.
            JsonElement arg = next < args.size() ? args.get(next) : null;
            next++;
            if (arg == null || arg.isJsonNull()) {
                // A missing or null argument becomes false for boolean, 0 for other primitives and
                // null for objects. The 0 is an Integer, which invoke widens for long, float and
                // double parameters.
                values[i] = type == boolean.class ? false : type.isPrimitive() ? 0 : null;
            } else if (type == String.class) {
                // A String parameter given a JSON array or object receives its JSON text; for
                // example, {"a":1} arrives as that string.
                values[i] = arg.isJsonPrimitive() ? arg.getAsString() : arg.toString();
            } else if (type == int.class || type == Integer.class) {
                values[i] = arg.getAsInt();
            } else if (type == double.class || type == Double.class) {
                values[i] = arg.getAsDouble();
            } else if (type == float.class || type == Float.class) {
                values[i] = arg.getAsFloat();
            } else if (type == boolean.class || type == Boolean.class) {
                values[i] = arg.getAsBoolean();
            } else if (type == ReadableArray.class || type == ReadableMap.class) {
                // Arrays and objects are converted recursively and then checked against the
                // parameter type, so a JSON object passed for a ReadableArray is rejected.
                values[i] = item(arg);
                if (!type.isInstance(values[i])) {
                    throw new IllegalArgumentException("JS passed " + arg + " for a " + type.getSimpleName());
                }
            } else {
                // Any other parameter type, long for one, has no conversion, and the whole call
                // fails here before posting.
                throw new IllegalArgumentException("JS cannot pass a " + type.getSimpleName());
            }
        }
        return values;
    }

    /**
     * A value as JS hands it over: a number as a double, a boolean, null, a string, an array as a
     * ReadableArray and an object as a ReadableMap, their items alike.
     */
    private static Object item(JsonElement item) {
        // A JSON null inside an array or object stays null as its item.
        if (item.isJsonNull()) {
            return null;
        }
        if (item.isJsonArray()) {
            Object[] items = new Object[item.getAsJsonArray().size()];
            for (int k = 0; k < items.length; k++) {
                items[k] = item(item.getAsJsonArray().get(k));
            }
            // Every item is already converted, so nested arrays become nested ReadableArrays;
            // [1,[true]] gives 1.0 and an array holding true.
            return JavaOnlyArray.of(items);
        }
        if (item.isJsonObject()) {
            List<Object> pairs = new java.util.ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : item.getAsJsonObject().entrySet()) {
                pairs.add(entry.getKey());
                pairs.add(item(entry.getValue()));
            }
            // JavaOnlyMap.of takes keys and values in alternation, which is why pairs is filled
            // key, value, key, value.
            return JavaOnlyMap.of(pairs.toArray());
        }
        JsonPrimitive value = item.getAsJsonPrimitive();
        return value.isNumber() ? (Object) value.getAsDouble() : value.isBoolean() ? (Object) value.getAsBoolean() : value.getAsString();
    }

    /** Prints the events sent to JS since the last time they were printed. */
    public static void printEventsToJs(Application app, PrintStream out) {
        // Reads the current context without creating one; before any context exists there is
        // nothing to print.
        ReactContext context = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext();
        if (context == null) {
            return;
        }
        List<Map.Entry<String, Object>> events = context.getEmittedEvents();
        // Events from index seen onward are new. For example, with a count of 3 and 5 events now,
        // events 3 and 4 print and the count becomes 5.
        Integer seen = EVENTS_SEEN.get(context);
        for (int i = seen == null ? 0 : seen; i < events.size(); i++) {
            out.println("[js] event " + events.get(i).getKey() + ": " + events.get(i).getValue());
        }
        EVENTS_SEEN.put(context, events.size());
    }
}
