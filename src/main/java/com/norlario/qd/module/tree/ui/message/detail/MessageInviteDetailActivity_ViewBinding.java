/*
 * Binds the invite-detail screen's views into fields of MessageInviteDetailActivity and sends
 * clicks on the back image, the relation text and the invite button to the activity's one onClick
 * method. The constructor finds each view by id under the source view and casts it. It keeps the
 * three clickable views in its own fields so that unbind can detach their listeners later. unbind
 * nulls every bound field on the activity and may run only once.
 */
package com.norlario.qd.module.tree.ui.message.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.tree.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MessageInviteDetailActivity_ViewBinding implements Unbinder {
  private MessageInviteDetailActivity target;

  /**
   * Held only so unbind can clear their click listeners; the matching activity fields are nulled
   * separately.
   */
  private View backImgView;
  private View treeTvRelationView;
  private View treeInviteBtView;

  @UiThread
  public MessageInviteDetailActivity_ViewBinding(MessageInviteDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id must already be in the
    // activity's inflated content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageInviteDetailActivity_ViewBinding(final MessageInviteDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the description
    // string is used only in that error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    backImgView = view;
    // The debouncing listener ignores a repeat click until it re-enables itself on a later
    // main-thread post, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click method are found and cast in one call and are not kept by the binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tree_invite_title = Utils.findRequiredViewAsType(source, R.id.tree_invite_title, "field 'tree_invite_title'", TextView.class);
    target.tree_tfl_parents = Utils.findRequiredViewAsType(source, R.id.tree_tfl_parents, "field 'tree_tfl_parents'", TagFlowLayout.class);
    target.tree_et_relation = Utils.findRequiredViewAsType(source, R.id.tree_et_relation, "field 'tree_et_relation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tree_tv_relation, "field 'tree_tv_relation' and method 'onClick'");
    target.tree_tv_relation = Utils.castView(view, R.id.tree_tv_relation, "field 'tree_tv_relation'", TextView.class);
    treeTvRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tree_invite_bt, "field 'tree_invite_bt' and method 'onClick'");
    target.tree_invite_bt = Utils.castView(view, R.id.tree_invite_bt, "field 'tree_invite_bt'", TextView.class);
    treeInviteBtView = view;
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
    MessageInviteDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.title = null;
    target.tree_invite_title = null;
    target.tree_tfl_parents = null;
    target.tree_et_relation = null;
    target.tree_tv_relation = null;
    target.tree_invite_bt = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    backImgView.setOnClickListener(null);
    backImgView = null;
    treeTvRelationView.setOnClickListener(null);
    treeTvRelationView = null;
    treeInviteBtView.setOnClickListener(null);
    treeInviteBtView = null;
  }
}
