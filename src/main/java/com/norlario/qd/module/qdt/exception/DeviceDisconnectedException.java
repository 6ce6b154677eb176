package com.norlario.qd.module.qdt.exception;

/**
 * 固件升级时手环断开连接
 */
public class DeviceDisconnectedException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int mConnectionState;

    public DeviceDisconnectedException(String message, int connectionState) {
        super(message);
        mConnectionState = connectionState;
    }

    @Override
    public String getMessage() {
        return super.getMessage() + " (connection state: " + mConnectionState + ")";
    }
}
