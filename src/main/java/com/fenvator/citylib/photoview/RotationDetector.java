/*
 * Turns two-pointer moves into rotation steps: each move takes the slope of the line through
 * pointers 0 and 1, converts it to degrees with atan, and sends the change since the last move to
 * the listener, together with the midpoint that computeSlope caches.
 */
package com.fenvator.citylib.photoview;

import android.view.MotionEvent;

/**
 * RotationDetector reports the change of angle between the first two
 * pointers from one move event to the next.
 */
public class RotationDetector {

	private RotationListener listener;

	private float firstX, firstY, secondX, secondY;
	private float previousSlope, currentSlope;

	public RotationDetector(RotationListener listener){
		this.listener = listener;
	}

	public void onTouchEvent(MotionEvent event){
		switch(event.getActionMasked()){
		case MotionEvent.ACTION_POINTER_DOWN:
			if(event.getPointerCount() == 2)
				previousSlope = computeSlope(event);
			break;
		case MotionEvent.ACTION_MOVE:
			if(event.getPointerCount() > 1){
				currentSlope = computeSlope(event);
				// Atan keeps angles in (-90, 90), so a line turning past vertical flips, e.g. 89
				// to -89 gives -178, which the 120 limit drops; a vertical line divides by zero,
				// giving an infinite slope and ±90 degrees.
				double dAngle = Math.toDegrees(Math.atan(currentSlope)) -
						Math.toDegrees(Math.atan(previousSlope));
				// skip sudden large jumps in angle
				if(Math.abs(dAngle) <= 120)
					listener.onRotate((float)dAngle, (secondX + firstX)/2, (secondY + firstY)/2);
				// Updated even when a jump is dropped, so the next move measures from the new
				// angle.
				previousSlope = currentSlope;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			if(event.getPointerCount() == 2)
				previousSlope = computeSlope(event);
			break;
		}
	}

	private float computeSlope(MotionEvent event){
		firstX = event.getX(0);
		firstY = event.getY(0);
		secondX = event.getX(1);
		secondY = event.getY(1);
		return (secondY - firstY) / (secondX - firstX);
	}
}
