/*
 * Lists the user's bank cards in one of two modes picked from the "type" intent extra. Wallet mode
 * uses MyAdapter and union-pay mode uses UnionpayCardAdapter, and each mode has its own list, add
 * and unbind calls on WalletModule. The list reloads in onResume, so it refreshes on first
 * display, after returning from the add-card screens, and after each successful unbind. Unbinding
 * first asks for the payment password in a PwdDialog and is refused when the adapter's
 * wgetItemCount() returns 1. A successful union-pay unbind, or a reported add, sets RESULT_OK with
 * "hasDelete" true for the caller.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.R2;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.BankCardListResult;
import com.norlario.qd.module.pay.bean.CardBean;
import com.norlario.qd.module.pay.bean.CardResponse;
import com.norlario.qd.module.pay.utils.WalletPWDDialogManager;
import com.norlario.qd.module.pay.wallet.adapter.MyAdapter;
import com.norlario.qd.module.pay.wallet.adapter.UnionpayCardAdapter;
import com.norlario.qd.module.pay.wallet.widget.PwdDialog;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;

import java.util.List;

public class BankCardListActivity extends BaseActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.title)
    TextView title;
    //银行卡Adapter
    private MyAdapter myAdapter;
    //银联银行卡适配器
    private UnionpayCardAdapter mUnionpayCardAdapter;
    private List<BankCardListResult> mBankCardListResults;
    /**
     * Chooses the mode for the whole activity. It is set in initView from the intent, and
     * initListener, onResume and the footer click all branch on it.
     */
    private boolean isFromWallet = true;

    @Override
    protected int initLayout() {
        return R.layout.activity_backcard_list_layout;
    }

    /**
     * Request code for the web page that adds a union-pay card; onActivityResult only reacts to
     * this code.
     */
    private static final int REQUEST_ADD_BANKCARD = 3;

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("银行卡");
        // Only the exact string "1" selects wallet mode; a missing extra or any other value
        // selects union-pay mode.
        isFromWallet = "1".equals(getIntent().getStringExtra("type"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //脚布局的View
        View footView = LayoutInflater.from(this).inflate(R.layout.bank_list_footer_layout, null);
        LinearLayout ll_footer = (LinearLayout) footView.findViewById(R.id.ll_footer);
        //外层View的layout_params
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = CommonUtils.dp2px(this, 15);
        lp.rightMargin = CommonUtils.dp2px(this, 15);

        ll_footer.setLayoutParams(lp);
        ll_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wallet mode opens the native add-card screen with empty arguments, while
                // union-pay mode asks the server for a binding page URL.
                if (isFromWallet) {
                    WalletAddBankCardActivity.start(BankCardListActivity.this, "", "", false);
                } else {
                    bankCardApply();
                }
            }
        });

        // Only the adapter for the current mode is created and the other stays null. Later code
        // branches on isFromWallet or checks for null before touching an adapter.
        if (isFromWallet) {
            myAdapter = new MyAdapter(this);
            myAdapter.addFootView(footView);
            recyclerView.setAdapter(myAdapter);
        } else {
            mUnionpayCardAdapter = new UnionpayCardAdapter(this);
            mUnionpayCardAdapter.addFootView(footView);
            recyclerView.setAdapter(mUnionpayCardAdapter);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        if (isFromWallet) {
            myAdapter.setOnJieBangClickListener(new MyAdapter.OnJieBangClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that arrive after the activity starts finishing are ignored.
                    if (isActivityFinish()) {
                        return;
                    }
                    //判断是否只剩一张卡
                    if (myAdapter.wgetItemCount() == 1) {
                        ToastUtils.showShortCenter(Utils.getApp().getString(R.string.wallet_unbind_tip));
                        return;
                    }
                    // The clicked view is expected to carry its CardBean as a tag; any other tag
                    // is ignored silently.
                    if (v != null && v.getTag() != null && v.getTag() instanceof CardBean) {
                        final CardBean cardBean = (CardBean) v.getTag();
                        final PwdDialog pwdDialog = new PwdDialog(BankCardListActivity.this);
                        pwdDialog.setOnPwdInPutCompleteListener(new PwdDialog.OnPwdInPutCompleteListener() {
                            @Override
                            public void onPwdInputFinish(String pwd) {
                                pwdDialog.dismiss();
                                unbindCard(cardBean, pwd);
                            }
                        });
                        pwdDialog.show();
                    }
                }
            });
        } else {
            mUnionpayCardAdapter.setOnJieBangClickListener(new UnionpayCardAdapter.OnJieBangClickListener() {
                @Override
                public void onClick(View v) {
                    if (isActivityFinish()) {
                        return;
                    }
                    //判断是否只剩一张卡
                    if (mUnionpayCardAdapter.wgetItemCount() == 1) {
                        ToastUtils.showShortCenter(Utils.getApp().getString(R.string.wallet_unbind_tip));
                        return;
                    }
                    // In union-pay mode the view carries a BankCardListResult as its tag, and only
                    // its card id is passed on.
                    if (v != null && v.getTag() != null && v.getTag() instanceof BankCardListResult) {
                        BankCardListResult bankCardListResult = (BankCardListResult) v.getTag();
                        unionUnBindBankcard(bankCardListResult.getBankCardId());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only at creation, keeps the list current after returning from the
        // add-card screens.
        if (isFromWallet) {
            queryCardList();
        } else {
            bankCardList();
        }
    }

    /**
     * 解绑银联的银行卡
     */
    private void unionUnBindBankcard(final String bankCardId) {
        // This is also the retry path: the retry button of the password-failure dialog in
        // bankCardUnBand calls back here with the same card id.
        final PwdDialog pwdDialog = new PwdDialog(BankCardListActivity.this);
        pwdDialog.setOnPwdInPutCompleteListener(new PwdDialog.OnPwdInPutCompleteListener() {
            @Override
            public void onPwdInputFinish(String pwd) {
                pwdDialog.dismiss();
                bankCardUnBand(bankCardId, pwd);
            }
        });
        pwdDialog.show();
    }

    /**
     * 查询银行卡列表
     */
    private void queryCardList() {
        // Each callback dismisses this loading dialog, unless the activity is already finishing,
        // in which case it returns early.
        LoadingDiaLogUtils.showLoadingDialog(this);
        WalletModule.getInstance().queryCardList(new BaseHttpObserver<BaseResBean<CardResponse>>() {
            @Override
            public void onSuccess(BaseResBean<CardResponse> baseResBean) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                if (myAdapter != null) {
                    // The adapter's data is replaced with the record details of the response.
                    myAdapter.setData(baseResBean.getResult().getRecordDetail());
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(error);
            }
        });
    }

    /**
     * 解绑银行卡
     */
    private void unbindCard(CardBean bean, String pwd) {
        if (bean == null) {
            return;
        }
        LoadingDiaLogUtils.showLoadingDialog(this);
        WalletModule.getInstance().unbindCard(bean,
                pwd, new BaseHttpObserver<BaseResBean<Object>>() {
                    @Override
                    public void onSuccess(BaseResBean<Object> baseResBean) {
                        if (isActivityFinish()) {
                            return;
                        }
                        LoadingDiaLogUtils.dismisDialog();
                        ToastUtils.showShortCenter(BankCardListActivity.this,
                                Utils.getApp().getString(R.string.wallet_card_unbind_succ));
                        // Reloads the wallet list so the removed card disappears; no result extra
                        // is set in this mode.
                        queryCardList();
                    }

                    @Override
                    public void onFailure(int errorCode, String error) {
                        if (isActivityFinish()) {
                            return;
                        }
                        LoadingDiaLogUtils.dismisDialog();
                        ToastUtils.showShortCenter(error);
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all requests go straight through WalletModule.
        return null;
    }

    @OnClick({R2.id.back})
    public void onClick(View view) {
        // The back button closes the screen, and any result set earlier is delivered to the caller
        // at that point.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * 银行卡绑定
     */
    private void bankCardApply() {
        // Requests a card-binding page URL from the server and opens it in the web activity under
        // REQUEST_ADD_BANKCARD. The outcome is handled in onActivityResult.
        WalletModule.getInstance().bankCardApply("CLOUDPAY", "https://www.wallet.example", 2, new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> baseResBean) {
                if (isActivityFinish()) {
                    return;
                }
                // The result is the page URL, which is passed as the "url" extra together with a
                // localized title.
                String url = baseResBean.getResult();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", getString(R.string.unionpay_add_bankcard));
                ARouterUtils.navigation("/web/DsBridgeWebActivity", bundle, BankCardListActivity.this, REQUEST_ADD_BANKCARD);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(error);
            }
        });
    }

    /**
     * 银行卡列表
     */
    private void bankCardList() {
        showWaitingDialog();
        WalletModule.getInstance().bankCardList(new BaseHttpObserver<BaseResBean<List<BankCardListResult>>>() {
            @Override
            public void onSuccess(BaseResBean<List<BankCardListResult>> baseResBean) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                if (mUnionpayCardAdapter != null) {
                    mUnionpayCardAdapter.setData(baseResBean.getResult());
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(error);
            }
        });
    }

    /**
     * 银行卡解绑接口
     */
    private void bankCardUnBand(final String bankCardId, String payPwd) {
        showWaitingDialog();

        WalletModule.getInstance().bankCardUnBand(bankCardId, payPwd, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean baseResBean) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(BankCardListActivity.this, Utils.getApp().getString(R.string.wallet_card_unbind_succ));
                Intent intent = new Intent();
                // Tells the caller a card was removed, then bankCardList reloads the union-pay
                // list.
                intent.putExtra("hasDelete", true);
                setResult(RESULT_OK, intent);
                bankCardList();

            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (isActivityFinish()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // An errorCode of 200 arriving in onFailure is handled like success, with the same
                // toast, result and reload.
                if (200==(errorCode)){
                    ToastUtils.showShortCenter(BankCardListActivity.this, Utils.getApp().getString(R.string.wallet_card_unbind_succ));
                    Intent intent = new Intent();
                    intent.putExtra("hasDelete", true);
                    setResult(RESULT_OK, intent);
                    bankCardList();
                    return;
                }
                // Password errors get a dialog from WalletPWDDialogManager instead of a toast. Its
                // retry button reopens the password prompt for the same card.
                if (50040 == (errorCode)
                        || 50041 == (errorCode)
                        || 50045 == (errorCode)) {
                    WalletCommonDialog.Builder failedDialogBuilder = WalletPWDDialogManager
                            .getPWDFailedDialog(BankCardListActivity.this, errorCode, error,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            unionUnBindBankcard(bankCardId);
                                        }
                                    });
                    // The builder comes back null when the activity is finishing or destroyed, so
                    // nothing is shown then.
                    if (failedDialogBuilder != null) {
                        failedDialogBuilder.show();
                    }
                } else {
                    ToastUtils.showShortCenter(error);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card added through the web page is reported to the caller with the same "hasDelete"
        // flag used for removals, so the caller only learns that the card set changed. The list
        // itself reloads in onResume.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADD_BANKCARD) {
                boolean hasAdd = data.getBooleanExtra("hasAdd", false);
                if (hasAdd) {
                    Intent intent = new Intent();
                    intent.putExtra("hasDelete", true);
                    setResult(RESULT_OK, intent);
                }
            }
        }
    }
}
