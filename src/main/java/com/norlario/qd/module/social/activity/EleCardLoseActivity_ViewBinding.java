/*
 * Binds the four annotated views of EleCardLoseActivity from a root view. Clicks on the confirm
 * button and on the card row go to the activity's onClick, which separates them by id. unbind may
 * run once; it clears the fields and removes both listeners. The header title and back button are
 * not bound here, because the activity looks them up itself.
 */
package com.norlario.qd.module.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.social.R;

public class EleCardLoseActivity_ViewBinding implements Unbinder {
  private EleCardLoseActivity target;

  private View view2131427845;

  private View view2131427580;

  @UiThread
  public EleCardLoseActivity_ViewBinding(EleCardLoseActivity target) {
    // Searches the window's decor view, so binding has to happen after the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleCardLoseActivity_ViewBinding(final EleCardLoseActivity target, View source) {
    this.target = target;

    View view;
    // tv_confirm is both stored and wired. Debouncing drops a second tap that arrives while the
    // first is still being handled, so a double tap does not open two dialogs.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131427845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_cardId and iv_arrows are stored only and get no listener.
    target.tv_cardId = Utils.findRequiredViewAsType(source, R.id.tv_cardId, "field 'tv_cardId'", TextView.class);
    target.iv_arrows = Utils.findRequiredViewAsType(source, R.id.iv_arrows, "field 'iv_arrows'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_chooseCard, "field 'll_chooseCard' and method 'onClick'");
    target.ll_chooseCard = Utils.castView(view, R.id.ll_chooseCard, "field 'll_chooseCard'", LinearLayout.class);
    view2131427580 = view;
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
    EleCardLoseActivity target = this.target;
    // A second call throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;
    target.tv_cardId = null;
    target.iv_arrows = null;
    target.ll_chooseCard = null;

    // Each listener is removed before its stored view is dropped, because the listener holds the
    // activity.
    view2131427845.setOnClickListener(null);
    view2131427845 = null;
    view2131427580.setOnClickListener(null);
    view2131427580 = null;
  }
}
