/*
 * Shows a face-recognition failure, reusing the prompt layout with a failure image and the "人脸认证"
 * title. initData clears the stored face photo and reads the "faileDesc" message, the "errCode"
 * code and the full extras bundle. With errCode 50034 the button reopens
 * "/face/FaceRecognitionActivity" with those same extras; any other code makes the button just
 * finish. An intent without extras shows a toast and finishes.
 */
package com.norlario.qd.module.user.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.user.R;

@Route(path = "/module_user/UserPwdShiRenFaileActivity")
public class UserPwdShiRenFaileActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_shiren)
    ImageView img_shiren;
    @BindView(R.id.tv_shiren_desc)
    TextView tv_shiren_desc;
    @BindView(R.id.tv_shiRen)
    TextView tv_shiRen;
    private Bundle bundleParams;
    /**
     * Default used when the intent carries no "errCode". In this code only the comparison with
     * 50034 affects the screen.
     */
    int errCode = 40112;

    @Override
    protected int initLayout() {
        return R.layout.user_pwd_shiren_activity_layout;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("人脸认证");

        img_shiren.setImageResource(R.mipmap.user_image_renzheng_shibai);
    }

    @Override
    protected void initData() {
        super.initData();
        // This runs before the intent checks, so the stored photo is cleared even when the
        // activity then finishes for missing extras.
        UserDBHelper.getInstance().saveFaceBase64("");         //清空人脸照片
        String faileDesc = "";
        if (getIntent() != null) {
            faileDesc = getIntent().getStringExtra("faileDesc");
            bundleParams = getIntent().getExtras();
            // The return skips the text setup below, since the screen is closing.
            if (bundleParams == null) {
                ToastUtils.showShort("参数错误");
                finish();
                return;
            }
            // The default again covers intents that carry extras but no "errCode".
            errCode = getIntent().getIntExtra("errCode", 40112);
            MenuTab menuTab = (MenuTab) getIntent().getSerializableExtra("menuTab");
        }
        // A null or empty "faileDesc" shows the generic failure text.
        tv_shiren_desc.setText(TextUtils.isEmpty(faileDesc) ? "人脸认证失败" : faileDesc);
        // Example: errCode 50034 labels the button "重新认证"; 40112 or any other value gives "我知道啦".
        tv_shiRen.setText(errCode == 50034 ? "重新认证" : "我知道啦");
    }


    @OnClick({R.id.back, R.id.tv_shiRen})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_shiRen) {
            // bundleParams is the complete extras bundle, so the retry receives everything this
            // screen was given, including faileDesc and errCode.
            if (errCode == 50034) {
                ARouter.getInstance()
                        .build("/face/FaceRecognitionActivity")
                        .with(bundleParams)
                        .navigation();
            } else {
                finish();
            }
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used on this screen.
        return null;
    }
}
