/*
 * Implements the secure element steps with the platform SEService. One service, reader, session
 * and channel are kept in fields, and each step uses the one before it, so calls go startService,
 * getReader, initSessionAbstract, openChannel or openChannel1, transmit, then shutdownSeService. A
 * step whose predecessor failed returns null or false, or logs, instead of throwing. The channel
 * calls are the exception: they pass on exceptions from the platform.
 */
package com.dallanex.qingdaonfc.lib.allterminal;

import android.content.Context;
import android.os.Build;
import android.se.omapi.Channel;
import android.se.omapi.Reader;
import android.se.omapi.SEService;
import android.se.omapi.Session;
import android.support.annotation.RequiresApi;

import com.dallanex.qingdaonfc.lib.utils.LogUtils;

import java.util.concurrent.Executor;

/**
 * Secure element access through the platform Open Mobile API (android.se.omapi, Android 9+).
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public class OMATestSEService extends AbstractOMATestSEService {
    //琴岛通卡应用
    private static final String AID = "A0000000032660869807010000000000";
    //地铁应用
    private static final String AID1 = "A00000063201010526600051494E4744";

    private SEService _seService;
    private Reader[] _readers;
    private Reader _reader;
    private Session _session;
    private Channel _channel;

    /**
     * Runs the connection callback right on the thread that delivers it, without handing it to
     * another executor.
     */
    private static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    @Override
    public void startService(Context context, final OnConnectListener listener) {
        obtainArrangeConnection(context, new SEService.OnConnectedListener() {
            @Override
            public void onConnected() {
                if (listener != null) {
                    listener.onConnect();
                }
            }
        });
    }

    public void obtainArrangeConnection(Context context, SEService.OnConnectedListener listener) {
        // Only the first call creates a service. Later calls, even with a new listener, do nothing
        // until shutdownSeService clears the field, so that new listener is never called.
        if (_seService == null) {
            try {
                _seService = new SEService(context, DIRECT, listener);
            } catch (Exception e) {
                LogUtils.i("new SEService异常：" + e.getMessage());
            }
        }
    }

    //本类用平台的SEService，不用SIMalliance的
    @Override
    public void obtainArrangeConnection(Context context, org.simalliance.openmobileapi.SEService.CallBack listener) {
        LogUtils.i("obtainArrangeConnection(SIMalliance) not used on Android 9+");
    }

    public Reader[] getReaders() {
        // Readers are re-read only while the service is connected; otherwise the last list or an
        // empty array is returned, so callers can loop without a null check.
        if (_seService != null && _seService.isConnected()) {
            _readers = _seService.getReaders();
        }
        return _readers == null ? new Reader[0] : _readers;
    }

    @Override
    public void getReader(String readerName) {
        // Cleared first so a failed lookup never leaves the previous reader in place; matching is
        // by prefix, e.g. "eSE" matches a reader named "eSE1".
        _reader = null;
        for (Reader reader : getReaders()) {
            if (reader.getName() != null && reader.getName().startsWith(readerName)) {
                _reader = reader;
                break;
            }
        }
        if (_reader == null) {
            LogUtils.i(readerName + " reader not exist");
        }
    }

    public Session initSession() {
        if (_reader == null) {
            return null;
        }
        try {
            _session = _reader.openSession();
        } catch (Exception e) {
            LogUtils.i("初始化session失败" + e.getMessage());
            _session = null;
        }
        return _session;
    }

    @Override
    public boolean initSessionAbstract() {
        return initSession() != null;
    }

    @Override
    public boolean openChannel() throws Exception {
        return open(AID);
    }

    @Override
    public boolean openChannel1() throws Exception {
        return open(AID1);
    }

    private boolean open(String aid) throws Exception {
        // Any earlier channel is closed first, so switching between the two applications leaves
        // only one channel open.
        if (_channel != null) {
            _channel.close();
            _channel = null;
        }
        if (_session == null) {
            return false;
        }
        // The AID hex string becomes the select bytes; if openBasicChannel returns null, this
        // method returns false.
        _channel = _session.openBasicChannel(CplcUtils.hexStringToBytes(aid));
        return _channel != null;
    }

    @Override
    public byte[] transmit(byte[] apduCmd) throws Exception {
        // Returns null instead of throwing when no open channel exists, so callers must check the
        // reply.
        if (_channel != null && _channel.isOpen()) {
            return _channel.transmit(apduCmd);
        }
        return null;
    }

    @Override
    public boolean isChannelOk() {
        // Only checks that some reader with a name exists; it does not look at _channel.
        for (Reader reader : getReaders()) {
            if (reader.getName() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void shutdownSeService() {
        try {
            if (_channel != null) {
                _channel.close();
            }
            if (_session != null) {
                _session.close();
            }
            if (_seService != null) {
                _seService.shutdown();
            }
        } catch (Exception e) {
            LogUtils.i("shutdownSeService异常" + e.getMessage());
        }
        // The fields are cleared even if a close threw, so the next obtainArrangeConnection builds
        // a fresh service.
        _channel = null;
        _session = null;
        _seService = null;
    }
}
