/*
 * Serializable holder for old-API device version data, with no fields besides serialVersionUID.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 设备版本（旧接口）
 */
public class DeviceVersion implements Serializable {

    private static final long serialVersionUID = 1L;

}
