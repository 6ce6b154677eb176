/*
 * Attaches the three image views of one service row to LifeServiceAdapter.ViewHolder and detaches
 * them in unbind; target is non-null only between the two calls, and unbind throws if it finds it
 * already cleared.
 */
package com.welrator.coband.life.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class LifeServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LifeServiceAdapter.ViewHolder target;

  @UiThread
  public LifeServiceAdapter$ViewHolder_ViewBinding(LifeServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The three ids map in order to imageView1 through imageView3, which the adapter pairs with
    // link entries 0 to 2, so reordering them changes which image opens which link.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.life_service_image1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.life_service_image2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.life_service_image3, "field 'imageView3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
  }
}
