/*
 * Holds a longitude and latitude pair and exposes both through read-only getters.
 */
package com.dallanex.qingdaonfc.lib.location;

public class MyLocationListener {

	private double mLongitude;
	private double mLatitude;

	private int times;

	public double getLatitude() {
		return mLatitude;
	}

	public double getLongitude() {
		return mLongitude;
	}

}
