/*
 * Connects EleCardActivity's two clickable views to its fields and its click handler, and undoes
 * that on unbind. The one-argument constructor looks up views in the window's decor view. The
 * two-argument constructor does the lookups, keeps each view so unbind can clear its listener, and
 * routes both clicks to onViewClicked, which tells them apart by ID.
 */
package com.norlario.qd.module.social.elecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.social.R;

public class EleCardActivity_ViewBinding implements Unbinder {
  private EleCardActivity target;

  private View refreshView;

  private View allView;

  @UiThread
  public EleCardActivity_ViewBinding(EleCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleCardActivity_ViewBinding(final EleCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the ID is missing from the layout. The
    // description string names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.rlt_refresh, "field 'mRltRefresh' and method 'onViewClicked'");
    target.mRltRefresh = Utils.castView(view, R.id.rlt_refresh, "field 'mRltRefresh'", RelativeLayout.class);
    refreshView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_all, "field 'mLltAll' and method 'onViewClicked'");
    target.mLltAll = Utils.castView(view, R.id.llt_all, "field 'mLltAll'", LinearLayout.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EleCardActivity target = this.target;
    // A second unbind throws because target is cleared on the first. Clearing the fields and
    // listeners below also releases the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRltRefresh = null;
    target.mLltAll = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}
