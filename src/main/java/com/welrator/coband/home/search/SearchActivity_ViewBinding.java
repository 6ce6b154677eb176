/*
 * Connects SearchActivity's annotated fields to views found in a given root and routes clicks on
 * four views to its onViewClicked method. The constructor looks up every view, storing seven in
 * the activity's fields and keeping the four clickable ones so that unbind can detach their
 * listeners later. Unbind nulls the activity's fields and may run only once per binding.
 */
package com.welrator.coband.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private SearchActivity target;

  /**
   * The four clickable views are held here only so unbind can remove their listeners.
   */
  private View btnSearchDeleteView;

  private View ivDeleteHistoryView;

  private View ivBackView;

  private View tvSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type; the quoted text
    // names the field in that error.
    target.et_search_key = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'et_search_key'", EditText.class);
    target.rl_search_history = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rl_search_history'", RelativeLayout.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.rl_search_hot = Utils.findRequiredViewAsType(source, R.id.rl_search_hot, "field 'rl_search_hot'", RelativeLayout.class);
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
    target.rv_search_result = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rv_search_result'", RecyclerView.class);
    // This view is both stored in a field and made clickable, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_search_delete, "field 'btn_search_delete' and method 'onViewClicked'");
    target.btn_search_delete = Utils.castView(view, R.id.btn_search_delete, "field 'btn_search_delete'", ImageView.class);
    btnSearchDeleteView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before calling the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "method 'onViewClicked'");
    ivDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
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
    SearchActivity target = this.target;
    // A second call to unbind fails here instead of acting on an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_key = null;
    target.rl_search_history = null;
    target.rv_history = null;
    target.rl_search_hot = null;
    target.rv_hot = null;
    target.rv_search_result = null;
    target.btn_search_delete = null;

    // Listeners are removed so the retained views no longer reference the activity.
    btnSearchDeleteView.setOnClickListener(null);
    btnSearchDeleteView = null;
    ivDeleteHistoryView.setOnClickListener(null);
    ivDeleteHistoryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
