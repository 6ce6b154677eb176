// Stand-in for SocialHelper (net.arvin.socialhelper, WeChat/QQ/Weibo login and share), which no
// registry serves. Sign-in and sharing are outside services: each request is logged and answered
// "not installed" through the callback.
package net.arvin.socialhelper.entities;

/** The account a third-party login returned. */
public class ThirdInfoEntity {

    private final String platform;
    private final String openId;
    private final String nickname;
    private final String sex;
    private final String avatar;

    public ThirdInfoEntity(String platform, String openId, String nickname, String sex, String avatar) {
        this.platform = platform;
        this.openId = openId;
        this.nickname = nickname;
        this.sex = sex;
        this.avatar = avatar;
    }

    /** "QQ", "WECHAT" or "WEIBO". */
    public String getPlatform() {
        return platform;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getAvatar() {
        return avatar;
    }
}
