/*
 * Shows one doctor's details on a screen opened through start, which packs a RestHomeResult.Doctor
 * into the intent under the key DOCTOR. Butter Knife binds the views, initView passes the header
 * id to setStatusBar, and initData reads the same key back as a Parcelable to fill the photo and
 * four text views. No presenter is created, and the back button only finishes the screen.
 */
package com.welrator.coband.home.resthome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrator.coband.R;
import com.welrator.coband.net.bean.RestHomeResult;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ImageLoader;

public class RestHomeDoctorActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.doctor_icon)
    ImageView doctor_icon;
    @BindView(R.id.doctor_name)
    TextView doctor_name;
    @BindView(R.id.doctor_title)
    TextView doctor_title;
    @BindView(R.id.doctor_content)
    TextView doctor_content;
    @BindView(R.id.doctor_detail)
    TextView doctor_detail;

    private RestHomeResult.Doctor doctorData;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the screen only displays data from its intent.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_resthome_doctor;
    }

    public static void start(Activity activity, RestHomeResult.Doctor data) {
        // A null activity or doctor opens nothing, so this path never starts the screen without
        // data.
        if (null == activity || data == null) {
            return;
        }
        Intent intent = new Intent();
        // The key must match the one read in initData, where getParcelableExtra requires Doctor to
        // be Parcelable.
        intent.putExtra("DOCTOR", data);
        intent.setClass(activity, RestHomeDoctorActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText(R.string.resthome_doctor);

        if (getIntent() != null) {
            doctorData = getIntent().getParcelableExtra("DOCTOR");
        }
        // If the extra is missing, only the title is set and the other views keep their layout
        // defaults.
        if (doctorData != null) {
            ImageLoader.loadRoundImg(this, doctorData.getMedicalStaffPhotoUrl(), 5, doctor_icon);
            doctor_name.setText(doctorData.getMedicalStaffName());
            doctor_title.setText(doctorData.getPostName());
            doctor_content.setText(doctorData.getPensionInstitutionsName());
            doctor_detail.setText(doctorData.getPersonnelIntroduction());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        // Only the back id is wired to this method, so the switch has a single case.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
