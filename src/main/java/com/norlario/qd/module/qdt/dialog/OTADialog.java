/*
 * Shows a titled dialog with up to three message lines and one confirm button. The constructors
 * store the strings and the listener. onCreate inflates the layout, binds views through
 * ButterKnife, fills or hides each line and sets the content. The binding class routes the confirm
 * button to submit, which always closes the dialog and then notifies the listener if one was
 * given.
 */
package com.norlario.qd.module.qdt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;

public class OTADialog extends Dialog {

	@BindView(R2.id.dialogTitle_tv)
	protected TextView titleTv;

	@BindView(R2.id.dialogMessage1_tv)
	protected TextView messageTv1;

	@BindView(R2.id.dialogMessage2_tv)
	protected TextView messageTv2;

	@BindView(R2.id.dialogMessage3_tv)
	protected TextView messageTv3;

	protected View view;
	Context context;

	protected String title;
	protected String message1;
	protected String message2;
	protected String message3;

	protected OnSubmitListener onSubmitListener;

	public OTADialog(Context context, String title, String message1, String message2, String message3, OnSubmitListener onSubmitListener) {
		super(context, R.style.dialog);
		this.context = context;
		this.title = title;
		this.message1 = message1;
		this.message2 = message2;
		this.message3 = message3;

		this.onSubmitListener = onSubmitListener;
	}

	/**
	 * All three messages stay null, so onCreate hides every message line and only the title shows.
	 */
	public OTADialog(Context context, String title, OnSubmitListener onSubmitListener) {
		super(context, R.style.dialog);
		this.context = context;
		this.title = title;

		this.onSubmitListener = onSubmitListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.qdt_ota_dialog_base, null);
		ButterKnife.bind(this, view);
		// An empty title keeps the layout's default text. An empty message hides its line with
		// GONE so it takes no space.
		if (!TextUtils.isEmpty(title)) titleTv.setText(title);
		if (TextUtils.isEmpty(message1)) messageTv1.setVisibility(View.GONE);
		else messageTv1.setText(message1);
		if (TextUtils.isEmpty(message2)) messageTv2.setVisibility(View.GONE);
		else messageTv2.setText(message2);
		if (TextUtils.isEmpty(message3)) messageTv3.setVisibility(View.GONE);
		else messageTv3.setText(message3);
		setContentView(view);
	}

	@OnClick(R2.id.positiveButton_bt)
	public void submit() {
		if (null != onSubmitListener) {
			dismiss();
			onSubmitListener.onSubmit();
		} else {
			dismiss();
		}
	}

	public interface OnSubmitListener {
		void onSubmit();
	}

	@Override
	public void setCancelable(boolean cancelable) {
		super.setCancelable(cancelable);
	}
}
