/*
 * Pulls only the resultStatus value out of an Alipay result string by splitting on semicolons and
 * stripping the braces.
 */
package com.norlario.qd.core.base.pay;

import android.text.TextUtils;

/**
 * Parses the result string of the Alipay SDK's pay call, of the form
 * "resultStatus={9000};memo={...};result={...}".
 */
public class PayResult {

    private String resultStatus = "";

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String prefix = "resultStatus={";
        // Example: for "resultStatus={9000};memo={}", the part "resultStatus={9000}" is cut from
        // index 14 to length−1, giving "9000". If several parts match, the last one wins.
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith(prefix) && resultParam.endsWith("}")) {
                resultStatus = resultParam.substring(prefix.length(), resultParam.length() - 1);
            }
        }
    }

    /**
     * "9000" paid, "8000" in progress, "6001" cancelled; "" when the string had no status.
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
