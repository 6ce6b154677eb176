/*
 * Key-value string storage in one private SharedPreferences file. Both accessors open the file
 * lazily on first use, with whatever context they receive, and register the change listener once.
 * Every later change to any key is then forwarded to keyChangeListener, if one is set.
 */
package com.fenvator.citylib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class CityCache {
	private static SharedPreferences prefs;
	private static String prefsName = "cityLinkCache";
	public static KeyChangeListener keyChangeListener ;

	public interface KeyChangeListener {
		void onKeyChanged(String key);
	}

	private static SharedPreferences.OnSharedPreferenceChangeListener prefsChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			if (keyChangeListener != null)
				keyChangeListener.onKeyChanged(key);
		}
	};

	public static String getString(Context context, String key) {
		if (prefs == null) {
			prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			prefs.registerOnSharedPreferenceChangeListener(prefsChangeListener);
		}
		// Missing keys read as an empty string, never null.
		return prefs.getString(key, "");
	}

	public static void putString(Context context, String key, String val) {
		if (prefs == null) {
			prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			prefs.registerOnSharedPreferenceChangeListener(prefsChangeListener);
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, val);
		// commit writes to disk before returning.
		editor.commit();
	}
}
