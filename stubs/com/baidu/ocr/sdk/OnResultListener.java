// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which no registry serves. OCR runs on an
// outside service behind a licence: here the licence check always refuses, so every recognition
// reports an error.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
