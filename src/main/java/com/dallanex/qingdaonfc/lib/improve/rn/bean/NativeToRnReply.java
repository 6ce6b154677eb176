/*
 * Reply that native code sends to React Native, made of a result code, a balance and a message.
 * The constants are the code values for its known cases. The constructor leaves msg null.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.bean;

public class NativeToRnReply {
    public static final int SEND_BALANCE = 100;
    public static final int SEND_HALF_CARD_REFUND_SUCCESS = 200;
    public static final int EVENT_INVOICE_SCAN = 30001;
    public int code; //业务处理结果码
    public String balance;
    public String msg;

    public NativeToRnReply(int code, String balance) {
        this.code = code;
        this.balance = balance;
    }

}
