/*
 * Binds MyCouponListActivity's five annotated view fields under a root view. It sends debounced
 * taps on right_btn1 and back to the activity's single onClick, which tells them apart by id.
 * unbind nulls every field and detaches both listeners, and throws IllegalStateException if called
 * again.
 */
package com.welrator.coband.cardbag.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCouponListActivity_ViewBinding implements Unbinder {
  private MyCouponListActivity target;

  private View view2131298632;

  private View view2131296439;

  @UiThread
  public MyCouponListActivity_ViewBinding(MyCouponListActivity target) {
    // Uses the window's decor view as the root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponListActivity_ViewBinding(final MyCouponListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // right_btn1 is looked up once and serves as both the rightBtn1 field and a click source,
    // which is why the description names both. castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.right_btn1, "field 'rightBtn1' and method 'onClick'");
    target.rightBtn1 = Utils.castView(view, R.id.right_btn1, "field 'rightBtn1'", RelativeLayout.class);
    // Kept so unbind can remove this listener.
    view2131298632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightBtn1Img = Utils.findRequiredViewAsType(source, R.id.right_btn1_img, "field 'rightBtn1Img'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    // back has no field, only a listener, so view2131296439 is its only reference here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296439 = view;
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
    MyCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.title = null;
    target.rightBtn1 = null;
    target.rightBtn1Img = null;
    target.recyclerView = null;
    target.mRefreshlayout = null;

    // Both listeners capture target, so they are detached along with the fields.
    view2131298632.setOnClickListener(null);
    view2131298632 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
