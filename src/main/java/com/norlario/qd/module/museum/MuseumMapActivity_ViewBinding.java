/*
 * Connects MuseumMapActivity's title and web view fields and its onViewClick method to the views
 * of a layout, and undoes that in unbind. back and museum_map_btn get listeners that forward to
 * onViewClick. Both views are stored here only so unbind can detach those listeners, and a second
 * unbind throws IllegalStateException.
 */
package com.norlario.qd.module.museum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.core.widget.WebViewWrapper;

public class MuseumMapActivity_ViewBinding implements Unbinder {
  private MuseumMapActivity target;

  private View view2131427413;

  private View view2131427618;

  @UiThread
  public MuseumMapActivity_ViewBinding(MuseumMapActivity target) {
    // Uses the window decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MuseumMapActivity_ViewBinding(final MuseumMapActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.webViewWrapper = Utils.findRequiredViewAsType(source, R.id.webViewWrapper, "field 'webViewWrapper'", WebViewWrapper.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    view2131427413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.museum_map_btn, "method 'onViewClick'");
    view2131427618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MuseumMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail, and nulling the fields and listeners
    // below drops the references between the views and the activity.
    this.target = null;

    target.titleText = null;
    target.webViewWrapper = null;

    view2131427413.setOnClickListener(null);
    view2131427413 = null;
    view2131427618.setOnClickListener(null);
    view2131427618 = null;
  }
}
