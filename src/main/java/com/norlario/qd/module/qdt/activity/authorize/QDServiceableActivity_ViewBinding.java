/*
 * Binds the lv_lines view to QDServiceableActivity.lvLines and sets that field back to null on
 * unbind.
 */
package com.norlario.qd.module.qdt.activity.authorize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class QDServiceableActivity_ViewBinding implements Unbinder {
  private QDServiceableActivity target;

  @UiThread
  public QDServiceableActivity_ViewBinding(QDServiceableActivity target) {
    // With no explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QDServiceableActivity_ViewBinding(QDServiceableActivity target, View source) {
    this.target = target;

    // Throws with a message naming the field if lv_lines is missing or is not an
    // ExpandableListView.
    target.lvLines = Utils.findRequiredViewAsType(source, R.id.lv_lines, "field 'lvLines'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QDServiceableActivity target = this.target;
    // A second unbind throws, because the first one clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLines = null;
  }
}
