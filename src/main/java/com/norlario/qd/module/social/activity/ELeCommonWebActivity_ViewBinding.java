/*
 * Binds the webViewWrapper field of ELeCommonWebActivity from the activity's view tree, and clears
 * it again on unbind.
 */
package com.norlario.qd.module.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.core.widget.WebViewWrapper;
import com.norlario.qd.module.social.R;

public class ELeCommonWebActivity_ViewBinding implements Unbinder{
	private ELeCommonWebActivity target;

	@UiThread
	public ELeCommonWebActivity_ViewBinding(ELeCommonWebActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ELeCommonWebActivity_ViewBinding(ELeCommonWebActivity target, View source) {
		this.target = target;

		// Fails at bind time if the layout lacks the webViewWrapper id or if that view is not a
		// WebViewWrapper, so the activity never sees a null wrapper after binding.
		target.webViewWrapper = Utils.findRequiredViewAsType(source, R.id.webViewWrapper, "field 'webViewWrapper'", WebViewWrapper.class);
	}

	/**
	 * The target is copied to a local before the field is cleared, so the wrapper reference can
	 * still be nulled. A second call throws instead.
	 */
	@CallSuper @Override public void unbind() {
		ELeCommonWebActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.webViewWrapper = null;
	}
}
