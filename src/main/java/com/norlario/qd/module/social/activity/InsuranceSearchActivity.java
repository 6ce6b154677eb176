/*
 * Builds a service screen as a two-column grid that starts with six fixed entries, each tied to
 * its own destination screen, and is extended with entries fetched from the server. initData fills
 * the fixed grid, then chains two requests. The balance query writes the balance label. Whether it
 * succeeds or fails, the icon-list query follows, appends the server entries and closes the
 * loading dialog opened before the first request. Header rows dial a fixed number (asking for the
 * call permission first if it is missing), open a payment QR code screen after a status query, or
 * open a bill screen, and event-bus events with code 1002 or 1003 close the screen.
 */
package com.norlario.qd.module.social.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.HomeResponse;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.adapter.InsuranceIconAdapter;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.widget.NoFunctionDialog;
import com.norlario.qd.module.social.widget.ReportCancelDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the screen under a router path, so it can be opened by path string as well as through
 * launch.
 */
@Route(path = "/module_social/InsuranceSearchActivity")

public class InsuranceSearchActivity extends BaseActivity implements View.OnClickListener {
    ImageView iv_back;
    RecyclerView recyclerView;
    InsuranceIconAdapter adapter;
    /**
     * Backing list for the grid adapter. The six fixed entries come first and server entries are
     * appended after them. The adapter holds this same list, so changes appear once
     * notifyDataSetChanged is called.
     */
    ArrayList<MenuTab> arrayList = new ArrayList<>();
    LinearLayout ll_phone;
    TextView tv_moneyCount;
    //二维码
    LinearLayout ll_payCode;
    //个人电子账单
    LinearLayout ll_bill;

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.recyclerView);
        ll_phone = findViewById(R.id.ll_phone);
        tv_moneyCount = findViewById(R.id.tv_moneyCount);
        ll_payCode = findViewById(R.id.ll_payCode);
        ll_bill = findViewById(R.id.ll_bill);
        // Pairs with the unregister in onDestroy; onMyRefreshEvent receives events only while the
        // screen is registered.
        EventBusUtils.register(this);
        setStatusBar(R.id.fl_title);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, InsuranceSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_insurance_search_layout;
    }

    @Override
    public void initData() {
        super.initData();
        // setOldData must run before getInfo because it creates adapter and fills the fixed
        // entries, and getIconList later appends to arrayList and notifies that adapter.
        setOldData();
        getInfo();
    }

    /**
     * Builds the six fixed entries for indices 0 to 5, one name and icon each, so the grid shows
     * them before any network reply; then attaches a two-column grid and the click routing.
     */
    private void setOldData() {
        for (int i = 0; i < 6; i++) {
            MenuTab menuTab = new MenuTab();
            if (i == 0) {
                menuTab.setAppName(Utils.getApp().getString(R.string.social_person));
                menuTab.setIconId(R.mipmap.social_icon_grcb);
            } else if (i == 1) {
                menuTab.setAppName(Utils.getApp().getString(R.string.social_fei));
                menuTab.setIconId(R.mipmap.social_ic_jiaofei);
            } else if (i == 2) {
                menuTab.setAppName(Utils.getApp().getString(R.string.social_work));
                menuTab.setIconId(R.mipmap.social_icon_jyxi);
            } else if (i == 3) {
                menuTab.setAppName(Utils.getApp().getString(R.string.social_doc));
                menuTab.setIconId(R.mipmap.social_icon_daxi);
            } else if (i == 4) {
                menuTab.setAppName(Utils.getApp().getString(R.string.social_ele));
                menuTab.setIconId(R.mipmap.social_icon_dzsb);
            } else if (i == 5) {
                menuTab.setAppName(Utils.getApp().getString(R.string.social_print));
                menuTab.setIconId(R.mipmap.social_icon_shebaozhengming);
            }
            arrayList.add(menuTab);
        }

        recyclerView.setLayoutManager(new GridLayoutManager(InsuranceSearchActivity.this, 2));
        adapter = new InsuranceIconAdapter(arrayList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries are matched by their displayed name, not by position. A server entry
                // whose name equals a fixed name opens the same screen, and any other name falls
                // through to the router. Each fixed branch logs its own analytics event before
                // launching.
                MenuTab menu = (MenuTab) adapter.getData().get(position);
                if (menu == null) {
                    return;
                }
                if (TextUtils.equals(menu.getAppName(), Utils.getApp().getString(R.string.social_person))) {
                    UMEventUtil.onEventObject(InsuranceSearchActivity.this, "1301028", "");
                    InsuranceInfoActivity.launch(InsuranceSearchActivity.this);
                } else if (TextUtils.equals(menu.getAppName(), Utils.getApp().getString(R.string.social_fei))) {
                    UMEventUtil.onEventObject(InsuranceSearchActivity.this, "1301020", "");
                    PaymentInfoQueryActivity.launch(InsuranceSearchActivity.this);
                } else if (TextUtils.equals(menu.getAppName(), Utils.getApp().getString(R.string.social_work))) {
                    UMEventUtil.onEventObject(InsuranceSearchActivity.this, "1301021", "");
                    JobRegisterActivity.launch(InsuranceSearchActivity.this);
                } else if (TextUtils.equals(menu.getAppName(), Utils.getApp().getString(R.string.social_doc))) {
                    UMEventUtil.onEventObject(InsuranceSearchActivity.this, "1301018", "");
                    FileQueryActivity.launch(InsuranceSearchActivity.this);
                } else if (TextUtils.equals(menu.getAppName(), Utils.getApp().getString(R.string.social_ele))) {
                    UMEventUtil.onEventObject(InsuranceSearchActivity.this, "1301005", "");
                    EleCardHomeActivity.launch(InsuranceSearchActivity.this);
                } else if (TextUtils.equals(menu.getAppName(), Utils.getApp().getString(R.string.social_print))) {
                    UMEventUtil.onEventObject(InsuranceSearchActivity.this, "1301030", "");
                    SocialProvePrintActivity.launch(InsuranceSearchActivity.this);
                } else {
                    // Entries not matched above, such as those from the icon list, are navigated
                    // by the router helper using the MenuTab itself.
                    ARouterUtils.navigation(menu, InsuranceSearchActivity.this);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void getInfo() {
        // This manual dialog is closed only in getIconList's callbacks, since getInfo always
        // continues into getIconList on both success and failure.
        LoadingDiaLogUtils.showManualLoadingDialog(this);
        SocialModuleNew.getInstance().getBalanceQuery(new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> baseResBean) {
                // A reply can arrive after the screen has closed; returning early avoids touching
                // the views of a finished activity.
                if (isActivityFinish()) {
                    return;
                }
                // With a result of 12.5 the label reads 余额:12.5元; with a null response only the
                // prefix 余额: is shown.
                tv_moneyCount.setText("余额:" + (baseResBean == null ? "" : baseResBean.getResult() + "元"));
                // Icons are fetched only after the balance reply, so the two requests run one
                // after the other instead of in parallel.
                getIconList();
            }

            @Override
            public void onFailure(int code, String message) {
                if (isActivityFinish()) {
                    return;
                }
                getIconList();
            }
        });
    }

    private void getIconList() {
        SocialModuleNew.getInstance().getIconList(new BaseHttpObserver<BaseResBean<HomeResponse>>() {
            @Override
            public void onSuccess(BaseResBean<HomeResponse> homeResponseBaseResBean) {
                if (isActivityFinish()) {
                    return;
                }
                if (homeResponseBaseResBean != null && homeResponseBaseResBean.getResult() != null) {
                    // Appends after the existing entries instead of replacing them, so the six
                    // fixed entries always stay first.
                    arrayList.addAll(homeResponseBaseResBean.getResult().getIconList());
                    adapter.notifyDataSetChanged();
                }
                // Closes the manual dialog opened in getInfo, after the grid has been refreshed.
                LoadingDiaLogUtils.dismissManualDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();

            }

            // Returns true for the icon request only; the balance request keeps the observer's
            // default.
            @Override
            protected boolean isSilent() {
                return true;
            }
        });
    }

    @Override
    public void init() {
        super.init();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        ll_phone.setOnClickListener(this);
        ll_payCode.setOnClickListener(this);
        ll_bill.setOnClickListener(this);
    }

    /**
     * Dispatches by view id for the four views registered in initListener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_phone) {
            UMEventUtil.onEventObject(this, "1301037", "");
            // Dials directly only when CALL_PHONE is already granted. Otherwise the explanation
            // dialog comes first, and the system request happens in requestCallPhonePermission.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:0532-12333"));
                startActivity(intent);
            } else {
                showPermissionRationaleDialog();
            }
        } else if (id == R.id.ll_payCode) {
            UMEventUtil.onEventObject(this, "1301039", "");
            // The QR screen is not opened straight away; showQrCodeActivity first runs a status
            // query and decides from its reply.
            showQrCodeActivity();
        } else if (id == R.id.ll_bill) {
            UMEventUtil.onEventObject(this, "1301040", "");
            EleBillActivity.launch(this);
        }
    }

    /**
     * Shows a loading dialog and runs the status query. Success always opens the QR code screen,
     * while a failure is handled by its code.
     */
    private void showQrCodeActivity() {
        LoadingDiaLogUtils.showLoadingDialog(this);
        SocialModuleNew.getInstance().shiMingStatusQuery(new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> objectBaseResBean) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                ElePayQRCodeActivity.launch(InsuranceSearchActivity.this);
            }

            @Override
            public void onFailure(int code, String message) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // A failure with code 200 still opens the QR screen. Codes 1002 and -98 only close
                // the dialog, and any other code shows the verification dialog.
                if (code == 200) {
                    ElePayQRCodeActivity.launch(InsuranceSearchActivity.this);
                } else if (code != 1002 && code != -98) {
                    showNoShiMingDialog();
                }
            }
        });
    }

    /**
     * Checks again that the screen is still alive, because a dialog cannot be shown on a finished
     * activity.
     */
    private void showNoShiMingDialog() {
        if (isActivityFinish()) {
            return;
        }
        ReportCancelDialog cancelVerify = new ReportCancelDialog(this);
        cancelVerify.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Dims the activity window to half opacity while the dialog is visible; the
                // dismiss listener restores it to full.
                CommonUtils.backgroundAlpha(InsuranceSearchActivity.this, 0.5f);
            }
        });
        cancelVerify.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.backgroundAlpha(InsuranceSearchActivity.this, 1f);
            }
        });
        cancelVerify.setOnConfirmClickListener(new ReportCancelDialog.OnConfirmClickListener() {
            @Override
            public void onConFirmClick() {
                // Dismissing first lets the dismiss listener restore the window alpha before the
                // web screen opens over it.
                cancelVerify.dismiss();
                Intent intent = new Intent(InsuranceSearchActivity.this, ELeCommonWebActivity.class);
                intent.putExtra("title", "账户验证");
                startActivity(intent);
            }
        });
        cancelVerify.show();
        cancelVerify.setNotice(Utils.getApp().getString(R.string.social_verify));
    }

    /**
     * Same dim-and-restore pattern as the verification dialog, but it uses this class's
     * backgroundAlpha instead of the shared helper.
     */
    private void showNoFunctionDialog() {
        NoFunctionDialog noFunctionDialog = new NoFunctionDialog(this);
        noFunctionDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                backgroundAlpha(0.5f);
            }
        });
        noFunctionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                backgroundAlpha(1f);
            }
        });
        noFunctionDialog.show();
    }

    /**
     * Returns no presenter; this screen makes its requests through the SocialModuleNew singleton
     * directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Changes the alpha of the whole activity window, not of a single view; 0.5f dims it and 1f
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page timing under the same page name that onPause ends, so only the time between
        // resume and pause is counted.
        MobclickAgent.onPageStart("pg1101009");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("pg1101009");
    }

    /**
     * Delivered on the main thread because it calls finish; any other event code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyRefreshEvent(Event event) {
        int code = event.getCode();
        if (code == 1002 || code == 1003) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the event subscription started in initView, so a destroyed
        // screen no longer gets events.
        EventBusUtils.unregister(this);
    }


    // 显示权限请求原因弹框
    private void showPermissionRationaleDialog() {
        // Agreeing starts the system permission request; refusing only shows a toast and does not
        // dial.
        new AlertDialog.Builder(this)
                .setTitle("权限请求")
                .setMessage("为了拨打电话，我们需要访问您的电话权限。我们不会将此信息用于其他用途。")
                .setPositiveButton("同意", (dialog, which) -> {
                    // 用户同意，请求权限
                    requestCallPhonePermission();
                })
                .setNegativeButton("拒绝", (dialog, which) -> {
                    // 用户拒绝，提示无法使用拨号功能
                    ToastUtils.showShort("您拒绝了权限请求，拨号功能可能无法正常使用。");
                })
                .show();
    }

    // 请求拨打电话权限
    private void requestCallPhonePermission() {
        // The system prompt's result arrives as a Boolean. When it is true, the same number as in
        // onClick is dialed; otherwise the user is asked to enable the permission.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void accept(Boolean aBoolean) throws Exception {
                        // 用户同意
                        if (aBoolean) {
                            // 权限允许，执行拨打电话的操作
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:0532-12333"));
                            startActivity(intent);
                        } else {
                            com.norlario.qd.core.utils.ToastUtils.showShortCenter(InsuranceSearchActivity.this, "请打开电话权限");
                        }
                    }
                });
    }


}
