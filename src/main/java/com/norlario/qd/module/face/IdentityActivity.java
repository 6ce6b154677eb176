/*
 * Shows the user's identity-check status for two steps, real-name (ID card) and face, and starts
 * whichever step is chosen. For each step, a flag of 1 from UserDBHelper shows the text view and
 * hides the image, and any other value does the reverse. The same check runs in initView and again
 * in onRestart, so coming back from a check screen shows updated flags. Tapping the ID card row
 * opens IDCardActivity only when the real-name flag is not 1. Tapping the face row opens
 * FaceRecognitionActivity only when that flag is not 0.
 */
package com.norlario.qd.module.face;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.UMEventUtil;

/**
 * @desc 身份认证
 */
@Route(path = "/face/IdentityActivity")
public class IdentityActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView     mToolbarTitle;
    @BindView(R.id.iv_idcard)
    ImageView    mIvIdcard;
    @BindView(R.id.tv_idcard)
    TextView     mTvIdcard;
    @BindView(R.id.iv_face)
    ImageView    mIvFace;
    @BindView(R.id.tv_face)
    TextView     mTvFace;
    @BindView(R.id.llt_idcard)
    LinearLayout llt_idcard;

    @Override
    protected int initLayout() {
        return R.layout.identity_activity;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("身份认证");
        // Only the exact value 1 counts as done. For example, a flag of 0 or 2 shows the image and
        // hides the text.
        if (UserDBHelper.getInstance().getNameAuthFlag() == 1) {
            mTvIdcard.setVisibility(View.VISIBLE);
            mIvIdcard.setVisibility(View.GONE);
        } else {
            mTvIdcard.setVisibility(View.GONE);
            mIvIdcard.setVisibility(View.VISIBLE);
        }
        if (UserDBHelper.getInstance().getFaceAuthFlag() == 1) {
            mTvFace.setVisibility(View.VISIBLE);
            mIvFace.setVisibility(View.GONE);
        } else {
            mTvFace.setVisibility(View.GONE);
            mIvFace.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This repeats initView's visibility logic, because the flags may have changed while
        // another activity was in front.
        if (UserDBHelper.getInstance().getNameAuthFlag() == 1) {
            mTvIdcard.setVisibility(View.VISIBLE);
            mIvIdcard.setVisibility(View.GONE);
        } else {
            mTvIdcard.setVisibility(View.GONE);
            mIvIdcard.setVisibility(View.VISIBLE);
        }
        if (UserDBHelper.getInstance().getFaceAuthFlag() == 1) {
            mTvFace.setVisibility(View.VISIBLE);
            mIvFace.setVisibility(View.GONE);
        } else {
            mTvFace.setVisibility(View.GONE);
            mIvFace.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }

    @OnClick({R.id.toolbar_left, R.id.llt_idcard, R.id.llt_face})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left) {
            finish();
        } else if (view.getId() == R.id.llt_idcard) {
            // This tests != 1, while the face row tests == 0. A flag of 2 therefore opens the ID
            // card screen and still lets the face step through.
            if (UserDBHelper.getInstance().getNameAuthFlag() != 1) {
                // The analytics event is logged only when navigation happens.
                UMEventUtil.onEventObject(this, "2003002", "");
                ARouterUtils.navigation("/idcard/IDCardActivity");
                llt_idcard.setEnabled(true);
            } else {
                // A disabled row gets no more clicks, and nothing here enables it again, so it
                // stays disabled while this view lives.
                llt_idcard.setEnabled(false);
            }
        } else if (view.getId() == R.id.llt_face) {
            // This event is logged before the real-name check, so a blocked tap is still counted.
            UMEventUtil.onEventObject(this, "2003003", "");
            if (UserDBHelper.getInstance().getNameAuthFlag() == 0) {
                Toast.makeText(activity, "亲，请您先完成实名认证", Toast.LENGTH_SHORT).show();
                return;
            }
            Bundle bundle = new Bundle();
            // The face screen receives isStartBaidu set to false.
            bundle.putBoolean("isStartBaidu", false);
            ARouterUtils.navigation("/face/FaceRecognitionActivity", bundle);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
