/*
 * Connects SeawaterInfoActivity to its layout. The constructor looks up every bound view under a
 * root view and stores it in the activity's fields. It also attaches click listeners that forward
 * taps on the back view, the buy tab and the info tab to onViewClick. The three clicked views are
 * kept in fields so unbind can detach their listeners later. unbind clears the activity's view
 * fields and listeners, and may run only once per binding.
 */
package com.norlario.qd.module.sea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.core.widget.ListeningScrollView;

public class SeawaterInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private SeawaterInfoActivity target;

  /**
   * Back view, kept only so unbind can remove its click listener; the two fields after it do the
   * same for the buy and info tabs.
   */
  private View view2131427413;

  private View view2131427533;

  private View view2131427537;

  @UiThread
  public SeawaterInfoActivity_ViewBinding(SeawaterInfoActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeawaterInfoActivity_ViewBinding(final SeawaterInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.info_top = Utils.findRequiredViewAsType(source, R.id.info_top, "field 'info_top'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.info_scroll, "field 'scrollView'", ListeningScrollView.class);
    target.layout_tickets_info = Utils.findRequiredViewAsType(source, R.id.layout_tickets_info, "field 'layout_tickets_info'", RelativeLayout.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_buy_line = Utils.findRequiredViewAsType(source, R.id.tv_buy_line, "field 'tv_buy_line'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_info_line = Utils.findRequiredViewAsType(source, R.id.tv_info_line, "field 'tv_info_line'", TextView.class);
    target.details_time = Utils.findRequiredViewAsType(source, R.id.details_time, "field 'details_time'", TextView.class);
    target.details_buy = Utils.findRequiredViewAsType(source, R.id.details_buy, "field 'details_buy'", TextView.class);
    target.details_jie = Utils.findRequiredViewAsType(source, R.id.details_jie, "field 'details_jie'", TextView.class);
    target.details_tips = Utils.findRequiredViewAsType(source, R.id.details_tips, "field 'details_tips'", TextView.class);
    target.details_car = Utils.findRequiredViewAsType(source, R.id.details_car, "field 'details_car'", TextView.class);
    // Reuses the local view variable for each clickable view in turn, storing each one in its own
    // field before wiring the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    view2131427413 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap on back
    // reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_buy, "method 'onViewClick'");
    view2131427533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info, "method 'onViewClick'");
    view2131427537 = view;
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
    SeawaterInfoActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.titleText = null;
    target.info_top = null;
    target.scrollView = null;
    target.layout_tickets_info = null;
    target.tv_buy = null;
    target.tv_buy_line = null;
    target.tv_info = null;
    target.tv_info_line = null;
    target.details_time = null;
    target.details_buy = null;
    target.details_jie = null;
    target.details_tips = null;
    target.details_car = null;

    // Removing each listener detaches the anonymous class that holds target; nulling the field
    // then drops the view itself.
    view2131427413.setOnClickListener(null);
    view2131427413 = null;
    view2131427533.setOnClickListener(null);
    view2131427533 = null;
    view2131427537.setOnClickListener(null);
    view2131427537 = null;
  }
}
