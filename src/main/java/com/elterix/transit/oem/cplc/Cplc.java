/*
 * Carries the secure-element details returned by a wallet query (seid, cplc, user id and wallet
 * version) and applies checks that depend on the device. CplcApi has Gson fill it and calls
 * isSupportedVersion on it before returning it to callers.
 */
package com.elterix.transit.oem.cplc;

import android.text.TextUtils;

import com.elterix.transit.PreferenceUtils;
import com.elterix.transit.oem.CoreUtils;

public class Cplc {
    private String seid;
    private String cplc;
    private String userId;
    private String walletVersionCode;

    public String getCplc() {
        return cplc;
    }

    public String getSeid() {
        return seid;
    }

    public String getUserId() {
        // Uses the field when it is non-empty, otherwise the stored id. Either way the chosen id
        // goes to createUserId, and the value read back from PreferenceUtils is returned, so each
        // call touches the preference store.
        String id = userId;
        if (TextUtils.isEmpty(id)) {
            id = PreferenceUtils.getUserId();
        }
        PreferenceUtils.createUserId(id);
        return PreferenceUtils.getUserId();
    }

    public String getWalletVersionCode() {
        return walletVersionCode;
    }

    public boolean isSupportedVersion() {
        // Only the isVivo and isHonor devices are gated, against 42000 and 90004000 respectively.
        // A null or non-numeric version string fails the check, and every other device passes.
        if (CoreUtils.isVivo()) {
            try {
                return Integer.parseInt(walletVersionCode) >= 42000;
            } catch (NumberFormatException e) {
                return false;
            }
        } else if (CoreUtils.isHonor()) {
            try {
                return Integer.parseInt(walletVersionCode) >= 90004000;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "" + seid +
                '\'' + "" + cplc + '\'' +
                ", userId='" + userId + '\'' +
                ", walletVersionCode='" + walletVersionCode + '\'' +
                '}';
    }
}
