// Stand-in for SocialHelper (net.arvin.socialhelper, WeChat/QQ/Weibo login and share), which no
// registry serves. Sign-in and sharing are outside services: each request is logged and answered
// "not installed" through the callback.
package net.arvin.socialhelper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import net.arvin.socialhelper.callback.SocialLoginCallback;
import net.arvin.socialhelper.callback.SocialShareCallback;
import net.arvin.socialhelper.entities.ShareEntity;

public class SocialHelper {

    private static final String TAG = "SocialHelper";

    private final Builder builder;

    private SocialHelper(Builder builder) {
        this.builder = builder;
    }

    public Builder getBuilder() {
        return builder;
    }

    public void loginWX(Activity activity, SocialLoginCallback callback) {
        Log.i(TAG, "loginWX appId=" + builder.getWxAppId());
        callback.socialError("微信未安装");
    }

    public void loginQQ(Activity activity, SocialLoginCallback callback) {
        Log.i(TAG, "loginQQ appId=" + builder.getQqAppId());
        callback.socialError("QQ未安装");
    }

    public void shareWX(Activity activity, ShareEntity entity, SocialShareCallback callback) {
        Log.i(TAG, "shareWX " + entity);
        callback.socialError("微信未安装");
    }

    public void shareQQ(Activity activity, ShareEntity entity, SocialShareCallback callback) {
        Log.i(TAG, "shareQQ " + entity);
        callback.socialError("QQ未安装");
    }

    public void shareWB(Activity activity, ShareEntity entity, SocialShareCallback callback) {
        Log.i(TAG, "shareWB " + entity);
        callback.socialError("微博未安装");
    }

    /** Every request is answered at once, so no result is ever pending here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
    }

    /** No request is ever left open here, so there is nothing to release. */
    public void clear() {
    }

    public static class Builder {
        private String qqAppId;
        private String wxAppId;
        private String wxAppSecret;
        private String wbAppId;
        private String wbRedirectUrl;

        public Builder setQqAppId(String qqAppId) {
            this.qqAppId = qqAppId;
            return this;
        }

        public Builder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public Builder setWxAppSecret(String wxAppSecret) {
            this.wxAppSecret = wxAppSecret;
            return this;
        }

        public Builder setWbAppId(String wbAppId) {
            this.wbAppId = wbAppId;
            return this;
        }

        public Builder setWbRedirectUrl(String wbRedirectUrl) {
            this.wbRedirectUrl = wbRedirectUrl;
            return this;
        }

        public String getQqAppId() {
            return qqAppId;
        }

        public String getWxAppId() {
            return wxAppId;
        }

        public SocialHelper build() {
            return new SocialHelper(this);
        }
    }
}
