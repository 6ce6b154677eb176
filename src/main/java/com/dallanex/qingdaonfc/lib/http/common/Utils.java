/*
 * Passes yuan-to-fen string conversion on to MoneyUtils for the http layer.
 */
package com.dallanex.qingdaonfc.lib.http.common;

import com.dallanex.qingdaonfc.lib.utils.MoneyUtils;

/**
 * Amount helper of the http layer.
 */
public class Utils {

    public static String yuan2Fen(String yuan) {
        return MoneyUtils.yuan2Fen(yuan);
    }
}
