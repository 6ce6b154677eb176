/*
 * Wires ScoreActivity's fields to views found under a source view and sends clicks on four of them
 * to the activity's onClick. unbind undoes all of this. Every lookup is required, so the
 * constructor must run after the activity's layout is in place. unbind may run only once and
 * leaves the target's view fields null, so the activity must not touch them afterwards.
 */
package com.welrator.coband.qdScore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;
import com.welrator.coband.qdScore.widget.ColorArcProgressBar;
import com.youth.banner.Banner;

/**
 * Binds ScoreActivity's views and routes the four clickable ones to onClick.
 */
public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View ivBackView;
  private View ivScoreView;
  private View tvQuanView;
  private View tvH5View;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // This form searches under the window's decor view, which is why the content must already be
    // set before it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    // A missing view or wrong type throws. The string names the field in that error.
    target.colorArcProgressBar = Utils.findRequiredViewAsType(source, R.id.health_bar, "field 'colorArcProgressBar'", ColorArcProgressBar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // One debouncing listener is shared by all four views. Clicks that come too close together on
    // any of them are ignored after the first.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    tvQuanView = Utils.findRequiredView(source, R.id.tv_quan, "field 'tv_quan' and method 'onClick'");
    target.tv_quan = tvQuanView;
    tvQuanView.setOnClickListener(click);
    tvH5View = Utils.findRequiredView(source, R.id.tv_h5, "field 'tv_h5' and method 'onClick'");
    target.tv_h5 = tvH5View;
    tvH5View.setOnClickListener(click);
    // The back and score views have no field in the activity and are reached only through onClick.
    // They are kept here only so unbind can detach them.
    ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView.setOnClickListener(click);
    ivScoreView = Utils.findRequiredView(source, R.id.iv_score, "method 'onClick'");
    ivScoreView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorArcProgressBar = null;
    target.mBanner = null;
    target.mTvTime = null;
    target.tv_quan = null;
    target.tv_h5 = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivScoreView.setOnClickListener(null);
    ivScoreView = null;
    tvQuanView.setOnClickListener(null);
    tvQuanView = null;
    tvH5View.setOnClickListener(null);
    tvH5View = null;
  }
}
