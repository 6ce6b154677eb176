/*
 * Connects LocationSearchActivity's annotated fields to views found by ID under the source view.
 * Clicks on tv_current_position, back and tv_again_location are routed to its onViewClicked. The
 * one-argument constructor uses the activity's decor view as the source. unbind reverses this: it
 * nulls the fields, removes the three click listeners and drops its own view references. A second
 * unbind throws IllegalStateException.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.zxgylibrary.R;

public class LocationSearchActivity_ViewBinding implements Unbinder {
  private LocationSearchActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; tv_current_position is both a bound
   * field and a click target.
   */
  private View tvCurrentPositionView;

  private View backView;

  private View tvAgainLocationView;

  @UiThread
  public LocationSearchActivity_ViewBinding(LocationSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationSearchActivity_ViewBinding(final LocationSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the ID or the view has a different type,
    // so the layout must contain every view listed here.
    target.edtSearchContent = Utils.findRequiredViewAsType(source, R.id.edt_search_content, "field 'edtSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_current_position, "field 'tvCurrentPosition' and method 'onViewClicked'");
    target.tvCurrentPosition = Utils.castView(view, R.id.tv_current_position, "field 'tvCurrentPosition'", TextView.class);
    tvCurrentPositionView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogSearchRecycle = Utils.findRequiredViewAsType(source, R.id.dialog_search_recycle, "field 'dialogSearchRecycle'", RecyclerView.class);
    target.tvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
    target.llCurrentPosition = Utils.findRequiredViewAsType(source, R.id.ll_current_position, "field 'llCurrentPosition'", LinearLayout.class);
    // back has no field in the activity, only a click handler, so this class alone keeps the view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_location, "method 'onViewClicked'");
    tvAgainLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSearchActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchContent = null;
    target.tvCurrentPosition = null;
    target.dialogSearchRecycle = null;
    target.tvCurrentCity = null;
    target.llCurrentPosition = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    tvCurrentPositionView.setOnClickListener(null);
    tvCurrentPositionView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvAgainLocationView.setOnClickListener(null);
    tvAgainLocationView = null;
  }
}
