/*
 * Connects NotuseListActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and sets debounced click listeners on right_btn3 and back,
 * both of which call onClick. unbind undoes this by clearing the fields and listeners, and it may
 * be called only once.
 */
package com.welrator.coband.cardbag.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds NotuseListActivity's views and routes back and right_btn3 clicks to its onClick.
 */
public class NotuseListActivity_ViewBinding implements Unbinder {
  private NotuseListActivity target;

  private View rightBtn3View;

  private View backView;

  @UiThread
  public NotuseListActivity_ViewBinding(NotuseListActivity target) {
    // With no root given, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotuseListActivity_ViewBinding(final NotuseListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and names the field in the
    // message, so a layout change fails here rather than later with a null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn3, "field 'right_btn3' and method 'onClick'");
    target.right_btn3 = Utils.castView(view, R.id.right_btn3, "field 'right_btn3'", RelativeLayout.class);
    // The view is kept so that unbind can remove its listener.
    rightBtn3View = view;
    // DebouncingOnClickListener drops taps that follow in quick succession before it passes a
    // click on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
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
    NotuseListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right_btn3 = null;
    target.right_text = null;
    target.recyclerView = null;
    target.mRefreshlayout = null;

    // Removing the listeners drops the references they hold to the activity.
    rightBtn3View.setOnClickListener(null);
    rightBtn3View = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
