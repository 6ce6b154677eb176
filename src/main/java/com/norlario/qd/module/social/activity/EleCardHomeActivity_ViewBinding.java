/*
 * Binds the views of an EleCardHomeActivity from a root view. The constructor looks up each
 * required view, stores five of them in the activity's fields, and gives thirteen a click
 * listener. Every listener forwards the click to the activity's single onClick method, which has
 * to tell the views apart by id. Each clickable view is also kept in a field here so that unbind
 * can detach its listener. The constructor must run before the activity uses those fields, and
 * unbind may be called once: it clears the activity's fields, the listeners and the stored views.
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

public class EleCardHomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it, and unbind treats null here
   * as a sign that it already ran.
   */
  private EleCardHomeActivity target;

  /**
   * Keeps a view that got a listener so unbind can remove the listener later; each of the view
   * fields below does the same for one view.
   */
  private View view2131427527;

  private View view2131427526;

  private View view2131427535;

  private View view2131427539;

  private View view2131427521;

  private View view2131427551;

  private View view2131427540;

  private View view2131427953;

  private View view2131427536;

  private View view2131427522;

  private View view2131427549;

  private View view2131427537;

  private View view2131427575;

  @UiThread
  public EleCardHomeActivity_ViewBinding(EleCardHomeActivity target) {
    // Uses the window's decor view as the search root, so every required view must already be in
    // the activity's content, after its layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleCardHomeActivity_ViewBinding(final EleCardHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the id is not found under
    // source, so a layout without one of these views stops binding here instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.ll_payCode, "field 'll_payCode' and method 'onClick'");
    // castView checks that the view is a LinearLayout before storing it. The same view is then
    // kept and wired, so ll_payCode is both an activity field and a click source.
    target.ll_payCode = Utils.castView(view, R.id.ll_payCode, "field 'll_payCode'", LinearLayout.class);
    view2131427527 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once. doClick passes on the tapped view itself
    // so onClick can compare its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill, "field 'll_bill' and method 'onClick'");
    target.ll_bill = Utils.castView(view, R.id.ll_bill, "field 'll_bill'", LinearLayout.class);
    view2131427526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_moneyCount is bound as a field only; it gets no listener and so has no stored view here.
    target.tv_moneyCount = Utils.findRequiredViewAsType(source, R.id.tv_moneyCount, "field 'tv_moneyCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_noShiMing, "field 'll_noShiMing' and method 'onClick'");
    target.ll_noShiMing = Utils.castView(view, R.id.ll_noShiMing, "field 'll_noShiMing'", LinearLayout.class);
    view2131427535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_noShiMing = Utils.findRequiredViewAsType(source, R.id.iv_noShiMing, "field 'iv_noShiMing'", ImageView.class);
    // iv_back and the views wired after it are not stored on the activity, so the activity reaches
    // them only through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131427539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cardProgress, "method 'onClick'");
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cardActive, "method 'onClick'");
    view2131427551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cardLose, "method 'onClick'");
    view2131427540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cardCancel, "method 'onClick'");
    view2131427953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cardAccount, "method 'onClick'");
    view2131427536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_uploadImg, "method 'onClick'");
    view2131427522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shiMing, "method 'onClick'");
    view2131427549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wholeCard, "method 'onClick'");
    view2131427537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cardApply, "method 'onClick'");
    view2131427575 = view;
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
    // Copies target into a local before clearing the field, so the activity's fields can still be
    // nulled below.
    EleCardHomeActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the view tree; any later use of these
    // fields in the activity sees null.
    target.ll_payCode = null;
    target.ll_bill = null;
    target.tv_moneyCount = null;
    target.ll_noShiMing = null;
    target.iv_noShiMing = null;

    // Each listener is removed before its stored view is dropped, because the listener holds the
    // activity and would keep it reachable through the view.
    view2131427527.setOnClickListener(null);
    view2131427527 = null;
    view2131427526.setOnClickListener(null);
    view2131427526 = null;
    view2131427535.setOnClickListener(null);
    view2131427535 = null;
    view2131427539.setOnClickListener(null);
    view2131427539 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
    view2131427551.setOnClickListener(null);
    view2131427551 = null;
    view2131427540.setOnClickListener(null);
    view2131427540 = null;
    view2131427953.setOnClickListener(null);
    view2131427953 = null;
    view2131427536.setOnClickListener(null);
    view2131427536 = null;
    view2131427522.setOnClickListener(null);
    view2131427522 = null;
    view2131427549.setOnClickListener(null);
    view2131427549 = null;
    view2131427537.setOnClickListener(null);
    view2131427537 = null;
    view2131427575.setOnClickListener(null);
    view2131427575 = null;
  }
}
