/*
 * Exposes two JS calls. captureScreen renders the current activity's decor view into a bitmap,
 * writes it as a PNG temp file in the app cache and resolves the promise with that file's uri.
 * releaseCapture deletes such a file once JS is done with it. Failures resolve null rather than
 * rejecting, so JS must check for a null result. The shared TEMP_PREFIX ties the two calls
 * together: only files carrying it are ever deleted.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.module;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * React Native bridge module "RNViewShot": saves a picture of the current screen as a PNG file in
 * the cache folder and gives JS its file uri.
 */
public class RNViewShotModule extends ReactContextBaseJavaModule {

    private static final String TEMP_PREFIX = "ReactNative-snapshot-image";

    private final ReactApplicationContext reactContext;

    public RNViewShotModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "RNViewShot";
    }

    // Draws the window of the current activity. Resolves null when there is no activity or the
    // file cannot be written.
    @ReactMethod
    public void captureScreen(ReadableMap options, Promise promise) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.resolve(null);
            return;
        }
        View view = activity.getWindow().getDecorView();
        // A view that has not been laid out yet has zero size, and Bitmap.createBitmap throws
        // IllegalArgumentException for a zero width or height.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            promise.resolve(null);
            return;
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 x 1920 window holds about 8.3 MB until the
        // bitmap is recycled in the finally block.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        FileOutputStream out = null;
        try {
            File file = File.createTempFile(TEMP_PREFIX, ".png", reactContext.getCacheDir());
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            promise.resolve(Uri.fromFile(file).toString());
        } catch (IOException e) {
            promise.resolve(null);
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // Deletes a file made by captureScreen; other files are left alone.
    @ReactMethod
    public void releaseCapture(String uri) {
        String path = Uri.parse(uri).getPath();
        if (path == null) {
            return;
        }
        File file = new File(path);
        // Both checks must hold, so a uri that points outside the cache folder, or at a cache file
        // not made by captureScreen, leaves the file untouched.
        if (file.getName().startsWith(TEMP_PREFIX) && file.getParentFile() != null
                && file.getParentFile().equals(reactContext.getCacheDir())) {
            file.delete();
        }
    }
}
