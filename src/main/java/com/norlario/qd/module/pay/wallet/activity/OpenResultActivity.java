/*
 * Shows a one-page result read entirely from intent extras. Both start methods fill the same extra
 * keys, and initData turns type and status into the title, icon, heading and detail text. Both
 * buttons only close the screen, so nothing is retried or sent from here.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.pay.R;

import org.json.JSONObject;

/**
 * Result screen after opening the wallet (type 1) or password-free payment (type 2). Status 200
 * and 643 count as success; anything else shows the failure with the server's message.
 */
public class OpenResultActivity extends BaseActivity implements View.OnClickListener {

    TextView title;
    ImageView resultIcon;
    TextView resultTitle;
    TextView resultContent;
    TextView resultBtn;

    /**
     * Filled once in initData from the extras. Missing extras give type 1 and status 0, and status
     * 0 shows as a failure.
     */
    private int openType;
    private int openStatus;
    private String openMsg;
    private String openTime;

    public static void start(Context context, int type, int status, String msg) {
        // A null context ends the call silently instead of throwing.
        if (context == null) return;
        Intent intent = new Intent(context, OpenResultActivity.class);
        intent.putExtra("open_type", type);
        intent.putExtra("open_status", status);
        intent.putExtra("open_msg", msg);
        context.startActivity(intent);
    }

    /**
     * Keys: open_type, open_status, open_msg, and for type 2 open_time and open_protocol.
     */
    public static void start(Context context, JSONObject params) {
        if (context == null || params == null) return;
        Intent intent = new Intent(context, OpenResultActivity.class);
        // optInt falls back to type 1 and status 0 for missing or non-numeric values. optString
        // never returns null, so none of these extras is null on this path.
        intent.putExtra("open_type", params.optInt("open_type", 1));
        intent.putExtra("open_status", params.optInt("open_status", 0));
        intent.putExtra("open_msg", params.optString("open_msg"));
        intent.putExtra("open_time", params.optString("open_time"));
        intent.putExtra("open_protocol", params.optString("open_protocol"));
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.wallet_activity_rwresult;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title = (TextView) findViewById(R.id.title);
        resultIcon = (ImageView) findViewById(R.id.result_icon);
        resultTitle = (TextView) findViewById(R.id.result_title);
        resultContent = (TextView) findViewById(R.id.result_content);
        resultBtn = (TextView) findViewById(R.id.result_btn);
        // Both views are hidden with INVISIBLE, so they keep their space in the layout.
        findViewById(R.id.result_accept_tip).setVisibility(View.INVISIBLE);
        findViewById(R.id.result_countdown_layout).setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        openType = getIntent().getIntExtra("open_type", 1);
        openStatus = getIntent().getIntExtra("open_status", 0);
        openMsg = getIntent().getStringExtra("open_msg");
        // Only the JSON start sets open_time. After the int start it stays null, and the detail
        // text is left blank.
        openTime = getIntent().getStringExtra("open_time");

        // For example, the 643 passed by the SMS screen succeeds, while 0 or any other value
        // fails.
        boolean success = openStatus == 200 || openStatus == 643;
        title.setText(openType == 2 ? R.string.wallet_payless_open : R.string.wallet_open);
        resultIcon.setImageResource(success ? R.mipmap.wallet_result_success : R.mipmap.wallet_result_failure);
        resultTitle.setText(success ? "开通成功" : "开通失败");
        if (success) {
            // The success detail shows open_time only for type 2, so a type 1 success always has
            // empty detail text.
            resultContent.setText(openType == 2 && openTime != null ? openTime : "");
        } else {
            // The failure detail shows the message, with null turned into an empty line.
            resultContent.setText(openMsg == null ? "" : openMsg);
        }
        // The same button label is used for both success and failure.
        resultBtn.setText(R.string.wallet_result_success_btn);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.back).setOnClickListener(this);
        resultBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back and the result button both end here, and no result is passed back to the caller.
        finish();
    }
}
