package com.norlario.qd.module.social.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.social.R;
import com.norlario.qd.module.social.api.SocialModuleNew;
import com.norlario.qd.module.social.utils.QRCodeUtil;

/**
 * 社保卡支付码: 申请二维码内容并显示。路由经 SocialInterceptor 先做实名认证检查
 */
@Route(path = "/module_social/ElePayQRCodeActivity")
public class ElePayQRCodeActivity extends BaseActivity {

    ImageView iv_qrcode;
    TextView tv_qrcode_tip;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ElePayQRCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.social_activity_pay_qrcode_layout;
    }

    @Override
    protected void initView() {
        setStatusBar(com.norlario.qd.core.R.id.title_header);
        TextView title = findViewById(com.norlario.qd.core.R.id.title);
        title.setText("社保卡支付码");
        RelativeLayout back = findViewById(com.norlario.qd.core.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_qrcode = findViewById(R.id.iv_qrcode);
        tv_qrcode_tip = findViewById(R.id.tv_qrcode_tip);
    }

    @Override
    protected void initData() {
        super.initData();
        //申请二维码
        LoadingDiaLogUtils.showLoadingDialog(this);
        SocialModuleNew.getInstance().getQrcodeApply(new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> bean) {
                LoadingDiaLogUtils.dismisDialog();
                Bitmap bitmap = QRCodeUtil.createQRImage(bean.getResult(), 600, 600);
                iv_qrcode.setImageBitmap(bitmap);
                tv_qrcode_tip.setText("向收款方出示此码完成支付");
            }

            @Override
            public void onFailure(int errCode, String msg) {
                LoadingDiaLogUtils.dismisDialog();
                tv_qrcode_tip.setText(errCode == 200 || msg == null || msg.isEmpty() ? "二维码获取失败,请稍后再试" : msg);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
