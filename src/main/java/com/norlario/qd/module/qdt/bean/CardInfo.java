/*
 * Serializable holder for old-API card data, with no fields besides serialVersionUID.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 卡片信息（旧接口）
 */
public class CardInfo implements Serializable {

    private static final long serialVersionUID = 1L;

}
