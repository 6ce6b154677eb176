/*
 * Face comparison request body that pairs a captured image with flags describing how it was
 * obtained.
 */
package com.norlario.qd.core.net;

import com.norlario.qd.core.base.BaseRequest;

/**
 * 人脸比对请求：the face picture (base64) taken by the liveness check and the app it was taken
 * for.
 */
public class FaceRequest extends BaseRequest {

    /**
     * Base64 text of the picture. Nothing here checks its size or encoding.
     */
    private String image;
    /**
     * Id of the app the check is performed for.
     */
    private String appId;
    /**
     * True when the picture is the SDK's encrypted image.
     */
    private boolean encrypted;
    /**
     * True when the picture comes from a passed liveness check.
     */
    private boolean living;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public boolean isLiving() {
        return living;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }
}
