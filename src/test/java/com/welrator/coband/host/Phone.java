/*
 * Runs as a JUnit test under Robolectric, launched by main through JUnitCore, and does anything
 * only when -Dphone.session is set. It keeps its own back stack of ActivityControllers: start
 * pushes and sets up an activity, and settle runs the main looper, turns started intents into
 * start or PhoneApps calls, and pops finishing activities while handing their results back. Each
 * command read from standard input acts on the top activity through find, reachable and tap, and
 * after it settle, inbox and screen print the new state. taker, covering and inFront follow a
 * window's touch dispatch to decide whether a user could reach a view.
 */
package com.welrator.coband.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The start command's host: a phone for the app under Robolectric. It starts the Application, then the
 * launcher activity from the manifest, prints what the screen shows and writes a PNG of it, then reads
 * one command a line from standard input as the phone's touch screen and keys:
 * click &lt;id name, text or a link's words&gt;, type &lt;id name&gt; &lt;text&gt;,
 * key &lt;search|done|enter&gt; [id name], scroll &lt;id name&gt; &lt;up|down|left|right&gt;, drag &lt;list id name&gt;
 * &lt;from&gt; &lt;to&gt; (a row long-pressed and moved over another row's place), back (to a
 * dialog or popup in front first), open &lt;route or Activity class&gt; [key=value ...], screen,
 * shot &lt;file.png&gt;, wait &lt;ms&gt;, allow / deny (the system's permission dialog), scan &lt;text&gt; [id name]
 * (a QR code held to the camera, see ShadowPhoneCamera), file &lt;id name&gt; (a tap on the file input of the
 * WebView's page), pick (the gallery's answer), quit. Text messages the stand-in backend sends arrive in its SMS
 * inbox, and toasts show with the screen. It does the phone's part and no more. Activities start as
 * their launch modes say. Tests use it as the start command does: start, settle and top on a Phone,
 * and its touches click, scroll and back on a screen. shoot presses the shutter of the phone's camera
 * app (PhoneApps, which also has its crop app and document picker).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = ShadowAppUtils.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Phone {

    /**
     * Taken once at class load, so all of the phone's output goes to the stream System.out held
     * then.
     */
    private static final PrintStream OUT = System.out;
    /**
     * Top of the stack is peek(); only activities started through start are on it, and their
     * lifecycle steps are driven through these controllers.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Index into the application's list of shown toasts; screen prints only those from here on and
     * advances it, so each toast prints once.
     */
    private int toastsShown;
    /** The field the keyboard types into: the one typed into last. */
    private TextView typing;

    /**
     * The exit code is 0 only when run passed; failures print their stack traces first.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Phone.class, "run"));
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Without the property a test-suite run passes at once instead of blocking on standard
        // input.
        if (System.getProperty("phone.session") == null) {
            return; // only the start command runs the phone
        }
        Application app = RuntimeEnvironment.getApplication();
        // Backend and phone features are in place before any activity is created, so the first
        // onCreate already sees them.
        server.StandInBackend.start(); // the app's servers: the stand-in backend
        NfcTap.install(app);
        PhoneStepCounter.install(app);
        PhoneApps.install(app);
        ShadowPhoneSettings.install(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            OUT.println("no launcher activity in the manifest");
            return;
        }
        start(launch);
        settle();
        screen();
        shot(System.getProperty("phone.shot", "target/screen.png"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            OUT.println("> " + line);
            // At most three parts: the command, its first word and the rest with spaces kept, so
            // "type et_note two words" types "two words"; arg is everything after the first space,
            // for commands whose one argument may hold spaces.
            String[] parts = line.split(" ", 3);
            String arg = line.indexOf(' ') > 0 ? line.substring(line.indexOf(' ') + 1).trim() : "";
            try {
                switch (parts[0]) {
                    case "quit":
                        return;
                    case "click":
                        click(top(), arg);
                        break;
                    case "type":
                        type(parts[1], parts.length > 2 ? parts[2] : "");
                        break;
                    case "key":
                        key(parts[1], parts.length > 2 ? parts[2] : null);
                        break;
                    case "scroll":
                        scroll(top(), parts[1], parts[2]);
                        break;
                    case "swipe":
                        // The last word is the direction and the rest names the view, so "swipe my
                        // row left" swipes the view named "my row".
                        swipe(top(), arg.substring(0, arg.lastIndexOf(' ')), arg.substring(arg.lastIndexOf(' ') + 1));
                        break;
                    case "drag":
                        String[] drag = arg.split(" +");
                        // drag needs three words; a missing or non-numeric position throws, and
                        // that is printed as an error.
                        drag(top(), drag[0], Integer.parseInt(drag[1]), Integer.parseInt(drag[2]));
                        break;
                    case "back":
                        back(top());
                        break;
                    case "allow":
                    case "deny":
                        answerPermissions(top(), parts[0].equals("allow"));
                        break;
                    case "open":
                        open(arg);
                        break;
                    case "wait":
                        // One frame per frame delay of the time asked for; with a delay of 16 ms,
                        // wait 100 draws frames at 100, 84, 68, 52, 36, 20 and 4 ms left, seven in
                        // all.
                        for (long left = Long.parseLong(arg); left > 0; left -= org.robolectric.shadows.ShadowChoreographer.getFrameDelay().toMillis()) {
                            frame(); // the screen draws each frame as time passes
                        }
                        break;
                    case "shot":
                        settle();
                        shot(arg);
                        // shot has already settled, so continue skips the settle and the screen
                        // print that other commands get.
                        continue;
                    case "screen":
                        break;
                    case "tap":
                        NfcTap.tap(RuntimeEnvironment.getApplication(), arg.isEmpty() ? null : Integer.valueOf(arg), OUT);
                        break;
                    case "scan":
                        ShadowPhoneCamera.scan(top(), arg, OUT);
                        break;
                    case "ride":
                        OUT.println(BusRide.hold(top(), arg));
                        break;
                    case "rn":
                        RnCall.call(RuntimeEnvironment.getApplication(), arg, OUT);
                        break;
                    case "js":
                        PageCall.call(top(), arg, OUT);
                        break;
                    case "file":
                        file(top(), arg, uris -> OUT.println(uris == null || uris.length == 0 ? "[page] no file chosen"
                                : "[page] file chosen: " + Arrays.toString(uris)));
                        break;
                    case "pick":
                        pick(top());
                        break;
                    case "shoot":
                        PhoneApps.shoot(top(), OUT);
                        break;
                    default:
                        OUT.println("unknown command: " + parts[0]);
                        // An unknown command leaves the phone as it was, so nothing is settled or
                        // printed.
                        continue;
                }
            } catch (RuntimeException | org.json.JSONException e) {
                // A refused touch prints as the phone's remark in parentheses; any other
                // RuntimeException or JSON error prints as an error, and either way the session
                // goes on.
                OUT.println(e instanceof Untouchable ? "(" + e.getMessage() + ")" : "error: " + e);
            }
            settle();
            inbox();
            // The session ends when the last activity has gone or the app asked to exit.
            if (stack.isEmpty() || ShadowAppUtils.hasExited()) {
                OUT.println("the app has closed");
                return;
            }
            screen();
        }
    }

    /** Starts the intent's activity as Android does, on top of the stack or, by its launch mode, an existing one. */
    public void start(Intent intent) {
        // An activity that already exists and takes the intent by its launch mode gets it in
        // onNewIntent, and nothing new is built.
        Class<? extends Activity> type = activityClass(intent);
        if (toExisting(type, intent)) {
            return;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // The old top is paused before the new activity is created and resumed, the order Android
        // uses; it stays paused, not stopped, under the new one.
        if (!stack.isEmpty()) {
            stack.peek().pause();
        }
        stack.push(controller);
        controller.setup();
    }

    /**
     * Launch modes and flags as Android honours them: a singleTask activity, or one started with
     * FLAG_ACTIVITY_CLEAR_TOP, that is in the stack comes to the front, those above it finished; a
     * singleTop one (or FLAG_ACTIVITY_SINGLE_TOP) already on top stays. It gets the intent in
     * onNewIntent; a standard one under CLEAR_TOP alone is finished too and started anew.
     */
    private boolean toExisting(Class<? extends Activity> type, Intent intent) {
        // An activity missing from the manifest falls back to the standard mode.
        int mode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            Application app = RuntimeEnvironment.getApplication();
            mode = app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0).launchMode;
        } catch (PackageManager.NameNotFoundException notInManifest) {
            // started as a standard activity
        }
        // CLEAR_TOP comes from singleTask or the flag; singleTop from any mode other than
        // standard, or the flag, so a singleTask activity has both.
        boolean clearTop = mode == ActivityInfo.LAUNCH_SINGLE_TASK || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean singleTop = mode != ActivityInfo.LAUNCH_MULTIPLE || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        ActivityController<? extends Activity> existing = null;
        // Walks from the top, skipping activities already finishing; without CLEAR_TOP only the
        // top live one is looked at, with it the search goes down until a match.
        for (ActivityController<? extends Activity> each : stack) { // from the top
            if (each.get().isFinishing()) {
                continue;
            }
            if (each.get().getClass() == type) {
                existing = each;
            }
            if (existing != null || !clearTop) {
                break; // singleTop looks at the top one only
            }
        }
        // No match, or a plain standard launch, builds a new instance on top.
        if (existing == null || !clearTop && !singleTop) {
            return false;
        }
        boolean resumed = true; // the one in front; those under it are paused
        // Pops everything above the match and, without singleTop, the match itself. For example,
        // with C over B over A, starting B with CLEAR_TOP alone destroys C and then B and returns
        // false, so start creates a new B on A. Only the first popped was resumed and needs a
        // pause; the ones under it are already paused.
        while (stack.peek() != existing || !singleTop) {
            ActivityController<? extends Activity> above = stack.pop();
            above.get().finish();
            (resumed ? above.pause() : above).stop().destroy();
            resumed = false;
            if (above == existing) {
                return false; // a standard one under CLEAR_TOP: started anew
            }
        }
        (resumed ? existing.pause() : existing).restart().newIntent(intent).resume();
        return true;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        // An intent without a component is resolved through the package manager; settle hands
        // intents that resolve to nothing to PhoneApps first, so start gets only resolvable ones.
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity for " + intent, e);
        }
    }

    /** Lets the app settle: runs what is due on the main looper, starts what was started, drops what finished. */
    public void settle() {
        Application app = RuntimeEnvironment.getApplication();
        // At most 20 rounds; each runs what is due, starts what was started and pops what
        // finished, and the loop stops at the first round that changed nothing and saw no
        // background work arrive.
        for (int round = 0; round < 20; round++) {
            ShadowLooper.idleMainLooper();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // Intents the phone's own apps claim, or that no activity resolves, are reported
                // through PhoneApps instead of being started.
                if (!PhoneApps.apps(next).isEmpty() || next.getComponent() == null && next.resolveActivity(app.getPackageManager()) == null) {
                    PhoneApps.opened(stack.isEmpty() ? null : top(), next, OUT);
                    continue;
                }
                start(next);
                changed = true;
            }
            // A finished top is taken through pause, stop and destroy; its result goes to the
            // activity now on top, which is then restarted and resumed.
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                Activity finished = stack.pop().pause().stop().destroy().get();
                if (!stack.isEmpty()) {
                    deliverResult(finished, stack.peek().get());
                    stack.peek().restart().resume();
                }
                changed = true;
            }
            if (!changed && !backgroundWorkArrived()) {
                return;
            }
        }
    }

    /** Hands the result a screen started for a result set on finishing to the screen that started it. */
    private static void deliverResult(Activity finished, Activity caller) {
        try {
            // receiveResult throws when the finished activity was not started for a result by this
            // caller, and that case is caught below.
            shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started without a request code: nothing to hand back
        }
    }

    /**
     * Time passes on a phone while network calls run on other threads: waits a little real time
     * (-Dphone.settle.ms, default 1500) for work they post back to the main thread.
     */
    private static boolean backgroundWorkArrived() {
        // Polls every 20 ms and returns true as soon as the main looper has work; with the default
        // 1500 ms, a settle with nothing pending ends about 1.5 s after its last change.
        long end = System.currentTimeMillis() + Long.getLong("phone.settle.ms", 1500);
        while (System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    public Activity top() {
        // Throws NullPointerException on an empty stack; run checks for that before printing the
        // screen.
        return stack.peek().get();
    }

    private void screen() {
        Activity activity = top();
        OUT.println("== " + activity.getClass().getSimpleName() + " ==");
        OUT.print(shown(activity));
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Starts at toastsShown, so only toasts new since the last screen are printed.
        for (; toastsShown < toasts.size(); toastsShown++) {
            Toast toast = toasts.get(toastsShown);
            // A toast made from text keeps it in its shadow; a toast with its own view has none,
            // so the texts of that view's TextViews are joined instead.
            String text = ReflectionHelpers.getField(shadowOf(toast), "text");
            if (text == null && toast.getView() != null) {
                List<View> views = new ArrayList<>();
                collect(toast.getView(), views);
                StringBuilder shown = new StringBuilder();
                for (View view : views) {
                    if (view instanceof TextView) {
                        shown.append(((TextView) view).getText());
                    }
                }
                text = shown.toString();
            }
            OUT.println("[toast] " + text);
        }
    }

    /** The SMS inbox: prints each text message the stand-in backend sent since the last look, as a notification. */
    private static void inbox() {
        for (String sms : server.StandInBackend.smsSent()) {
            OUT.println("[SMS received] " + sms);
        }
    }

    /**
     * Windows the activity shows over itself (dialogs, popups), in the order the window manager
     * holds them.
     */
    private static List<View> windowsAbove(Activity activity) {
        List<View> above = windows();
        View decor = activity.getWindow().getDecorView();
        // Drops the activity's own window and every window whose context does not lead back to
        // this activity, such as other activities' windows.
        above.removeIf(root -> root == decor || activityOf(root.getContext()) != activity);
        return above;
    }

    /** The windows shown on the phone (activities', dialogs', popups'), in the order the window manager holds them. */
    private static List<View> windows() {
        List<View> shown = new ArrayList<>();
        try {
            // WindowManagerGlobal's list of root views is read by reflection and copied before the
            // loop; its order is the order the windows were added, the last one in front.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field field = global.getDeclaredField("mViews");
            field.setAccessible(true);
            for (Object item : new ArrayList<>((List<?>) field.get(instance))) {
                View root = (View) item;
                if (root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()) {
                    shown.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            OUT.println("(windows not readable: " + e + ")");
        }
        return shown;
    }

    private static Activity activityOf(android.content.Context context) {
        // Unwraps ContextWrapper layers until an Activity appears; a context that is no wrapper
        // ends the search with null.
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * What the screen shows, a line a view (id name, class, text; a WebView's page, which has no id
     * either), then each dialog or popup over it.
     */
    public static String shown(Activity activity) {
        // Drawing one frame first lets a dialog just shown or a view just made visible appear in
        // the printout.
        frame();
        StringBuilder rows = new StringBuilder();
        print(activity.getWindow().getDecorView(), rows);
        for (View window : windowsAbove(activity)) {
            rows.append("-- window ").append(window.getClass().getSimpleName()).append(" --\n");
            print(window, rows);
        }
        return rows.toString();
    }

    private static void print(View root, StringBuilder rows) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View view : views) {
            StringBuilder row = new StringBuilder();
            // One row per view, for example `tv_title TextView "Title"`: the id name or "-", the
            // class, then the text, else the hint, else what the WebView holds.
            row.append(idName(view)).append(' ').append(view.getClass().getSimpleName());
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                row.append(" \"").append(((TextView) view).getText()).append('"');
            } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
                row.append(" hint \"").append(((TextView) view).getHint()).append('"');
            } else if (view instanceof WebView && ((ShadowPhoneWebView) Shadow.extract(view)).data != null) {
                String[] data = ((ShadowPhoneWebView) Shadow.extract(view)).data; // the page's text, without its tags
                // data[1] is the page's HTML: tags become spaces, runs of whitespace collapse to
                // one, and text past 120 characters is cut with an ellipsis; data[0] is the base
                // URL, shown when not empty.
                String text = String.valueOf(data[1]).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
                row.append(" loaded data \"").append(text.length() > 120 ? text.substring(0, 120) + "…" : text).append('"')
                        .append(data[0] == null || data[0].isEmpty() ? "" : " base \"" + data[0] + '"');
            } else if (view instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) view).getLastLoadedUrl() != null) {
                row.append(" loaded \"").append(shadowOf((android.webkit.WebView) view).getLastLoadedUrl()).append('"');
            }
            if (view instanceof Checkable && ((Checkable) view).isChecked()) {
                row.append(" checked");
            } else if (view instanceof TextView && view.isSelected()
                    && ((TextView) view).getEllipsize() != TextUtils.TruncateAt.MARQUEE) { // a marquee scrolls when selected
                row.append(" selected");
            }
            rows.append(row).append('\n');
        }
    }

    private static void collect(View view, List<View> into) {
        // A view that is not VISIBLE is skipped with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only views a user could name are listed: those with an id, those with text, and
        // WebViews; parents come before their children.
        if (view.getId() != View.NO_ID || (view instanceof TextView && ((TextView) view).getText().length() > 0)
                || view instanceof WebView) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "-";
        }
        try {
            // An id with no resource entry, as for ids set in code, is shown as "#" and its
            // number.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "#" + view.getId();
        }
    }

    private static View find(Activity screen, String idOrText) {
        List<View> views = new ArrayList<>();
        List<View> windows = windowsAbove(screen);
        // Windows in front are collected first, from the last added down, and the activity last,
        // so a dialog's view comes before the screen's view of the same name.
        for (int i = windows.size() - 1; i >= 0; i--) {
            collect(windows.get(i), views);
        }
        collect(screen.getWindow().getDecorView(), views);
        // Three passes in order: id name, then exact text, then words under a link; a later pass
        // is tried only when the earlier ones match nothing.
        List<java.util.function.Predicate<View>> names = Arrays.asList(view -> idName(view).equals(idOrText),
                view -> view instanceof TextView && idOrText.contentEquals(((TextView) view).getText()),
                view -> view instanceof TextView && link((TextView) view, idOrText) >= 0);
        for (java.util.function.Predicate<View> name : names) {
            List<View> named = new ArrayList<>(views);
            named.removeIf(name.negate());
            // where several have the name, the one shown, and of those the one on top where it is touched
            named.sort(Comparator.comparing((View view) -> !view.getGlobalVisibleRect(new Rect())).thenComparing(view -> {
                Rect shown = new Rect();
                return view.getGlobalVisibleRect(shown) && covering(view, shown.centerX(), shown.centerY()) != null;
            }));
            if (!named.isEmpty()) {
                return named.get(0);
            }
        }
        throw new IllegalArgumentException("nothing on the screen named " + idOrText);
    }

    /**
     * The view of that id name in the row (or box) that holds the text, e.g. one app's mark in a list of apps: of the
     * views showing the text, the one whose nearest box holds a view of that id, the nearest first.
     */
    private static View inRow(Activity screen, String idName, String text) {
        List<View> texts = new ArrayList<>();
        List<View> windows = windowsAbove(screen);
        for (int i = windows.size() - 1; i >= 0; i--) {
            collect(windows.get(i), texts);
        }
        collect(screen.getWindow().getDecorView(), texts);
        // Only TextViews whose whole text equals the given text remain as starting points.
        texts.removeIf(view -> !(view instanceof TextView) || !text.contentEquals(((TextView) view).getText()));
        View found = null;
        int nearest = Integer.MAX_VALUE;
        for (View shown : texts) {
            int up = 0;
            // Climbs from each text through its ancestors, at each level searching the whole
            // subtree for the id; the bound up < nearest stops any climb that cannot beat the best
            // found. For example, an icon beside a title in one row is found at level 1, the row.
            for (Object row = shown; row instanceof View && up < nearest; row = ((View) row).getParent(), up++) {
                List<View> views = new ArrayList<>();
                collect((View) row, views);
                views.removeIf(view -> !idName(view).equals(idName));
                if (!views.isEmpty()) {
                    found = views.get(0);
                    nearest = up;
                    break;
                }
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("no " + idName + " beside " + text);
        }
        return found;
    }

    /**
     * A touch: on a row of a list it is the row's item click; a disabled view takes no click; on
     * the words of a link inside a text (a ClickableSpan) it touches the text where they are shown.
     */
    public static void click(Activity screen, String idOrText) {
        loaded(screen); // what the finger comes down on is what the screen draws once loading is over
        // " in " splits a command like "iv_del in My app" into the id name "iv_del" and the row
        // text "My app".
        int in = idOrText.indexOf(" in ");
        View view = in > 0 ? inRow(screen, idOrText.substring(0, in), idOrText.substring(in + 4)) : find(screen, idOrText);
        if (view instanceof TextView && link((TextView) view, idOrText) >= 0) {
            reachable(view);
            // Touches the middle character of the link words: for "terms" at offset 9 of "Read the
            // terms", 9 + 5 / 2 = 11.
            touch((TextView) view, link((TextView) view, idOrText) + idOrText.length() / 2);
            return;
        }
        tap(view);
    }

    /**
     * A finger on the view, as the touch screen gives it (the tests tap through this too): only a view
     * a user can touch, else Untouchable says why; the first view from it up that takes clicks gets
     * the click, a row of a list its item click. Whether a click handler took it.
     */
    public static boolean tap(View view) {
        view = reachable(view);
        // From the reachable view upward to the first clickable one; when a parent on the way is
        // an AbsListView, the view is a row and gets the list's item click at its position.
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) view.getParent();
                int position = list.getPositionForView(view);
                return list.performItemClick(view, position, list.getItemIdAtPosition(position));
            }
            view = (View) view.getParent();
        }
        if (!view.isEnabled()) {
            OUT.println("(" + idName(view) + " is disabled)");
            return false;
        }
        // performClick returns whether a click listener took the click.
        return view.performClick();
    }

    /**
     * The screen draws its next frame: what changed (a dialog just shown, a view made visible) is laid out and
     * shown, and each window with something to redraw is drawn, which moves on what slides as it draws
     * (View.computeScroll: a pager turning its page, a smooth scroll). Robolectric's windows have no surface to draw on.
     */
    private static void frame() {
        // Advances the looper by one frame delay so the choreographer's callbacks run, then draws
        // each dirty window into a throwaway Picture, which is what runs computeScroll.
        ShadowLooper.idleMainLooper(org.robolectric.shadows.ShadowChoreographer.getFrameDelay().toMillis(),
                java.util.concurrent.TimeUnit.MILLISECONDS);
        for (View window : windows()) {
            if (window.isDirty() && window.getWidth() > 0 && window.getHeight() > 0) {
                window.draw(new android.graphics.Picture().beginRecording(window.getWidth(), window.getHeight()));
            }
        }
    }

    /**
     * A user waits, up to 10 s, while the window in front is one that closes by itself (a loading
     * dialog or spinner: a ProgressBar shown, nothing to click or type into): the screen draws its
     * frames, a little real time passing between them for answers coming from other threads.
     */
    private static void loaded(Activity screen) {
        long end = System.currentTimeMillis() + 10_000;
        frame();
        List<View> windows;
        // Waits only while the window in front holds a spinner and nothing to click or type into,
        // that is holds equals exactly 1, for at most 10 s, 20 ms of real time between frames; no
        // window over the screen, or no activity, ends it at once.
        while (screen != null && !(windows = windowsAbove(screen)).isEmpty() && holds(windows.get(windows.size() - 1)) == 1
                && System.currentTimeMillis() < end) {
            java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
            frame();
        }
    }

    /** What the view shows holds: a spinner (1), something a user clicks or types into (2). */
    private static int holds(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        // Bits gathered over the whole subtree: 1 for a spinner, 2 for something to click or type
        // into; 3, both, is not waited on by loaded.
        int holds = (view instanceof ProgressBar ? 1 : 0) | (view.isClickable() || view instanceof EditText ? 2 : 0);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            holds |= holds(((ViewGroup) view).getChildAt(i));
        }
        return holds;
    }

    /** A touch a user can't give: nothing is touched, and the phone says why. */
    public static final class Untouchable extends IllegalStateException {
        Untouchable(View view, String why) {
            // The message reads like `btn_ok "OK" is not shown, nothing touched`: id name, text
            // for a TextView, then the reason.
            super(idName(view) + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "") + " " + why + ", nothing touched");
        }
    }

    /**
     * Throws Untouchable unless a user can touch the view: in the window in front (a dialog or popup
     * over the screen takes the touches, unless it lets those outside it through), shown, with a size,
     * on the screen, and not under another view that takes the touch at the point touched. The view the
     * touch goes to: the view itself, or the control under it where it is a word drawn over that control
     * and takes no touch itself (a label on an icon passes the finger on, as on a phone).
     */
    private static View reachable(View view) {
        Activity screen = activityOf(view.getContext());
        loaded(screen); // a finger comes down on what the screen draws once loading is over
        List<View> windows = screen == null ? new ArrayList<>() : windowsAbove(screen);
        // indexOf is -1 for the activity's own window, so every window over the screen is checked;
        // a window that lets touches through, being not touchable or not touch modal, does not
        // block.
        for (int i = windows.indexOf(view.getRootView()) + 1; i < windows.size(); i++) {
            if ((((WindowManager.LayoutParams) windows.get(i).getLayoutParams()).flags
                    & (WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
                List<View> front = new ArrayList<>();
                collect(windows.get(i), front);
                front.removeIf(each -> !(each instanceof TextView) || ((TextView) each).length() == 0);
                // The message names the first text shown in the blocking window, or just "window".
                throw new Untouchable(view, "is behind the " + (front.isEmpty() ? "window" : "\"" + ((TextView) front.get(0)).getText() + "\"") + " in front");
            }
        }
        if (!view.isShown()) {
            throw new Untouchable(view, "is not shown");
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new Untouchable(view, "has no size");
        }
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) {
            throw new Untouchable(view, "is off the screen");
        }
        View front = inFront(view, shown.centerX(), shown.centerY());
        // A finger that lands on a popup inside the window is still dispatched as a down and an
        // up, so the popup may close; the command then stops, and the next one sees the screen
        // after that touch.
        if (front != null) { // a popup inside the screen's window: the finger lands on it, which may close it
            long now = SystemClock.uptimeMillis();
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0));
            List<View> words = new ArrayList<>();
            collect(front, words);
            words.removeIf(each -> !(each instanceof TextView) || ((TextView) each).length() == 0);
            throw new Untouchable(view, "is behind the " + (words.isEmpty() ? "view" : "\"" + ((TextView) words.get(0)).getText() + "\"") + " in front");
        }
        View over = covering(view, shown.centerX(), shown.centerY());
        // A view that takes no touch itself but would be the one touched if it did, so it is drawn
        // over what takes the touch, passes the finger on: a label on an icon returns the icon.
        if (over != null && !takesTouch(view) && taker(view.getRootView(), shown.centerX(), shown.centerY(), view) == view) {
            return over;
        }
        // Anything else over the centre makes the view untouchable, named by its id or class and
        // its first text.
        if (over != null) {
            List<View> words = new ArrayList<>();
            collect(over, words);
            words.removeIf(each -> !(each instanceof TextView) || ((TextView) each).length() == 0);
            throw new Untouchable(view, "is under " + (over.getId() == View.NO_ID ? over.getClass().getSimpleName() : idName(over))
                    + (words.isEmpty() ? "" : " \"" + ((TextView) words.get(0)).getText() + "\""));
        }
        return view;
    }

    /**
     * What takes a touch at that point of the view's window instead of the view, one of its ancestors or a view
     * inside it (a view drawn over it, e.g. a row over the 删除 beside it until the row is swiped); else null.
     */
    private static View covering(View view, int x, int y) {
        // Whatever takes a touch at the centre, unless it is nothing, the view itself, a group
        // holding the view, or a view inside the view.
        View taker = taker(view.getRootView(), x, y, null);
        if (taker == null || taker == view || taker instanceof ViewGroup && isAncestor(taker, view)
                || view instanceof ViewGroup && isAncestor(view, taker)) {
            return null;
        }
        return taker;
    }

    private static boolean isAncestor(View group, View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == group) {
                return true;
            }
        }
        return false;
    }

    /**
     * The view a touch at that point (in the view's own coordinates) goes to, as a window dispatches it: its
     * children there in drawing order from the last drawn (on top) down, each at the point moved by the
     * view's scroll and the child's place and transformation (translation, scale, rotation), a view that
     * takes touches ({@link #takesTouch}) first; else the view itself if it takes them; null if nothing does.
     * The view seen, when given, is met as if it took touches: whether it is drawn over what takes them there.
     */
    private static View taker(View view, float x, float y, View seen) {
        // A view that is not VISIBLE still gets touches while it is animating.
        if (view.getVisibility() != View.VISIBLE && view.getAnimation() == null) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Called by reflection because the method is protected; when it is on, the group's own
            // drawing order decides which child is on top.
            boolean ordered = ReflectionHelpers.<Boolean>callInstanceMethod(ViewGroup.class, group, "isChildrenDrawingOrderEnabled");
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(ordered ? group.getChildDrawingOrder(i) : i));
            }
            // The sort is stable, so children with equal Z keep drawing order; the loop then runs
            // from the last, the topmost.
            children.sort(Comparator.comparing(View::getZ)); // a raised child is drawn over the others
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = children.get(i);
                // Moves the point into the child's space: the group's scroll is added and the
                // child's place taken off, so with a scroll of 200, a touch at y 50 lands at y 10
                // in a child whose top is 240.
                float[] at = {x + group.getScrollX() - child.getLeft(), y + group.getScrollY() - child.getTop()};
                // Translation, scale and rotation are undone by the inverse of the child's matrix.
                if (!child.getMatrix().isIdentity()) {
                    android.graphics.Matrix inverse = new android.graphics.Matrix();
                    child.getMatrix().invert(inverse);
                    inverse.mapPoints(at);
                }
                if (at[0] >= 0 && at[1] >= 0 && at[0] < child.getWidth() && at[1] < child.getHeight()) {
                    View taker = taker(child, at[0], at[1], seen);
                    if (taker != null) {
                        return taker;
                    }
                }
            }
        }
        // The view counts as the taker when it takes touches or is the seen view, so a seen view
        // drawn over the point is found before what lies under it.
        return takesTouch(view) || view == seen ? view : null;
    }

    /**
     * A view added over the screen's content in its window (a popup, as XPopup adds its own) that a
     * touch at that point reaches before the view: it or one of its children there clicks, or it
     * handles touches itself; null if none.
     */
    private static View inFront(View view, int x, int y) {
        View child = view;
        // Climbs to the child of the window's root that holds the view; siblings added after it
        // are drawn over it.
        while (child.getParent() instanceof View && child.getParent() != view.getRootView()) {
            child = (View) child.getParent();
        }
        if (!(child.getParent() instanceof ViewGroup)) {
            return null; // the window's root itself
        }
        ViewGroup root = (ViewGroup) child.getParent();
        // Only siblings after the view's branch, drawn later and so on top, can be in front of it.
        for (int i = root.indexOfChild(child) + 1; i < root.getChildCount(); i++) {
            if (takesTouch(root.getChildAt(i), x, y)) {
                return root.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean takesTouch(View view, int x, int y) {
        Rect at = new Rect();
        // The point has to lie inside the view's visible rectangle on the screen; a child or the
        // view itself then has to take the touch.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(at) || !at.contains(x, y)) {
            return false;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (takesTouch(((ViewGroup) view).getChildAt(i), x, y)) {
                return true;
            }
        }
        return takesTouch(view);
    }

    /** The view itself takes a touch: it clicks, or it is one of the app's or a library's that handles touches. */
    private static boolean takesTouch(View view) {
        if (view.isClickable() || view.isLongClickable() || view.isContextClickable()) {
            return true;
        }
        // The first class up from the view's own that declares onTouchEvent decides: one outside
        // android. counts, while a framework widget takes touches only when it is clickable.
        for (Class<?> type = view.getClass(); type != View.class; type = type.getSuperclass()) {
            try {
                type.getDeclaredMethod("onTouchEvent", MotionEvent.class);
                return !type.getName().startsWith("android."); // a view of the app or a library that handles touches
            } catch (NoSuchMethodException inherited) {
                // look further up
            }
        }
        return false;
    }

    /** Where the words start in the view's text if a link (ClickableSpan) lies over them, else -1. */
    private static int link(TextView view, String words) {
        // Only the first place the words appear is looked at, so a link later in the same text is
        // not found.
        int at = view.getText().toString().indexOf(words);
        return at >= 0 && view.getText() instanceof Spanned && ((Spanned) view.getText())
                .getSpans(at, at + words.length(), ClickableSpan.class).length > 0 ? at : -1;
    }

    /** A finger down and up on the character at that offset of the shown text. */
    private static void touch(TextView view, int offset) {
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(offset);
        // The character's left edge plus padding minus scroll, with a quarter pixel more so the
        // point falls inside the character and not on its boundary; y is the middle of its line.
        float x = layout.getPrimaryHorizontal(offset) + view.getTotalPaddingLeft() - view.getScrollX() + 0.25f;
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop() - view.getScrollY();
        long now = SystemClock.uptimeMillis();
        // Down and up 100 ms apart: a tap, not a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Types into the field, or into the first editable field inside the named view. */
    private void type(String idName, String text) {
        loaded(top());
        View view = find(top(), idName);
        // A named TextView is typed into directly; anything else gives its first enabled EditText.
        TextView field = view instanceof TextView ? (TextView) view : firstField(view);
        if (field == null) {
            throw new IllegalArgumentException("no field to type into in " + idName);
        }
        // Both the named view and the field have to be touchable, or Untouchable stops the typing
        // before any text changes.
        reachable(view);
        reachable(field);
        field.requestFocus();
        // The text replaces what the field held, and the field is remembered so key can find it
        // when nothing has focus.
        field.setText(text);
        if (field instanceof EditText) {
            ((EditText) field).setSelection(field.length()); // the cursor stays after what was typed
        }
        typing = field;
    }

    private static EditText firstField(View view) {
        // Depth-first, so the first enabled EditText in layout order wins; disabled fields are
        // passed over.
        if (view instanceof EditText && view.isEnabled()) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText field = firstField(group.getChildAt(i));
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }

    /** The keyboard's action key (search, done) or its enter key, on the named, focused or last typed-into field. */
    private void key(String which, String idName) {
        // The named field first, else the focused view, else the one typed into last.
        View view = idName != null ? find(top(), idName) : top().getCurrentFocus() != null ? top().getCurrentFocus() : typing;
        if (view == null) {
            throw new IllegalArgumentException("no field has the focus");
        }
        switch (which) {
            case "search":
                ((TextView) view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                break;
            case "done":
                ((TextView) view).onEditorAction(EditorInfo.IME_ACTION_DONE);
                break;
            case "enter":
                view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                break;
            default:
                throw new IllegalArgumentException("no key " + which + " (search, done, enter)");
        }
    }

    /** A swipe on a scrolling view or list: one screen of it up or down, or left or right across a horizontal one. */
    public static void scroll(Activity screen, String idName, String direction) {
        View view = find(screen, idName);
        boolean across = "left".equals(direction) || "right".equals(direction);
        // Four fifths of the view's size, at least 1 pixel, negative up or left: a list 1000
        // pixels high scrolled down moves by 800.
        int by = ("up".equals(direction) || "left".equals(direction) ? -1 : 1)
                * Math.max((across ? view.getWidth() : view.getHeight()) * 4 / 5, 1);
        // An AbsListView scrolls its rows with scrollListBy; any other view scrolls its content
        // with scrollBy.
        if (view instanceof AbsListView && !across) {
            ((AbsListView) view).scrollListBy(by);
        } else {
            view.scrollBy(across ? by : 0, across ? 0 : by);
        }
    }

    /**
     * A finger drawn across a view (a list's row, named by its id or a text in it), from its middle to
     * near the screen's left or right edge: what opens a row's swipe menu. Only where a user can touch.
     */
    public static void swipe(Activity screen, String idOrText, String direction) {
        swipe(find(screen, idOrText), direction);
    }

    /** The same finger drawn across that view. */
    public static void swipe(View view, String direction) {
        if (!"left".equals(direction) && !"right".equals(direction)) {
            throw new IllegalArgumentException("no swipe " + direction + " (left, right)");
        }
        // Only a touchable view is swiped; the events go to the window's root in window
        // coordinates.
        reachable(view);
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // To 5% or 95% of the window's width: in a window 1080 wide, a row centred at 540 swiped
        // left goes to 54, the first move at 491.4.
        float to = "left".equals(direction) ? window.getWidth() * 0.05f : window.getWidth() * 0.95f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart, then the lift at 176 ms.
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE,
                    x + (to - x) * step / 10, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, to, y, 0));
    }

    /**
     * A long press on the row at that position of the list, then the finger, still down, takes it over
     * the place of the row at the other position and lifts there: the touches a list's ItemTouchHelper
     * reorders its rows by. Both rows are on the screen.
     */
    public static void drag(Activity screen, String idName, int from, int to) {
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) find(screen, idName);
        View row = rowAt(list, from);
        View place = rowAt(list, to);
        reachable(row);
        reachable(place);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        place.getLocationInWindow(at);
        // a little past the middle of that place, as far as a finger takes a row to drop it there
        float toX = at[0] + place.getWidth() / 2f + Math.signum(at[0] + place.getWidth() / 2f - x) * place.getWidth() / 4f;
        float toY = at[1] + place.getHeight() / 2f + Math.signum(at[1] + place.getHeight() / 2f - y) * place.getHeight() / 4f;
        // One step per quarter of the row's smaller side: a row 1080 by 200 moved 450 pixels takes
        // 1 + 450 / 50 = 10 steps, so no single move jumps a row.
        int steps = 1 + (int) (Math.max(Math.abs(toX - x), Math.abs(toY - y)) / Math.max(1, Math.min(row.getWidth(), row.getHeight()) / 4));
        // while the finger is down, frames come as the clock runs, not one upon another: a row held past
        // the list's edge scrolls it on every frame
        boolean paused = org.robolectric.shadows.ShadowChoreographer.isPaused();
        // Set back in finally even if a touch throws, so later frames run as they did before.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        long down = SystemClock.uptimeMillis();
        try {
            screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            // The looper runs past the long press timeout, so the press turns into a drag before
            // the first move.
            ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() + 100L, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (int i = 1; i <= steps; i++) {
                screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                        x + (toX - x) * i / steps, y + (toY - y) * i / steps, 0));
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); // the list lays out the rows moved so far
            }
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(paused);
        }
        // The lift is sent after the choreographer is set back, then 500 ms run so the row
        // settles.
        screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, toY, 0));
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS); // the row settles into its place
    }

    private static View rowAt(android.support.v7.widget.RecyclerView list, int position) {
        // A frame first lays out the list; only rows attached to the screen have a holder, so a
        // position scrolled away throws.
        frame();
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new IllegalArgumentException("no row " + position + " shown in " + idName(list));
        }
        return holder.itemView;
    }

    /** The back key, to the window in front: a dialog or popup over the screen takes it first. */
    public static void back(Activity screen) {
        // The phone's own apps in front of the screen take the key first.
        if (PhoneApps.back(screen, OUT)) {
            return; // the phone's gallery or camera app in front of the screen took it
        }
        List<View> windows = windowsAbove(screen);
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // With no dialog or popup over the screen the activity gets the key; otherwise the window
        // added last, the one in front, gets it.
        if (windows.isEmpty()) {
            screen.dispatchKeyEvent(down);
            screen.dispatchKeyEvent(up);
        } else {
            windows.get(windows.size() - 1).dispatchKeyEvent(down);
            windows.get(windows.size() - 1).dispatchKeyEvent(up);
        }
    }

    /** The system's permission dialog: the user allows or denies what the activity (or its fragment) asked for. */
    public static void answerPermissions(Activity activity, boolean allow) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = null;
        // Every pending permission request made as a request for a result is removed, and the last
        // one is kept, as it is in front.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult next : new ArrayList<>(PhoneApps.waiting())) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
                asked = next; // a fragment's request reaches the system's dialog as a request for a result; the last is in front
                PhoneApps.waiting().remove(next);
            }
        }
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (asked == null && request == null) {
            throw new IllegalStateException("no permission dialog");
        }
        // Cleared so the same dialog cannot be answered twice; when both kinds are present, the
        // request for a result is answered.
        ReflectionHelpers.setField(shadowOf(activity), "lastRequestedPermission", null); // the dialog closes once answered
        String[] names = asked != null ? asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")
                : request.requestedPermissions;
        // Allow grants all the names; deny grants nothing, and every result matches the answer.
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        // A request for a result gets its answer as a result intent with the names and results; a
        // plain request gets onRequestPermissionsResult with its own request code.
        if (asked != null) {
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        } else {
            activity.onRequestPermissionsResult(request.requestCode, names, results);
        }
    }

    /**
     * A tap on the file input (accept="image/*") of the page in the named WebView: the phone's web
     * engine asks the WebView's WebChromeClient to choose, and hands the page what it is given.
     */
    public static void file(Activity screen, String idName, ValueCallback<Uri[]> page) {
        WebView web = (WebView) find(screen, idName);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // No WebChromeClient, or one that declines the chooser, hands the page null, nothing
        // chosen.
        if (chrome == null || !chrome.onShowFileChooser(web, page, new ImageInput())) {
            page.onReceiveValue(null); // the engine's own handling: nothing chosen
        }
    }

    /** What the engine tells a WebChromeClient of an input type="file" accept="image/*". */
    private static final class ImageInput extends WebChromeClient.FileChooserParams {
        public int getMode() { return MODE_OPEN; }
        public String[] getAcceptTypes() { return new String[]{"image/*"}; }
        public boolean isCaptureEnabled() { return false; }
        public CharSequence getTitle() { return null; }
        public String getFilenameHint() { return null; }
        public Intent createIntent() {
            return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        }
    }

    /**
     * The phone's gallery, opened by the screen for a picture: the user picks the album's newest
     * picture (in DCIM/Camera, numbered by the media store in the order taken; an empty album holds a
     * placeholder one), and the gallery hands its media store URI back to the screen.
     */
    public static Uri pick(Activity screen) {
        // The last gallery opened is answered; none open throws.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = PhoneApps.take("gallery"); // the last one is in front
        if (asked == null) {
            throw new IllegalStateException("no gallery open");
        }
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        try {
            // An album that is missing or empty gets one 8 by 8 grey PNG, so there is always a
            // picture to pick.
            if (!album.isDirectory() || album.list().length == 0) {
                album.mkdirs();
                Bitmap placeholder = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                placeholder.eraseColor(Color.GRAY);
                try (FileOutputStream out = new FileOutputStream(new File(album, "IMG_0001.png"))) {
                    placeholder.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            File[] pictures = album.listFiles();
            // Sorted oldest first by modification time, so the newest picture is last.
            Arrays.sort(pictures, Comparator.comparingLong(File::lastModified));
            byte[] newest = Files.readAllBytes(pictures[pictures.length - 1].toPath());
            // The id is the number of pictures: with three in the album, id 3 is appended to the
            // media store's images URI.
            Uri picked = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures.length);
            // Reading the URI through this screen's content resolver gives the newest picture's
            // bytes.
            shadowOf(screen.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(newest));
            OUT.println("[gallery] picked " + picked);
            shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picked));
            return picked;
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * A link from outside: its key=value parameters arrive as the activity's string extras (for a
     * route also as ARouter's URI parameters, which it gives the types of the fields it injects).
     */
    private void open(String line) {
        Application app = RuntimeEnvironment.getApplication();
        String[] words = line.split(" +");
        String target = words[0];
        Map<String, String> extras = new LinkedHashMap<>();
        for (int i = 1; i < words.length; i++) {
            // Each word after the target splits at its first "=" only; a word without "=" maps to
            // an empty string.
            String[] pair = words[i].split("=", 2);
            extras.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        if (target.startsWith("/")) {
            Uri.Builder uri = Uri.parse(target).buildUpon();
            extras.forEach(uri::appendQueryParameter);
            // A route gets the pairs both as URI query parameters and as string extras, and is
            // started from the top activity; settle then picks up the activity it started.
            Postcard link = ARouter.getInstance().build(uri.build());
            extras.forEach(link::withString);
            link.navigation(top());
            return;
        }
        // A target with "://" becomes an ACTION_VIEW intent; any other target is an activity class
        // name in the app's package.
        Intent intent = target.contains("://") ? new Intent(Intent.ACTION_VIEW, Uri.parse(target))
                : new Intent().setClassName(app, target);
        extras.forEach(intent::putExtra);
        // NEW_TASK because the intent is started from the Application, not from an activity.
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void shot(String file) throws IOException {
        Bitmap bitmap = shot(top());
        // A relative file name is written relative to the working directory.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        OUT.println("[screen written to " + file + "]");
    }

    /** What the screen shows: the activity's window, and the dialogs and popups over it where they stand, dimming what is behind as they ask. */
    public static Bitmap shot(Activity screen) {
        frame();
        View decor = screen.getWindow().getDecorView();
        // A window not yet laid out is drawn at 1080 by 1920; a laid-out one keeps its size,
        // measured and laid out again at exactly that size.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View window : windowsAbove(screen)) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // A window asking to dim shades everything drawn so far: a dimAmount of 0.5 gives
                // alpha Math.round(127.5), which is 128.
                canvas.drawColor(Color.argb(Math.round(255 * params.dimAmount), 0, 0, 0));
            }
            Rect at = new Rect(); // where the window manager puts it: its gravity and offsets on the screen
            // Places the window as the window manager would, by its gravity and its x and y
            // offsets inside the screen's rectangle, and draws it there.
            android.view.Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, width, height),
                    params.x, params.y, at, window.getLayoutDirection());
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
