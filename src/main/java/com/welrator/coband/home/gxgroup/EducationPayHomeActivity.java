/*
 * Shows an education payment screen for the MenuTab passed in the launching intent. It fetches
 * that group's payment data and fills a recycler list with the returned modules, plus one news row
 * when information entries exist. If the response carries a phone number, it adds a footer whose
 * introduction text marks that number as a clickable link. Tapping the link dials straight away
 * when CALL_PHONE is already granted. Otherwise the number is kept in mPhone and the user goes
 * through a rationale dialog and a runtime permission request. The row list is shared with the
 * adapter, so it is changed in place and then followed by notifyDataSetChanged.
 */
package com.welrator.coband.home.gxgroup;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.welrator.coband.R;
import com.welrator.coband.home.bean.SmartEduPayItemBean;
import com.welrator.coband.home.bean.SmartEduPayResponse;
import com.welrator.coband.home.gxgroup.adapter.EducationPayMutlAdapter;
import com.welrator.coband.net.api.AppNewModule;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:教育缴费
 */
@Route(path = "/gxgroup/EducationPayHomeActivity")
public class EducationPayHomeActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.rc_education)
    RecyclerView rc_education;
    @BindView(R.id.rlt_empty)
    RelativeLayout rlt_empty;
    private MenuTab        mMenuTab;
    /**
     * The adapter gets this list by reference, so it must be cleared and refilled in place, never
     * reassigned, or the adapter keeps showing the old rows.
     */
    private List<SmartEduPayItemBean> mMenuTabList = new ArrayList<>();

    private EducationPayMutlAdapter educationPayAdapter;

    //底部电话
    private View                     footerView;
    //待拨打的电话
    private String                   mPhone;

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("教育缴费");
        // Sets the shared scene id in the static Constant field before any request is sent from
        // this screen.
        Constant.sceneId = "1101";
        if (getIntent() != null) {
            mMenuTab = (MenuTab) getIntent().getSerializableExtra("menuTab");
        }
        // With no MenuTab the adapter is never created and no request is sent, so the screen keeps
        // its layout defaults.
        if (null == mMenuTab) {
            return;
        }
        rc_education.setLayoutManager(new LinearLayoutManager(this));
        educationPayAdapter = new EducationPayMutlAdapter(mMenuTabList);
        rc_education.setAdapter(educationPayAdapter);
        getGroupData(StringUtil.getString(mMenuTab.getGroupInfoId()));
    }

    /**
     * Shows the loading dialog and asks AppNewModule for the group's payment data. The callbacks
     * choose between the empty view and the list and rebuild the rows.
     */
    private void getGroupData(String groupInfoId) {
        LoadingDiaLogUtils.showLoadingDialog(EducationPayHomeActivity.this);
        AppNewModule.getInstance().getEduPayData(groupInfoId, new BaseHttpObserver<BaseResBean<SmartEduPayResponse>>() {
            @Override
            public void onSuccess(BaseResBean<SmartEduPayResponse> baseResBean) {
                // If the activity is finishing, this returns before dismissing the dialog or
                // touching any view.
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                if (baseResBean == null || baseResBean.getResult() == null) {
                    return;
                }
                // The empty view is chosen only when the module list is empty and there is either
                // no eduContent or its informationList is empty. For example, no modules but three
                // information entries still goes to the list branch, which then holds just the
                // news row.
                if (!StringUtil.noEmptyList(baseResBean.getResult().getModuleList()) &&
                        (baseResBean.getResult().getEduContent() == null ||
                                !StringUtil.noEmptyList(baseResBean.getResult().getEduContent().informationList))) {
                    rlt_empty.setVisibility(View.VISIBLE);
                    rc_education.setVisibility(View.GONE);
                } else {
                    // Clearing first keeps a repeated load from duplicating rows.
                    mMenuTabList.clear();
                    if (baseResBean.getResult().getModuleList() != null) {
                        mMenuTabList.addAll(baseResBean.getResult().getModuleList());
                    }
                    if (baseResBean.getResult().getEduContent() != null &&
                            StringUtil.noEmptyList(baseResBean.getResult().getEduContent().informationList)
                    ) {
                        // The news row is synthesized and appended after the modules, so it always
                        // renders below them with the module name and information list from
                        // eduContent.
                        SmartEduPayItemBean newsItem = new SmartEduPayItemBean();
                        newsItem.setContentType(SmartEduPayItemBean.TYPE_NEWS);
                        newsItem.setModuleName(baseResBean.getResult().getEduContent().moduleName);
                        newsItem.setNewsList(baseResBean.getResult().getEduContent().informationList);
                        mMenuTabList.add(newsItem);
                    }
                    // The footer is added before notifyDataSetChanged, so a single refresh shows
                    // both the rows and the footer.
                    setupFooter(baseResBean.getResult());
                    educationPayAdapter.notifyDataSetChanged();
                    rlt_empty.setVisibility(View.GONE);
                    rc_education.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The list and the empty view keep their current visibility on failure. A toast
                // appears only when the message is non-empty.
                LoadingDiaLogUtils.dismisDialog();
                if (!StringUtil.isEmptyStr(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        });

    }

    @Override
    protected int initLayout() {
        return R.layout.education_pay_home_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
        }
    }

    /**
     * 添加布局
     */
    private void setupFooter(final SmartEduPayResponse result) {
        // Builds a footer from the introduction text and highlights the first occurrence of the
        // phone number. With no result or an empty phone, no footer is added.
        if (isActivityFinish()) {
            return;
        }
        if (null == result || TextUtils.isEmpty(result.getPhone())) {
            return;
        }
        // The footer is inflated with rlt_empty only for layout params, not attached (false),
        // because addFooterView below places it in the adapter.
        footerView = LayoutInflater.from(this).inflate(R.layout.education_pay_footer, rlt_empty, false);
        TextView hintTv = footerView.findViewById(R.id.content);
        SpannableStringBuilder builder = new SpannableStringBuilder(result.getIntroduction());
        // indexOf finds the first match only, and -1 leaves the text plain with no link. For
        // example, a number of 11 characters starting at index 6 gets both spans over [6, 17).
        int indexOf = result.getIntroduction().indexOf(result.getPhone());
        if (indexOf >= 0) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xff427BFF);
            builder.setSpan(foregroundColorSpan, indexOf, indexOf + result.getPhone().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // With the permission already granted, it opens the dialer
                                    // prefilled via ACTION_DIAL rather than placing the call.
                                    if (ActivityCompat.checkSelfPermission(EducationPayHomeActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + result.getPhone()));
                                        startActivity(intent);
                                    } else {
                                        // 权限未授予，显示提示对话框解释需要权限的原因
                                        mPhone = result.getPhone();
                                        // The number is stored in mPhone first because
                                        // requestCallPhonePermission later reads it from that
                                        // field, not from result.
                                        showPermissionRationaleDialog();
                                    }
                                }
                            }
                    , indexOf, indexOf + result.getPhone().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }
        hintTv.setText(builder);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        hintTv.setMovementMethod(LinkMovementMethod.getInstance());
        educationPayAdapter.addFooterView(footerView);
    }


    // 显示一个解释请求权限的原因的对话框
    private void showPermissionRationaleDialog() {
        // Agreeing moves on to the system permission request. Refusing only shows a toast and
        // sends no request.
        new AlertDialog.Builder(this)
                .setTitle("权限请求")
                .setMessage("为了拨打电话，我们需要访问您的电话权限。我们不会将此信息用于其他用途。")
                .setPositiveButton("同意", (dialog, which) -> {
                    // 当用户点击“同意”时，请求权限
                    requestCallPhonePermission();
                })
                .setNegativeButton("拒绝", (dialog, which) -> {
                    // 当用户点击“拒绝”时，弹出“您拒绝了权限请求，拨号功能可能无法正常使用。”信息框
                    ToastUtils.showShort("您拒绝了权限请求，拨号功能可能无法正常使用。");
                })
                .show();
    }

    // 请求打电话的权限
    private void requestCallPhonePermission() {
        // RxPermissions emits one Boolean for the request. When it is granted, ACTION_CALL places
        // the call to mPhone directly instead of opening the dialer.
        new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    // The lint warning is suppressed because this intent is started only after the
                    // grant is reported.
                    @SuppressLint("MissingPermission")
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // 打电话的操作
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + mPhone));
                            startActivity(intent);
                        } else {
                            // 权限未被授予，可以提示用户手动打开权限
                            ToastUtils.showShort("请打开电话权限以使用拨号功能。");
                        }
                    }
                });
    }
}
