/*
 * Shows three recharge entry rows and sends the user to the matching screen: a scan screen through
 * the router, or the CdbListActivity list with a "name" extra that tells the two list entries
 * apart. An int Intent extra "activityType" can pick an entry in advance; autoGO turns that value
 * into a performClick on the matching row, so it goes through the same onClick dispatch as a real
 * tap. A permission helper first shows a prompt dialog and only then asks for runtime permissions
 * through AndPermission, calling autoGO again once they are granted.
 */
package com.norlario.qd.module.qdt.activity.recharge;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.RuntimeRationale;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.zhangShangChong.CdbListActivity;
import com.norlario.qd.module.qdt.activity.zhangShangChong.QuestionActivity;
import com.norlario.qd.module.qdt.business.BleBusiness;
import com.norlario.qd.module.qdt.business.ZSCBleBusiness;
import com.norlario.qd.module.qdt.dialog.BaseAlertDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Setting;

import java.util.List;

/**
 * Registered under this router path so other modules can open the screen by path instead of by
 * class.
 */
@Route(path = "/qdt/MutilRechargeTypeActivity")
public class MutilRechargeTypeActivity extends BaseHeaderActivity implements View.OnClickListener {
    /**
     * Bound in initView and given listeners in initListener; initView must run first or
     * setOnClickListener would hit null fields.
     */
    private RelativeLayout ll_saomachong, ll_chongdianbao, ll_suishenchong;
    private BleBusiness bleBusiness;
    /**
     * Singleton instance, used to disconnect the current device before the scan screen opens.
     */
    private ZSCBleBusiness mBleBusiness;

    /**
     * Read from the "activityType" extra; when the extra is missing it is -1, which matches no
     * branch in autoGO, so the screen simply waits for a tap.
     */
    int activityType;

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_mutil_recharge_type;
    }

    @Override
    public void initView() {
        setTitle("琴岛通充值");
        rightBaseBtn3.setVisibility(View.VISIBLE);
        rightBaseText.setText("常见问题");
        rightBaseText.setTextColor(ContextCompat.getColor(this, R.color.color3));
        // Both helpers are singletons, so this screen shares their connection state with the other
        // screens that use them.
        bleBusiness = BleBusiness.getInstance();
        mBleBusiness = ZSCBleBusiness.getInstance();
        ll_saomachong = findViewById(R.id.ll_saomachong);
        ll_chongdianbao = findViewById(R.id.ll_chongdianbao);
        ll_suishenchong = findViewById(R.id.ll_suishenchong);
    }

    @Override
    protected void initListener() {
        super.initListener();
        ll_saomachong.setOnClickListener(this);
        ll_chongdianbao.setOnClickListener(this);
        ll_suishenchong.setOnClickListener(this);
        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity,QuestionActivity.class));
            }
        });
        // The extra is read only after every row listener is set, because autoGO's performClick
        // fires no handler on a row that has no listener yet.
        if(getIntent()!=null){
            activityType = getIntent().getIntExtra("activityType",-1);
            LogUtils.e("activityType",activityType);
        }

        autoGO();

    }

    /**
     * Turns activityType into a simulated tap: 0 is the scan row, 1 the "210" list, 2 the "随身充"
     * list. For example, activityType 1 clicks ll_chongdianbao, and onClick then opens
     * CdbListActivity with name "210".
     */
    private void autoGO(){
        if(activityType==0){
            ll_saomachong.performClick();
        }else if(activityType==1){
            ll_chongdianbao.performClick();
        }else if(activityType==2){
            ll_suishenchong.performClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_saomachong) {
            // The device is disconnected before the scan route opens, so that screen starts with
            // no device connected.
            mBleBusiness.disConnectDevice();
            ARouterUtils.navigation("/qdt/ScanActivity");
        } else if (id == R.id.ll_chongdianbao) {
            // The two list entries open the same CdbListActivity; only the "name" extra differs,
            // and that screen uses it to choose what to list.
            startActivity(new Intent(this, CdbListActivity.class).putExtra("name", "210"));
        } else if (id == R.id.ll_suishenchong) {
            startActivity(new Intent(this, CdbListActivity.class).putExtra("name", "随身充"));
        }
    }

    /**
     * Storage and coarse and fine location permissions for requestPermission.
     */
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private int locationCode = -1;
    private BaseAlertDialog refundDialog;

    /**
     * Shows a notice dialog first; the runtime request starts only when the user submits it, and
     * cancelling just closes the dialog. If the permissions are granted, autoGO runs again. If
     * they are denied permanently, the system settings page opens. Any other denial only shows a
     * toast.
     */
    private void requestPermission(final String... permissions) {
        refundDialog = new BaseAlertDialog(this, "温馨提示",
                "该功能将获取当前设备文件信息、摄像头信息、位置信息用于获取当前设备位置,以便更好的为您服务", "", "", new BaseAlertDialog.OnSubmitListener() {
            @Override
            public void onSubmit() {
                refundDialog.dismiss();
                AndPermission.with(activity)
                        .runtime()
                        .permission(permissions)
                        .rationale(new RuntimeRationale())
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                autoGO();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(@NonNull List<String> permissions) {
                                if (AndPermission.hasAlwaysDeniedPermission(MutilRechargeTypeActivity.this, permissions)) {

                                    // Stops the settings page from being launched by an activity
                                    // that is already finishing or destroyed.
                                    if (isFinishing() || isDestroyed()) {
                                        return;
                                    }
                                    AndPermission.with(MutilRechargeTypeActivity.this)
                                            .runtime()
                                            .setting()
                                            .onComeback(new Setting.Action() {
                                                @Override
                                                public void onAction() {
                                                }
                                            })
                                            .start();
                                } else {
                                    ToastUtils.showShort(activity, "权限没有开启，请在设置中打开");
                                }
                            }
                        })
                        .start();
            }
        }, new BaseAlertDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                refundDialog.dismiss();
            }
        });
        refundDialog.show();

    }
    /**
     * This screen uses no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
