// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which no registry serves. OCR runs on an
// outside service behind a licence: here the licence check always refuses, so every recognition
// reports an error.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.util.Log;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.IDCardParams;

public class OCR {

    /** Error code of every recognition here: the licence was refused. */
    public static final int ERROR_LICENCE_REFUSED = -1;

    private static OCR sInstance;

    public static synchronized OCR getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OCR();
        }
        return sInstance;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener listener) {
        Log.i("OCR", "recognizeIDCard " + params + " -> licence refused");
        refuse(listener);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener listener) {
        Log.i("OCR", "recognizeBankCard " + params + " -> licence refused");
        refuse(listener);
    }

    /**
     * Unlike the SDK, which sends the image to the recognition service, every recognition here
     * calls onError with ERROR_LICENCE_REFUSED at once, on the calling thread.
     */
    private static void refuse(OnResultListener listener) {
        if (listener != null) {
            listener.onError(new OCRError(ERROR_LICENCE_REFUSED, "licence refused"));
        }
    }
}
