/*
 * Receives each rotation step in degrees and the point to turn about.
 */
package com.fenvator.citylib.photoview;

interface RotationListener {

	public void onRotate(float dAngle, float x, float y);

}
