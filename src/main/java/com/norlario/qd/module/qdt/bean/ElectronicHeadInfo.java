/*
 * Serializable holder for an old-API invoice title, with no fields besides serialVersionUID.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 发票抬头（旧接口）
 */
public class ElectronicHeadInfo implements Serializable {

    private static final long serialVersionUID = 1L;

}
