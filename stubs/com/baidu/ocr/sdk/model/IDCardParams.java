// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which no registry serves. OCR runs on an
// outside service behind a licence: here the licence check always refuses, so every recognition
// reports an error.
package com.baidu.ocr.sdk.model;

import java.io.File;

/** An ID-card photo to read, with its side and options. */
public class IDCardParams {

    private File imageFile;
    private String idCardSide;
    private boolean detectDirection;
    private int imageQuality;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }

    @Override
    public String toString() {
        return "IDCardParams{imageFile=" + imageFile + ", idCardSide=" + idCardSide
                + ", detectDirection=" + detectDirection + ", imageQuality=" + imageQuality + "}";
    }
}
