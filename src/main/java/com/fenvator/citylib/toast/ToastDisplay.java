package com.fenvator.citylib.toast;

/**
 * Chainable toast settings. Each setter returns a ToastDisplay so calls can be joined before
 * show().
 */
public interface ToastDisplay {

  /**
   * Set the location at which the notification should appear on the screen.
   *
   * @see android.view.Gravity
   */
  ToastDisplay setGravity(int gravity, int xOffset, int yOffset);

  /**
   * Set how long to show the view for.
   *
   * @param duration the time in millis to show the toast, or 0 for short and 1 for long
   */
  ToastDisplay setDuration(long duration);

  /**
   * Show the view for the specified duration.
   */
  void show();

  void cancel();

}
