/*
 * Wires the tv_return view of the success screen to the activity's onClick through a debouncing
 * listener, and undoes that wiring on unbind.
 */
package com.norlario.qd.module.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.social.R;

public class AccountVerifySuccessActivity_ViewBinding implements Unbinder{
	private AccountVerifySuccessActivity target;
	private View tvReturnView;

	@UiThread
	public AccountVerifySuccessActivity_ViewBinding(AccountVerifySuccessActivity target) {
		// Uses the window's decor view as the root, so tv_return is searched for across the whole
		// content of the activity.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AccountVerifySuccessActivity_ViewBinding(final AccountVerifySuccessActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails at bind time if tv_return is missing, so the activity's layout
		// must contain it.
		view = Utils.findRequiredView(source, R.id.tv_return, "method 'onClick'");
		tvReturnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Unbinding twice throws, because the target is set to null on the first call. The view's
	 * listener is cleared so the view no longer holds the activity.
	 */
	@CallSuper @Override public void unbind() {
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		tvReturnView.setOnClickListener(null);
		tvReturnView = null;
	}
}
