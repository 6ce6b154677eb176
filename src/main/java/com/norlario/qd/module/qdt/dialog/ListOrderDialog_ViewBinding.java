/*
 * Assigns ListOrderDialog's three annotated view fields from a view tree and clears them again in
 * unbind. ButterKnife.bind(dialog, view) uses the two-argument constructor with the inflated
 * layout. The one-argument form searches the window's decor view, which holds these views only
 * after setContentView.
 */
package com.norlario.qd.module.qdt.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class ListOrderDialog_ViewBinding implements Unbinder {
  private ListOrderDialog target;

  @UiThread
  public ListOrderDialog_ViewBinding(ListOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListOrderDialog_ViewBinding(ListOrderDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and names the field
    // in the message.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.win_prompt_xiaofei_list, "field 'contentView'", ListView.class);
    target.oderNum = Utils.findRequiredViewAsType(source, R.id.card_payed_and_cardid_ll, "field 'oderNum'", TextView.class);
    target.cancelImg = Utils.findRequiredViewAsType(source, R.id.cancel_img, "field 'cancelImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOrderDialog target = this.target;
    // A second unbind is rejected because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.oderNum = null;
    target.cancelImg = null;
  }
}
