/*
 * Connects MSGActivity's layout to its fields and sends clicks from five views to one
 * onViewClicked handler. The constructor looks up each view by id under the source view and throws
 * if a required view is missing. It stores typed references on the target and keeps its own
 * untyped references to the clickable views so their listeners can be removed later. unbind clears
 * both the target's fields and those listeners, and it may run only once per instance.
 */
package com.welrator.coband.msg;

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

public class MSGActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already cleared.
   */
  private MSGActivity target;

  /**
   * These five references exist only so unbind can detach their listeners; the xt, hy and wl
   * buttons have no field on the target, so this is the only place they are held.
   */
  private View btnMsgCleanView;
  private View emptyView;
  private View btnMsgXtView;
  private View btnMsgHyView;
  private View btnMsgWlView;

  @UiThread
  public MSGActivity_ViewBinding(MSGActivity target) {
    // Uses the decor view as the search root so ids anywhere in the window are found; the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MSGActivity_ViewBinding(final MSGActivity target, View source) {
    this.target = target;

    View view;
    target.tvMsgUnread = Utils.findRequiredViewAsType(source, R.id.tv_msg_unread, "field 'tvMsgUnread'", TextView.class);
    // Looked up once as a plain View because the same view is both cast into the field and used as
    // the click source.
    view = Utils.findRequiredView(source, R.id.btn_msg_clean, "field 'btnMsgClean' and method 'onViewClicked'");
    target.btnMsgClean = Utils.castView(view, R.id.btn_msg_clean, "field 'btnMsgClean'", TextView.class);
    btnMsgCleanView = view;
    // A debouncing listener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share this handler, so onViewClicked must tell them apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    target.rvMsgList = Utils.findRequiredViewAsType(source, R.id.rv_msgList, "field 'rvMsgList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.data_empty_view, "field 'mLlemptyView' and method 'onViewClicked'");
    target.mLlemptyView = Utils.castView(view, R.id.data_empty_view, "field 'mLlemptyView'", RelativeLayout.class);
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", SmartRefreshLayout.class);
    // This button only triggers the click handler and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.btn_msg_xt, "method 'onViewClicked'");
    btnMsgXtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg_hy, "method 'onViewClicked'");
    btnMsgHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg_wl, "method 'onViewClicked'");
    btnMsgWlView = view;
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
    MSGActivity target = this.target;
    // A second unbind fails here instead of calling methods on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgUnread = null;
    target.btnMsgClean = null;
    target.rvMsgList = null;
    target.mLlemptyView = null;
    target.ptr = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // cleared target.
    btnMsgCleanView.setOnClickListener(null);
    btnMsgCleanView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
    btnMsgXtView.setOnClickListener(null);
    btnMsgXtView = null;
    btnMsgHyView.setOnClickListener(null);
    btnMsgHyView = null;
    btnMsgWlView.setOnClickListener(null);
    btnMsgWlView = null;
  }
}
