/*
 * Connects BusCardActivity to its layout. It looks up the card list and the add-card row, stores
 * them in the activity's fields, and routes taps on the add-card row to the activity's onClick
 * through a listener that ignores rapid repeat taps.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class BusCardActivity_ViewBinding implements Unbinder {
  private BusCardActivity target;

  private View llAddCardView;

  @UiThread
  public BusCardActivity_ViewBinding(BusCardActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusCardActivity_ViewBinding(final BusCardActivity target, View source) {
    this.target = target;

    View view;
    target.lvBusCard = Utils.findRequiredViewAsType(source, R.id.lv_bus_card, "field 'lvBusCard'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_card, "field 'llAddCard' and method 'onClick'");
    target.llAddCard = Utils.castView(view, R.id.ll_add_card, "field 'llAddCard'", LinearLayout.class);
    llAddCardView = view;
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
    BusCardActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBusCard = null;
    target.llAddCard = null;

    llAddCardView.setOnClickListener(null);
    llAddCardView = null;
  }
}
