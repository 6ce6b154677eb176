/*
 * Binds the drawer-info screen's views into a DrawerInfoActivity and routes clicks on three head
 * rows to its onClick. The constructor looks up six text views and three clickable rows under a
 * source view, assigns the text views to the activity's fields and attaches a click listener to
 * each row. unbind reverses all of this exactly once. Binding must run after the layout exists,
 * because every lookup is required and fails when its id is absent.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class DrawerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the binding has already
   * been released.
   */
  private DrawerInfoActivity target;

  /**
   * The row views are kept only so that unbind can detach their listeners later.
   */
  private View viewHead1;

  private View viewHead2;

  private View viewHead3;

  @UiThread
  public DrawerInfoActivity_ViewBinding(DrawerInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawerInfoActivity_ViewBinding(final DrawerInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not a TextView, so a layout
    // change surfaces at bind time and not later as a null field.
    target.tvChangeDrawerName = Utils.findRequiredViewAsType(source, R.id.tv_drawer_info_name, "field 'tvChangeDrawerName'", TextView.class);
    target.tvChangeDrawerId = Utils.findRequiredViewAsType(source, R.id.tv_drawer_info_id, "field 'tvChangeDrawerId'", TextView.class);
    target.tvChangeDrawerPhone = Utils.findRequiredViewAsType(source, R.id.tv_drawer_info_phone, "field 'tvChangeDrawerPhone'", TextView.class);
    target.tvChangeDrawerHead1 = Utils.findRequiredViewAsType(source, R.id.tv_drawer_info_head1, "field 'tvChangeDrawerHead1'", TextView.class);
    target.tvChangeDrawerHead2 = Utils.findRequiredViewAsType(source, R.id.tv_drawer_info_head2, "field 'tvChangeDrawerHead2'", TextView.class);
    target.tvChangeDrawerHead3 = Utils.findRequiredViewAsType(source, R.id.tv_drawer_info_head3, "field 'tvChangeDrawerHead3'", TextView.class);
    // All three rows hand the clicked view to the same target onClick, which has to tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_drawer_info_head1, "method 'onClick'");
    viewHead1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drawer_info_head2, "method 'onClick'");
    viewHead2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drawer_info_head3, "method 'onClick'");
    viewHead3 = view;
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
    DrawerInfoActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeDrawerName = null;
    target.tvChangeDrawerId = null;
    target.tvChangeDrawerPhone = null;
    target.tvChangeDrawerHead1 = null;
    target.tvChangeDrawerHead2 = null;
    target.tvChangeDrawerHead3 = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewHead1.setOnClickListener(null);
    viewHead1 = null;
    viewHead2.setOnClickListener(null);
    viewHead2 = null;
    viewHead3.setOnClickListener(null);
    viewHead3 = null;
  }
}
