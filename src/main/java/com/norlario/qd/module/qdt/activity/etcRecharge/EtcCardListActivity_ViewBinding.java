/*
 * ButterKnife binding for EtcCardListActivity: it looks up the card ListView and the add-card row,
 * and wires the row's tap to onViewClicked. unbind() clears these references and the listener, and
 * may be called only once.
 */
package com.norlario.qd.module.qdt.activity.etcRecharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class EtcCardListActivity_ViewBinding implements Unbinder {
  private EtcCardListActivity target;

  private View llAddEtcCardView;

  @UiThread
  public EtcCardListActivity_ViewBinding(EtcCardListActivity target) {
    // The decor view is the root, so lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EtcCardListActivity_ViewBinding(final EtcCardListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a ListView.
    target.lvEtcCard = Utils.findRequiredViewAsType(source, R.id.lv_etc_card, "field 'lvEtcCard'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_etc_card, "field 'llAddEtcCard' and method 'onViewClicked'");
    target.llAddEtcCard = Utils.castView(view, R.id.ll_add_etc_card, "field 'llAddEtcCard'", LinearLayout.class);
    // Kept so unbind can remove the click listener after the target's fields are cleared.
    llAddEtcCardView = view;
    // The debouncing listener drops repeat taps that come before the first is handled, so one tap
    // starts AddEtcCardActivity once.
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
    EtcCardListActivity target = this.target;
    // A second call throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvEtcCard = null;
    target.llAddEtcCard = null;

    llAddEtcCardView.setOnClickListener(null);
    llAddEtcCardView = null;
  }
}
