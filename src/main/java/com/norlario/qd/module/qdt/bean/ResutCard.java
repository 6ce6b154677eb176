/*
 * Serializable wrapper for a list of CardInfo; the field stays null until setCardInfos stores the
 * list it is given.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 交通卡表数据
 */

public class ResutCard implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<CardInfo> cardInfos;

    public List<CardInfo> getCardInfos() {
        return cardInfos;
    }

    public void setCardInfos(List<CardInfo> list) {
        cardInfos = list;
    }

}
