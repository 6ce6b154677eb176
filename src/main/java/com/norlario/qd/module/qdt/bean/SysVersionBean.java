/*
 * Serializable description of one release: a text version and an int versionNo, the platform it
 * targets, a url for the newest build, creation and update stamps, and release notes. The only
 * constructor takes all eight values in field order, so instances are built complete, and the
 * setters allow later changes.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

public class SysVersionBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String id;
    private String version;
    private String url;//获取可用的最新url地址
    private String mobilePlat;
    private String createTime;
    private String update_ ;
    /**
     * Numeric counterpart of version; as an int, two builds can be compared with plain arithmetic,
     * which the String version does not allow.
     */
    private int versionNo;
    private String versionContent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMobilePlat() {
        return mobilePlat;
    }

    public void setMobilePlat(String mobilePlat) {
        this.mobilePlat = mobilePlat;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdate_() {
        return update_;
    }

    public void setUpdate_(String update_) {
        this.update_ = update_;
    }

    /**
     * No no-argument constructor exists, and nothing here checks the String arguments for null.
     */
    public SysVersionBean(String id, String version, String url, String mobilePlat, String createTime, String update_, int versionNo, String versionContent) {
        this.id = id;
        this.version = version;
        this.url = url;
        this.mobilePlat = mobilePlat;
        this.createTime = createTime;
        this.update_ = update_;
        this.versionNo = versionNo;
        this.versionContent = versionContent;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent;
    }
}
