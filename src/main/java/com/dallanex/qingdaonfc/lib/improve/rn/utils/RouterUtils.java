/*
 * Maps TypeCode strings to Actions strings using a table built once when the class loads.
 * getAction returns "" for a null or empty code and otherwise returns the table entry. That entry
 * is itself "" for several codes, and it is null for codes with no entry, such as
 * TypeCode.STU_CARD, REAL_TIME_BUS and HEADER_TAKE.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * RN跳转：类型code到Action的映射
 */
public class RouterUtils {
    private static final Map<String, String> TYPE_CODE_TO_ACTION = new HashMap<>();

    static {
        TYPE_CODE_TO_ACTION.put(TypeCode.LOGIN, Actions.LOGIN);
        TYPE_CODE_TO_ACTION.put(TypeCode.SCAN_FOR_RIDE, Actions.SCAN_FOR_RIDE);
        TYPE_CODE_TO_ACTION.put(TypeCode.RECHARGE, Actions.RECHARGE);
        TYPE_CODE_TO_ACTION.put(TypeCode.READ_BALANCE, Actions.READ_BALANCE);
        TYPE_CODE_TO_ACTION.put(TypeCode.READ_BALANCE_FROM_NUM, Actions.READ_BALANCE_FROM_NUM);
        TYPE_CODE_TO_ACTION.put(TypeCode.CONSUME_RECORD, Actions.CONSUME_RECORD);
        TYPE_CODE_TO_ACTION.put(TypeCode.ELECTRONIC_INVOICE, Actions.ELECTRONIC_INVOICE);
        TYPE_CODE_TO_ACTION.put(TypeCode.MORE, Actions.MORE);
        TYPE_CODE_TO_ACTION.put(TypeCode.STUDENTS_CARD, Actions.STUDENTS_CARD);
        TYPE_CODE_TO_ACTION.put(TypeCode.ORDER_QUERY, Actions.ORDER_QUERY);
        TYPE_CODE_TO_ACTION.put(TypeCode.WRITE_CARD, Actions.WRITE_CARD);
        TYPE_CODE_TO_ACTION.put(TypeCode.SUCTION_CARD, Actions.SUCTION_CARD);
    }


    public static String getAction(String typeCode) {

        if (TextUtils.isEmpty(typeCode)) {
            return "";
        }

        // Callers must test the result for both null and empty: "1004" yields the invoice activity
        // name, "1003" yields "", and "1014" yields null.
        return TYPE_CODE_TO_ACTION.get(typeCode);
    }

}
