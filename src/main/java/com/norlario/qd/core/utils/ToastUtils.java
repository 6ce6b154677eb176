/*
 * Shows toasts from any thread. Every public overload resolves a message and a context and hands
 * them to show(). show() drops empty text, switches to the application context, and builds and
 * shows the Toast on the main thread, either directly or by posting it through a shared
 * main-looper Handler. Overloads without a Context use Utils.getApp().
 */
package com.norlario.qd.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * 吐司工具类。可在任意线程调用，总在主线程显示；空文本不显示。
 */
public class ToastUtils {

    /**
     * Created once on the main looper so that background callers can post toast work to the UI
     * thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(String msg) {
        show(Utils.getApp(), msg, Toast.LENGTH_SHORT, false);
    }

    public static void showShort(int resId) {
        // The resource id is resolved with the application's resources before show() runs, so an
        // unknown id throws here instead of silently showing nothing.
        show(Utils.getApp(), Utils.getApp().getString(resId), Toast.LENGTH_SHORT, false);
    }

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, false);
    }

    public static void showShortCenter(String msg) {
        show(Utils.getApp(), msg, Toast.LENGTH_SHORT, true);
    }

    public static void showShortCenter(int resId) {
        show(Utils.getApp(), Utils.getApp().getString(resId), Toast.LENGTH_SHORT, true);
    }

    public static void showShortCenter(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, true);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, false);
    }

    public static void showToast(Context context, int resId) {
        // A null Context falls back to the application, since getString needs a non-null receiver
        // here.
        Context ctx = context != null ? context : Utils.getApp();
        show(ctx, ctx.getString(resId), Toast.LENGTH_SHORT, false);
    }

    public static void showLong(String msg) {
        show(Utils.getApp(), msg, Toast.LENGTH_LONG, false);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, false);
    }

    private static void show(Context context, final String msg, final int duration, final boolean center) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // 用 Application 避免持有页面
        final Context app = (context != null ? context : Utils.getApp()).getApplicationContext();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(app, msg, duration);
                if (center) {
                    // The center overloads move the toast to the middle of the screen with no
                    // offset.
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
        };
        // On the main thread the toast is shown synchronously. From any other thread it is queued
        // and appears after the caller returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            HANDLER.post(r);
        }
    }
}
