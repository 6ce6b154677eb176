// Stand-in for the Beizi fusion ad SDK, which no registry serves. Ads are an outside service:
// here no ad is ever served, so a load reports failure and nothing is shown.
package com.beizi.fusion.model;

/** Details of the app a download ad offers. */
public class UnifiedAdDownloadAppInfo {

    private final String appName;
    private final String appVersion;
    private final String appDeveloper;
    private final String appIntro;
    private final String appPrivacy;
    private final String appPermission;

    public UnifiedAdDownloadAppInfo(String appName, String appVersion, String appDeveloper, String appIntro,
                                    String appPrivacy, String appPermission) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.appDeveloper = appDeveloper;
        this.appIntro = appIntro;
        this.appPrivacy = appPrivacy;
        this.appPermission = appPermission;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppDeveloper() {
        return appDeveloper;
    }

    public String getAppIntro() {
        return appIntro;
    }

    public String getAppPrivacy() {
        return appPrivacy;
    }

    public String getAppPermission() {
        return appPermission;
    }
}
