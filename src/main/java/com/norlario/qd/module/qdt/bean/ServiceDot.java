/*
 * Describes one service outlet for display: its name, street address, opening hours and district,
 * all as plain strings.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 服务网点
 */
public class ServiceDot implements Serializable {

    private String storeName; //网点名称
    private String storeAddress; //地址
    /**
     * Free text; nothing here parses it into times.
     */
    private String openHours; //营业时间
    /**
     * The district name, which can be used to group outlets by area.
     */
    private String areaName; //所在区

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getOpenHours() {
        return openHours;
    }

    public void setOpenHours(String openHours) {
        this.openHours = openHours;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
