/*
 * Attaches the theme image and its spacer view to LifeThemeAdapter.ViewHolder and clears both in
 * unbind, which nulls target first so that a second call throws.
 */
package com.welrator.coband.life.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class LifeThemeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LifeThemeAdapter.ViewHolder target;

  @UiThread
  public LifeThemeAdapter$ViewHolder_ViewBinding(LifeThemeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.life_theme_image, "field 'imageView'", ImageView.class);
    // space is taken as a plain View, so the spacer can be any view class; only its visibility is
    // changed by the adapter.
    target.space = Utils.findRequiredView(source, R.id.life_theme_space, "field 'space'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeThemeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.space = null;
  }
}
