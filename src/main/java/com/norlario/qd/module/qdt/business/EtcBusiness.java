/*
 * Singleton holding a Context and a Gson instance, plus an EtcCallBack interface with string
 * success and fail callbacks. getInstance is not synchronized, and it keeps the context from its
 * first call and ignores later ones.
 */
package com.norlario.qd.module.qdt.business;

import android.content.Context;

import com.norlario.qd.core.business.BaseBusiness;
import com.google.gson.Gson;

public class EtcBusiness extends BaseBusiness {
    private static EtcBusiness mEtcBusiness;
    private Context mContext;
    public static final String TAG = "EtcBusiness";
    private static Gson gson = new Gson();

    public interface EtcCallBack {
        void success(String object);

        void fail(String string);
    }

    /**
     * Public, so direct construction bypasses the singleton. Each construction also replaces the
     * static gson shared by all instances.
     */
    public EtcBusiness(Context context) {
        this.mContext = context;
        gson = new Gson();
    }

    public static EtcBusiness getInstance(Context context) {
        if (mEtcBusiness == null) {
            mEtcBusiness = new EtcBusiness(context);
        }
        return mEtcBusiness;
    }

}
