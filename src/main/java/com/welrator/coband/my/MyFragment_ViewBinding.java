/*
 * Binds a MyFragment's view fields and click handling to an inflated view tree. The constructor
 * looks up each required view in source by id, casts it to the field's type and stores it on the
 * target. It also puts a debounced click listener on four views, and every one of these listeners
 * forwards to target.onViewClicked. unbind undoes this: it nulls the target's fields, detaches the
 * four listeners and drops its own references. Only one unbind is allowed, because a second call
 * finds target already null and throws.
 */
package com.welrator.coband.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;
import com.stx.xhb.xbanner.XBanner;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private MyFragment target;

  /**
   * These four views are kept only so unbind can remove the click listeners set on them.
   * my_setting and btn_personal_info have no matching field on the target at all.
   */
  private View imgPersonHeadView;
  private View llMyFaceView;
  private View mySettingView;
  private View btnPersonalInfoView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from source. The description string names the
    // field and method so the exception message points at them.
    view = Utils.findRequiredView(source, R.id.img_person_head, "field 'imgPersonHead' and method 'onViewClicked'");
    target.imgPersonHead = Utils.castView(view, R.id.img_person_head, "field 'imgPersonHead'", CircleImageView.class);
    imgPersonHeadView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four handlers call the same method with the clicked view, so onViewClicked must tell
        // them apart itself, for example by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler need only the combined lookup-and-cast.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_face, "field 'll_my_face' and method 'onViewClicked'");
    target.ll_my_face = Utils.castView(view, R.id.ll_my_face, "field 'll_my_face'", LinearLayout.class);
    llMyFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.my_img_face = Utils.findRequiredViewAsType(source, R.id.my_img_face, "field 'my_img_face'", ImageView.class);
    target.tv_my_face = Utils.findRequiredViewAsType(source, R.id.tv_my_face, "field 'tv_my_face'", TextView.class);
    target.tv_my_sign_count_left = Utils.findRequiredViewAsType(source, R.id.tv_my_sign_count_left, "field 'tv_my_sign_count_left'", TextView.class);
    target.tv_my_sign_count = Utils.findRequiredViewAsType(source, R.id.tv_my_sign_count, "field 'tv_my_sign_count'", TextView.class);
    target.tv_my_sign_count_right = Utils.findRequiredViewAsType(source, R.id.tv_my_sign_count_right, "field 'tv_my_sign_count_right'", TextView.class);
    target.btn_my_carbon = Utils.findRequiredViewAsType(source, R.id.btn_my_carbon, "field 'btn_my_carbon'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.my_recycler_hl = Utils.findRequiredViewAsType(source, R.id.my_recycler_hl, "field 'my_recycler_hl'", RecyclerView.class);
    target.my_recycler_banner = Utils.findRequiredViewAsType(source, R.id.my_recycler_banner, "field 'my_recycler_banner'", RecyclerView.class);
    target.mToolbar_title = Utils.findRequiredViewAsType(source, R.id.my_top_layout_title, "field 'mToolbar_title'", RelativeLayout.class);
    target.mIvSmsr = Utils.findRequiredViewAsType(source, R.id.iv_smsr, "field 'mIvSmsr'", CircleImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'banner'", XBanner.class);
    target.img_mem_icon = Utils.findRequiredViewAsType(source, R.id.img_mem_icon, "field 'img_mem_icon'", ImageView.class);
    target.tv_mem_title = Utils.findRequiredViewAsType(source, R.id.tv_mem_title, "field 'tv_mem_title'", TextView.class);
    target.ll_mem = Utils.findRequiredViewAsType(source, R.id.ll_mem, "field 'll_mem'", LinearLayout.class);
    // my_setting is looked up only to attach its listener; no target field receives it.
    view = Utils.findRequiredView(source, R.id.my_setting, "method 'onViewClicked'");
    mySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_personal_info, "method 'onViewClicked'");
    btnPersonalInfoView = view;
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
    MyFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference listener views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding counts as spent from this point
    // on.
    this.target = null;

    target.imgPersonHead = null;
    target.tvName = null;
    target.ll_my_face = null;
    target.my_img_face = null;
    target.tv_my_face = null;
    target.tv_my_sign_count_left = null;
    target.tv_my_sign_count = null;
    target.tv_my_sign_count_right = null;
    target.btn_my_carbon = null;
    target.recyclerView = null;
    target.my_recycler_hl = null;
    target.my_recycler_banner = null;
    target.mToolbar_title = null;
    target.mIvSmsr = null;
    target.banner = null;
    target.img_mem_icon = null;
    target.tv_mem_title = null;
    target.ll_mem = null;

    // Removing the listeners stops these views from holding anonymous handlers that capture the
    // fragment.
    imgPersonHeadView.setOnClickListener(null);
    imgPersonHeadView = null;
    llMyFaceView.setOnClickListener(null);
    llMyFaceView = null;
    mySettingView.setOnClickListener(null);
    mySettingView = null;
    btnPersonalInfoView.setOnClickListener(null);
    btnPersonalInfoView = null;
  }
}
