package hc.mhis.paic.com.essclibrary.scancode.view;

import android.support.annotation.Keep;

import zalvalin.google.essczxing.ResultPoint;
import zalvalin.google.essczxing.ResultPointCallback;

/**
 * A simple result callback which just posts the found points to the ViewfinderView.
 */
@Keep
public final class ViewfinderResultPointCallback implements ResultPointCallback {

  @Keep
  private final ViewfinderView viewfinderView;

  @Keep
  public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
    this.viewfinderView = viewfinderView;
  }

  @Keep
  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
    // Every candidate point the decoder reports is handed straight to the view; nothing is
    // filtered or buffered here.
    viewfinderView.addPossibleResultPoint(point);
  }

}
