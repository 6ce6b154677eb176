/*
 * Process-wide singleton holding the last phone NFC card's display data (balance, type, ids, metro
 * times) as public mutable strings, plus an NFC-support flag. getInstance creates it lazily with
 * double-checked locking. During that first creation it also initialises ContentManager with the
 * utilcode Application if ContentManager has none yet, so later ContentManager.getInstance() calls
 * return an instance.
 */
package com.dallanex.qingdaonfc.lib;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dallanex.qingdaonfc.lib.common.ContentManager;

/**
 * State of the NFC library for the whole process: the phone NFC card last read and the app
 * context. Its first use also prepares ContentManager.
 */
public class QdtApplication {
    /**
     * volatile so the unlocked null check in getInstance sees a fully built instance.
     */
    private static volatile QdtApplication sInstance;

    //手机NFC卡余额(元)
    public String PHONE_MONEY = "";
    //手机NFC卡类型
    public String PHONE_TYPE = "";
    //手机品牌
    public String PHONE_BRAND = "";
    public String PHONE_CARD_ID = "";
    public String PHONE_CARD_NO = "";
    public String PHONE_CARD_KIND = "";
    public String PHONE_NFC_CARD_NO = "";
    //地铁进站时间
    public String DITIE_NFC_JZ_TIME = "";
    //地铁出站时间
    public String DITIE_NFC_CZ_TIME = "";
    public String DITIE_NFC_CARD_STATC = "";
    public String DITIE_NFC_MONEY_STATC = "";
    public boolean WEIXIN_STUTA = false;

    private boolean isSupportNFC;

    private QdtApplication() {
    }

    public static QdtApplication getInstance() {
        if (sInstance == null) {
            synchronized (QdtApplication.class) {
                if (sInstance == null) {
                    // Runs only during the first creation; a ContentManager that was set up
                    // earlier is left as it is.
                    if (ContentManager.getInstance() == null) {
                        ContentManager.init(getContext());
                    }
                    sInstance = new QdtApplication();
                }
            }
        }
        return sInstance;
    }

    public static Context getContext() {
        return Utils.getApp();
    }

    public void setIsSupportNFC(boolean isSupportNFC) {
        this.isSupportNFC = isSupportNFC;
    }

    public boolean isSupportNFC() {
        return isSupportNFC;
    }
}
