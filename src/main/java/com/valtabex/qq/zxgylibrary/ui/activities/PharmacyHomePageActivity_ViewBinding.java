/*
 * Connects PharmacyHomePageActivity's annotated view fields and click handler to views found under
 * a root view, and undoes that link in unbind. The constructor fills each field with a required
 * view of the expected type. It then gives the back view and the search view debounced click
 * listeners that forward to onViewClicked. Those two views are kept in fields so unbind can remove
 * their listeners.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.zxgylibrary.R;

public class PharmacyHomePageActivity_ViewBinding implements Unbinder {
  private PharmacyHomePageActivity target;

  private View view2131427748;

  private View view2131427904;

  /**
   * Uses the activity's decor view as the search root, so matching ids anywhere in its window
   * resolve.
   */
  @UiThread
  public PharmacyHomePageActivity_ViewBinding(PharmacyHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PharmacyHomePageActivity_ViewBinding(final PharmacyHomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.ivPharmacyLogo = Utils.findRequiredViewAsType(source, R.id.iv_pharmacy_logo, "field 'ivPharmacyLogo'", ImageView.class);
    target.tvPharmacyName = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy_name, "field 'tvPharmacyName'", TextView.class);
    target.tvPharmacySupport = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy_support, "field 'tvPharmacySupport'", TextView.class);
    target.tvPharmacyInfo = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy_info, "field 'tvPharmacyInfo'", TextView.class);
    target.llAddWeb = Utils.findRequiredViewAsType(source, R.id.ll_add_web, "field 'llAddWeb'", LinearLayout.class);
    target.llNativeHide = Utils.findRequiredViewAsType(source, R.id.ll_native_hide, "field 'llNativeHide'", LinearLayout.class);
    target.pharmacyWebView = Utils.findRequiredViewAsType(source, R.id.pharmacy_webView, "field 'pharmacyWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131427748 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    view2131427904 = view;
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
    PharmacyHomePageActivity target = this.target;
    // target is nulled first, so a second call to unbind throws this exception instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPharmacyLogo = null;
    target.tvPharmacyName = null;
    target.tvPharmacySupport = null;
    target.tvPharmacyInfo = null;
    target.llAddWeb = null;
    target.llNativeHide = null;
    target.pharmacyWebView = null;

    // Removes the listeners so the views no longer call back into the activity.
    view2131427748.setOnClickListener(null);
    view2131427748 = null;
    view2131427904.setOnClickListener(null);
    view2131427904 = null;
  }
}
