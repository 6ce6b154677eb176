/*
 * Bottom sheet for choosing a payment source from a list of BankCardListResult entries plus an
 * electronic wallet row. The full constructor keeps the wallet state and the list. onCreate then
 * inflates one row per bind type 2 entry and records the index of the last bind type 1 entry as
 * the wallet's position. It builds the wallet row from isWalletOpen, that position and the
 * WalletInfoResponse flags. Card rows and the selectable wallet row report their index in the
 * original list through onBankcardItemClick, so the caller can index the same list it passed in.
 */
package com.norlario.qd.module.pay.unionpay.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.bean.BankCardListResult;
import com.norlario.qd.module.pay.bean.WalletInfoResponse;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;
import java.util.Locale;

public class UnionPaySelectBankPopup extends BottomPopupView {

    private List<BankCardListResult> bankCardListResults;
    private Context mContext;

    /**
     * Leaves the list null, isWalletOpen false and walletInfo null. onCreate then builds no card
     * rows and shows the not-opened wallet text with a tappable open action.
     */
    public UnionPaySelectBankPopup(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * A null walletInfoResponse means the wallet is closed and the balance is an empty string.
     * status and msg are consulted only when the open-wallet action is tapped.
     */
    public UnionPaySelectBankPopup(@NonNull Context context, @Nullable WalletInfoResponse walletInfoResponse, List<BankCardListResult> bankCardListResults, int status, String msg) {
        super(context);
        this.mContext = context;
        this.isWalletOpen = walletInfoResponse != null ? walletInfoResponse.isOpen() : false;
        this.walletBalance = walletInfoResponse == null ? "" : walletInfoResponse.getAccountBalance();
        this.bankCardListResults = bankCardListResults;
        this.walletInfo = walletInfoResponse;
        this.status = status;
        this.msg = msg;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_union_pay_select_bank;
    }

    ImageView mIvClose;
    LinearLayout mLlAddBankcard;
    LinearLayout mLlBankcard;
    LinearLayout mLlWallet;
    TextView mTvCancel;
    ImageView mIvWalletSelect;
    TextView mTvWalletName;
    TextView mTvWalletBalance;
    TextView mTvOpenWallet;
    NestedScrollView mScrollBank;
    /**
     * Set in onCreate when any entry has bind type 1. walletPayPosition then holds the last such
     * index and otherwise stays 0, so this flag tells a wallet entry at index 0 apart from no
     * wallet entry at all.
     */
    private boolean hasWalletOpenUnionPay = false;
    private boolean isWalletOpen;
    private String walletBalance;
    private WalletInfoResponse walletInfo;
    private int status = 0;
    private String msg;
    private int walletPayPosition = 0;

    @Override
    protected void onCreate() {
        super.onCreate();
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mLlAddBankcard = (LinearLayout) findViewById(R.id.ll_add_bankcard);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mLlBankcard = (LinearLayout) findViewById(R.id.ll_bankCard);
        mLlWallet = (LinearLayout) findViewById(R.id.ll_wallet);
        mTvWalletName = (TextView) findViewById(R.id.tv_wallet_name);
        mTvWalletBalance = (TextView) findViewById(R.id.tv_wallet_balance);
        mTvOpenWallet = (TextView) findViewById(R.id.tv_open_wallet);
        mIvWalletSelect = (ImageView) findViewById(R.id.iv_wallet_select);
        mScrollBank = (NestedScrollView) findViewById(R.id.scroll_bank);
        // Empties the container so it holds only the rows built below.
        mLlBankcard.removeAllViews();
        if(bankCardListResults != null && bankCardListResults.size() != 0) {
            for(int i = 0; i < bankCardListResults.size(); i ++) {
                BankCardListResult bankCard = bankCardListResults.get(i);
                // Bind type 1 entries get no row of their own; they only mark the wallet's
                // position. Entries with any bind type other than 1 or 2 are skipped.
                if (bankCard.getBindType() == 1) {
                    hasWalletOpenUnionPay = true;
                    walletPayPosition = i;
                } else if (bankCard.getBindType() == 2) {
                    View convertView = LayoutInflater.from(mContext).inflate(R.layout.unionpay_item_bankcard, mLlBankcard, false);
                    ImageView ivBankLogo = convertView.findViewById(R.id.iv_bank_logo);
                    TextView tvBankName = convertView.findViewById(R.id.tv_bank_name);
                    TextView tvBankNumber = convertView.findViewById(R.id.tv_bank_number);
                    ImageView ivBackSelect = convertView.findViewById(R.id.iv_bank_select);
                    ImageLoader.loadImg(mContext, bankCard.getLogoPayUrl(), 0, ivBankLogo);
                    tvBankName.setText(bankCard.getBankName());
                    // Shows the last four characters of the card number, e.g. a number ending 5678
                    // shows (5678). The number needs at least four characters, or substring
                    // throws.
                    tvBankNumber.setText(String.format(Locale.CHINA, "(%s)", bankCard.getBankCardNo().substring(bankCard.getBankCardNo().length() - 4)));
                    // Sets the initial selection mark. With a wallet entry at index 0 and the
                    // wallet closed, the wallet row carries no mark, so the entry at index 1 is
                    // marked. Otherwise the entry at index 0 is marked; when that entry is an open
                    // wallet, no card is marked. Only entries already seen count, so a wallet
                    // entry later in the list does not affect this choice.
                    if (walletPayPosition == 0 && hasWalletOpenUnionPay && !isWalletOpen) {//有电子钱包置顶，电子钱包未开通，选择银行卡首选项
                        ivBackSelect.setImageResource(1 == i ? R.drawable.wallet_ic_prompt_select : R.drawable.wallet_ic_prompt_normal);
                    } else {//其余情况电子钱包不会在银行卡里显示或不会选中，所以银行卡第一个选中
                        ivBackSelect.setImageResource(i == 0 ? R.drawable.wallet_ic_prompt_select : R.drawable.wallet_ic_prompt_normal);
                    }
                    // The loop variable is not effectively final, so it is copied for the lambda.
                    // The row then reports its own list index, after dismiss is requested.
                    final int tmp = i;
                    convertView.setOnClickListener((v) -> {
                        if (ButtonUtils.isFastDoubleClick())
                            return;
                        if (mOnPopupClickListener != null) {
                            dismiss();
                            mOnPopupClickListener.onBankcardItemClick(tmp);
                        }
                    });
                    mLlBankcard.addView(convertView);
                }

            }
            // && binds before ||, so this reads size > 4, or size == 4 with no wallet entry. It
            // fixes the scroll area at 240dp. E.g. five entries including one wallet give four
            // cards and the cap, while four entries including one wallet give three cards and no
            // cap.
            if (bankCardListResults.size() > 4 || bankCardListResults.size() == 4 && !hasWalletOpenUnionPay) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mScrollBank.getLayoutParams();
                layoutParams.height = CommonUtils.dp2px(mContext, 240);
                mScrollBank.setLayoutParams(layoutParams);
            }
        }
        // The wallet row takes one of three forms. Open with a list entry, it is selectable and
        // shows the balance. Open without one, it shows the balance and routes taps to
        // onWalletOpenUnionPayClick. Not open, it shows status text and at most an open-wallet
        // action.
        if(isWalletOpen) {
            if(hasWalletOpenUnionPay) {
                mTvWalletName.setText("电子钱包");
                mTvWalletBalance.setText(String.format(Locale.CHINA, "(¥%s元)", walletBalance));
                // The wallet is marked only when its entry sits at index 0, which matches the card
                // loop marking no card in that case. A tap reports that index the same way a card
                // row does.
                mIvWalletSelect.setImageResource(walletPayPosition == 0 ? R.drawable.wallet_ic_prompt_select : R.drawable.wallet_ic_prompt_normal);
                mIvWalletSelect.setVisibility(View.VISIBLE);
                mTvWalletBalance.setVisibility(View.VISIBLE);
                mTvOpenWallet.setVisibility(View.GONE);
                final int tmp = walletPayPosition;
                mLlWallet.setOnClickListener((v) -> {
                    if(ButtonUtils.isFastDoubleClick(R.id.ll_wallet))
                        return;
                    if(mOnPopupClickListener != null) {
                        dismiss();
                        mOnPopupClickListener.onBankcardItemClick(tmp);
                    }
                });
            } else {
                mTvWalletName.setText("电子钱包");
                mTvWalletBalance.setText(String.format(Locale.CHINA, "(¥%s元)", walletBalance));
                mTvWalletBalance.setVisibility(View.VISIBLE);
                mIvWalletSelect.setVisibility(View.GONE);
                mTvOpenWallet.setVisibility(View.VISIBLE);
                mTvOpenWallet.setText("立即开通");
                mLlWallet.setOnClickListener((v) -> {
                    if(ButtonUtils.isFastDoubleClick(R.id.ll_wallet))
                        return;
                    if(mOnPopupClickListener != null) {
                        dismiss();
                        mOnPopupClickListener.onWalletOpenUnionPayClick();
                    }
                });
            }
        } else {
            String tvWalletName;
            String tvOpenWalletMsg;
            // isOpen means the open-wallet action is offered. It is true only when walletInfo is
            // null or neither isAccept nor isUndinding holds. It picks the blue or gray text color
            // and decides whether the row gets a click handler at all.
            boolean isOpen = false;
            if(walletInfo != null) {
                if(walletInfo.isAccept()) {
                    tvWalletName = Utils.getApp().getString(R.string.unionpay_wallet_accept);
                    tvOpenWalletMsg = Utils.getApp().getString(R.string.unionpay_wallet_accept_msg);
                    isOpen = false;
                } else if(walletInfo.isUndinding()) {
                    tvWalletName = Utils.getApp().getString(R.string.unionpay_wallet_unbinding);
                    tvOpenWalletMsg = Utils.getApp().getString(R.string.unionpay_wallet_unbinding_msg);
                    isOpen = false;
                } else {
                    tvWalletName = "电子钱包未开通";
                    tvOpenWalletMsg = "开通钱包";
                    isOpen = true;
                }
            } else {
                tvWalletName = "电子钱包未开通";
                tvOpenWalletMsg = "开通钱包";
                isOpen = true;
            }
            mTvWalletName.setText(tvWalletName);
            mTvWalletBalance.setVisibility(View.GONE);
            mIvWalletSelect.setVisibility(View.GONE);
            mTvOpenWallet.setVisibility(View.VISIBLE);
            mTvOpenWallet.setText(tvOpenWalletMsg);
            mTvOpenWallet.setTextColor(Utils.getApp().getResources().getColor(isOpen?R.color.pay_text_blue:R.color.pay_text_gray_757575));
            if(isOpen) {
                mLlWallet.setOnClickListener((v) -> {
                    if(ButtonUtils.isFastDoubleClick(R.id.ll_wallet))
                        return;
                    // A status of 0x2A4 blocks opening and shows msg, or a fixed fallback text
                    // when msg is empty. In either case the popup dismisses, even with no listener
                    // set.
                    if (status == 0x2A4) {
                        ToastUtils.showShort(TextUtils.isEmpty(msg) ? "证件号对应的电子钱包已开通，无法再次开通" : msg);
                    }else {
                        if (mOnPopupClickListener != null) {
                            mOnPopupClickListener.onOpenWalletClick();
                        }
                    }
                    dismiss();
                });
            }
        }
        // Close and cancel behave alike: both report onPayQueryAction and dismiss only when a
        // listener is set.
        mIvClose.setOnClickListener(v -> {
            if(ButtonUtils.isFastDoubleClick(R.id.iv_close))
                return;
            if(mOnPopupClickListener != null) {
                mOnPopupClickListener.onPayQueryAction();
                dismiss();
            }
        });

        mTvCancel.setOnClickListener(v -> {
            if(ButtonUtils.isFastDoubleClick(R.id.tv_cancel))
                return;
            if(mOnPopupClickListener != null) {
                mOnPopupClickListener.onPayQueryAction();
                dismiss();
            }
        });

        // Like the card and wallet rows, this dismisses before calling back.
        mLlAddBankcard.setOnClickListener(v -> {
            if(ButtonUtils.isFastDoubleClick(R.id.ll_add_bankcard))
                return;
            if(mOnPopupClickListener != null) {
                dismiss();
                mOnPopupClickListener.onAddBankcardClick();
            }
        });

        // Container taps have no double-tap guard, unlike every other handler in this popup.
        bottomPopupContainer.setOnClickListener(v -> {
            if(mOnPopupClickListener != null) {
                mOnPopupClickListener.onPayQueryAction();
                dismiss();
            }
        });
    }

    /**
     * Caps the height at 85% of the window height, truncated to int.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    private OnPopupClickListener mOnPopupClickListener;

    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        mOnPopupClickListener = onPopupClickListener;
    }

    public interface OnPopupClickListener {
        void onPayQueryAction();

        void onAddBankcardClick();

        void onBankcardItemClick(int position);

        void onOpenWalletClick();

        void onWalletOpenUnionPayClick();
    }
}
