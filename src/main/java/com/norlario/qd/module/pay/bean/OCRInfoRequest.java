/*
 * Request bean for OCR recognition of a photo, carrying the photo content, which side it shows and
 * an image number on top of BaseRequest.
 */
package com.norlario.qd.module.pay.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * des   : OCR照片信息识别请求实体
 */
public class OCRInfoRequest extends BaseRequest{
    /**
     * Photo content is held as a String, so any image bytes have to be text-encoded by the caller
     * before this is set.
     */
    private String photoContent;        // 照片内容
    private String photoSide;           // 人脸照片正反面
    private String imageSeriaNo;        // 影像编号

    public String getPhotoContent() {
        return photoContent;
    }

    public void setPhotoContent(String photoContent) {
        this.photoContent = photoContent;
    }

    public String getPhotoSide() {
        return photoSide;
    }

    public void setPhotoSide(String photoSide) {
        this.photoSide = photoSide;
    }

    public String getImageSeriaNo() {
        return imageSeriaNo;
    }

    public void setImageSeriaNo(String imageSeriaNo) {
        this.imageSeriaNo = imageSeriaNo;
    }
}
