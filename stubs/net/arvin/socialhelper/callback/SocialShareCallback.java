// Stand-in for SocialHelper (net.arvin.socialhelper, WeChat/QQ/Weibo login and share), which no
// registry serves. Sign-in and sharing are outside services: each request is logged and answered
// "not installed" through the callback.
package net.arvin.socialhelper.callback;

public interface SocialShareCallback {

    void shareSuccess(int type);

    void socialError(String msg);
}
