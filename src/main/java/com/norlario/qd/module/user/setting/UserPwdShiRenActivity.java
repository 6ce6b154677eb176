/*
 * Prompt screen shown before face recognition. It displays the title passed as "title_str",
 * falling back to pwd_set_title. On tv_shiRen it builds a MenuTab whose params hold the shown
 * title and whose AndroidGoPage is the set-password route. It then opens
 * "/face/FaceRecognitionActivity" with that MenuTab and fixed flags. UserPayPwdSetActivity reads a
 * "menuTab" extra of this type for its title and face token.
 */
package com.norlario.qd.module.user.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.module.user.R;

@Route(path = "/module_user/UserPwdShiRenActivity")
public class UserPwdShiRenActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_shiRen)
    TextView tv_shiRen;


    @Override
    protected int initLayout() {
        return R.layout.user_pwd_shiren_activity_layout;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
    }

    @Override
    protected void initData() {
        super.initData();
        String titleStr = "";
        if (getIntent() != null) {
            // getStringExtra returns null when the key is absent; TextUtils.isEmpty treats null as
            // empty, so the fallback title applies.
            titleStr = getIntent().getStringExtra("title_str");
        }
        title.setText(TextUtils.isEmpty(titleStr) ? Utils.getApp().getString(R.string.pwd_set_title) : titleStr);
    }

    @OnClick({R.id.back, R.id.tv_shiRen})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_shiRen) {
            MenuTab menuTab = new MenuTab();
            // No face token is set here; UserPayPwdSetActivity calls getFaceToken on whatever
            // MenuTab reaches it.
            menuTab.setAppId("");
            // The title is read back from the view, so it is either the passed title or the
            // fallback string, never empty.
            menuTab.setParams(title.getText().toString());
            menuTab.setAndroidGoPage("/module_user/UserPayPwdSetActivity");
            Bundle bundle = new Bundle();
            bundle.putSerializable("menuTab", menuTab);
            // These flags and the "3" sequence are passed through unchanged; their handling lies
            // in the face recognition screen.
            bundle.putBoolean("isSetPayPwd", false);         //是否是设置支付密码
            bundle.putBoolean("isDereact", true);
            bundle.putBoolean("isEncrypteImg", true);
            bundle.putString("faceSequence", "3");
            ARouter.getInstance()
                    .build("/face/FaceRecognitionActivity")
                    .with(bundle)
                    .navigation();
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used on this screen.
        return null;
    }
}
