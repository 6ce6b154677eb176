// Stand-in for the AMPS ad-mediation SDK core, which no registry serves. Ads are an outside service:
// only the members the bundled AMPS adapters use, in their plainest form.
package xyz.calretra.amps.common;

/** Keys of the local extra map the app passes for a channel (here the CSJ one). */
public class AMPSConstants {
    public static final String AMPS_LOCAL_EXTRA_DATA_CSJ = "amps_local_extra_data_csj";
    public static final String CSJ_LOCAL_EXTRA_DATA = "csj_local_extra_data";
    public static final String CSJ_LOCAL_EXTRA_KEY_PAID = "csj_paid";
    public static final String CSJ_LOCAL_EXTRA_KEY_KEYWORDS = "csj_keywords";
    public static final String CSJ_LOCAL_EXTRA_KEY_TITLE_BAR_THEME = "csj_title_bar_theme";
    public static final String CSJ_LOCAL_EXTRA_KEY_ALLOW_SHOW_NOTIFY = "csj_allow_show_notify";
    public static final String CSJ_LOCAL_EXTRA_KEY_DIRECT_DOWNLOAD_NETWORK_TYPE = "csj_direct_download_network_type";
    public static final String CSJ_LOCAL_EXTRA_KEY_AGE_GROUP = "csj_age_group";
    public static final String CSJ_LOCAL_EXTRA_KEY_THEME_STATUS = "csj_theme_status";
    public static final String CSJ_LOCAL_EXTRA_KEY_WX_APP_ID = "csj_wx_app_id";
    public static final String CSJ_LOCAL_EXTRA_KEY_SUPPORT_H265 = "csj_support_h265";
    public static final String CSJ_LOCAL_EXTRA_KEY_WX_INSTALLED = "csj_wx_installed";
    public static final String CSJ_LOCAL_EXTRA_KEY_PUBLISHER_DID = "csj_publisher_did";
    public static final String CSJ_LOCAL_EXTRA_KEY_SUPPORT_SPLASH_ZOOM_OUT = "csj_support_splash_zoom_out";
    public static final String CSJ_LOCAL_EXTRA_KEY_OPEN_SDK_VER = "csj_open_sdk_ver";
}
