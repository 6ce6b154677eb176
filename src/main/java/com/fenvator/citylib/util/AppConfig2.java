/*
 * Holds app-wide settings as static fields: a server base address chosen by testMode, endpoint
 * addresses joined onto it, and user and city values read from CityCache. The cached values start
 * empty, and setAppContext must be called with a Context to load them; calling it again rereads
 * all seven.
 */
package com.fenvator.citylib.util;

import android.content.Context;

import com.fenvator.citylib.R;

public class AppConfig2 {
	public static boolean testMode = true;
	public static boolean debugMode;
	public static String version = "1.0.15";
	private static Context appContext;

	/**
	 * appContext has no initializer, so it is still null when these fields are set at class load,
	 * and each of them starts as "".
	 */
	public static String cityId = appContext == null ? "" : CityCache.getString(appContext, "cityId");
	public static String cityIdKey =  appContext == null ? "" : CityCache.getString(appContext, "cityIdKey");
	public static String targetCityCode =  appContext == null ? "" : CityCache.getString(appContext, "targetCityCode");
	public static String userName =  appContext == null ? "" : CityCache.getString(appContext, "userName");
	public static String password =  appContext == null ? "" : CityCache.getString(appContext, "password");
	public static String nickName =  appContext == null ? "" : CityCache.getString(appContext, "nickName");
	public static String fromCity =  appContext == null ? "" : CityCache.getString(appContext, "fromCity");

	// No trailing slash: every path joined to it starts with "/".
	public static String serverUrl = testMode ? "http://test-server.example:8000" : "http://prod-server.example:8088";
	/**
	 * Fixed at class load from serverUrl's value at that moment; if serverUrl is reassigned later,
	 * these keep the old address, while the getters below build from the current one.
	 */
	public static final String pageInfoUrl = serverUrl + "/api/page/getInfoById";
	public static final String cityInfoUrl = serverUrl + "/api/city/getCityInfo";

	/**
	 * The context must be stored first, because each read below uses it.
	 */
	public static void setAppContext(Context context){
		appContext = context;
		cityId = CityCache.getString(appContext, "cityId");
		cityIdKey = CityCache.getString(appContext, "cityIdKey");
		targetCityCode = CityCache.getString(appContext, "targetCityCode");
		userName = CityCache.getString(appContext, "userName");
		password = CityCache.getString(appContext, "password");
		nickName = CityCache.getString(appContext, "nickName");
		fromCity = CityCache.getString(appContext, "fromCity");
	}

	public static int getPrimaryDarkColor(Context context){
		return context.getResources().getColor(R.color.colorPrimaryDark);
	}

	public static String getPageInfoUrl(){
		return serverUrl + "/api/page/getInfoById";
	}

	public static String getCityInfoUrl(){
		return serverUrl + "/api/city/getCityInfo";
	}

	public static String getFindUserUrl(){
		return serverUrl + "/api/user/findByUid";
	}

	public static String getSaveUserUrl(){
		return serverUrl + "/api/user/saveByUid";
	}
}
