// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which no registry serves. OCR runs on an
// outside service behind a licence: here the licence check always refuses, so every recognition
// reports an error.
package com.baidu.ocr.sdk.model;

import java.io.File;

/** A bank-card photo to read. */
public class BankCardParams {

    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    @Override
    public String toString() {
        return "BankCardParams{imageFile=" + imageFile + "}";
    }
}
