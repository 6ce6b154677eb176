/*
 * Declares a reply type that has no fields or methods of its own.
 */
package com.dallanex.qingdaonfc.httplib.bean.reply;

public class FreeCardChargeConfirmRes {

}
