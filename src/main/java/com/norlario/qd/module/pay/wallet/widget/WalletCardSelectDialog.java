/*
 * Shows a bottom sheet of bank cards for recharge or withdrawal, wrapping a Dialog rather than
 * extending it. The constructor builds the window with init, then setupData adds one row per
 * non-null card followed by an add-card row, and marks lastCardBean as selected. chooseIcons holds
 * each row's selection icon in the same order as the non-null entries of cardList, and chooseCard
 * depends on that order to match list positions to icons. Tapping a card updates the icons and
 * reports the card. Tapping the add row reports onNewCarClick and dismisses.
 */
package com.norlario.qd.module.pay.wallet.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.module.pay.R;
import com.norlario.qd.module.pay.bean.CardBean;

import java.util.ArrayList;
import java.util.List;

public class WalletCardSelectDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private TextView chooseTitle, addName;
    private LinearLayout chooseContainer;
    private ImageView chooseClose;
    private ChooseCardListener chooseCardListener;
    /**
     * 0=充值；1=提现
     */
    private int type;
    private ArrayList<CardBean> cardList;
    private CardBean lastCardBean;
    private ArrayList<ImageView> chooseIcons;

    public WalletCardSelectDialog(Context context, int type, List<CardBean> cardList, CardBean lastCardBean, ChooseCardListener chooseCardListener) {
        this.context = context;
        this.type = type;
        this.chooseCardListener = chooseCardListener;
        // The list must be non-null and an ArrayList at runtime, otherwise this cast or the loop
        // in setupData fails.
        this.cardList = (ArrayList<CardBean>) cardList;
        this.lastCardBean = lastCardBean;
        // init must run first because setupData adds rows to chooseContainer, which init creates.
        init();
        setupData();
    }

    private void init() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.wallet_dialog_choose, null);
        chooseTitle = dialogView.findViewById(R.id.choose_title);
        chooseClose = dialogView.findViewById(R.id.choose_close);
        chooseClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        chooseContainer = dialogView.findViewById(R.id.choose_container);

        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        // Bottom gravity with a match-parent width makes the sheet span the screen along the
        // bottom edge.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dropping the listener means any later row taps, including after a second show,
                // no longer produce callbacks.
                chooseCardListener = null;
            }
        });
    }

    private void setupData() {
        LayoutInflater inflater = LayoutInflater.from(context);
        chooseIcons = new ArrayList<>();
        // Null cards get no row and no icon, which keeps chooseIcons aligned with the non-null
        // cards only.
        for (CardBean card : cardList) {
            if (card != null) {
                View cardView = inflater.inflate(R.layout.wallet_item_card, chooseContainer, false);
                setupCardItem(cardView, card);
                chooseContainer.addView(cardView);
            }
        }

        // The add row always comes last. onClick recognises it by its add_layout id.
        View addView = inflater.inflate(R.layout.wallet_item_addcard, chooseContainer, false);
        chooseContainer.addView(addView);
        addView.setOnClickListener(this);
        addName = addView.findViewById(R.id.add_name);
        addName.setText(isRecharge() ? R.string.wallet_recharge_addcard : R.string.wallet_withdraw_addcard);

        // If lastCardBean is non-null, this fires onChooseCard during construction, before the
        // dialog is ever shown.
        chooseCard(lastCardBean);
    }

    /**
     * Only 0 counts as recharge. Any other value gets the withdrawal add-card label.
     */
    private boolean isRecharge() {
        return type == 0;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Card rows carry their CardBean as the view tag, set in setupCardItem, so a tap on a row
        // resolves straight to its card.
        int id = v.getId();
        if (id == R.id.add_layout) {
            if (chooseCardListener != null) {
                chooseCardListener.onNewCarClick();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (id == R.id.choose_layout) {
            CardBean card = (CardBean) v.getTag();
            chooseCard(card);
        }
    }

    private void setupCardItem(View view, CardBean card) {
        if (view == null || card == null) return;
        ImageView chooseIcon = view.findViewById(R.id.choose_icon);
        TextView chooseName = view.findViewById(R.id.choose_name), chooseLimit = view.findViewById(R.id.choose_limit);
        ImageView select = view.findViewById(R.id.choose_select);
        view.setOnClickListener(this);
        view.setTag(card);
        ImageLoader.loadImg(context, card.getLogo(), 0, chooseIcon);
        // The label is the bank name, the fixed "储蓄卡" text, then the result of getBankCard4NO
        // applied to the bind medium.
        chooseName.setText(card.getCardBankName() + "储蓄卡" + CommonUtils.getBankCard4NO(card.getBindMedium()));
        chooseLimit.setVisibility(View.GONE);
        chooseIcons.add(select);
    }


    /**
     * Cards are matched by bindMedium, so every card sharing that value is marked, and two null
     * values count as equal. iconIndex advances only on non-null entries. For example, with [A,
     * null, B], choosing B reaches i = 2 with iconIndex 1. A card not in the list leaves every
     * icon unselected, but it is still reported.
     */
    private void chooseCard(CardBean card) {
        if (card == null) return;
        int iconIndex = 0;
        for (int i = 0; i < cardList.size(); i++) {
            CardBean card1 = cardList.get(i);
            if (card1 == null) continue;
            if (TextUtils.equals(card1.getBindMedium(), card.getBindMedium())) {
                chooseIcons.get(iconIndex).setImageResource(R.drawable.wallet_ic_prompt_select);
            } else {
                chooseIcons.get(iconIndex).setImageResource(R.drawable.wallet_ic_prompt_normal);
            }
            iconIndex++;
        }
        if (chooseCardListener != null) {
            chooseCardListener.onChooseCard(card);
        }
    }

    public interface ChooseCardListener {
        void onNewCarClick();

        void onChooseCard(CardBean card);
    }
}
