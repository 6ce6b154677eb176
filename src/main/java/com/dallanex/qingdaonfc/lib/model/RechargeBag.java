/*
 * Serializable bean holding one string flag through a getter and setter; the value is stored
 * unchecked and may be null.
 */
package com.dallanex.qingdaonfc.lib.model;

import java.io.Serializable;

/**
 * 充值包：是否是补写(背包)的标记。
 */
public class RechargeBag implements Serializable {
    private static final long serialVersionUID = 1L;

    private String isBeibao;

    public String getIsBeibao() {
        return isBeibao;
    }

    public void setIsBeibao(String isBeibao) {
        this.isBeibao = isBeibao;
    }
}
