package com.welrator.coband.qdScore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

/**
 * Binds QdScoreMainActivity's title and tv_look_score fields and the clicks on tv_look_score and
 * back, and undoes them in unbind. Lookups throw if a required view is missing or of the wrong
 * type; the one-argument constructor searches the window's decor view. The clicked views are kept
 * in fields so unbind can remove their listeners, and unbind works once.
 */
public class QdScoreMainActivity_ViewBinding implements Unbinder {
  private QdScoreMainActivity target;

  /**
   * tv_look_score, kept so unbind can remove its listener.
   */
  private View view7f090dfd;

  private View view7f0900b7;

  @UiThread
  public QdScoreMainActivity_ViewBinding(QdScoreMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QdScoreMainActivity_ViewBinding(final QdScoreMainActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_look_score is both a field and a click target, so it is found once, cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_look_score, "field 'tv_look_score' and method 'onClick'");
    target.tv_look_score = Utils.castView(view, R.id.tv_look_score, "field 'tv_look_score'", TextView.class);
    view7f090dfd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound for its click only and has no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900b7 = view;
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
    QdScoreMainActivity target = this.target;
    // target is cleared on the first call, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_look_score = null;

    // Clearing both listeners drops the references the anonymous classes hold to the activity.
    view7f090dfd.setOnClickListener(null);
    view7f090dfd = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
