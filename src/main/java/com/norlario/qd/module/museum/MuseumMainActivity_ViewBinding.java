/*
 * Connects MuseumMainActivity's annotated fields and its onClick method to the views of a layout,
 * and undoes that in unbind. The constructor looks up each view by id under the source view, casts
 * it to the field's type and stores it on the target. The five clickable views also get a listener
 * that forwards to target.onClick, and each is kept in a field here so unbind can detach it.
 * unbind may run only once; a second call throws.
 */
package com.norlario.qd.module.museum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.norlario.qd.core.widget.CustomNestedScrollView;
import com.norlario.qd.core.widget.NoScrollListView;

public class MuseumMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MuseumMainActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the four view fields below serve
   * the same purpose.
   */
  private View view2131427557;

  private View view2131427413;

  private View view2131427772;

  private View view2131427590;

  private View view2131427762;

  @UiThread
  public MuseumMainActivity_ViewBinding(MuseumMainActivity target) {
    // With no source view given, the whole window decor is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MuseumMainActivity_ViewBinding(final MuseumMainActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing or the view has the wrong type, and
    // the description string names the field in that message.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.museum_nested_scroll, "field 'nestedScrollView'", CustomNestedScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
    target.water_title_layout = Utils.findRequiredViewAsType(source, R.id.water_title_layout, "field 'water_title_layout'", RelativeLayout.class);
    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.museum_list, "field 'noScrollListView'", NoScrollListView.class);
    target.museum_title = Utils.findRequiredViewAsType(source, R.id.museum_title, "field 'museum_title'", TextView.class);
    target.museum_tips = Utils.findRequiredViewAsType(source, R.id.museum_tips, "field 'museum_tips'", TextView.class);
    target.museum_address = Utils.findRequiredViewAsType(source, R.id.museum_address, "field 'museum_address'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.layout_label = Utils.findRequiredViewAsType(source, R.id.layout_label, "field 'layout_label'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.museum_layout_banner, "field 'mBanner'", BGABanner.class);
    target.museum_middle = Utils.findRequiredViewAsType(source, R.id.museum_middle, "field 'museum_middle'", LinearLayout.class);
    // layout_empty is both a field and a click target, so one lookup serves both: the view is cast
    // into the field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.layout_empty, "field 'layout_empty' and method 'onClick'");
    target.layout_empty = Utils.castView(view, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
    view2131427557 = view;
    // DebouncingOnClickListener filters out repeat clicks in quick succession before forwarding to
    // onClick, which then tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.water_layout_top = Utils.findRequiredViewAsType(source, R.id.water_layout_top, "field 'water_layout_top'", FrameLayout.class);
    // back, tickets_info, map_info and tel_info have no field; they are looked up only to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131427413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tickets_info, "method 'onClick'");
    view2131427772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_info, "method 'onClick'");
    view2131427590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_info, "method 'onClick'");
    view2131427762 = view;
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
    MuseumMainActivity target = this.target;
    // Clearing target first makes any later unbind fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.nestedScrollView = null;
    target.title = null;
    target.title_line = null;
    target.water_title_layout = null;
    target.noScrollListView = null;
    target.museum_title = null;
    target.museum_tips = null;
    target.museum_address = null;
    target.mIvBack = null;
    target.layout_label = null;
    target.mBanner = null;
    target.museum_middle = null;
    target.layout_empty = null;
    target.water_layout_top = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous listeners.
    view2131427557.setOnClickListener(null);
    view2131427557 = null;
    view2131427413.setOnClickListener(null);
    view2131427413 = null;
    view2131427772.setOnClickListener(null);
    view2131427772 = null;
    view2131427590.setOnClickListener(null);
    view2131427590 = null;
    view2131427762.setOnClickListener(null);
    view2131427762 = null;
  }
}
