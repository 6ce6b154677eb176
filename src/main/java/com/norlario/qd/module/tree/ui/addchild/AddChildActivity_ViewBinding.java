/*
 * Looks up the activity's views by id into its fields and wires its four click targets to
 * target.onClick. unbind undoes both. Each clickable view is also stored here so unbind can detach
 * its listener, and every click goes through a DebouncingOnClickListener.
 */
package com.norlario.qd.module.tree.ui.addchild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.tree.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddChildActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private AddChildActivity target;

  private View view2131427708;

  private View view2131427867;

  private View view2131427912;

  private View view2131427428;

  @UiThread
  public AddChildActivity_ViewBinding(AddChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChildActivity_ViewBinding(final AddChildActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right_btn3 = Utils.findRequiredViewAsType(source, R.id.right_btn3, "field 'right_btn3'", RelativeLayout.class);
    // findRequiredView throws when the id is missing, and the error quotes this description of
    // which field and method need the view.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'right_text' and method 'onClick'");
    // castView checks that the found view is a TextView before assigning it.
    target.right_text = Utils.castView(view, R.id.right_text, "field 'right_text'", TextView.class);
    view2131427708 = view;
    // The debouncing listener drops clicks that come before its posted re-enable runs, so a rapid
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tree_iv_photo, "field 'tree_iv_photo' and method 'onClick'");
    target.tree_iv_photo = Utils.castView(view, R.id.tree_iv_photo, "field 'tree_iv_photo'", ImageView.class);
    view2131427867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tree_fl_add_child_edit_head_view = Utils.findRequiredViewAsType(source, R.id.tree_fl_add_child_edit_head_view, "field 'tree_fl_add_child_edit_head_view'", FrameLayout.class);
    target.tree_et_name = Utils.findRequiredViewAsType(source, R.id.tree_et_name, "field 'tree_et_name'", EditText.class);
    target.tree_relation_layout = Utils.findRequiredView(source, R.id.tree_relation_layout, "field 'tree_relation_layout'");
    target.tree_et_relation = Utils.findRequiredViewAsType(source, R.id.tree_et_relation, "field 'tree_et_relation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tree_tv_relation, "field 'tree_tv_relation' and method 'onClick'");
    target.tree_tv_relation = Utils.castView(view, R.id.tree_tv_relation, "field 'tree_tv_relation'", TextView.class);
    view2131427912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tree_tfl_parents = Utils.findRequiredViewAsType(source, R.id.tree_tfl_parents, "field 'tree_tfl_parents'", TagFlowLayout.class);
    // back is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131427428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the view fields first, then detaches each stored view's listener and drops the view, so
   * none of them keeps a reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right_btn3 = null;
    target.right_text = null;
    target.tree_iv_photo = null;
    target.tree_fl_add_child_edit_head_view = null;
    target.tree_et_name = null;
    target.tree_relation_layout = null;
    target.tree_et_relation = null;
    target.tree_tv_relation = null;
    target.tree_tfl_parents = null;

    view2131427708.setOnClickListener(null);
    view2131427708 = null;
    view2131427867.setOnClickListener(null);
    view2131427867 = null;
    view2131427912.setOnClickListener(null);
    view2131427912 = null;
    view2131427428.setOnClickListener(null);
    view2131427428 = null;
  }
}
