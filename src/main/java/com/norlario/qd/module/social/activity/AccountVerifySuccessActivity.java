/*
 * Screen shown after the account verification form passes. It has no presenter, and its only job
 * is to close itself from the header back button or from the tv_return button.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.R2;

public class AccountVerifySuccessActivity extends BaseActivity {
	TextView title;
	RelativeLayout back;

	/**
	 * Started with a plain Intent that carries no extras, so the screen always shows the same
	 * fixed result text.
	 */
	public static void launch(Context context) {
		context.startActivity(new Intent(context, AccountVerifySuccessActivity.class));
	}

	/**
	 * Returning null means no presenter is attached, so nothing here may assume the base class has
	 * one.
	 */
	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Override
	protected int initLayout() {
		return R.layout.social_activity_account_success_layout;
	}

	@Override
	protected void initView() {
		// The header views come from the shared core layout ids, so the layout named in initLayout
		// must include that header, or the findViewById casts return null.
		setStatusBar(com.norlario.qd.core.R.id.title_header);
		title = (TextView)findViewById(com.norlario.qd.core.R.id.title);
		title.setText("验证结果");
		back = (RelativeLayout)findViewById(com.norlario.qd.core.R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	/**
	 * The id check compares against R rather than R2, because R2 ids are only constants for the
	 * annotation, while the runtime id comes from R.
	 */
	@OnClick(R2.id.tv_return) public void onClick(View v) {
		if (v.getId() == R.id.tv_return) {
			finish();
		}
	}
}
