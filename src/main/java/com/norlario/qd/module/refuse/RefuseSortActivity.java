package com.norlario.qd.module.refuse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.refuse.bean.UserInfoResponse;
import com.norlario.qd.module.refuse.qrcode.QrcodeActivity;
import com.norlario.qd.module.refuse.record.RecordActivity;
import com.youth.banner.Banner;

/**
 * 垃圾分类首页：展示当前积分、投放次数与累计积分，入口有投放二维码、使用帮助与投放记录
 */
public class RefuseSortActivity extends BaseActivity<IRefuseSortAtView, RefuseSortAtPresenter> implements IRefuseSortAtView {

    Banner mBanner;
    TextView mTvCurrentBP;
    TextView mTvPuttingCount;
    TextView mTvAccumulatedBP;
    ImageView mIvLogo;
    TextView mTvLogoname;
    TextView mTvPhone;

    private String mAccumulatedBP = "";

    @Override
    protected int initLayout() {
        return R.layout.refuse_sort_activity;
    }

    @Override
    protected RefuseSortAtPresenter createPresenter() {
        return new RefuseSortAtPresenter(this, this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("垃圾分类");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.doGetRsUserId(true);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left) {
            finish();
        } else if (view.getId() == R.id.iv_qrcode || view.getId() == R.id.llt_change || view.getId() == R.id.iv_intechange) {
            Intent intent = new Intent(this, QrcodeActivity.class);
            intent.putExtra("accumulatedBP", mAccumulatedBP);
            startActivity(intent);
        } else if (view.getId() == R.id.iv_usemethods) {
            startActivity(new Intent(this, RfHelpActivity.class));
        } else if (view.getId() == R.id.iv_recordhis) {
            startActivity(new Intent(this, RecordActivity.class));
        } else if (view.getId() == R.id.tv_phone) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mTvPhone.getText()));
            startActivity(intent);
        }
    }

    @Override
    public void onErrLogin(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onShowCredits(UserInfoResponse response) {
        mAccumulatedBP = "" + response.getAccumulatedBP();
        mTvCurrentBP.setText("" + response.getCurrentBP());
        mTvPuttingCount.setText("" + response.getPuttingCount());
        mTvAccumulatedBP.setText(mAccumulatedBP);
    }

    @Override
    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(activity);
    }

    @Override
    public void hideProgressDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }

    @Override
    public void showError(String error) {
        if (!StringUtil.isEmptyStr(error)) {
            ToastUtils.showShort(error);
        }
    }
}
