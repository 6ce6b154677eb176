/*
 * Builds a command string from an amount and a type and writes it out through a ZSCBleBusiness,
 * and offers a network check that throws when offline. One shared instance is made lazily by
 * getInstance and keeps the first Context it is given. The constructor takes its ZSCBleBusiness
 * from ZSCBleBusiness.getInstance(), and setZSCOrderBusiness can replace it before getQuancunInit
 * writes through it.
 */
package com.norlario.qd.module.qdt.business;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.Utils;
import com.norlario.qd.module.qdt.bean.ZSCRequest2061;
import com.norlario.qd.module.qdt.bean.ZSCRequest2062;
import com.norlario.qd.module.qdt.constant.CommonConstant;
import com.norlario.qd.module.qdt.utils.ByteUtil;
import com.google.gson.Gson;

public class ZSCOrderBusiness {

    public static final String TAG = "OrderBusiness";
    public String MacTeger;
    protected ZSCRequest2061 request2061;
    protected ZSCRequest2062 request2062;
    public String messageDateTime;

    private ZSCBleBusiness mBleBusiness;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 静态订单管理对象
     */
    private static ZSCOrderBusiness mOrderBusiness;
    /**
     * gson对象
     */
    private static Gson gson;

    public ZSCOrderBusiness(Context context) {
        this.mContext = context;
        mBleBusiness = ZSCBleBusiness.getInstance();
        // gson is static but reassigned by every construction; through getInstance that happens
        // only once.
        gson = new Gson();
    }

    /**
     * 单例获取订单管理对象
     *
     * @param context
     * @return ZSCOrderBusiness
     */
    public static ZSCOrderBusiness getInstance(Context context) {
        // The first caller's Context is kept, and contexts passed on later calls are ignored.
        if (mOrderBusiness == null) {
            mOrderBusiness = new ZSCOrderBusiness(context);
        }
        return mOrderBusiness;
    }

    /**
     * 设置蓝牙业务对象
     *
     * @param bleBusiness
     */
    public void setZSCOrderBusiness(ZSCBleBusiness bleBusiness) {
        mBleBusiness = bleBusiness;

    }

    /**
     * 判断网络连接
     *
     * @return boolean
     * @throws Exception
     */
    public static boolean checkInternetConnection() throws Exception {
        // Returns true or throws with a message and never returns false, so callers must treat the
        // exception as the offline case.
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // test for connection
        if (activeNetworkInfo != null
                && activeNetworkInfo.isAvailable()) {
            return true;
        } else {
            throw new Exception("网络连接有误，请检查您的网络。");
        }
    }


    /**
     * 余额初始化
     */
    public void getQuancunInit(String type, int amount) {
        StringBuffer quancunData = new StringBuffer();
        // The message is this fixed prefix, then the amount as hex padded to eight characters,
        // then a POS id constant: type "11" picks CDB_POSID and every other type picks ZSC_POSID.
        // An amount of 1000 becomes "3e8" before padding.
        quancunData.append("B4010A");//支持领取金额长度
        //领取的额度
        String amountStr = Integer.toHexString(amount);
        amountStr = ByteUtil.appendLengthForMessage(amountStr, 8);
        quancunData.append(amountStr);
        String sp = type.equals("11") ? CommonConstant.CDB_POSID : CommonConstant.ZSC_POSID;
        quancunData.append(sp);
        mBleBusiness.writeDate(type, quancunData.toString());
    }

}
