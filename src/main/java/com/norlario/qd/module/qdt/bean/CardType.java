/*
 * Serializable holder for an old-API card type, with no fields besides serialVersionUID.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

/**
 * 卡类型（旧接口）
 */
public class CardType implements Serializable {

    private static final long serialVersionUID = 1L;

}
