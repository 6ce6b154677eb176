/*
 * Assigns the eleven view fields of TopUpingActivity by looking up each id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity's window decor view
 * as that root.
 */
package com.norlario.qd.module.qdt.activity.cardtopup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class TopUpingActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null until unbind; a null value is how a second unbind is detected.
	 */
	private TopUpingActivity target;

	@UiThread
	public TopUpingActivity_ViewBinding(TopUpingActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TopUpingActivity_ViewBinding(TopUpingActivity target, View source) {
		this.target = target;

		// Each lookup fails when the id is missing or of another type, and the quoted field name
		// is used in that error.
		target.goAppealLL = Utils.findRequiredViewAsType(source, R.id.go_appeal_lt, "field 'goAppealLL'", LinearLayout.class);
		target.payScusess = Utils.findRequiredViewAsType(source, R.id.pay_status_scusses, "field 'payScusess'", TextView.class);
		target.topUpScusess = Utils.findRequiredViewAsType(source, R.id.top_up_sucsess_rl, "field 'topUpScusess'", RelativeLayout.class);
		target.payAppeal = Utils.findRequiredViewAsType(source, R.id.pay_status_pay_appeal, "field 'payAppeal'", TextView.class);
		target.payFailed = Utils.findRequiredViewAsType(source, R.id.pay_status_failed, "field 'payFailed'", TextView.class);
		target.cardIdtv = Utils.findRequiredViewAsType(source, R.id.coband_top_ard_id, "field 'cardIdtv'", TextView.class);
		target.paySum = Utils.findRequiredViewAsType(source, R.id.coband_pay_sum, "field 'paySum'", TextView.class);
		target.topUpSumS = Utils.findRequiredViewAsType(source, R.id.top_up_sucsess, "field 'topUpSumS'", TextView.class);
		target.topUpSum = Utils.findRequiredViewAsType(source, R.id.coband_top_up_sum, "field 'topUpSum'", TextView.class);
		target.payDate = Utils.findRequiredViewAsType(source, R.id.coband_paying_date, "field 'payDate'", TextView.class);
		target.payType = Utils.findRequiredViewAsType(source, R.id.coband_pay_type, "field 'payType'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TopUpingActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// target is cleared before the fields, so a second call throws instead of clearing them
		// again.
		this.target = null;

		target.goAppealLL = null;

		target.payScusess = null;
		target.topUpScusess = null;
		target.payAppeal = null;
		target.payFailed = null;
		target.cardIdtv = null;
		target.paySum = null;
		target.topUpSumS = null;
		target.topUpSum = null;
		target.payDate = null;
		target.payType = null;
	}
}
