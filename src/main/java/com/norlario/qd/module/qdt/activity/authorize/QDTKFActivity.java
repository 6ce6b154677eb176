/*
 * Offers three customer service numbers as buttons. A tap maps the button id to a number and opens
 * the phone dialer with it.
 */
package com.norlario.qd.module.qdt.activity.authorize;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.qdt.R;

/**
 * 琴岛通客服电话页面
 */

public class QDTKFActivity extends BaseHeaderActivity {


    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_qdt_kf;
    }

    @Override
    public void initView() {
        setTitle("客服电话");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.btn_kf_bjqd, R.id.btn_kf_qdtapp, R.id.btn_kf_qdt})
    public void onViewClicked(View view) {

        // Stays empty for an id with no number, which skips dialing below.
        String phone = "";
        int id = view.getId();
        if (id == R.id.back) {
            phone = "";
            finish();
        } else if (id == R.id.btn_kf_qdtapp) {
            phone = "4000000000";
        } else if (id == R.id.btn_kf_qdt) {
            phone = "0000-55550102";
        } else if (id == R.id.btn_kf_bjqd) {
            phone = "0000-55550101";
        }
        // ACTION_DIAL only pre-fills the dialer, and the user still places the call.
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }

    }
}
