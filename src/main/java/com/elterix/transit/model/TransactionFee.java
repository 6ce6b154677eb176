/*
 * Applies the same "1"-flag rule for issue-card pricing, using cardPrice as the normal fee. It
 * also exposes recharge-amount strings with square brackets removed.
 */
package com.elterix.transit.model;

import android.text.TextUtils;

public class TransactionFee {

    private int cardPrice;
    private String rechargePrice;
    private String openCardRechargePrice;
    private String flag;
    private int promotionCardFee;
    private String normalAmount;


    public int getCardPrice() {
        return cardPrice;
    }

    public String getRechargePrice() {
        return rechargePrice;
    }

    /**
     * Removes every "[" and "]" and stores the result back into the field, so later calls work on
     * text that is already stripped. For example, "[10,20]" becomes "10,20". A null or empty value
     * returns "".
     */
    public String getOpenCardRechargeAmounts() {
        if (TextUtils.isEmpty(openCardRechargePrice)) {
            return "";
        }
        openCardRechargePrice = openCardRechargePrice.replace("[", "");
        return openCardRechargePrice = openCardRechargePrice.replace("]", "");
    }

    public boolean isIssueCardOnPromotion() {
        return "1".equals(flag);
    }

    /**
     * Example: cardPrice 2000 and promotionCardFee 1500 with flag "1" gives 500. Any other flag
     * gives 0.
     */
    public int getIssueCardDiscount() {
        return isIssueCardOnPromotion() ? (cardPrice - promotionCardFee) : 0;
    }

    public int getIssueCardFee() {
        return isIssueCardOnPromotion() ? promotionCardFee : cardPrice;
    }

    public int getPromotionCardFee() {
        return promotionCardFee;
    }

    public String getPromotionFlag() {
        return flag;
    }

    public String getRechargeAmounts() {
        if (TextUtils.isEmpty(rechargePrice)) {
            return "";
        }
        rechargePrice = rechargePrice.replace("[", "");
        return rechargePrice = rechargePrice.replace("]", "");
    }

    /**
     * A price of zero or below hides the card price.
     */
    public boolean showCardPrice() {
        return cardPrice > 0;
    }
}
