/*
 * Binds TreeGuideActivity's annotated view fields from a source view and wires three click
 * listeners to its onClick. The one-argument constructor uses the window's decor view as the
 * source. The three View fields keep the clickable views so that unbind can remove their listeners
 * after it clears the activity's fields. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.norlario.qd.module.tree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TreeGuideActivity_ViewBinding implements Unbinder {
  private TreeGuideActivity target;

  private View view2131427817;

  private View view2131427829;

  private View view2131427828;

  @UiThread
  public TreeGuideActivity_ViewBinding(TreeGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreeGuideActivity_ViewBinding(final TreeGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has the wrong type, and names the
    // field in its message.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbar_left' and method 'onClick'");
    target.toolbar_left = Utils.castView(view, R.id.toolbar_left, "field 'toolbar_left'", ImageView.class);
    view2131427817 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toorbar_finish = Utils.findRequiredViewAsType(source, R.id.toorbar_finish, "field 'toorbar_finish'", ImageView.class);
    target.tree_guide_layout = Utils.findRequiredViewAsType(source, R.id.tree_guide_layout, "field 'tree_guide_layout'", ViewGroup.class);
    target.tree_content = Utils.findRequiredViewAsType(source, R.id.tree_content, "field 'tree_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tree_add, "field 'tree_add' and method 'onClick'");
    target.tree_add = Utils.castView(view, R.id.tree_add, "field 'tree_add'", TextView.class);
    view2131427829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tree_accept, "field 'tree_accept' and method 'onClick'");
    // tree_accept is declared as a plain View, so no cast is needed.
    target.tree_accept = view;
    view2131427828 = view;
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
    TreeGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of clearing the
    // fields again.
    this.target = null;

    target.toolbar_title = null;
    target.toolbar_left = null;
    target.toorbar_finish = null;
    target.tree_guide_layout = null;
    target.tree_content = null;
    target.tree_add = null;
    target.tree_accept = null;

    // Detaching the listeners stops these views from holding references back to the activity.
    view2131427817.setOnClickListener(null);
    view2131427817 = null;
    view2131427829.setOnClickListener(null);
    view2131427829 = null;
    view2131427828.setOnClickListener(null);
    view2131427828 = null;
  }
}
