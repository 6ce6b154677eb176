// Stand-in for SocialHelper (net.arvin.socialhelper, WeChat/QQ/Weibo login and share), which no
// registry serves. Sign-in and sharing are outside services: each request is logged and answered
// "not installed" through the callback.
package net.arvin.socialhelper.entities;

import android.os.Bundle;

/** A share to a WeChat chat, or to Moments when isTimeLine is true. */
public class WXShareEntity extends ShareEntity {

    private WXShareEntity(String type, Bundle params) {
        super(type, params);
    }

    private static Bundle target(boolean isTimeLine) {
        Bundle params = new Bundle();
        params.putBoolean("isTimeLine", isTimeLine);
        return params;
    }

    public static ShareEntity createTextInfo(boolean isTimeLine, String text) {
        Bundle params = target(isTimeLine);
        params.putString("text", text);
        return new WXShareEntity("text", params);
    }

    public static ShareEntity createImageInfo(boolean isTimeLine, String imgPath) {
        Bundle params = target(isTimeLine);
        params.putString("imgPath", imgPath);
        return new WXShareEntity("image", params);
    }

    public static ShareEntity createImageInfo(boolean isTimeLine, int imgRes) {
        Bundle params = target(isTimeLine);
        params.putInt("imgRes", imgRes);
        return new WXShareEntity("image", params);
    }

    public static ShareEntity createWebPageInfo(boolean isTimeLine, String url, String imgPath, String title, String description) {
        Bundle params = target(isTimeLine);
        params.putString("url", url);
        params.putString("imgPath", imgPath);
        params.putString("title", title);
        params.putString("description", description);
        return new WXShareEntity("webPage", params);
    }

    public static ShareEntity createMusicInfo(boolean isTimeLine, String musicUrl, int imgRes, String title, String description) {
        Bundle params = target(isTimeLine);
        params.putString("musicUrl", musicUrl);
        params.putInt("imgRes", imgRes);
        params.putString("title", title);
        params.putString("description", description);
        return new WXShareEntity("music", params);
    }

    public static ShareEntity createVideoInfo(boolean isTimeLine, String videoUrl, int imgRes, String title, String description) {
        Bundle params = target(isTimeLine);
        params.putString("videoUrl", videoUrl);
        params.putInt("imgRes", imgRes);
        params.putString("title", title);
        params.putString("description", description);
        return new WXShareEntity("video", params);
    }
}
