/*
 * Shows the social security card application screen. launch opens it with no extras, initLayout
 * supplies its layout, and initView sets up the shared header, where the back button closes the
 * screen and the title is set. The annotated fields are filled by
 * EleCardApplyActivity_ViewBinding, and the screen uses no presenter.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.R2;

public class EleCardApplyActivity extends BaseActivity {


    /**
     * back and title are not annotated; initView looks them up by the core module's header ids.
     */
    RelativeLayout back;
    TextView title;
    @BindView(R2.id.tv_bankDetail)
    TextView tv_bankDetail;
    @BindView(R2.id.tv_bankPhone)
    TextView tv_bankPhone;
    @BindView(R2.id.tv_bankAddress)
    TextView tv_bankAddress;
    @BindView(R2.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R2.id.edt_bank)
    EditText edt_bank;


    /**
     * No extras are added, since nothing in this screen reads the intent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, EleCardApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_ele_card_apply_layou;
    }

    @Override
    protected void initView() {
        // The status bar is set up against the shared header view from the core module.
        setStatusBar(com.norlario.qd.core.R.id.title_header);
        title = findViewById(com.norlario.qd.core.R.id.title);
        back = findViewById(com.norlario.qd.core.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EleCardApplyActivity.this.finish();
            }
        });
        title.setText("社保卡申领");
    }


    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen has no presenter work to do.
        return null;
    }

}
