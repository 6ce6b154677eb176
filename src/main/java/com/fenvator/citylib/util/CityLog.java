/*
 * Logcat wrapper. debugEnabled and verboseEnabled copy the AppConfig2 flags once, when this class
 * first loads, so later changes to those flags are not seen.
 */
package com.fenvator.citylib.util;

import android.util.Log;

public class CityLog {
	public static boolean debugEnabled = AppConfig2.debugMode;
	private static boolean verboseEnabled = AppConfig2.testMode;

	public static void verbose(String msg){
		if(verboseEnabled) Log.d("sdklog", msg);
	}

	public static void debug(String msg){
		if(debugEnabled) Log.d("sdklog", msg);
	}
	
	public static void error(String msg) {
		if (debugEnabled) {
			Log.e("sdklog", msg);
		}
	}
	
	public static void info(String tag, String msg) {
		if(debugEnabled) Log.i(tag, msg);
	}
}
