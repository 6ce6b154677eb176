/*
 * Binds the title and content TextViews of WalletProblemActivity and routes clicks on the back
 * view to its onClick. unbind clears those fields and detaches the listener, and it may be called
 * only once.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.pay.R;

public class WalletProblemActivity_ViewBinding implements Unbinder {
  private WalletProblemActivity target;

  private View backView;

  @UiThread
  public WalletProblemActivity_ViewBinding(WalletProblemActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set
    // when this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletProblemActivity_ViewBinding(final WalletProblemActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    WalletProblemActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.contentTv = null;

    // The listener captures the activity, so it is removed to stop the view from keeping the
    // activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
