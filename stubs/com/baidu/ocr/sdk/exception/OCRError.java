// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which no registry serves. OCR runs on an
// outside service behind a licence: here the licence check always refuses, so every recognition
// reports an error.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
