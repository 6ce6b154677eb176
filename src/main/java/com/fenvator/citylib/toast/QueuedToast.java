package com.fenvator.citylib.toast;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Toast-like view added through the WindowManager; toasts are queued and shown one after another.
 */
public class QueuedToast implements ToastDisplay {

  private static Handler handler = new Handler();
  private static BlockingQueue<QueuedToast> queue = new LinkedBlockingDeque<>();
  private static AtomicInteger pendingCount = new AtomicInteger(0);

  private long duration;
  private View view;
  private Context context;
  private WindowManager windowManager;
  private WindowManager.LayoutParams layoutParams;

  /**
   * Shows at the bottom, 180 px up from the edge. setText2 runs before setGravity so that a view
   * exists for setGravity to read.
   */
  public static ToastDisplay make(Context context, String text, long duration) {
    return new QueuedToast(context).setText2(text).setDuration(duration).setGravity(Gravity.BOTTOM, 0, 180);
  }

  public QueuedToast(Context context) {
    this.context = context;

    windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    layoutParams = new WindowManager.LayoutParams();
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.format = PixelFormat.TRANSLUCENT;
    layoutParams.windowAnimations = android.R.style.Animation_Toast;
    // NOT_TOUCHABLE and NOT_FOCUSABLE let touches and key input pass through to the window
    // underneath.
    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
    layoutParams.setTitle("Toast");
    layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
      | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
      | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
  }

  /**
   * Set the location at which the notification should appear on the screen.
   *
   * @see android.view.Gravity
   */
  @Override
  @TargetApi(17)
  public ToastDisplay setGravity(int gravity, int xOffset, int yOffset) {
    if (Build.VERSION.SDK_INT >= 17) {
      gravity = Gravity.getAbsoluteGravity(gravity, view.getContext().getResources().getConfiguration().getLayoutDirection());
    }
    layoutParams.gravity = gravity;
    if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
      layoutParams.horizontalWeight = 1.0f;
    }
    if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
      layoutParams.verticalWeight = 1.0f;
    }
    layoutParams.x = xOffset;
    layoutParams.y = yOffset;
    return this;
  }

  /**
   * Set how long to show the view for.
   *
   * @param duration the time in millis to show the toast, or 0 for short and 1 for long
   */
  @Override
  public ToastDisplay setDuration(long duration) {
    if (duration < 0) this.duration = 0;
    if (duration == 0) this.duration = 2000; // short
    else if (duration == 1) this.duration = 3500; // long
    else this.duration = duration;
    return this;
  }

  /**
   * Set the view to show.
   */
  public ToastDisplay setView(View view) {
    this.view = view;
    return this;
  }

  /**
   * Set the text shown in the Toast.
   */
  public ToastDisplay setText2(String s) {
    Toast fakeToast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
    View fakeToastView = fakeToast.getView();
    if (fakeToastView != null) {
      TextView fakeTextView = (TextView) fakeToastView.findViewById(android.R.id.message);
      fakeTextView.setText(s);
      setView(fakeToastView);
    }

    return this;
  }

  /**
   * Show the view for the specified duration.
   */
  @Override
  public void show() {
    queue.offer(this);
    if (pendingCount.get() == 0) {
      pendingCount.incrementAndGet();
      handler.post(queueRunner);
    }
  }

  @Override
  public void cancel() {
    if (pendingCount.get() == 0 && queue.isEmpty()) return;
    final QueuedToast dequeueAttempt = queue.peek();
    if (this.equals(dequeueAttempt)) {
      // The pending runner is dropped so the next toast starts right after this hide rather than
      // after the full duration.
      handler.removeCallbacks(queueRunner);
      handler.post(hideTask);
      handler.post(queueRunner);
    }
  }

  private void handleShow() {
    if (view != null) {
      // remove the view if already present
      if (view.getParent() != null) {
        windowManager.removeView(view);
      }
      // add to the view hierarchy
      windowManager.addView(view, layoutParams);
    }
  }

  private void handleHide() {
    if (view != null) {
      // remove the view from the window
      if (view.getParent() != null) {
        windowManager.removeView(view);
      }
      // The head leaves the queue only here, whether or not its view was attached.
      queue.poll();
      // drop the reference to the view
      view = null;
    }
  }

  private final Runnable showTask = new Runnable() {
    @Override
    public void run() {
      handleShow();
    }
  };

  private final Runnable hideTask = new Runnable() {
    @Override
    public void run() {
      handleHide();
    }
  };

  private static final Runnable queueRunner = new Runnable() {
    @Override
    public void run() {
      advanceQueue();
    }
  };

  /**
   * pendingCount is 1 while the loop runs and drops back to 0 once the queue is found empty.
   */
  private static void advanceQueue() {
    final QueuedToast dequeueAttempt = queue.peek();
    if (dequeueAttempt == null) {
      pendingCount.decrementAndGet();
    } else {
      handler.post(dequeueAttempt.showTask);
      // The hide is posted before the runner with the same delay, so it runs first and polls the
      // head before the next peek.
      handler.postDelayed(dequeueAttempt.hideTask, dequeueAttempt.duration);
      handler.postDelayed(queueRunner, dequeueAttempt.duration);
    }
  }

}
