/*
 * Request body with a single field: the avatar image encoded as base64 text.
 */
package com.norlario.qd.module.user.bean;

/**
 * 修改头像的请求体：图片的 base64 文本。
 */
public class UserRequest {

    private String image;//头像 base64

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
