/*
 * Builds a card activation form from the ActiveStatusBean extra. It shows the identity and card
 * fields read-only and pre-fills the phone and address when they are present. On confirm it checks
 * the phone and address, then sends an ActiveApplyBody through SocialModuleNew.activeApply behind
 * a loading dialog. A success, or a failure carrying code 200, shows the activated toast and
 * closes the screen. Any other failure shows the server message if there is one and keeps the form
 * open.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.R2;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.bean.ActiveStatusBean;
import com.norlario.qd.module.social.body.ActiveApplyBody;

/**
 * 社保卡激活
 */
public class EleCardActiveActivity extends BaseActivity {

    /**
     * This starts the screen without the ActiveStatusBean extra. initView finishes when that extra
     * is missing, so callers who want the form must add it themselves.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, EleCardActiveActivity.class));
    }


    @Override
    protected int initLayout() {
        return R.layout.social_activity_card_active_layout;
    }

    TextView title;

    RelativeLayout back;


    /**
     * Set in initView and read again on confirm, for request fields the screen never shows, such
     * as Aaa030, Azc001 and Cka009. Confirm can only happen after initView has found it to be
     * non-null.
     */
    private ActiveStatusBean activeStatusBean;

    @BindView(R2.id.edt_address)
    EditText edt_address;

    @BindView(R2.id.edt_phone)
    EditText edt_phone;

    @BindView(R2.id.edt_remark)
    EditText edt_remark;

    @BindView(R2.id.tv_id)
    TextView tv_id;

    @BindView(R2.id.tv_name)
    TextView tv_name;

    @BindView(R2.id.tv_district)
    TextView tv_district;

    @BindView(R2.id.tv_cardNum)
    TextView tv_cardNum;

    @BindView(R2.id.tv_cardShiBie)
    TextView tv_cardShiBie;

    @BindView(R2.id.tv_confirm)
    TextView tv_confirm;

    @Override
    protected void initView() {
        setStatusBar(com.norlario.qd.core.R.id.title_header);
        title = (TextView) findViewById(com.norlario.qd.core.R.id.title);
        back = findViewById(com.norlario.qd.core.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("社保卡激活");


        // The "ActiveStatusBean" extra is required here. Without it the screen closes at once.
        activeStatusBean = (ActiveStatusBean) getIntent().getSerializableExtra("ActiveStatusBean");
        if (activeStatusBean == null) {
            finish();
            return;
        }
        tv_name.setText("" + activeStatusBean.getAac003());
        tv_id.setText("" + activeStatusBean.getAac002());
        tv_district.setText("" + activeStatusBean.getAaa027());
        tv_cardNum.setText("" + activeStatusBean.getAaz500());
        tv_cardShiBie.setText("" + activeStatusBean.getAaz501());


        // Only non-empty stored values overwrite the inputs, so the layout's own text stays
        // otherwise.
        if (!TextUtils.isEmpty(activeStatusBean.getLxdh())) {
            edt_phone.setText(activeStatusBean.getLxdh());
        }
        if (!TextUtils.isEmpty(activeStatusBean.getLxdz())) {
            edt_address.setText(activeStatusBean.getLxdz());
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R2.id.tv_confirm)
    public void onClick(View view) {
        // Checking the id keeps the handler limited to the confirm button even though it takes any
        // view.
        if (view.getId() == R.id.tv_confirm) {
            // The phone is validated first, and either failed check returns without sending
            // anything. The address only has to be non-empty, and the remark may be left blank.
            if (!CommonUtils.isChinaPhoneLegal(edt_phone.getText().toString())) {
                ToastUtils.showShortCenter(this, "联系电话填写有误");
                return;
            }
            if (TextUtils.isEmpty(edt_address.getText().toString())) {
                ToastUtils.showShortCenter(this, "请输入联系地址");
                return;
            }
            // All ten arguments are Strings, so their order must match activeApply's parameters
            // exactly, or fields would swap without a compile error. The remark is sent as aae250.
            activeApply(activeStatusBean.getAaa027(), activeStatusBean.getAaz500()
                    , activeStatusBean.getAaa030(), activeStatusBean.getAaz501()
                    , activeStatusBean.getAzc001(), activeStatusBean.getAac003()
                    , edt_phone.getText().toString(), edt_address.getText().toString()
                    , edt_remark.getText().toString(), activeStatusBean.getCka009());
        }
    }

    private void activeApply(String aaa027, String aaz500, String aaa030
            , String aaz501, String azc001, String aac003, String lxdh
            , String lxdz, String aae250, String cka009) {
        // The dialog opens before the request, and each callback dismisses it first.
        LoadingDiaLogUtils.showLoadingDialog(this);
        ActiveApplyBody activeApplyBody = new ActiveApplyBody();
        activeApplyBody.setAaa027(aaa027);
        activeApplyBody.setAaz500(aaz500);
        activeApplyBody.setAaa030(aaa030);
        activeApplyBody.setAaz501(aaz501);
        activeApplyBody.setAzc001(azc001);
        activeApplyBody.setAac003(aac003);
        activeApplyBody.setLxdh(lxdh);
        activeApplyBody.setLxdz(lxdz);
        activeApplyBody.setAae250(aae250);
        activeApplyBody.setCka009(cka009);
        SocialModuleNew.getInstance().activeApply(activeApplyBody, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> result) {
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(EleCardActiveActivity.this, "社保卡已激活");
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                LoadingDiaLogUtils.dismisDialog();
                // A failure callback carrying code 200 is handled exactly like success: toast,
                // then close.
                if (code == 200) {
                    ToastUtils.showShortCenter(EleCardActiveActivity.this, "社保卡已激活");
                    finish();
                } else {
                    // An empty message shows no toast, and the form stays open so the user can
                    // retry.
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.showShortCenter(EleCardActiveActivity.this, message);
                    }
                }
            }
        });
    }
}
