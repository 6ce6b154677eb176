/*
 * Connects RestHomeDetailActivity's annotated fields and click handler to the views of its layout.
 * The constructor finds each view by id and writes it into the matching field of the target. Views
 * that take clicks are also kept in private fields and given a DebouncingOnClickListener that
 * forwards to target.onClick. unbind undoes all of this: it clears the target's fields, removes
 * the stored listeners and drops the target, and it may run only once.
 */
package com.welrator.coband.home.resthome.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;
import com.youth.banner.Banner;

public class RestHomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, which is how a second unbind is detected.
   */
  private RestHomeDetailActivity target;

  /**
   * Each of these fields holds one view that got a click listener, so unbind can remove that
   * listener later.
   */
  private View view2131296439;

  private View view2131298603;

  private View view2131298602;

  private View view2131298599;

  private View view2131298596;

  private View view2131298591;

  private View view2131298601;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public RestHomeDetailActivity_ViewBinding(RestHomeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws with a message naming the field or method when an id is missing, so
   * the layout must contain every id used here.
   */
  @UiThread
  public RestHomeDetailActivity_ViewBinding(final RestHomeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class, so a view of the wrong type fails the
    // binding here rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.ll_emptyView = Utils.findRequiredViewAsType(source, R.id.ll_emptyView, "field 'll_emptyView'", LinearLayout.class);
    target.banner_app = Utils.findRequiredViewAsType(source, R.id.banner_app, "field 'banner_app'", Banner.class);
    target.resthome_name = Utils.findRequiredViewAsType(source, R.id.resthome_name, "field 'resthome_name'", TextView.class);
    target.resthome_feature = Utils.findRequiredViewAsType(source, R.id.resthome_feature, "field 'resthome_feature'", TextView.class);
    // resthome_phone_layout is kept as a plain View. Its clicks go to onClick like the others.
    view = Utils.findRequiredView(source, R.id.resthome_phone_layout, "field 'resthome_phone_layout' and method 'onClick'");
    target.resthome_phone_layout = view;
    view2131298603 = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.resthome_time = Utils.findRequiredViewAsType(source, R.id.resthome_time, "field 'resthome_time'", TextView.class);
    target.resthome_location = Utils.findRequiredViewAsType(source, R.id.resthome_location, "field 'resthome_location'", TextView.class);
    // resthome_map is also a plain View. The switch in onClick tells it apart from the other views
    // by id.
    view = Utils.findRequiredView(source, R.id.resthome_map, "field 'resthome_map' and method 'onClick'");
    target.resthome_map = view;
    view2131298599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.resthome_content_small = Utils.findRequiredViewAsType(source, R.id.resthome_content_small, "field 'resthome_content_small'", TextView.class);
    target.resthome_content_all = Utils.findRequiredViewAsType(source, R.id.resthome_content_all, "field 'resthome_content_all'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resthome_expand, "field 'resthome_expand' and method 'onClick'");
    // castView converts the found view to TextView and fails with the field's name if it is
    // another type.
    target.resthome_expand = Utils.castView(view, R.id.resthome_expand, "field 'resthome_expand'", TextView.class);
    view2131298596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resthome_arrow, "field 'resthome_arrow' and method 'onClick'");
    // resthome_arrow shares the resthome_expand case in onClick, so tapping either toggles the
    // description.
    target.resthome_arrow = Utils.castView(view, R.id.resthome_arrow, "field 'resthome_arrow'", ImageView.class);
    view2131298591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.resthome_env_rv = Utils.findRequiredViewAsType(source, R.id.resthome_env_rv, "field 'resthome_env_rv'", RecyclerView.class);
    target.resthome_doctor_rv = Utils.findRequiredViewAsType(source, R.id.resthome_doctor_rv, "field 'resthome_doctor_rv'", RecyclerView.class);
    // resthome_phone and resthome_phone_layout both open the same call dialog.
    view = Utils.findRequiredView(source, R.id.resthome_phone, "field 'resthome_phone' and method 'onClick'");
    target.resthome_phone = Utils.castView(view, R.id.resthome_phone, "field 'resthome_phone'", TextView.class);
    view2131298602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resthome_pay, "field 'resthome_pay' and method 'onClick'");
    target.resthome_pay = Utils.castView(view, R.id.resthome_pay, "field 'resthome_pay'", TextView.class);
    view2131298601 = view;
    // The pay view forwards to onClick, which navigates without needing loaded data.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_resthome_doctor = Utils.findRequiredViewAsType(source, R.id.ll_resthome_doctor, "field 'll_resthome_doctor'", LinearLayout.class);
    target.ll_expand = Utils.findRequiredViewAsType(source, R.id.ll_expand, "field 'll_expand'", LinearLayout.class);
    // back has no field in the activity. Only its click is bound, and onClick finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the binding. A second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RestHomeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.title = null;
    target.fl_content = null;
    target.ll_emptyView = null;
    target.banner_app = null;
    target.resthome_name = null;
    target.resthome_feature = null;
    target.resthome_phone_layout = null;
    target.resthome_time = null;
    target.resthome_location = null;
    target.resthome_map = null;
    target.resthome_content_small = null;
    target.resthome_content_all = null;
    target.resthome_expand = null;
    target.resthome_arrow = null;
    target.resthome_env_rv = null;
    target.resthome_doctor_rv = null;
    target.resthome_phone = null;
    target.resthome_pay = null;
    target.ll_resthome_doctor = null;
    target.ll_expand = null;

    // Each click-bound view loses its listener, which still refers to the target, and then the
    // stored reference is cleared.
    view2131298603.setOnClickListener(null);
    view2131298603 = null;
    view2131298599.setOnClickListener(null);
    view2131298599 = null;
    view2131298596.setOnClickListener(null);
    view2131298596 = null;
    view2131298591.setOnClickListener(null);
    view2131298591 = null;
    view2131298602.setOnClickListener(null);
    view2131298602 = null;
    view2131298601.setOnClickListener(null);
    view2131298601 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
