/*
 * Connects the activity's list view, its empty-state layout and its back button by view id, and
 * undoes all of this in unbind. The one-argument constructor uses the window's decor view as the
 * search root. Each view is required, so binding fails fast if the layout lacks one of the ids.
 */
package com.norlario.qd.module.qdt.activity.zhangShangChong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class QDTWaitRechargeOrderListActivity_ViewBinding implements Unbinder {
  private QDTWaitRechargeOrderListActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view2131427464;

  @UiThread
  public QDTWaitRechargeOrderListActivity_ViewBinding(QDTWaitRechargeOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QDTWaitRechargeOrderListActivity_ViewBinding(final QDTWaitRechargeOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    target.lvCdbListviw = Utils.findRequiredViewAsType(source, R.id.wait_recharge_list_lv, "field 'lvCdbListviw'", ListView.class);
    target.mHaventRechargeLayout = Utils.findRequiredViewAsType(source, R.id.no_wait_recharge_list, "field 'mHaventRechargeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131427464 = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked, which
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QDTWaitRechargeOrderListActivity target = this.target;
    // A second unbind throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCdbListviw = null;
    target.mHaventRechargeLayout = null;

    view2131427464.setOnClickListener(null);
    view2131427464 = null;
  }
}
