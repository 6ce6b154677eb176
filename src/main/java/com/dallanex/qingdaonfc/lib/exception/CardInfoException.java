/*
 * Checked exception carrying an int error code; its message and getMsg both give the code as text,
 * e.g. code 5 gives "5".
 */
package com.dallanex.qingdaonfc.lib.exception;

/**
 * The card read does not fit the job; carries an error code.
 */
public class CardInfoException extends Exception {
    private final int code;

    public CardInfoException(int code) {
        super(String.valueOf(code));
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return String.valueOf(code);
    }
}
