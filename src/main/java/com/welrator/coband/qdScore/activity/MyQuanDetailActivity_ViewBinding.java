/*
 * Binds MyQuanDetailActivity's four text views and the clicks on the receive and back buttons, and
 * reverses the binding in unbind. The one-argument constructor searches the window's decor view;
 * the other does lookups that throw if a required view is missing or of the wrong type. Both
 * clicked views are kept in fields so unbind can remove their listeners, and unbind may run only
 * once.
 */
package com.welrator.coband.qdScore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class MyQuanDetailActivity_ViewBinding implements Unbinder {
  private MyQuanDetailActivity target;

  /**
   * Receive button, kept only so unbind can remove its listener.
   */
  private View view7f090ec9;

  /**
   * Back button, kept for the same reason.
   */
  private View view7f0900b7;

  @UiThread
  public MyQuanDetailActivity_ViewBinding(MyQuanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuanDetailActivity_ViewBinding(final MyQuanDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_ticket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tv_ticket'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    // tv_receive is both a field and a click target, so it is found once, then cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tv_receive' and method 'onClick'");
    target.tv_receive = Utils.castView(view, R.id.tv_receive, "field 'tv_receive'", TextView.class);
    view7f090ec9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field, only the click, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuanDetailActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_ticket = null;
    target.tv_explain = null;
    target.tv_receive = null;

    // Both listeners are cleared so neither view keeps a reference back to the activity.
    view7f090ec9.setOnClickListener(null);
    view7f090ec9 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
