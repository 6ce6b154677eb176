// Stand-in for the ImmersionBar library (com.gyf.immersionbar, android.support line), which no registry serves here.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Draws the activity under a transparent status bar and moves the chosen title views out from
 * under it. The chain methods collect settings; init() applies them to the activity's window.
 * A view is moved by the status bar height only once, however often init() runs.
 */
public class ImmersionBar {

    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();
    /** How far each view has already been moved, so a second init() does not move it again. */
    private static final Map<View, Integer> APPLIED = new WeakHashMap<>();

    private final Activity activity;
    private int titleBarId;
    private int titleBarMarginTopId;
    private boolean darkFont;
    private int navigationBarColor = -1;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    public static ImmersionBar with(Fragment fragment) {
        // The library keeps a separate bar for each fragment, but here a fragment shares its
        // activity's bar, so settings chained from a fragment and from its activity end up in one
        // object.
        return with(fragment.getActivity());
    }

    /** The view whose height and top padding grow by the status bar height. */
    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    /** The view whose top margin grows by the status bar height. */
    public ImmersionBar titleBarMarginTop(int viewId) {
        titleBarMarginTopId = viewId;
        return this;
    }

    /** Dark status bar icons when true; the alpha is not needed where the system draws them. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        // The ImmersionBar library uses statusAlpha to tint the status bar when the system cannot
        // draw dark icons; here it is ignored, so below Android M the bar stays fully transparent
        // under light icons.
        darkFont = isDarkFont;
        return this;
    }

    /** Colour resource of the navigation bar. */
    public ImmersionBar navigationBarColor(int navigationBarColor) {
        this.navigationBarColor = navigationBarColor;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (navigationBarColor != -1) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColor));
        }
        if (titleBarId != 0) {
            setTitleBar(activity, activity.findViewById(titleBarId));
        }
        if (titleBarMarginTopId != 0) {
            View view = activity.findViewById(titleBarMarginTopId);
            if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                int delta = getStatusBarHeight(activity) - applied(view);
                if (delta != 0) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    params.topMargin += delta;
                    view.setLayoutParams(params);
                    APPLIED.put(view, applied(view) + delta);
                }
            }
        }
    }

    /** Grows each view's top padding, and its height when fixed, by the status bar height. */
    public static void setTitleBar(Activity activity, View... views) {
        int statusBarHeight = getStatusBarHeight(activity);
        for (View view : views) {
            if (view == null) {
                continue;
            }
            int delta = statusBarHeight - applied(view);
            if (delta == 0) {
                continue;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += delta;
                view.setLayoutParams(params);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + delta, view.getPaddingRight(), view.getPaddingBottom());
            APPLIED.put(view, applied(view) + delta);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int applied(View view) {
        Integer value = APPLIED.get(view);
        return value == null ? 0 : value;
    }
}
