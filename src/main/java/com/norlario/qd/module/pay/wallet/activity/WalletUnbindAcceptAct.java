/*
 * Shows the result of a card unbinding. start passes the card number in the launching Intent under
 * "RECORD_CARDNUM", and initData reads it back and fills a format string with it as the content
 * text.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.R2;

public class WalletUnbindAcceptAct extends BaseActivity {
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.tv_content)
    TextView tvContent;

    /**
     * Taken from the launching Intent. It stays null if the extra is missing.
     */
    private String cardNum;

    /**
     * Only a null context is refused. A null card number is still passed on.
     */
    public static void start(Context context,String cardNum) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, WalletUnbindAcceptAct.class);
        // Must match the key initData reads with getStringExtra.
        intent.putExtra("RECORD_CARDNUM", cardNum);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.wallet_activity_unbind_accept;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
    }

    @Override
    protected void initData() {
        super.initData();
        if(getIntent() != null){
            cardNum = getIntent().getStringExtra("RECORD_CARDNUM");
        }
        title.setText(R.string.wallet_unbind);
        // The card number fills the placeholder of the wallet_unbind_accept_content string. A null
        // number is still passed to the formatter.
        tvContent.setText(Utils.getApp().getString(R.string.wallet_unbind_accept_content,cardNum));
    }

    @OnClick(R2.id.back)
    protected  void onClick(View v){
        if(v.getId()==R.id.back){
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
