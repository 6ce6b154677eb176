/*
 * Fills EditMenuActivity's view fields by id and routes both toolbar_left and tv_finish clicks
 * into onViewClicked, which branches on the view id. Each click goes through
 * DebouncingOnClickListener, which filters rapid repeat clicks, so a double tap on finish does not
 * save twice. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches a given root. unbind nulls the fields, detaches both click listeners
 * and throws if called a second time. The two clickable views are kept in their own fields so
 * their listeners can be detached.
 */
package com.welrator.coband.home.menumg.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class EditMenuActivity_ViewBinding implements Unbinder {
  private EditMenuActivity target;

  private View tvFinishView;
  private View toolbarLeftView;

  @UiThread
  public EditMenuActivity_ViewBinding(EditMenuActivity target) {
    // Searching from the decor view finds every view set by the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMenuActivity_ViewBinding(final EditMenuActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // The view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
    target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerMymenu = Utils.findRequiredViewAsType(source, R.id.recycler_recentmenu, "field 'mRecyclerMymenu'", RecyclerView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mRecyclerAllmenu = Utils.findRequiredViewAsType(source, R.id.recycler_allmenu, "field 'mRecyclerAllmenu'", RecyclerView.class);
    // Only a listener is wired for toolbar_left, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mTvFinish = null;
    target.mRecyclerMymenu = null;
    target.mTablayout = null;
    target.mRecyclerAllmenu = null;

    // Detaching the listeners drops their reference to the activity along with the bindings.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
