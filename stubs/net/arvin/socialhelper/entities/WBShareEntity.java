// Stand-in for SocialHelper (net.arvin.socialhelper, WeChat/QQ/Weibo login and share), which no
// registry serves. Sign-in and sharing are outside services: each request is logged and answered
// "not installed" through the callback.
package net.arvin.socialhelper.entities;

import android.os.Bundle;

/** A post to Weibo. */
public class WBShareEntity extends ShareEntity {

    private WBShareEntity(String type, Bundle params) {
        super(type, params);
    }

    public static ShareEntity createImageTextInfo(String imgPath, String text) {
        Bundle params = new Bundle();
        params.putString("imgPath", imgPath);
        params.putString("text", text);
        return new WBShareEntity("imageText", params);
    }

    public static ShareEntity createImageTextInfo(int imgRes, String text) {
        Bundle params = new Bundle();
        params.putInt("imgRes", imgRes);
        params.putString("text", text);
        return new WBShareEntity("imageText", params);
    }

    public static ShareEntity createWebInfo(String url, String title, String description, int imgRes, String text) {
        Bundle params = new Bundle();
        params.putString("url", url);
        params.putString("title", title);
        params.putString("description", description);
        params.putInt("imgRes", imgRes);
        params.putString("text", text);
        return new WBShareEntity("web", params);
    }
}
