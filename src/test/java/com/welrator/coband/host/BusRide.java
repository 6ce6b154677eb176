/*
 * Draws the activity's whole window into an ARGB bitmap, copies its pixels row by row into an int
 * array, and hands them with the size to a BusReader set up with a line and a fare; the reader's
 * answer comes back with a prefix. The words are split on runs of spaces after trimming, so "3
 * 250" gives line "3" and fare 250, while a blank argument gives no words and both defaults apply.
 */
package com.welrator.coband.host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import device.BusReader;

/**
 * The phone held to a bus's riding-code reader (the device stand-in device.BusReader): the reader's
 * camera sees what the phone's screen shows. `ride [line] [fare in fen]` (line 1路 and 100 fen
 * unless given) returns what the reader's display then shows.
 */
public final class BusRide {

    private BusRide() {
    }

    public static String hold(Activity activity, String args) {
        String[] words = args.trim().isEmpty() ? new String[0] : args.trim().split(" +");
        View screen = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the window has to be laid out before a
        // ride.
        Bitmap shown = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shown));
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        // A fare that is not a whole number throws NumberFormatException here, before the reader
        // is asked.
        BusReader reader = new BusReader(words.length > 0 ? words[0] : "1路", words.length > 1 ? Long.parseLong(words[1]) : 100);
        return "[bus reader] " + reader.read(pixels, shown.getWidth(), shown.getHeight());
    }
}
