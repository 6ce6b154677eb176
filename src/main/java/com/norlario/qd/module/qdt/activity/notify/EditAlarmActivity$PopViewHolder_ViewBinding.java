/*
 * Binds the popup's views to an EditAlarmActivity.PopViewHolder. The constructor finds the list
 * view and the cancel and confirm buttons in the inflated popup layout, and sends button clicks to
 * the holder's cancel and confirm methods; unbind undoes all of this.
 */
package com.norlario.qd.module.qdt.activity.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class EditAlarmActivity$PopViewHolder_ViewBinding implements Unbinder {
  private EditAlarmActivity.PopViewHolder target;

  /**
   * Kept so that unbind can detach the listener attached to the cancel button.
   */
  private View cancelTvView;

  private View confirmTvView;

  @UiThread
  public EditAlarmActivity$PopViewHolder_ViewBinding(final EditAlarmActivity.PopViewHolder target,
      View source) {
    this.target = target;

    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
    View view;
    // Throws if the layout has no view with this id; the string names the target method in the
    // error message.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancel'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirm'");
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAlarmActivity.PopViewHolder target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataLv = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
