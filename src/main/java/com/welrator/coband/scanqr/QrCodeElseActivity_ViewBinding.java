/*
 * Connects QrCodeElseActivity's title and tv_code fields and its back click handler to the layout,
 * and disconnects them in unbind. Only the back view is stored here, because it is the one view
 * with a listener and it has no matching field in the activity. The click goes through a
 * debouncing listener to target.onClick.
 */
package com.welrator.coband.scanqr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class QrCodeElseActivity_ViewBinding implements Unbinder {
  private QrCodeElseActivity target;

  private View view2131296439;

  @UiThread
  public QrCodeElseActivity_ViewBinding(QrCodeElseActivity target) {
    // Searches from the window decor view, so the activity's layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeElseActivity_ViewBinding(final QrCodeElseActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    // A missing back view makes this lookup throw during binding, not later when it is clicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeElseActivity target = this.target;
    // Guards against unbinding twice, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_code = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
