/*
 * Checked exception for a failed card command, made with no detail, with a message or with a
 * cause.
 */
package com.dallanex.qingdaonfc.lib.exception;

/**
 * A card command failed.
 */
public class ApduException extends Exception {

    public ApduException() {
        super();
    }

    public ApduException(String message) {
        super(message);
    }

    public ApduException(Throwable cause) {
        super(cause);
    }
}
