// Stand-in for SocialHelper (net.arvin.socialhelper, WeChat/QQ/Weibo login and share), which no
// registry serves. Sign-in and sharing are outside services: each request is logged and answered
// "not installed" through the callback.
package net.arvin.socialhelper.entities;

import android.os.Bundle;

/** What to share: a kind and its values. */
public class ShareEntity {

    private final String type;
    private final Bundle params;

    protected ShareEntity(String type, Bundle params) {
        this.type = type;
        this.params = params;
    }

    @Override
    public String toString() {
        return type + params;
    }
}
