/*
 * Binds MainActivity's view fields to views found by id in a layout and sends clicks on the
 * llt_cardyards view to target.onViewClicked. The constructor looks up each required view and
 * casts it to its field's type; unbind clears those fields and the click listener. A binding can
 * be unbound only once.
 */
package com.welrator.coband;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.views.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can still reach the clicked view after the activity's field is cleared.
   */
  private View lltCardyardsView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.llt_cardyards, "field 'mLltCardyards' and method 'onViewClicked'");
    target.mLltCardyards = Utils.castView(view, R.id.llt_cardyards, "field 'mLltCardyards'", LinearLayout.class);
    lltCardyardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadiogroup'", RadioGroup.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLltCardyards = null;
    target.mRadiogroup = null;
    target.rbMy = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    lltCardyardsView.setOnClickListener(null);
    lltCardyardsView = null;
  }
}
