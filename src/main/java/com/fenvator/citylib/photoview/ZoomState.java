/*
 * Snapshot of an ImageView's zoom: base, display, view and image rects, pivot, scale, rotation and
 * scale type, in package-visible fields.
 */
package com.fenvator.citylib.photoview;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * ZoomState holds the rects, pivot, scale, rotation and scale type of an {@link ImageView}.
 */
public class ZoomState {

  RectF baseRect = new RectF();
  RectF displayRect = new RectF();
  RectF viewRect = new RectF();
  RectF imageRect = new RectF();
  PointF pivot = new PointF();
  float scale;
  ImageView.ScaleType scaleType;
  float rotation;

  /**
   * Each rect and the pivot are copied with set() into the state's own instances, so later changes
   * to the caller's objects leave the snapshot unchanged.
   */
  public ZoomState(RectF baseRect, RectF displayRect, RectF viewRect, RectF imageRect, PointF pivot, float scale, float rotation, ImageView.ScaleType scaleType) {
    this.baseRect.set(baseRect);
    this.displayRect.set(displayRect);
    this.viewRect.set(viewRect);
    this.scale = scale;
    this.scaleType = scaleType;
    this.rotation = rotation;
    this.imageRect.set(imageRect);
    this.pivot.set(pivot);
  }

}
