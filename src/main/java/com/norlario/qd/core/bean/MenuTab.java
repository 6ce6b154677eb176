/*
 * Serializable description of one launchable entry, such as a home banner or icon or the cashier
 * page, and of how to open it. appType picks the kind of target, and appStartUrl, appId and
 * androidGoPage identify it. isUsefulData checks that the fields the chosen appType needs are
 * present. equals and hashCode use only iconId, so tabs with the same iconId count as one in sets
 * and maps. clone copies a fixed subset of fields into a new tab, and toString renders the tab as
 * JSON through GsonUtils.
 */
package com.norlario.qd.core.bean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;

import java.io.Serializable;

public class MenuTab implements Serializable {

    private String remarkJson;

    /**
     * Starts at 0; isH5Refresh is true only for exactly 1, so 0, 2 or any other value reads as no
     * refresh.
     */
    private int refreshFlag =0;

    public int getRnAppType() {
        return rnAppType;
    }

    public void setRnAppType(int rnAppType) {
        this.rnAppType = rnAppType;
    }

    private int rnAppType; // 是否是rn插件:rn插件1，否为0，字段仅需要前端使用，不返回给后端

    public String getRnLowestVersion() {
        return rnLowestVersion;
    }

    public void setRnLowestVersion(String rnLowestVersion) {
        this.rnLowestVersion = rnLowestVersion;
    }

    private String rnLowestVersion;

    /**
     * Selects which target fields isUsefulData requires; PayHelper.unifiedPay sets it to 0.
     */
    private int appType;

    private String appIconUrl;

    /**
     * The only field used by equals and hashCode.
     */
    private int iconId;

    private String appId;               //小程序id

    private int platType;//平台类型, 0-微信, 1-支付宝
    private int login;            //请求是否登录标识   0、请求，1不请求,   3 强制登陆，4 不登陆
    private int authorize;              //授权标识   0、不授权，1授权
    private boolean isShow;
    private String appName;             //app名称
    private String androidGoPage;       //跳转原生页面路径
    private String h5Gopage;//外部链接
    private String iosGoPage;//外部链接

    private int showType;//树结构显示方式（ 0：不显示，不能编辑编辑状态不显示 ； 1 ：显示，不能调整顺序，不能取消，不能编辑编辑状态不显示； 2 ：显示，可调整顺序，可取消；）
    private int uneditable;// 1 不可编辑，编辑状态不可取消使用
    private int type;
    private String appStartUrl;         //小程序页面 1、用小程序 2、小程序+原生跳转
    private String groupInfoId;
    private int businessType;
    private String activityId;          // 活动ID日志上报需要
    private String price;               //价格
    private String materialId;          // 物料ID日志上报需要
    private String dropMode;            //跳转链接 日志上报需要
    private String channel;             //推荐频道ID（与分享场景里的推荐频道一致) 日志上报需要
    private String projectId;  //projectId 简版首页活动参加后会返回
    private int alwaysRealFlag;         //始终实时调用接口
    private String projectName;         //projectName 简版首页活动参加后会返回
    private String subTitle; //固定角标显示内容
    private int addToolbar;     //是否添加工具栏
    private int advert;  //是否广告位，0-否；1-是；

    /**
     * Typed as Object, so any value can be held; clone does not copy it.
     */
    private Object params;              //小程序传参
    public String getSubIcon() {
        return subIcon;
    }

    public void setSubIcon(String subIcon) {
        this.subIcon = subIcon;
    }

    private String subIcon;              //首页右上角icon图标

    private String faceToken; // 人脸token

    public String getRemarkJson() {
        return remarkJson;
    }

    public void setRemarkJson(String remarkJson) {
        this.remarkJson = remarkJson;
    }

    public int getRefreshFlag() {
        return refreshFlag;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDropMode() {
        return dropMode;
    }

    public void setDropMode(String dropMode) {
        this.dropMode = dropMode;
    }

    public int getAddToolbar() {
        return addToolbar;
    }

    public void setAddToolbar(int addToolbar) {
        this.addToolbar = addToolbar;
    }

    public int getAdvert() {
        return advert;
    }

    public void setAdvert(int advert) {
        this.advert = advert;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getAlwaysRealFlag() {
        return alwaysRealFlag;
    }

    public void setAlwaysRealFlag(int alwaysRealFlag) {
        this.alwaysRealFlag = alwaysRealFlag;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getAuthorize() {
        return authorize;
    }

    public void setAuthorize(int authorize) {
        this.authorize = authorize;
    }

    public int getUneditable() {
        return uneditable;
    }

    public void setUneditable(int uneditable) {
        this.uneditable = uneditable;
    }

    public int getPlatType() {
        return platType;
    }

    public void setPlatType(int platType) {
        this.platType = platType;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getAndroidGoPage() {
        return androidGoPage;
    }

    public void setAndroidGoPage(String androidGoPage) {
        this.androidGoPage = androidGoPage;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppStartUrl() {
        return appStartUrl;
    }

    public void setAppStartUrl(String appStartUrl) {
        this.appStartUrl = appStartUrl;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    private int flagRequest;

    public int getFlagRequest() {
        return flagRequest;
    }

    public void setFlagRequest(int flagRequest) {
        this.flagRequest = flagRequest;
    }

    public String getH5Gopage() {
        return h5Gopage;
    }

    public void setH5Gopage(String h5Gopage) {
        this.h5Gopage = h5Gopage;
    }

    public String getIosGoPage() {
        return iosGoPage;
    }

    public void setIosGoPage(String iosGoPage) {
        this.iosGoPage = iosGoPage;
    }

    public String getGroupInfoId() {
        return groupInfoId;
    }

    public void setGroupInfoId(String groupInfoId) {
        this.groupInfoId = groupInfoId;
    }

    //兼容服务端简版首页返回的是否添加工具栏字段
    public int getAddToorbar() {
        return addToolbar;
    }

    public void setAddToorbar(int addToorbar) {
        this.addToolbar = addToorbar;
    }

    public Object getParams() {
        return params;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public boolean isH5Refresh() {
        return refreshFlag ==1 ;
    }

    public void setRefreshFlag(int refreshFlag) {
        this.refreshFlag = refreshFlag;
    }

    public boolean isUsefulData() {
        // Requirement by appType: 1 needs appStartUrl; 2 needs both appStartUrl and appId; 3 needs
        // androidGoPage; 4 needs at least one of appStartUrl and androidGoPage; any other value,
        // including 0, needs androidGoPage. TextUtils.isEmpty treats null and "" alike as missing.
        // Example: appType 4 with an empty appStartUrl and androidGoPage "/a/b" returns true.
        if (appType == 1) {     //小程序
            return !TextUtils.isEmpty(appStartUrl);
        } else if (appType == 2) {  //参数
            return !(TextUtils.isEmpty(appStartUrl) || TextUtils.isEmpty(appId));
        } else if (appType == 3) {  //原生
            return !TextUtils.isEmpty(androidGoPage);
        }else if(appType == 4){    //小程序或原生页面任一即可
            return !(TextUtils.isEmpty(appStartUrl) && TextUtils.isEmpty(androidGoPage));
        } else {
            return !TextUtils.isEmpty(androidGoPage);
        }
    }

    public String getFaceToken() {
        return faceToken;
    }

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }

    @Override
    public boolean equals(Object obj) {
        // Any two MenuTab objects compare by iconId alone; null and other types go to
        // Object.equals, which compares identity and so returns false.
        if (obj instanceof MenuTab) {
            try {
                MenuTab code2 = (MenuTab) obj;
                return this.iconId == (code2.getIconId());
            } catch (NullPointerException e) {
                //nothing
            }
            return false;
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Returns iconId so that tabs equal by iconId also share a hash code, as hash-based
        // collections require.
        return iconId;
    }

    /**
     * 复制一份，避免同一个对象被引用到其他地方造成数据异常
     */
    @Override
    public MenuTab clone() {
        // Fields not assigned below keep a fresh tab's defaults: remarkJson, rnAppType,
        // rnLowestVersion, platType, isShow, uneditable, channel, params and subIcon. A field
        // added to the class is copied only if a line is added here. super.clone is not called, so
        // the class need not implement Cloneable. String fields are shared, not duplicated.
        MenuTab tab = new MenuTab();
        tab.androidGoPage = this.androidGoPage;
        tab.iconId = this.iconId;
        tab.appIconUrl = this.appIconUrl;
        tab.appId = this.appId;
        tab.appName = this.appName;
        tab.appStartUrl = this.appStartUrl;
        tab.appType = this.appType;
        tab.login = this.login;
        tab.flagRequest = this.flagRequest;
        tab.h5Gopage = this.h5Gopage;
        tab.iosGoPage = this.iosGoPage;
        tab.groupInfoId = this.groupInfoId;
        tab.addToolbar = this.addToolbar;
        tab.authorize = this.authorize;
        tab.showType = this.showType;
        tab.type = this.type;
        tab.businessType = this.businessType;
        tab.activityId = this.activityId;
        tab.alwaysRealFlag = this.alwaysRealFlag;
        tab.price = this.price;
        tab.projectId = this.projectId;
        tab.projectName = this.projectName;
        tab.subTitle = this.subTitle;
        tab.advert = this.advert;
        tab.materialId = this.materialId;
        tab.dropMode = this.dropMode;
        tab.refreshFlag = this.refreshFlag;
        tab.faceToken = this.faceToken;
        return tab;
    }

    @NonNull
    @Override
    public String toString() {
        // An Exception during serialisation is caught, its stack trace printed and the literal
        // "err" returned, so such a failure does not escape toString.
        try {
            return GsonUtils.toJson(this);
        } catch (Exception e) {
            e.printStackTrace();
            return "err";
        }
    }
}
