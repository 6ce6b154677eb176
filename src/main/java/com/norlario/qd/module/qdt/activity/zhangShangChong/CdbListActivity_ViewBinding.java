/*
 * Connects CdbListActivity's ListView field to the view with id lv_cdb_listviw in the activity's
 * window, and clears that field again on unbind.
 */
package com.norlario.qd.module.qdt.activity.zhangShangChong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class CdbListActivity_ViewBinding implements Unbinder {
  private CdbListActivity target;

  @UiThread
  public CdbListActivity_ViewBinding(CdbListActivity target) {
    // The decor view is the search root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CdbListActivity_ViewBinding(CdbListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ListView.
    target.lvCdbListviw = Utils.findRequiredViewAsType(source, R.id.lv_cdb_listviw, "field 'lvCdbListviw'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CdbListActivity target = this.target;
    // A second unbind fails, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCdbListviw = null;
  }
}
