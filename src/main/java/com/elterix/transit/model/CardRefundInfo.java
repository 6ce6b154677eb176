/*
 * Refund state of a card: the fee as text, timestamps, a status code and two flags. Fee getters
 * report zero unless refundStatus is 0 or 1 and the fee text is all digits. hasServiceCharge
 * combines that parsed fee with the isRefundServiceCharge flag.
 */
package com.elterix.transit.model;

import android.text.TextUtils;

public class CardRefundInfo {


    /**
     * depositFee : 0
     * depositTime : null
     * refundCardTime : null
     * refundStatus : 0
     */

    private String depositFee;
    private long depositTime;
    private long refundCardTime;
    private int refundStatus;
    private String serviceChargeRefundableTime;


    /**
     * No setter; only filled by deserialization or left false.
     */
    private boolean isRefundServiceCharge;
    private boolean isLimitRefundCardTime;

    public String getDepositFee() {

        // Any status other than 0 or 1 zeroes the fee. For example, status 2 with fee "300"
        // returns "0".
        if (refundStatus != 0 && refundStatus != 1) {
            return "0";
        }
        // An empty string counts as digits-only and is returned unchanged.
        if (!TextUtils.isDigitsOnly(depositFee)) {
            return "0";
        }
        return depositFee;
    }

    public long getDepositTime() {
        return depositTime;
    }

    public long getRefundCardTime() {
        return refundCardTime;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    /**
     * 手续费可退时间
     */
    public String getServiceChargeRefundableTime() {
        return serviceChargeRefundableTime;
    }

    public int getServiceChange() {
        if (refundStatus != 0 && refundStatus != 1) {
            return 0;
        }
        if (TextUtils.isEmpty(depositFee) || !TextUtils.isDigitsOnly(depositFee)) {
            return 0;
        }
        // Parses the digits, so "300" gives 300. A digit string beyond the int range throws
        // NumberFormatException.
        return Integer.parseInt(this.depositFee);
    }

    /**
     * 是否有手续费
     */
    public boolean hasServiceCharge() {
        // Requires both a positive parsed fee and the flag; fee "0" or a false flag gives false.
        return getServiceChange() > 0 && isRefundServiceCharge();
    }


    public boolean isLimitRefundCardTime() {
        return isLimitRefundCardTime;
    }

    public boolean isRefundServiceCharge() {
        return isRefundServiceCharge;
    }
}
