package com.dallanex.qingdaonfc.lib.apdu.executor;

import android.nfc.tech.IsoDep;

import com.dallanex.qingdaonfc.lib.apdu.tech.ApduRequest;
import com.dallanex.qingdaonfc.lib.apdu.tech.ApduResponse;
import com.dallanex.qingdaonfc.lib.exception.OpenChannelExceptions;

/**
 * APDU执行器基类。
 * 负责连接卡片、执行APDU指令、断开连接
 *
 */
public interface BaseApduExecutor {

    boolean isConnect();

    void connect() throws OpenChannelExceptions;


    /**
     * 执行APDU指令
     *
     * @param apdu APDU指令
     * @return 执行结果
     */

    byte[] execute(String apdu) throws Exception;

    /**
     * 执行APDU指令,但跳过检测错误
     *
     * @param apdu APDU指令
     * @return 执行结果
     */
    byte[] executeNoCheck(String apdu) throws Exception;

    /**
     * Byte form of executeNoCheck: the command goes out as given, with no hex parsing and no
     * status-word check.
     */
    byte[] executeNoCheck(byte[] apdu) throws Exception;

    /**
     * 运行Apdu指令请求
     *
     * @param request APDU请求
     */
    ApduResponse runApdu(ApduRequest request) throws OpenChannelExceptions;

    IsoDep getIsoDep();

    /**
     * Closes the card link opened by connect().
     */
    public void shutdown();
}
