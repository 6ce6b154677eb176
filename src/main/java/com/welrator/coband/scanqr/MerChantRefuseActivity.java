/*
 * Shows the screen a merchant sees after refusing a platform login from the notice screen. It only
 * sets its title and closes when back is pressed.
 */
package com.welrator.coband.scanqr;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrator.coband.R;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;

public class MerChantRefuseActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @Override
    protected int initLayout() {
        return R.layout.activity_merchant_refuse_layout;
    }


    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("登录提示");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Back is the only bound click, so this id check always matches.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            this.finish();
        }
    }

}
