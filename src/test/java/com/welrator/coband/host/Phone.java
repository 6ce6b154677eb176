package com.welrator.coband.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start command's host: a phone for the app under Robolectric. It starts the Application, then the
 * launcher activity from the manifest, prints what the screen shows and writes a PNG of it, then reads
 * one command a line from standard input as the phone's touch screen and keys:
 * click &lt;id name or text&gt;, type &lt;id name&gt; &lt;text&gt;, back, open &lt;route or Activity class&gt;,
 * screen, shot &lt;file.png&gt;, wait &lt;ms&gt;, quit. It does the phone's part and no more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = ShadowAppUtils.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Phone {

    private static final PrintStream OUT = System.out;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Phone.class, "run"));
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        if (System.getProperty("phone.session") == null) {
            return; // only the start command runs the phone
        }
        Application app = RuntimeEnvironment.getApplication();
        server.StandInBackend.start(); // the app's servers: the stand-in backend
        NfcTap.install(app);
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
            String[] parts = line.split(" ", 3);
            String arg = line.indexOf(' ') > 0 ? line.substring(line.indexOf(' ') + 1).trim() : "";
            try {
                switch (parts[0]) {
                    case "quit":
                        return;
                    case "click":
                        click(arg);
                        break;
                    case "type":
                        type(parts[1], parts.length > 2 ? parts[2] : "");
                        break;
                    case "back":
                        back();
                        break;
                    case "open":
                        open(arg);
                        break;
                    case "wait":
                        ShadowLooper.idleMainLooper(Long.parseLong(arg), java.util.concurrent.TimeUnit.MILLISECONDS);
                        break;
                    case "shot":
                        settle();
                        shot(arg);
                        continue;
                    case "screen":
                        break;
                    case "tap":
                        NfcTap.tap(RuntimeEnvironment.getApplication(), arg.isEmpty() ? null : Integer.valueOf(arg), OUT);
                        break;
                    case "rn":
                        RnCall.call(RuntimeEnvironment.getApplication(), arg, OUT);
                        break;
                    default:
                        OUT.println("unknown command: " + parts[0]);
                        continue;
                }
            } catch (RuntimeException e) {
                OUT.println("error: " + e);
            }
            settle();
            if (stack.isEmpty() || ShadowAppUtils.hasExited()) {
                OUT.println("the app has closed");
                return;
            }
            screen();
        }
    }

    private void start(Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        if (!stack.isEmpty()) {
            stack.peek().pause();
        }
        stack.push(controller);
        controller.setup();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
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
    private void settle() {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 20; round++) {
            ShadowLooper.idleMainLooper();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null && next.resolveActivity(app.getPackageManager()) == null) {
                    OUT.println("[outside the app] " + next);
                    continue;
                }
                start(next);
                changed = true;
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().restart().resume();
                }
                changed = true;
            }
            if (!changed && !backgroundWorkArrived()) {
                return;
            }
        }
    }

    /**
     * Time passes on a phone while network calls run on other threads: waits a little real time
     * (-Dphone.settle.ms, default 1500) for work they post back to the main thread.
     */
    private static boolean backgroundWorkArrived() {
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

    private Activity top() {
        return stack.peek().get();
    }

    private void screen() {
        Activity activity = top();
        OUT.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
        for (View window : windowsAbove(activity)) {
            OUT.println("-- window " + window.getClass().getSimpleName() + " --");
            print(window);
        }
    }

    /**
     * Windows the activity shows over itself (dialogs, popups), in the order the window manager
     * holds them.
     */
    private static List<View> windowsAbove(Activity activity) {
        List<View> above = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field field = global.getDeclaredField("mViews");
            field.setAccessible(true);
            View decor = activity.getWindow().getDecorView();
            for (Object item : new ArrayList<>((List<?>) field.get(instance))) {
                View root = (View) item;
                if (root != decor && root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()
                        && activityOf(root.getContext()) == activity) {
                    above.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            OUT.println("(windows not readable: " + e + ")");
        }
        return above;
    }

    private static Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void print(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View view : views) {
            StringBuilder row = new StringBuilder();
            row.append(idName(view)).append(' ').append(view.getClass().getSimpleName());
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                row.append(" \"").append(((TextView) view).getText()).append('"');
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                row.append(" hint \"").append(((EditText) view).getHint()).append('"');
            }
            OUT.println(row);
        }
    }

    private static void collect(View view, List<View> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() != View.NO_ID || (view instanceof TextView && ((TextView) view).getText().length() > 0)) {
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
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "#" + view.getId();
        }
    }

    private View find(String idOrText) {
        List<View> views = new ArrayList<>();
        List<View> windows = windowsAbove(top());
        for (int i = windows.size() - 1; i >= 0; i--) {
            collect(windows.get(i), views);
        }
        collect(top().getWindow().getDecorView(), views);
        for (View view : views) {
            if (idName(view).equals(idOrText)) {
                return view;
            }
        }
        for (View view : views) {
            if (view instanceof TextView && idOrText.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        throw new IllegalArgumentException("nothing on the screen named " + idOrText);
    }

    private void click(String idOrText) {
        View view = find(idOrText);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private void type(String idName, String text) {
        View view = find(idName);
        ((TextView) view).setText(text);
    }

    private void back() {
        Activity activity = top();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void open(String target) {
        Application app = RuntimeEnvironment.getApplication();
        if (target.startsWith("/")) {
            ARouter.getInstance().build(target).navigation(top());
        } else if (target.contains("://")) {
            app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            app.startActivity(new Intent().setClassName(app, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private void shot(String file) throws IOException {
        View decor = top().getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        OUT.println("[screen written to " + file + "]");
    }
}
