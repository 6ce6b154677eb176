/*
 * Request body carrying an AppInfo created with the object and one photo string. The photo holds
 * whatever form the caller sets, since nothing here converts or checks it.
 */
package com.norlario.qd.module.social.body;

import com.norlario.qd.core.base.AppInfo;

import java.io.Serializable;

public class PhotoUploadBody implements Serializable {
    private AppInfo appInfo = new AppInfo();// appInfo对象
    private String photo; // 照片

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
