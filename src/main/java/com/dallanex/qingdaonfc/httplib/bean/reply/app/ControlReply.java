/*
 * Adds four public strings, invoice, code2d, pay and etc, to what QDTBaseRes.QDTCode carries.
 * There are no accessors and no checks.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply.app;

import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;

public class ControlReply  extends QDTBaseRes.QDTCode{

    public String invoice;
    public String code2d;
    public String pay;
    public String etc;

}
