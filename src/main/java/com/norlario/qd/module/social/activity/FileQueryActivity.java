/*
 * Looks up the user's personnel file record through RecordInfoPresenter when the network is
 * available. It shows either the record's details or a not-found state by switching the background
 * image and the visibility of the info and warning blocks. The presenter reports back through the
 * RecordInfoView callbacks for the loading dialog, errors and the result. Two rows open further
 * screens. Tapping the phone number opens a confirmation dialog that places a call, first asking
 * for the call permission if it is not already granted, and the window is dimmed while that dialog
 * shows.
 */
package com.norlario.qd.module.social.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.bean.RecordFileQueryBean;
import com.norlario.qd.module.social.presenter.RecordInfoPresenter;
import com.norlario.qd.module.social.view.RecordInfoView;
import com.norlario.qd.module.social.widget.CallDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class FileQueryActivity extends BaseActivity<RecordInfoView, RecordInfoPresenter> implements RecordInfoView, View.OnClickListener {
    RelativeLayout back;
    TextView title;
    ImageView iv_bg;
    LinearLayout ll_fileInfo;
    TextView tv_name;
    TextView tv_identityNum;
    TextView tv_fileAddress;
    TextView tv_fileLocation;
    TextView tv_phoneNum;
    LinearLayout ll_fileNoInfo;
    LinearLayout ll_friendRemind;
    LinearLayout ll_filePhoneList;
    TextView tv_warn;
    TextView tv_warnDetail;

    @Override
    public void initView() {
        back = (RelativeLayout) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        ll_fileInfo = (LinearLayout) findViewById(R.id.ll_fileInfo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_identityNum = (TextView) findViewById(R.id.tv_identityNum);
        tv_fileAddress = (TextView) findViewById(R.id.tv_fileAddress);
        tv_fileLocation = (TextView) findViewById(R.id.tv_fileLocation);
        tv_phoneNum = (TextView) findViewById(R.id.tv_phoneNum);
        ll_fileNoInfo = (LinearLayout) findViewById(R.id.ll_fileNoInfo);
        ll_friendRemind = (LinearLayout) findViewById(R.id.ll_friendRemind);
        ll_filePhoneList = (LinearLayout) findViewById(R.id.ll_filePhoneList);
        tv_warn = (TextView) findViewById(R.id.tv_warn);
        tv_warnDetail = (TextView) findViewById(R.id.tv_warnDetail);
        title.setText("档案信息查询");
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, FileQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_insurance_file_query_layout;
    }

    @Override
    protected RecordInfoPresenter createPresenter() {
        return new RecordInfoPresenter(this, this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.title_header);
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * Without a connection only a toast appears and no request is made, so the screen keeps the
     * state its layout starts with.
     */
    @Override
    public void initData() {
        super.initData();
        if (!NetworkUtils.isNetAvailable(this)) {
            ToastUtils.showShortCenter(this, "似乎已断开与互联网的连接");
        } else {
            mPresenter.getRecordFileInfo();
        }
    }

    /**
     * All four views share this activity as listener, so onClick tells them apart by view id.
     */
    @Override
    public void initListener() {
        super.initListener();
        back.setOnClickListener(this);
        ll_friendRemind.setOnClickListener(this);
        ll_filePhoneList.setOnClickListener(this);
        tv_phoneNum.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.ll_friendRemind) {//友情提醒
            // Logs an event through UMEventUtil with the id shown before opening the reminder
            // page; the next branch does the same with its own id.
            UMEventUtil.onEventObject(this, "1301017", "");
            FileFriendRemindActivity.launch(this);
        } else if (i == R.id.ll_filePhoneList) {//档案人才流动地
            UMEventUtil.onEventObject(this, "1301016", "");
            QdRecordAddressActivity.launch(this);
        } else if (i == R.id.tv_phoneNum) {//档案电话
            // A new dialog is built on each tap. Its show and dismiss listeners dim the window and
            // restore it, so closing the dialog by any route undoes the dimming.
            final CallDialog callDialog = new CallDialog(this);
            callDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    backgroundAlpha(0.5f);
                }
            });
            callDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    backgroundAlpha(1f);
                }
            });
            callDialog.setOnConfirmClickListener(new CallDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    // If the permission is already held, the call starts at once. Otherwise
                    // RxPermissions asks the user and places the same call only when the answer is
                    // true. A refusal shows a toast and leaves the dialog open, so the user can
                    // try again.
                    if (ActivityCompat.checkSelfPermission(FileQueryActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + tv_phoneNum.getText().toString().replace("", "-"));
                        intent.setData(data);
                        startActivity(intent);
                        callDialog.dismiss();
                    } else {
                        RxPermissions rxPermissions = new RxPermissions(FileQueryActivity.this);
                        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                            @SuppressLint("MissingPermission")
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + tv_phoneNum.getText().toString().replace("", "-"));
                                    intent.setData(data);
                                    startActivity(intent);
                                    callDialog.dismiss();
                                } else {
                                    ToastUtils.showShortCenter(FileQueryActivity.this, "请打开电话权限");
                                }
                            }
                        });
                    }
                }
            });
            callDialog.show();
            // Passes the number currently in tv_phoneNum, which holds whatever recordInfo last
            // wrote there.
            callDialog.setPhoneNum(tv_phoneNum.getText().toString());
        }
    }

    /**
     * Changes the alpha of the whole window's attributes. 0.5f is used while the call dialog is
     * showing and 1f restores full opacity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(this);
    }

    @Override
    public void hideProgressDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }

    /**
     * Uses the same not-found layout as a null result in recordInfo, and adds a toast only when
     * the message is non-empty.
     */
    @Override
    public void showError(String msg) {
        iv_bg.setImageResource(R.mipmap.social_bg_weichaxun);
        ll_fileInfo.setVisibility(View.GONE);
        ll_fileNoInfo.setVisibility(View.VISIBLE);
        tv_warn.setVisibility(View.VISIBLE);
        tv_warnDetail.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(msg))
            ToastUtils.showShortCenter(this, msg);
    }

    @Override
    public void recordInfo(RecordFileQueryBean.ResultBean result) {
        if (result != null) {
            iv_bg.setImageResource(R.mipmap.social_bj_daxx);
            ll_fileInfo.setVisibility(View.VISIBLE);
            ll_fileNoInfo.setVisibility(View.GONE);
            tv_warn.setVisibility(View.GONE);
            tv_warnDetail.setVisibility(View.GONE);
            tv_name.setText(result.getAac003());
            tv_identityNum.setText(result.getAac147());
            tv_fileAddress.setText(result.getAab069());
            tv_fileLocation.setText(result.getQta003());
            tv_phoneNum.setText(result.getAae005());
        } else {
            iv_bg.setImageResource(R.mipmap.social_bg_weichaxun);
            ll_fileInfo.setVisibility(View.GONE);
            ll_fileNoInfo.setVisibility(View.VISIBLE);
            tv_warn.setVisibility(View.VISIBLE);
            tv_warnDetail.setVisibility(View.VISIBLE);
        }
    }
}
