/*
 * Lists the social-insurance certificate prints and the personal-entitlement application entry,
 * and sends each tap to the matching server request through SocialModuleNew. Each tap first logs
 * an analytics event with UMEventUtil. A loading dialog opens before every request and is
 * dismissed first thing in both callbacks. A print result string goes to ELeCommonWebActivity as
 * "html" together with a title. The entitlement query opens PersonEquityApplyActivity either with
 * the first returned record or, when the failure message says nothing was found, with commitApply
 * set to false.
 */
package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.bean.EquityApplyBean;

import java.util.List;

/*
* 证明打印
* */
public class SocialProvePrintActivity extends BaseActivity {
    /**
     * Both header views come from the shared core layout and are looked up in initView rather than
     * bound by the generated binding class.
     */
    TextView title;
    RelativeLayout back;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SocialProvePrintActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_prove_print_layout;
    }

    @Override
    protected void initView() {
        setStatusBar(com.norlario.qd.core.R.id.title_header);
        title = (TextView) findViewById(com.norlario.qd.core.R.id.title);
        back = (RelativeLayout) findViewById(com.norlario.qd.core.R.id.back);
        // The back area only finishes this activity and leaves no state behind.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("社保证明打印");
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, because every request is made directly through SocialModuleNew.
        return null;
    }


    /**
     * These ids must match the six views bound in SocialProvePrintActivity_ViewBinding. The first
     * five pair an event id with a certificate code (for example ll_old sends "1302" and "zm002")
     * and fetch a print, and the last one runs a query instead.
     */
    @OnClick({R.id.ll_personal, R.id.ll_old, R.id.ll_health, R.id.ll_social, R.id.ll_retire, R.id.ll_personalApply})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_personal) {//个人权益打印
            UMEventUtil.onEventObject(this, "1301031", "");
            insuranceInfoPrint("zm001", "个人权益打印");
        } else if (id == R.id.ll_old) {//养老参保凭证
            UMEventUtil.onEventObject(this, "1301032", "");
            insuranceInfoPrint("zm002", "养老参保凭证");
        } else if (id == R.id.ll_health) {//医疗参保凭证
            UMEventUtil.onEventObject(this, "1301033", "");
            insuranceInfoPrint("zm003", "医疗参保凭证");
        } else if (id == R.id.ll_social) {//社保参保凭证
            UMEventUtil.onEventObject(this, "1301034", "");
            insuranceInfoPrint("zm004", "社保参保凭证");
        } else if (id == R.id.ll_retire) {//退休审批表打印
            UMEventUtil.onEventObject(this, "1301035", "");
            insuranceInfoPrint("zm005", "退休审批表打印");
        } else if (id == R.id.ll_personalApply) {//个人权益申请
            UMEventUtil.onEventObject(this, "1301036", "");
            equityQuery();
        }
    }

    /*
     * 个人权益申请查询
     * */
    private void equityQuery() {
        // Every path through both callbacks below dismisses this dialog before doing anything
        // else.
        LoadingDiaLogUtils.showLoadingDialog(this);
        SocialModuleNew.getInstance().equityQuery(new BaseHttpObserver<BaseResBean<List<EquityApplyBean>>>() {

            @Override
            public void onSuccess(BaseResBean<List<EquityApplyBean>> baseResBean) {
                LoadingDiaLogUtils.dismisDialog();
                // A null body ends the flow after the dialog closes, with no navigation and no
                // message.
                if (baseResBean == null) {
                    return;
                }
                Intent intent = new Intent(SocialProvePrintActivity.this, PersonEquityApplyActivity.class);
                intent.putExtra("commitApply", true);
                // Only the first record of the result list is forwarded, as the "equityApplyBean"
                // extra, and commitApply is true on this path.
                intent.putExtra("equityApplyBean", baseResBean.getResult().get(0));
                startActivity(intent);
            }

            @Override
            public void onFailure(int i, String message) {
                LoadingDiaLogUtils.dismisDialog();
                // Only codes other than 200 get handling, so a failure reported with 200 just
                // closes the dialog.
                if (i != 200) {
                    // A message containing "未查询到" (nothing found) opens the application screen
                    // with commitApply false and no bean. Any other non-empty message is shown as
                    // a centered toast.
                    if (!TextUtils.isEmpty(message) && message.contains("未查询到")) {
                        Intent intent = new Intent(SocialProvePrintActivity.this, PersonEquityApplyActivity.class);
                        intent.putExtra("commitApply", false);
                        startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShortCenter(SocialProvePrintActivity.this,
                                    message);
                        }
                    }

                }
            }
        });
    }

    /*
     * 证明打印
     * */
    private void insuranceInfoPrint(String code, final String title) {
        LoadingDiaLogUtils.showLoadingDialog(this);
        SocialModuleNew.getInstance().insuranceInfoPrint(code, new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> baseResBean) {
                LoadingDiaLogUtils.dismisDialog();
                if (baseResBean == null) {
                    return;
                }
                Intent intent = new Intent(SocialProvePrintActivity.this, ELeCommonWebActivity.class);
                // The result string is passed unchanged as the "html" extra, and the web screen
                // displays it under the given title.
                intent.putExtra("html", baseResBean.getResult());
                intent.putExtra("title", title);
                startActivity(intent);
            }

            @Override
            public void onFailure(int i, String message) {
                LoadingDiaLogUtils.dismisDialog();
                // A null or empty message gives no toast, so the user sees only the dialog close.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShortCenter(SocialProvePrintActivity.this,
                            message);
                }
            }
        });
    }
}
