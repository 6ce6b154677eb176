/*
 * startService turns the subclass's connection callback into an OnConnectListener call, so callers
 * wait for onConnect before they choose a reader. The remaining steps are abstract, and a subclass
 * keeps the reader, session and channel between calls.
 */
package com.dallanex.qingdaonfc.lib.allterminal;

import android.content.Context;

import org.simalliance.openmobileapi.SEService;

/**
 * Access to the phone's secure element (eSE) that holds the phone NFC card: connect, pick the
 * reader, open a session and a channel to the card application, send APDUs, shut down.
 * OMATestSEServiceJAR uses the SIMalliance library (before Android 9), OMATestSEService the
 * platform android.se.omapi (Android 9 and later).
 */
public abstract class AbstractOMATestSEService {

    /**
     * 连接上SE服务
     */
    public interface OnConnectListener {
        void onConnect();
    }

    /**
     * Connects to the SE service and calls the listener once it is connected.
     */
    public void startService(Context context, final OnConnectListener listener) {
        // A subclass that uses another callback type overrides startService itself, as
        // OMATestSEService does.
        obtainArrangeConnection(context, new SEService.CallBack() {
            @Override
            public void serviceConnected(SEService service) {
                // A null listener is allowed; the connection is still made, but nobody is told.
                if (listener != null) {
                    listener.onConnect();
                }
            }
        });
    }

    public abstract void obtainArrangeConnection(Context context, SEService.CallBack listener);

    public abstract void getReader(String readerName);

    public abstract boolean initSessionAbstract();

    /**
     * In OMATestSEService, openChannel and openChannel1 select two different card applications,
     * AID and AID1.
     */
    public abstract boolean openChannel() throws Exception;

    public abstract boolean openChannel1() throws Exception;

    public abstract byte[] transmit(byte[] apduCmd) throws Exception;

    public abstract boolean isChannelOk();

    public abstract void shutdownSeService();
}
