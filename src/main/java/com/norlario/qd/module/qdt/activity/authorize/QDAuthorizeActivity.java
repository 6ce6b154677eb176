/*
 * Shows the ride-code agreement screen, where the user ticks or unticks consent, can open the
 * agreement text, and taps the button to enable the ride code. The tick state in isSelected drives
 * both the prompt image and whether the button is enabled, so opening can only start while consent
 * is ticked. The button shows a loading dialog before the QDTModule request, and both callbacks
 * dismiss it. Success moves on to QDOpenSCRideSuccessActivity and closes this screen, while
 * failure toasts the server message and leaves the user here to retry.
 */
package com.norlario.qd.module.qdt.activity.authorize;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.home.QDOpenSCRideSuccessActivity;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.CodeBalance2;

@Route(path = "/qdt/QDAuthorizeActivity")
public class QDAuthorizeActivity extends BaseHeaderActivity implements View.OnClickListener {

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_authorize;
    }

    LinearLayout home_back;
    RelativeLayout home_title;
    ImageView cb_qd_authorize;
    TextView tv_qd_authorize_leagle;
    Button btn_qd_authorize;
    ImageView img_qd_auth_prompt;
    //是否同意协议
    private Boolean isSelected = true;

    @Override
    protected void initView() {
        hideTitle();
        home_back = findViewById(R.id.home_back);
        home_title = findViewById(R.id.home_title);
        cb_qd_authorize = findViewById(R.id.cb_qd_authorize);
        tv_qd_authorize_leagle = findViewById(R.id.tv_qd_authorize_leagle);
        btn_qd_authorize = findViewById(R.id.btn_qd_authorize);
        img_qd_auth_prompt = findViewById(R.id.img_qd_auth_prompt);
        // The immersion bar is optional; when it is present, the title bar gets a top margin for
        // the status bar.
        if (mImmersionBar != null) {
            mImmersionBar.titleBarMarginTop(R.id.home_title).init();
        }

        SpannableString sp = new SpannableString("开通并同意《琴岛通乘车码协议》，以便为你提供更好的乘车码服务");
        // Colours only the bracketed agreement name. The five characters before it put the start
        // at index 5, and the bracketed title is 10 characters long, so the span covers indexes 5
        // to 14 (end 15, exclusive).
        sp.setSpan(new ForegroundColorSpan(Color.BLUE), 5, 5 + "《琴岛通乘车码协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_qd_authorize_leagle.setText(sp);
        // A tap anywhere in the sentence, not only the blue part, opens QDLaw on the bundled HTML
        // asset. No title is passed, so QDLaw shows its default title.
        tv_qd_authorize_leagle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("url", "file:///android_asset/qdt_code_protocol.html");
                startActivity(QDLaw.class, mBundle);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        home_back.setOnClickListener(this);
        home_title.setOnClickListener(this);
        cb_qd_authorize.setOnClickListener(this);
        btn_qd_authorize.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.home_back) { //返回按钮
            finish();
        } else if (id == R.id.home_title) {
            // 标题栏点击不做处理
        } else if (id == R.id.cb_qd_authorize) {
            // Flips consent. When unticked, the prompt image shows and the button is disabled;
            // when ticked, the prompt becomes INVISIBLE, keeping its space so the layout does not
            // shift, and the button is re-enabled.
            isSelected = !isSelected;
            if (isSelected) {
                img_qd_auth_prompt.setVisibility(View.INVISIBLE);
                cb_qd_authorize.setImageResource(R.mipmap.qdt_icon_check);
            } else {
                img_qd_auth_prompt.setVisibility(View.VISIBLE);
                cb_qd_authorize.setImageResource(R.mipmap.qdt_icon_unchecked);
            }
            btn_qd_authorize.setEnabled(isSelected);
        } else if (id == R.id.btn_qd_authorize) {
            // The dialog is shown before the request and dismissed in both callbacks of
            // openRidingCode.
            LoadingDiaLogUtils.showLoadingDialog(this);
            openRidingCode();
        }
    }

    /**
     * 开通功能
     */
    private void openRidingCode() {

        QDTModule.getInstance().openRidingCode(new QDTWebCallBack<QDTBase<CodeBalance2>>() {
            @Override
            public void onSuccess(QDTBase<CodeBalance2> qdtBase) {
                // The result body is not read here; only the fact that the call succeeded matters.
                LoadingDiaLogUtils.dismisDialog();
                startActivity(QDOpenSCRideSuccessActivity.class);
                // Finishing removes the agreement screen from the back stack, so Back from the
                // success screen does not return here.
                QDAuthorizeActivity.this.finish();
            }

            @Override
            public void onFailure(String code, String message) {
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShort(message);
            }
        });

    }

    /**
     * 以 Toast 显示消息中的文字
     */
    Handler handler = new StaticHandler(QDAuthorizeActivity.this, new MyHandlerMessageInterface() {
        @Override
        public void onHandlerMessage(Message msg) {

            // Casts msg.obj to String, so any message sent here must carry text in obj.
            ToastUtils.showShort(QDAuthorizeActivity.this, (String) msg.obj);
        }
    });

}
