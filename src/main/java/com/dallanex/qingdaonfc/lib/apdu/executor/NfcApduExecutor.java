/*
 * Sends APDU commands to a card over an Android IsoDep link and turns failures into library
 * exceptions. runApdu opens the link through connect, then hands this executor to an ApduRequest,
 * which calls execute or executeNoCheck for each command. execute adds a status-word check on top
 * of executeNoCheck and keeps the last failing reply in error, which getError reads back;
 * executeNoCheck never touches error.
 */
package com.dallanex.qingdaonfc.lib.apdu.executor;

import android.nfc.tech.IsoDep;

import com.dallanex.qingdaonfc.lib.apdu.tech.ApduRequest;
import com.dallanex.qingdaonfc.lib.apdu.tech.ApduResponse;
import com.dallanex.qingdaonfc.lib.exception.ApduException;
import com.dallanex.qingdaonfc.lib.exception.OpenChannelExceptions;
import com.dallanex.qingdaonfc.lib.utils.CharUtils;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.TransportUtils;

import java.io.IOException;

public class NfcApduExecutor implements BaseApduExecutor {
    private IsoDep mIsoDep;
    private static final String TAG = "NfcApduExecutor";
    private String error;


    public NfcApduExecutor(IsoDep isoDep) {
        LogUtils.e("创建了NfcApduExecutor");
        this.mIsoDep = isoDep;
    }


    @Override
    public boolean isConnect() {
        if (mIsoDep != null && mIsoDep.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public ApduResponse runApdu(ApduRequest request) throws OpenChannelExceptions {
        // Any failure, from connect or from the request, including a non-9000 status thrown by
        // execute, comes out as OpenChannelExceptions code 10001 without the original exception
        // attached.
        try {
            connect();
            return request.run(this);
        } catch (Exception e) {
            throw new OpenChannelExceptions(10001);
        }
    }

    @Override
    public void connect() throws OpenChannelExceptions {
        try {
            // Connecting only when not already connected lets runApdu be called again on the same
            // tag; the 5000 ms transceive timeout is set only on a fresh connect.
            if (!isConnect()) {
                mIsoDep.connect();
                mIsoDep.setTimeout(5000);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            throw new OpenChannelExceptions(10004);
        }
    }

    @Override
    public byte[] execute(String apdu) throws Exception {
        byte[] result = executeNoCheck(apdu);
        checkError(result);
        return result;
    }

    @Override
    public byte[] executeNoCheck(String apdu) throws Exception {
        try {
            LogUtils.e("-> " + apdu);
            // The hex string becomes bytes before sending; an exception from transceive is wrapped
            // in ApduException, while an Error is rethrown as a new Error carrying only its
            // message.
            byte[] result = mIsoDep.transceive(TransportUtils.hexStringToBytes(apdu));
            LogUtils.e("<- " + TransportUtils.bytesToHexString(result));
            return result;
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            throw new ApduException(e);
        } catch (Error e) {
            LogUtils.d(e.getMessage());
            throw new Error(e.getMessage());
        }
    }

    @Override
    public byte[] executeNoCheck(byte[] apdu) throws Exception {
        try {
            LogUtils.e("-> " + TransportUtils.bytesToHexString(apdu));
            byte[] result = mIsoDep.transceive(apdu);
            LogUtils.e("<- " + TransportUtils.bytesToHexString(result));
            return result;
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            throw new ApduException(e);
        } catch (Error e) {
            LogUtils.d(e.getMessage());
            throw new Error(e.getMessage());
        }

    }

    private void checkError(byte[] result) throws Exception {
        // Only an exact 9000 status passes. Any other status stores the whole reply, data and
        // status word, as hex in error and throws it as the message, while a pass clears error.
        if (TransportUtils.getSW1SW2(result) != 0x9000) {
            error = CharUtils.bytesToHexString(result);
            LogUtils.e("错误返回码:" + error);
            throw new Exception(error);
        } else {
            error = null;
        }
    }

    public String getError() {
        return error;
    }

    @Override
    public void shutdown() {
        try {
            LogUtils.e("关闭SEService的远程服务");
            // Closing is skipped when there is no IsoDep or it is not connected; an IOException
            // from close is rethrown unchecked.
            if (mIsoDep != null && mIsoDep.isConnected()) {
                LogUtils.e("关闭SEService的远程服务1==");
                mIsoDep.close();
            }
        } catch (IOException e) {
            LogUtils.e("关闭SEService的远程服务2");
            e.printStackTrace();
            throw new RuntimeException("fail", e);
        }
    }

    @Override
    public IsoDep getIsoDep() {
        return mIsoDep;
    }
}
