/*
 * Shows one tab of the bank-card manager: either the wallet card list or the payment-code card
 * list, picked by the "isFromWallet" argument that newInstance stores. initView picks the adapter
 * and the unbind click handler for that mode, adds the add-card footer and starts the first load.
 * getData sends the load to queryCardList or bankCardList, whose callbacks fill the adapter, stop
 * the refresh spinner and keep the footer only while fewer than five cards are listed. Unbinding
 * runs confirm dialog, then PwdDialog, then unbindCard or bankCardUnBand, and a successful unbind
 * reloads the list. The host WalletBankCardManagerActivity supplies the presenter, the open flags
 * read by the footer, and its own isFromWallet, which sets the starting visibility flag.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseFragment;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.R2;
import com.norlario.qd.module.pay.api.WalletModule;
import com.norlario.qd.module.pay.bean.BankCardListResult;
import com.norlario.qd.module.pay.bean.CardBean;
import com.norlario.qd.module.pay.bean.CardResponse;
import com.norlario.qd.module.pay.utils.WalletPWDDialogManager;
import com.norlario.qd.module.pay.wallet.adapter.MyAdapterNew;
import com.norlario.qd.module.pay.wallet.adapter.UnionpayCardAdapterNew;
import com.norlario.qd.module.pay.wallet.widget.PwdDialog;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class WalletBankCardFragment extends BaseFragment<WalletBankCardFragment, BasePresenter<WalletBankCardFragment>> {
    /**
     * Request code passed along when bankCardApply opens the web add-card page.
     */
    private static final int REQUEST_ADD_BANKCARD = 3;
    /**
     * Gates the failure toasts so that only the visible tab reports load errors. initView seeds it
     * by comparing this tab's mode with the host's, and setUserVisibleHint updates it afterwards.
     */
    private boolean isVisibleToUser;
    private boolean mAccountOpen;
    private boolean mPaymentCodeOpen;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private MyAdapterNew myAdapter;
    private UnionpayCardAdapterNew mUnionpayCardAdapter;
    /**
     * Replaced in initView by the bundle value. That read defaults to false, so this initial true
     * only holds when there are no arguments.
     */
    private boolean isFromWallet = true;

    @Override
    protected int initLayout() {
        return R.layout.pay_fragment_wallet_bank_card_manager;
    }

    @Override
    protected void initView(View _$View) {
        if (getArguments() != null) {
            // newInstance always puts this key, so the false default only applies to a bundle
            // built some other way.
            isFromWallet = getArguments().getBoolean("isFromWallet", false);
        }
        // The host's isFromWallet is true when its "type" extra is "1". In that case the wallet
        // tab (true) starts visible and the payment-code tab (false) starts hidden.
        isVisibleToUser = isFromWallet == ((WalletBankCardManagerActivity) getActivity()).isFromWallet;
        mRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity().getApplication()).setShowBezierWave(false));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        // The list has pull-to-refresh only and no paging. A refresh calls getData() without the
        // loading dialog.
        mRefreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (isFromWallet) {
            myAdapter = new MyAdapterNew();
            recyclerView.setAdapter(myAdapter);
            myAdapter.setOnJieBangClickListener(new MyAdapterNew.OnJieBangClickListener() {
                @Override
                public void onClick(View view) {
                    if (isActivityFinished()) {
                        return;
                    }
                    // Refuses to unbind the last wallet card: with exactly one item, only a tip
                    // toast is shown and no dialog opens.
                    if (myAdapter.getData().size() == 1) {
                        ToastUtils.showShortCenter(Utils.getApp().getString(R.string.wallet_unbind_tip));
                        return;
                    }
                    // Each row view carries its CardBean as its tag. Without that tag, the click
                    // does nothing.
                    if (view != null && view.getTag() != null && view.getTag() instanceof CardBean) {
                        WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(getActivity());
                        builder.setCancelable(true);
                        builder.setCanceledOnTouchOutside(true);
                        builder.setMessage(R.string.wallet_unbind_card, R.color.black);
                        builder.setPositiveButton(Utils.getApp().getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The card is read from the tag when Confirm is pressed. The
                                // password from PwdDialog is then passed with it to unbindCard.
                                final CardBean cardBean = (CardBean) view.getTag();
                                PwdDialog pwdDialog = new PwdDialog(getActivity());
                                pwdDialog.setOnPwdInPutCompleteListener(new PwdDialog.OnPwdInPutCompleteListener() {
                                    @Override
                                    public void onPwdInputFinish(String pwd) {
                                        pwdDialog.dismiss();
                                        unbindCard(cardBean, pwd);
                                    }
                                });
                                pwdDialog.show();
                            }
                        });
                        builder.setNegativeButton(Utils.getApp().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        builder.show();
                    }
                }
            });
        } else {
            mUnionpayCardAdapter = new UnionpayCardAdapterNew();
            recyclerView.setAdapter(mUnionpayCardAdapter);
            mUnionpayCardAdapter.setOnJieBangClickListener(new UnionpayCardAdapterNew.OnJieBangClickListener() {
                @Override
                public void onClick(View view) {
                    if (isActivityFinished()) {
                        return;
                    }
                    // Payment-code mode has no last-card check. The tag must be a
                    // BankCardListResult, and its bank card id goes to unionUnBindBankcard for
                    // password entry.
                    if (view != null && view.getTag() != null && view.getTag() instanceof BankCardListResult) {
                        WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(getActivity());
                        builder.setCancelable(true);
                        builder.setCanceledOnTouchOutside(true);
                        builder.setMessage(R.string.wallet_unbind_card, R.color.black);
                        builder.setPositiveButton(Utils.getApp().getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BankCardListResult bankCardResult = (BankCardListResult) view.getTag();
                                unionUnBindBankcard(bankCardResult.getBankCardId());
                            }
                        });
                        builder.setNegativeButton(Utils.getApp().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        builder.show();
                    }
                }
            });
        }
        // The footer is added before the first load. Every later load result adds it or removes it
        // again depending on the card count.
        addFootView();
        // Only this first load shows the loading dialog. Pull-to-refresh, tab switches and host
        // resumes all go through getData().
        getData(true);
    }

    /**
     * Sends the load to the wallet list or the payment-code list according to this tab's mode.
     */
    public void getData(boolean showLoading) {
        if (isFromWallet) {
            queryCardList(showLoading);
        } else {
            bankCardList(showLoading);
        }
    }

    /**
     * No-dialog variant. Pull-to-refresh uses it, and so does the host activity on page selection
     * and on every resume after the first.
     */
    public void getData() {
        getData(false);
    }

    @Override
    protected BasePresenter<WalletBankCardFragment> createPresenter() {
        // The host is cast and passed twice. Hosting this fragment in any other activity throws
        // ClassCastException here and in the footer and visibility code.
        return new BasePresenter<>((WalletBankCardManagerActivity) getActivity(), (WalletBankCardManagerActivity) getActivity());
    }

    @Override
    protected void initData() {
    }

    /**
     * The only place that sets the mode argument. The host creates one instance of each mode.
     */
    public static WalletBankCardFragment newInstance(boolean isFromWallet) {
        WalletBankCardFragment fragment = new WalletBankCardFragment();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("isFromWallet", isFromWallet);
        fragment.setArguments(mBundle);
        return fragment;
    }

    /**
     * Footer click checks run in order: a logged-in user, then a real-name flag of exactly 1, then
     * the host's open flag for this mode. Wallet mode then starts WalletAddBankCardActivity;
     * payment-code mode calls bankCardApply.
     */
    private void addFootView() {
        View footView = getLayoutInflater().inflate(R.layout.pay_wallet_add_bank_card_layout, null);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // With no stored user info, shows a login prompt and routes to the password login
                // page.
                if (UserDBHelper.getInstance().getUserInfo() == null) {
                    Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT).show();
                    ARouterUtils.navigation("/module_user/login/LoginPwdActivity");
                    return;
                }
                // Any flag value other than 1 counts as not verified and routes to ID card
                // verification.
                if (UserDBHelper.getInstance().getNameAuthFlag() != 1) {
                    Toast.makeText(getActivity(), "请进行实名认证", Toast.LENGTH_SHORT).show();
                    ARouterUtils.navigation("/idcard/IDCardActivity");
                    return;
                }
                if (isFromWallet) {
                    // The host flags are read at click time. They stay false until the host's
                    // queryWalletInfoV2 succeeds, so an early tap only shows the not-opened toast.
                    if (((WalletBankCardManagerActivity) getActivity()).mAccountOpen) {
                        WalletAddBankCardActivity.start(getActivity(), "", "", false);
                    } else {
                        ToastUtils.showShort(R.string.wallet_account_open_none);
                    }
                } else {
                    if (((WalletBankCardManagerActivity) getActivity()).mPaymentCodeOpen) {
                        bankCardApply();
                    } else {
                        ToastUtils.showShort(R.string.wallet_payment_code_open_none);
                    }
                }
            }
        });

        // The list callbacks call this method after every load with fewer than five cards. This
        // count check keeps the footer from being added a second time.
        if (isFromWallet) {
            if (myAdapter.getFooterLayoutCount() > 0) {
                return;
            }
            myAdapter.addFooterView(footView);
        } else {
            if (mUnionpayCardAdapter.getFooterLayoutCount() > 0) {
                return;
            }
            mUnionpayCardAdapter.addFooterView(footView);
        }

    }

    /**
     * Collects the payment password for a payment-code card, then unbinds it with bankCardUnBand.
     * Also reused as the retry action from the password-failure dialog.
     */
    private void unionUnBindBankcard(final String bankCardId) {
        final PwdDialog pwdDialog = new PwdDialog(getActivity());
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
     * The pager calls this on tab changes. The flag stored here decides whether load failures are
     * toasted.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

    }

    /**
     * Loads the wallet card list, showing the loading dialog only when asked.
     */
    private void queryCardList(boolean showLoading) {
        if (showLoading) {
            LoadingDiaLogUtils.showLoadingDialog(getContext());
        }
        WalletModule.getInstance().queryCardList(new BaseHttpObserver<BaseResBean<CardResponse>>() {
            @Override
            public void onSuccess(final BaseResBean<CardResponse> baseBeanResult) {
                // If the activity has finished, the callback returns before any view or dialog is
                // touched.
                if (isActivityFinished()) return;
                mRefreshLayout.finishRefresh();
                LoadingDiaLogUtils.dismisDialog();
                if (myAdapter != null) {
                    // Replaces the rows with the record details from the response.
                    myAdapter.setNewData(baseBeanResult.getResult().getRecordDetail());
                    // For example, 4 cards keeps or adds the footer. 5 or more removes every
                    // footer, so this screen offers no further add.
                    if (myAdapter.getData().size() < 5) {
                        addFootView();
                    } else {
                        myAdapter.removeAllFooterView();
                    }
                }
            }

            @Override
            public void onFailure(final int errCode, final String msg) {
                if (isActivityFinished()) return;
                if (myAdapter != null) {
                    // Clears the list on failure so that stale cards are not left showing.
                    myAdapter.setNewData(null);
                }
                mRefreshLayout.finishRefresh();
                LoadingDiaLogUtils.dismisDialog();
                // Only the visible tab toasts, so a failed load on the hidden tab stays silent.
                if (isVisibleToUser) {
                    ToastUtils.showShortCenter(msg);
                }
            }
        });

    }

    /**
     * 解绑银行卡
     */
    private void unbindCard(CardBean cardBean, String pwd) {
        // A null card returns before any dialog or request.
        if (cardBean == null) return;
        LoadingDiaLogUtils.showLoadingDialog(getContext());
        WalletModule.getInstance().unbindCard(cardBean, pwd, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(final BaseResBean<Object> baseBeanResult) {
                if (isActivityFinished()) return;
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(getActivity(), Utils.getApp().getString(R.string.wallet_card_unbind_succ));
                // Reloads with the dialog so that the removed card and the footer rule are applied
                // again.
                queryCardList(true);
            }

            @Override
            public void onFailure(final int errCode, final String msg) {
                if (isActivityFinished()) return;
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(msg);
            }
        });

    }

    /**
     * Asks WalletModule for a string result using fixed arguments. On success, it opens that
     * string as the "url" of DsBridgeWebActivity with the add-card title and REQUEST_ADD_BANKCARD.
     */
    private void bankCardApply() {
        WalletModule.getInstance().bankCardApply("CLOUDPAY", "https://www.payhost.example", 2, new BaseHttpObserver<BaseResBean<String>>() {

            @Override
            public void onSuccess(final BaseResBean<String> baseBeanResult) {
                if (isActivityFinished()) return;
                String result = baseBeanResult.getResult();
                Bundle bundle = new Bundle();
                bundle.putString("url", result);
                bundle.putString("title", getString(R.string.unionpay_add_bankcard));
                ARouterUtils.navigation("/web/DsBridgeWebActivity", bundle, getActivity(), REQUEST_ADD_BANKCARD);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isActivityFinished()) return;
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(msg);
            }
        });
    }

    /**
     * Payment-code counterpart of queryCardList. It uses the same dialog, footer-under-five and
     * visible-only toast rules, applied to a BankCardListResult list.
     */
    private void bankCardList(final boolean showLoading) {
        if (showLoading) {
            LoadingDiaLogUtils.showLoadingDialog(getContext());
        }
        WalletModule.getInstance().bankCardList(new BaseHttpObserver<BaseResBean<List<BankCardListResult>>>() {

            @Override
            public void onSuccess(final BaseResBean<List<BankCardListResult>> baseBeanResult) {
                if (isActivityFinished()) return;
                mRefreshLayout.finishRefresh();
                LoadingDiaLogUtils.dismisDialog();
                if (mUnionpayCardAdapter != null) {
                    mUnionpayCardAdapter.setNewData(baseBeanResult.getResult());
                    if (mUnionpayCardAdapter.getData().size() < 5) {
                        addFootView();
                    } else {
                        mUnionpayCardAdapter.removeAllFooterView();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isActivityFinished()) return;
                if (mUnionpayCardAdapter != null) {
                    mUnionpayCardAdapter.setNewData(null);
                }
                mRefreshLayout.finishRefresh();
                LoadingDiaLogUtils.dismisDialog();
                if (isVisibleToUser) {
                    ToastUtils.showShortCenter(msg);
                }
            }
        });
    }

    /**
     * 银联解绑银行卡
     */
    private void bankCardUnBand(final String bankCardId, String pwd) {
        LoadingDiaLogUtils.showLoadingDialog(getContext());
        WalletModule.getInstance().bankCardUnBand(bankCardId, pwd, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(final BaseResBean baseBeanResult) {
                if (isActivityFinished()) return;
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShortCenter(getActivity(), Utils.getApp().getString(R.string.wallet_card_unbind_succ));
                Intent intent = new Intent();
                // Sets RESULT_OK with hasDelete true on the host activity, so whoever started the
                // manager can tell that a card was removed.
                intent.putExtra("hasDelete", true);
                getActivity().setResult(Activity.RESULT_OK, intent);
                bankCardList(true);
            }

            @Override
            public void onFailure(final int errCode, final String msg) {
                if (isActivityFinished()) return;
                LoadingDiaLogUtils.dismisDialog();
                // An error code of 200 is handled exactly like onSuccess: success toast, activity
                // result and reload.
                if (200 == errCode) {
                    ToastUtils.showShortCenter(getActivity(), Utils.getApp().getString(R.string.wallet_card_unbind_succ));
                    Intent intent = new Intent();
                    intent.putExtra("hasDelete", true);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    bankCardList(true);
                } else {
                    // These three codes get a dialog from WalletPWDDialogManager, whose button
                    // reopens password entry for the same card id. If the manager returns no
                    // builder, nothing is shown. Any other code just toasts the message.
                    if (errCode == 50045 || errCode == 50040 || errCode == 50041) {
                        WalletCommonDialog.Builder builder = WalletPWDDialogManager.getPWDFailedDialog(getActivity(), errCode, msg,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        unionUnBindBankcard(bankCardId);
                                    }
                                });
                        if (builder != null) {
                            builder.show();
                        }
                    } else {
                        ToastUtils.showShortCenter(msg);
                    }
                }
            }
        });
    }

}
