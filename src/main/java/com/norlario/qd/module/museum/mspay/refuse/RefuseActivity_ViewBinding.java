/*
 * Binds RefuseActivity to its layout. Twelve display views are looked up by id and stored in the
 * activity's fields, and five clickable views get listeners that all call the activity's
 * onViewClicked. Those five views are also held here so that unbind can detach them. Binding must
 * happen after the layout is in place. unbind works only once, because the cleared target makes
 * any later call throw.
 */
package com.norlario.qd.module.museum.mspay.refuse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.museum.R;

public class RefuseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state is what marks the bindings as
   * cleared.
   */
  private RefuseActivity target;

  /**
   * The five View fields hold, in order, toolbar_left, llt_one, llt_two, llt_three and bt_commit.
   * They exist only so that unbind can remove the listeners.
   */
  private View view2131427781;

  private View view2131427582;

  private View view2131427584;

  private View view2131427583;

  private View view2131427421;

  @UiThread
  public RefuseActivity_ViewBinding(RefuseActivity target) {
    // Falls back to the window's decor view, so lookups cover the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuseActivity_ViewBinding(final RefuseActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw with the quoted field named,
    // so the activity never holds a null or mistyped view after binding.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mTvTkName = Utils.findRequiredViewAsType(source, R.id.tv_tkName, "field 'mTvTkName'", TextView.class);
    target.mTvTkPrice = Utils.findRequiredViewAsType(source, R.id.tv_tkPrice, "field 'mTvTkPrice'", TextView.class);
    target.mTvTkAcount = Utils.findRequiredViewAsType(source, R.id.tv_tkAcount, "field 'mTvTkAcount'", TextView.class);
    target.mTvAcount = Utils.findRequiredViewAsType(source, R.id.tv_Acount, "field 'mTvAcount'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'mTvPrice'", TextView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mIvOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'mIvOne'", ImageView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    target.mIvTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'mIvTwo'", ImageView.class);
    target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mTvThree'", TextView.class);
    target.mIvThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'mIvThree'", ImageView.class);
    // None of the five click targets is stored on the activity; unlike in the pay detail binding,
    // bt_commit here is only a click source.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    view2131427781 = view;
    // Each debouncing listener forwards the clicked view, which lets onViewClicked branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_one, "method 'onViewClicked'");
    view2131427582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_two, "method 'onViewClicked'");
    view2131427584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_three, "method 'onViewClicked'");
    view2131427583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
    view2131427421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuseActivity target = this.target;
    // A repeat call fails here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields removes the activity's references to its views.
    target.mToolbarTitle = null;
    target.mTvTkName = null;
    target.mTvTkPrice = null;
    target.mTvTkAcount = null;
    target.mTvAcount = null;
    target.mTvPrice = null;
    target.mTvOne = null;
    target.mIvOne = null;
    target.mTvTwo = null;
    target.mIvTwo = null;
    target.mTvThree = null;
    target.mIvThree = null;

    // Each listener captures the activity, so it is detached before the stored view reference is
    // dropped.
    view2131427781.setOnClickListener(null);
    view2131427781 = null;
    view2131427582.setOnClickListener(null);
    view2131427582 = null;
    view2131427584.setOnClickListener(null);
    view2131427584 = null;
    view2131427583.setOnClickListener(null);
    view2131427583 = null;
    view2131427421.setOnClickListener(null);
    view2131427421 = null;
  }
}
