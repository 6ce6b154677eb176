/*
 * Binds ServiceActivity's web view, the invoice PDF URL text and the row that contains it, and
 * sets all three fields back to null on unbind.
 */
package com.norlario.qd.module.qdt.activity.authorize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;
import com.tencent.smtt.sdk.WebView;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;

    // The activity's annotations name R2 ids, while these lookups use the matching R ids. Each
    // lookup throws if the view is missing or of another type, so the layout must hold all three.
    // The web view is checked against the com.tencent.smtt WebView, not the platform one.
    target.service = Utils.findRequiredViewAsType(source, R.id.webview, "field 'service'", WebView.class);
    target.tvTicketHistoryPdfUrl = Utils.findRequiredViewAsType(source, R.id.tv_ticket_history_pdf_url, "field 'tvTicketHistoryPdfUrl'", TextView.class);
    target.llTicketHistoryPdfUrl = Utils.findRequiredViewAsType(source, R.id.ll_ticket_history_pdf_url, "field 'llTicketHistoryPdfUrl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceActivity target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service = null;
    target.tvTicketHistoryPdfUrl = null;
    target.llTicketHistoryPdfUrl = null;
  }
}
