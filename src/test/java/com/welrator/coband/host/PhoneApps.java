/*
 * Simulates, for Robolectric tests, the phone apps that answer what a screen starts for a result,
 * picking the answering app from the intent's action, type and data, and looking inside a chooser
 * at its target and extra intents. The only shared state is the instrumentation shadow's list of
 * requests started for a result, read by reflection. opened prints each started intent, answers
 * crop and document requests at once and cancels requests nothing answers. Gallery and camera
 * requests stay in that list until take or back removes one and delivers its result. Every answer
 * reaches the screen passed in through its shadow's receiveResult.
 */
package com.welrator.coband.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's own apps that answer what a screen starts for a result, each also when the screen
 * offers it in a chooser (Intent.createChooser, as its target or one of its extra intents):
 * the gallery (a pick of a picture, answered by {@link Phone#pick}), the camera app
 * (ACTION_IMAGE_CAPTURE: it shows the camera until the user presses the shutter, {@link #shoot}),
 * the crop app (com.android.camera.action.CROP: the user keeps the frame it proposes) and the
 * document picker (ACTION_CREATE_DOCUMENT: the user saves under the name proposed, in Download).
 * A request for a result that nothing on the phone answers comes back RESULT_CANCELED at once, as
 * a chooser with no app does; the system's permission dialog waits for allow / deny.
 */
public final class PhoneApps {

    /**
     * Action compared in asked to pick out requests for the crop app.
     */
    private static final String CROP = "com.android.camera.action.CROP";
    /**
     * Action of the system permission dialog; opened leaves such requests waiting instead of
     * cancelling them.
     */
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    /**
     * Authority of the content Uris that save hands back.
     */
    private static final String DOCUMENTS = "com.android.externalstorage.documents";

    private PhoneApps() {
    }

    /** The camera app is installed: queries for ACTION_IMAGE_CAPTURE find it. */
    public static void install(Application app) {
        // The category is added because implicit intents started as activities carry
        // CATEGORY_DEFAULT, and a filter without it would not match them.
        ComponentName camera = new ComponentName("com.android.camera2", "com.android.camera.CaptureActivity");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    /** Which of the phone's apps answer the intent ("gallery", "camera", "crop", "documents"), joined; "" if none. */
    static String apps(Intent intent) {
        // Order is fixed, so a chooser offering both a pick and a capture prints as "gallery,
        // camera".
        List<String> apps = new ArrayList<>();
        for (String app : new String[]{"gallery", "camera", "crop", "documents"}) {
            if (asked(app, intent) != null) {
                apps.add(app);
            }
        }
        return String.join(", ", apps);
    }

    /** The intent the app is asked: the one started, or the one of the chooser's offers it answers; null if none. */
    static Intent asked(String app, Intent intent) {
        List<Intent> offered = new ArrayList<>();
        // A chooser is unwrapped: its EXTRA_INTENT target first, then each EXTRA_INITIAL_INTENTS
        // entry, and the first offer this app answers wins.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            // A chooser without a target adds null here, which the loop below turns into an empty
            // action that no app answers.
            offered.add(intent.getParcelableExtra(Intent.EXTRA_INTENT));
            Parcelable[] more = intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
            for (int i = 0; more != null && i < more.length; i++) {
                offered.add((Intent) more[i]);
            }
        } else {
            offered.add(intent);
        }
        for (Intent each : offered) {
            // A null action becomes the string "null", so it matches no action compared below.
            String action = each == null ? "" : String.valueOf(each.getAction());
            String what = each == null ? "" : each.getType() != null ? each.getType() : String.valueOf(each.getData());
            boolean answers = "gallery".equals(app) ? (Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action))
                    && (what.startsWith("image/") || what.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
                    : "camera".equals(app) ? MediaStore.ACTION_IMAGE_CAPTURE.equals(action)
                    : "crop".equals(app) ? CROP.equals(action)
                    : Intent.ACTION_CREATE_DOCUMENT.equals(action);
            if (answers) {
                return each;
            }
        }
        return null;
    }

    /**
     * An intent the screen started that no screen of the app takes: the app that answers it opens
     * (the crop app and the document picker answer as the user accepts what they propose); a request
     * for a result that nothing answers comes back cancelled.
     */
    public static void opened(Activity screen, Intent intent, PrintStream out) {
        // Every started intent is printed with its answering apps, even when it was not started
        // for a result.
        String apps = apps(intent);
        out.println("[" + (apps.isEmpty() ? "outside the app" : apps) + "] " + intent);
        // Plain starts, starts with no screen and permission requests are only printed; permission
        // requests stay waiting for allow or deny.
        if (screen == null || !forResult(intent) || PERMISSIONS.equals(intent.getAction())) {
            return;
        }
        try {
            // Only an intent that the crop app alone answers is cropped here; when gallery or
            // camera answer, nothing is delivered and the request stays waiting for take or back.
            if (apps.equals("crop")) {
                crop(screen, intent, asked("crop", intent), out);
            } else if (apps.equals("documents")) {
                save(screen, intent, asked("documents", intent), out);
            } else if (apps.isEmpty()) {
                shadowOf(screen).receiveResult(intent, Activity.RESULT_CANCELED, null);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static boolean forResult(Intent intent) {
        // The shadow's private list is read by reflection, so removals made by take and back
        // change the instrumentation's own list.
        List<IntentForResult> started = ReflectionHelpers.getField(
                Shadow.extract(InstrumentationRegistry.getInstrumentation()), "startedActivitiesForResults");
        for (IntentForResult each : started) {
            // The match is by identity, so only the very Intent object that was started counts,
            // and a negative request code marks a start without a result.
            if (each.intent == intent && each.requestCode >= 0) {
                return true;
            }
        }
        return false;
    }

    /** The requests for a result that wait for their answer, oldest first (the instrumentation's list). */
    static List<IntentForResult> waiting() {
        return ReflectionHelpers.getField(Shadow.extract(InstrumentationRegistry.getInstrumentation()), "startedActivitiesForResults");
    }

    /** Takes from those waiting the last request the app answers (the app in front); null if the app is not open. */
    static IntentForResult take(String app) {
        List<IntentForResult> started = waiting();
        // Scanning from the end finds the newest matching request, which is the app shown on top.
        for (int i = started.size() - 1; i >= 0; i--) {
            if (asked(app, started.get(i).intent) != null) {
                return started.remove(i);
            }
        }
        return null;
    }

    /**
     * The back key with the gallery or the camera app open (the crop app and the document picker answer
     * at once): the app in front closes and the screen that opened it gets RESULT_CANCELED. Whether one was open.
     */
    public static boolean back(Activity screen, PrintStream out) {
        List<IntentForResult> started = waiting();
        // Only gallery and camera requests are closed, newest first, because crop and document
        // requests were already answered in opened.
        for (int i = started.size() - 1; i >= 0; i--) {
            Intent intent = started.get(i).intent;
            if (asked("gallery", intent) != null || asked("camera", intent) != null) {
                // The request is removed before its result is delivered, so a second back closes
                // the next app down or returns false.
                started.remove(i);
                out.println("[" + apps(intent) + "] closed, nothing chosen");
                shadowOf(screen).receiveResult(intent, Activity.RESULT_CANCELED, null);
                return true;
            }
        }
        return false;
    }

    /**
     * The camera app's shutter: it takes a picture with the phone's back camera and writes it as a
     * JPEG into the EXTRA_OUTPUT it was given, else hands a small picture back in the result's "data".
     */
    public static void shoot(Activity screen, PrintStream out) {
        IntentForResult request = take("camera");
        if (request == null) {
            throw new IllegalStateException("no camera app open");
        }
        // take already matched this request to the camera, so asked cannot return null here.
        Uri output = asked("camera", request.intent).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent result = new Intent();
        if (output != null) {
            try (OutputStream file = screen.getContentResolver().openOutputStream(output)) {
                // A 1280x960 picture is written as JPEG at quality 90 to whatever stream the
                // content resolver opens for the output Uri.
                ShadowPhoneCamera.picture(1280, 960).compress(Bitmap.CompressFormat.JPEG, 90, file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            out.println("[camera] photo taken into " + output);
        } else {
            // Without EXTRA_OUTPUT only a 160x120 picture goes back as a Bitmap extra.
            result.putExtra("data", ShadowPhoneCamera.picture(160, 120));
            out.println("[camera] photo taken, 160x120 in the result");
        }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    /** The crop app keeps the frame of the asked aspect in the middle of the picture, at the asked size. */
    private static void crop(Activity screen, Intent started, Intent asked, PrintStream out) throws IOException {
        ContentResolver resolver = screen.getContentResolver();
        Bitmap picture;
        try (InputStream in = resolver.openInputStream(asked.getData())) {
            picture = BitmapFactory.decodeStream(in);
        }
        // An unreadable or non-image source cancels the crop instead of failing the test.
        if (picture == null) {
            out.println("[crop] cannot open " + asked.getData());
            shadowOf(screen).receiveResult(started, Activity.RESULT_CANCELED, null);
            return;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int aspectX = asked.getIntExtra("aspectX", 0);
        int aspectY = asked.getIntExtra("aspectY", 0);
        // The largest frame of the asked aspect that fits is kept: 1280x960 at 1:1 gives width
        // min(1280, 960)=960 and height 960; at 16:9 it gives width 1280 and height min(960,
        // 720)=720.
        if (aspectX > 0 && aspectY > 0) {
            width = Math.min(width, height * aspectX / aspectY);
            height = Math.min(height, width * aspectY / aspectX);
        }
        // The frame is centred: 960x960 from 1280x960 starts at x=(1280-960)/2=160 and y=0.
        Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
        // Scaling happens only when both outputX and outputY are positive; otherwise the frame
        // keeps its cropped size.
        if (asked.getIntExtra("outputX", 0) > 0 && asked.getIntExtra("outputY", 0) > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, asked.getIntExtra("outputX", 0), asked.getIntExtra("outputY", 0), true);
        }
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent result = new Intent();
        if (output != null) {
            try (OutputStream file = resolver.openOutputStream(output)) {
                // The format is PNG only when outputFormat is exactly "PNG"; anything else,
                // including no extra, writes JPEG.
                cropped.compress("PNG".equals(asked.getStringExtra("outputFormat")) ? Bitmap.CompressFormat.PNG
                        : Bitmap.CompressFormat.JPEG, 90, file);
            }
            result.setData(output);
            out.println("[crop] saved " + cropped.getWidth() + "x" + cropped.getHeight() + " into " + output);
        } else {
            result.putExtra("data", cropped);
            out.println("[crop] " + cropped.getWidth() + "x" + cropped.getHeight() + " in the result");
        }
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, result);
    }

    /** The document picker saves a new file of the proposed name in Download and hands back its document Uri. */
    private static void save(Activity screen, Intent started, Intent asked, PrintStream out) throws IOException {
        // The folder is created if missing, so the first save on a fresh storage still works.
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS); // on primary storage
        folder.mkdirs();
        // A missing EXTRA_TITLE saves as "untitled".
        String name = asked.getStringExtra(Intent.EXTRA_TITLE) != null ? asked.getStringExtra(Intent.EXTRA_TITLE) : "untitled";
        File file = new File(folder, name);
        for (int n = 1; file.exists(); n++) { // as the picker names a second file of that name
            // The counter goes before the last dot, so "photo.jpg" becomes "photo (1).jpg", then
            // "photo (2).jpg"; a name with no dot, or only a leading dot like ".nomedia", gets it
            // at the end, as "notes (1)".
            int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
            file = new File(folder, name.substring(0, dot) + " (" + n + ")" + name.substring(dot));
        }
        // Creating the empty file now means a later save of the same name sees it and takes the
        // next number.
        file.createNewFile();
        // The lambdas below need an effectively final variable, and file was reassigned in the
        // loop.
        File saved = file;
        // appendPath encodes its segment, so "primary:Download/name" stays one path segment after
        // "document".
        Uri document = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(DOCUMENTS)
                .appendPath("document").appendPath("primary:" + Environment.DIRECTORY_DOWNLOADS + "/" + saved.getName()).build();
        // Each open for writing makes a new FileOutputStream, which truncates the saved file, so
        // every write replaces its contents.
        shadowOf(screen.getContentResolver()).registerOutputStreamSupplier(document, () -> {
            try {
                return new FileOutputStream(saved);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        // Reads open the same file, so the screen can read back what it wrote through the returned
        // Uri.
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(document, () -> {
            try {
                return new FileInputStream(saved);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        out.println("[documents] saved as Download/" + saved.getName() + ": " + document);
        // Read and write grants go with the Uri, as the screen both writes the new document and
        // may read it.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent().setData(document)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
    }
}
