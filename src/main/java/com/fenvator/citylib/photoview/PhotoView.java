package com.fenvator.citylib.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The picture viewer's page: an ImageView that, once enabled, zooms with two fingers, turns with
 * them (RotationDetector) and moves with one.
 */
public class PhotoView extends ImageView implements RotationListener {

  private final Matrix matrix = new Matrix();
  private final RotationDetector rotationDetector = new RotationDetector(this);
  private final ScaleGestureDetector scaleDetector;
  private boolean enabled;
  private float lastX, lastY;

  public PhotoView(Context context) {
    this(context, null);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override public boolean onScale(ScaleGestureDetector detector) {
        matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        setImageMatrix(matrix);
        return true;
      }
    });
  }

  /** Turns on zooming, turning and moving by touch. */
  public void enable() {
    enabled = true;
  }

  @Override public void onRotate(float dAngle, float x, float y) {
    matrix.postRotate(dAngle, x, y);
    setImageMatrix(matrix);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (!enabled) {
      return super.onTouchEvent(event);
    }
    if (getScaleType() != ScaleType.MATRIX) {
      // Start from what the current scale type shows, then keep the matrix ourselves.
      matrix.set(getImageMatrix());
      setScaleType(ScaleType.MATRIX);
      setImageMatrix(matrix);
    }
    scaleDetector.onTouchEvent(event);
    rotationDetector.onTouchEvent(event);
    if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
      matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
      setImageMatrix(matrix);
    }
    int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
    lastX = event.getX(index);
    lastY = event.getY(index);
    return true;
  }
}
