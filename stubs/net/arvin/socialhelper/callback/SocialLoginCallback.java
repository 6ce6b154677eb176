// Stand-in for SocialHelper (net.arvin.socialhelper, WeChat/QQ/Weibo login and share), which no
// registry serves. Sign-in and sharing are outside services: each request is logged and answered
// "not installed" through the callback.
package net.arvin.socialhelper.callback;

import net.arvin.socialhelper.entities.ThirdInfoEntity;

public interface SocialLoginCallback {

    void loginSuccess(ThirdInfoEntity info);

    void socialError(String msg);
}
