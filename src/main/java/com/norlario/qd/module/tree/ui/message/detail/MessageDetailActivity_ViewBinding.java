/*
 * Wires MessageDetailActivity's annotated fields and click handler to the views under a given
 * root. The constructor finds each required view by id, casts it to the field's type and assigns
 * it into the activity. It then attaches click listeners that route the four clickable views to
 * the activity's onClick. unbind undoes this, clearing the fields and listeners, and drops the
 * target so that a second call fails.
 */
package com.norlario.qd.module.tree.ui.message.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.tree.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private MessageDetailActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131427428;

  private View view2131427894;

  private View view2131427899;

  private View view2131427883;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type; the string exists only for that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tree_content_common = Utils.findRequiredViewAsType(source, R.id.tree_content_common, "field 'tree_content_common'", LinearLayout.class);
    target.tree_tv_message_time_common = Utils.findRequiredViewAsType(source, R.id.tree_tv_message_time_common, "field 'tree_tv_message_time_common'", TextView.class);
    target.tree_tv_message_content_common = Utils.findRequiredViewAsType(source, R.id.tree_tv_message_content_common, "field 'tree_tv_message_content_common'", TextView.class);
    target.tree_content = Utils.findRequiredViewAsType(source, R.id.tree_content, "field 'tree_content'", RelativeLayout.class);
    target.tree_tv_message_time = Utils.findRequiredViewAsType(source, R.id.tree_tv_message_time, "field 'tree_tv_message_time'", TextView.class);
    target.tree_tv_message_title = Utils.findRequiredViewAsType(source, R.id.tree_tv_message_title, "field 'tree_tv_message_title'", TextView.class);
    target.tree_tv_message_content = Utils.findRequiredViewAsType(source, R.id.tree_tv_message_content, "field 'tree_tv_message_content'", TextView.class);
    target.tree_ll_options = Utils.findRequiredViewAsType(source, R.id.tree_ll_options, "field 'tree_ll_options'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131427428 = view;
    // The debouncing listener ignores clicks that come in rapid succession and forwards the rest
    // to onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tree_tv_change_child_name, "method 'onClick'");
    view2131427894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tree_tv_edit_child, "method 'onClick'");
    view2131427899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tree_tv_add_child, "method 'onClick'");
    view2131427883 = view;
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
    MessageDetailActivity target = this.target;
    // Calling unbind twice throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views, and any later access to them in the activity sees
    // null.
    target.title = null;
    target.tree_content_common = null;
    target.tree_tv_message_time_common = null;
    target.tree_tv_message_content_common = null;
    target.tree_content = null;
    target.tree_tv_message_time = null;
    target.tree_tv_message_title = null;
    target.tree_tv_message_content = null;
    target.tree_ll_options = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131427428.setOnClickListener(null);
    view2131427428 = null;
    view2131427894.setOnClickListener(null);
    view2131427894 = null;
    view2131427899.setOnClickListener(null);
    view2131427899 = null;
    view2131427883.setOnClickListener(null);
    view2131427883 = null;
  }
}
