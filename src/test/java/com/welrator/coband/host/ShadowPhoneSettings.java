/*
 * Robolectric shadow for Settings.System that gives the phone a fixed Android id and reads moved
 * system settings from the secure table. install writes ANDROID_ID into Settings.Secure, so it has
 * to run before the app reads the id. getStringForUser reads Settings.System's hidden
 * MOVED_TO_SECURE set through reflection on every call; names in it are answered from
 * Settings.Secure, and all other names from Robolectric.
 */
package com.welrator.coband.host;

import android.app.Application;
import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;

/**
 * The phone's settings: it has an Android id (Settings.Secure.ANDROID_ID, 16 hex digits, made at its
 * first start; {@link #install}), and as on Android a system setting that moved to the secure ones
 * (android_id among them) reads the secure one.
 */
@Implements(Settings.System.class)
public class ShadowPhoneSettings extends ShadowSettings.ShadowSystem {

    public static final String ANDROID_ID = "5f3a9c07e21d4b86";

    public static void install(Application app) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
    }

    @Implementation
    protected static String getStringForUser(ContentResolver resolver, String name, int user) {
        Set<String> moved = ReflectionHelpers.getStaticField(Settings.System.class, "MOVED_TO_SECURE");
        return moved.contains(name) ? Settings.Secure.getString(resolver, name) : ShadowSettings.ShadowSystem.getStringForUser(resolver, name, user);
    }
}
