/*
 * Collects the phone number, verification code, ID number and name for account verification. It
 * needs the agreement icon checked before confirming, and throttles the get-code button with a
 * 60-second countdown. On confirm it checks that all four fields are filled, saves the ID and name
 * through SaveUtils, opens AccountVerifySuccessActivity and closes. Values saved earlier are
 * filled back in on the next visit and locked.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.R2;

public class EleAccountVerifyActivity extends BaseActivity {
	@BindView(R2.id.tv_getCode)
	TextView tv_getCode;
	@BindView(R2.id.edt_id)
	EditText edt_id;
	@BindView(R2.id.edt_name)
	EditText edt_name;
	@BindView(R2.id.edt_phone)
	EditText edt_phone;
	@BindView(R2.id.edt_code)
	EditText edt_code;
	@BindView(R2.id.iv_agree)
	ImageView iv_agree;
	@BindView(R2.id.tv_confirm)
	TextView tv_confirm;

	TextView title;
	RelativeLayout back;

	public static void launch(Context context) {
		context.startActivity(new Intent(context, EleAccountVerifyActivity.class));
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	/**
	 * true until the agreement icon is first tapped. Each tap flips it and enables or disables
	 * tv_confirm to match, so a confirm click can only arrive while this is true.
	 */
	private boolean isAgree = true;

	@Override
	protected int initLayout() {
		return R.layout.social_ele_account_verify_layout;
	}

	@Override
	protected void initView() {
		setStatusBar(com.norlario.qd.core.R.id.title_header);
		title = (TextView)findViewById(com.norlario.qd.core.R.id.title);
		title.setText("账户验证");
		back = (RelativeLayout)findViewById(com.norlario.qd.core.R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// A saved ID or name is filled in and made non-focusable, so the user cannot edit it. An
		// empty or missing value leaves the field editable.
		if (TextUtils.isEmpty(SaveUtils.getString("eleId"))) {
			edt_id.setFocusable(true);
		} else {
			edt_id.setFocusable(false);
			edt_id.setText(SaveUtils.getString("eleId"));
		}

		if (TextUtils.isEmpty(SaveUtils.getString("eleName"))) {
			edt_name.setFocusable(true);
		} else {
			edt_name.setFocusable(false);
			edt_name.setText(SaveUtils.getString("eleName"));
		}
	}

	@OnClick({R2.id.iv_agree, R2.id.tv_getCode, R2.id.tv_confirm}) public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_agree) {
			if (isAgree) {
				isAgree = false;
				iv_agree.setImageResource(R.mipmap.social_icon_tongyixieyi);
				tv_confirm.setBackgroundResource(R.drawable.social_bg_btn_weak_blue_corner);
				tv_confirm.setEnabled(false);
			} else {
				isAgree = true;
				iv_agree.setImageResource(R.mipmap.social_icon_tongyixieyi_pre);
				tv_confirm.setBackgroundResource(R.drawable.social_bg_btn_blue_corner);
				tv_confirm.setEnabled(true);
			}
		} else if (id == R.id.tv_getCode) {
			// The button is disabled while the countdown runs, so a second tap cannot start a
			// second timer.
			timeCountDown();
		} else if (id == R.id.tv_confirm) {
			//验证手机号码，可做些判断
			if (TextUtils.isEmpty(edt_phone.getText().toString())) {
				ToastUtils.showShortCenter(this, "请输入手机号");
				return;
			}
			if (TextUtils.isEmpty(edt_code.getText().toString())) {
				ToastUtils.showShortCenter(this, "请输入验证码");
				return;
			}
			if (TextUtils.isEmpty(edt_id.getText().toString())) {
				ToastUtils.showShortCenter(this, "请输入证件号");
				return;
			}
			if (TextUtils.isEmpty(edt_name.getText().toString())) {
				ToastUtils.showShortCenter(this, "请输入姓名");
				return;
			}

			// Reached only when phone, code, ID and name are all non-empty. They are checked in
			// that order, so only the first empty field gets a toast. Saving here is what locks
			// the ID and name fields on the next visit.
			SaveUtils.save("eleId", edt_id.getText().toString());
			SaveUtils.save("eleName", edt_name.getText().toString());

			AccountVerifySuccessActivity.launch(this);
			finish();
		}
	}

	/**
	 * Holds the countdown only while it runs. It is null before the first start, after it finishes
	 * and after destroy.
	 */
	private CountDownTimer countDownTimer = null;
	private void timeCountDown() {
		tv_getCode.setEnabled(false);
		// Counts down 60 seconds in 1-second ticks. Integer division floors the remaining time, so
		// 59400 ms left shows "59s".
		countDownTimer = new CountDownTimer(60 * 1000L, 1000L) {
			@Override
			public void onTick(long millisUntilFinished) {
				int seconds = (int)(millisUntilFinished / 1000);
				tv_getCode.setText(seconds + "s");
			}
			@Override
			public void onFinish() {
				tv_getCode.setEnabled(true);
				tv_getCode.setText("重新获取");
				// This runs after the timer has already ended, so cancel changes nothing. Setting
				// the field to null marks that no countdown is running.
				if (countDownTimer != null) countDownTimer.cancel();
				countDownTimer = null;
			}
		};
		countDownTimer.start();
	}
	@Override
	protected void onDestroy() {
		// Cancelling here keeps a running countdown from updating tv_getCode after the activity is
		// destroyed.
		super.onDestroy();
		if (countDownTimer != null) countDownTimer.cancel();
		countDownTimer = null;
	}
}
