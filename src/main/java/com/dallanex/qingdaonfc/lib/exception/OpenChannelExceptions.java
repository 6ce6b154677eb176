/*
 * Checked exception for a failed secure element channel; the int error code is also the exception
 * message, so a logged message shows the code.
 */
package com.dallanex.qingdaonfc.lib.exception;

/**
 * Opening a channel to the phone's secure element failed; carries an error code
 * (10001, 10004, 14007, 14010, 14011).
 */
public class OpenChannelExceptions extends Exception {
    private final int errorCode;

    public OpenChannelExceptions(int errorCode) {
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
