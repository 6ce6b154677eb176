/*
 * Holds an empty class; the GXDrugModuleNew constructor uses the core library's RetrofitHelper
 * instead.
 */
package com.valtabex.qq.zxgylibrary.service.manager;

public class RetrofitHelper {

}
