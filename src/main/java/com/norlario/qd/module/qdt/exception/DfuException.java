package com.norlario.qd.module.qdt.exception;

/**
 * 固件升级出错，带错误码
 */
public class DfuException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int mError;

    public DfuException(String message, int error) {
        super(message);
        mError = error;
    }

    @Override
    public String getMessage() {
        return super.getMessage() + " (error " + mError + ")";
    }
}
