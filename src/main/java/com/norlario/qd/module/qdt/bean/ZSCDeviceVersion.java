/*
 * Holds one firmware release record for a host device: id and model strings, hardware and firmware
 * version strings, file size, a numeric version, a download location and an update_ string. Every
 * field is a plain property read and written through its getter and setter. The six-argument
 * constructor fills most of the fields, and toString prints all eight for logging.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

public class ZSCDeviceVersion implements Serializable {

    private static final long serialVersionUID = 1L;
    private String id; //主机ID
    private String typeId; //主机型号
    private String fileSize; //文件大小
    private String hardwareVersion; //硬件版本
    private String firmwareVersion; //固件版本
    /**
     * Kept as an int rather than text, so it is 0 until setVersion is called.
     */
    private int version; //版本编号
    private String firmwareUrl; //固件文件的下载地址
    private String update_;

    public String getUpdate_() {
        return update_;
    }

    public void setUpdate_(String update_) {
        this.update_ = update_;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getFirmwareUrl() {
        return firmwareUrl;
    }

    public void setFirmwareUrl(String firmwareUrl) {
        this.firmwareUrl = firmwareUrl;
    }

    /**
     * Sets six of the eight fields. fileSize stays null and version stays 0 until their setters
     * are called, so toString then shows fileSize='null' and version=0. This is the only
     * constructor, so every instance is built with these six values.
     */
    public ZSCDeviceVersion(String id, String typeId, String hardwareVersion, String firmwareVersion, String firmwareUrl, String update_) {
        this.id = id;
        this.typeId = typeId;
        this.hardwareVersion = hardwareVersion;
        this.firmwareVersion = firmwareVersion;
        this.firmwareUrl = firmwareUrl;
        this.update_ = update_;
    }

    @Override
    public String toString() {
        // Labels the output DeviceVersion rather than the class name. Each string field is wrapped
        // in single quotes, so a null shows as 'null'. version comes last and has no quotes.
        return "DeviceVersion{" +
                "id='" + id + '\'' +
                ", typeId='" + typeId + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", hardwareVersion='" + hardwareVersion + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", firmwareUrl='" + firmwareUrl + '\'' +
                ", update_='" + update_ + '\'' +
                ", version=" + version +
                '}';
    }
}
