/*
 * Shows one relative's nickname, relation and avatar, read from the relativeBean extra. When the
 * viewer is that relative and is also an admin, it offers a link to the admin management screen.
 * There is no presenter, so all the work happens in initData.
 */
package com.norlario.qd.module.tree.ui.parentinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.bean.RelativeBean;
import com.norlario.qd.module.tree.ui.authmanage.AuthManageActivity;

/**
 * 家长详情
 * extras: relativeBean, childId
 */
public class ParentInfoActivity extends BaseActivity {

    RelativeBean relativeBean;
    String childId;

    @Override
    protected int initLayout() {
        return R.layout.tree_activity_parent_info;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        ((TextView) findViewById(R.id.title)).setText("家长详情");
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Either extra may be absent; a missing relativeBean is caught by the check below.
            relativeBean = getIntent().getParcelableExtra("relativeBean");
            childId = getIntent().getStringExtra("childId");
        }
        // Without a relative there is nothing to show.
        if (relativeBean == null || TextUtils.isEmpty(relativeBean.getId())) {
            // finish() does not end this method, so the return keeps the lines below from reading
            // a null bean.
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tree_tv_name)).setText(relativeBean.getUserNick());
        ((TextView) findViewById(R.id.tree_tv_relation)).setText(relativeBean.getBabyRelationName());
        ImageLoader.loadCircleImg(this, relativeBean.getUserFacePicUrl(), (ImageView) findViewById(R.id.tree_iv_head));
        // 本人是主管理员时可转让管理员、设置副管理员
        View authManage = findViewById(R.id.tree_tv_auth_manage);
        if (relativeBean.isOneselfFlag() && relativeBean.isAdmin()) {
            // The entry is shown and wired only in this case. Otherwise its visibility stays as
            // the layout sets it and no click listener is attached.
            authManage.setVisibility(View.VISIBLE);
            authManage.setOnClickListener(v -> {
                Intent intent = new Intent(this, AuthManageActivity.class);
                // The same bean is passed on, so the admin screen starts from exactly what this
                // screen shows.
                intent.putExtra("relativeBean", relativeBean);
                startActivity(intent);
            });
        }
    }
}
