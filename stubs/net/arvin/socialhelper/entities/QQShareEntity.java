// Stand-in for SocialHelper (net.arvin.socialhelper, WeChat/QQ/Weibo login and share), which no
// registry serves. Sign-in and sharing are outside services: each request is logged and answered
// "not installed" through the callback.
package net.arvin.socialhelper.entities;

import android.os.Bundle;

/** A share to a QQ chat. */
public class QQShareEntity extends ShareEntity {

    private QQShareEntity(String type, Bundle params) {
        super(type, params);
    }

    public static ShareEntity createImageInfo(String imgPath, String appName) {
        Bundle params = new Bundle();
        params.putString("imgPath", imgPath);
        params.putString("appName", appName);
        return new QQShareEntity("image", params);
    }

    public static ShareEntity createImageTextInfo(String title, String targetUrl, String imgUrl, String summary, String appName) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("targetUrl", targetUrl);
        params.putString("imgUrl", imgUrl);
        params.putString("summary", summary);
        params.putString("appName", appName);
        return new QQShareEntity("imageText", params);
    }
}
