/*
 * Wraps the list of CardBean returned by queryCardList.
 */
package com.norlario.qd.module.pay.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The wallet's bound cards.
 */
public class CardResponse implements Serializable {

    /**
     * Null until set, so a caller must check it before iterating.
     */
    private ArrayList<CardBean> recordDetail;

    public ArrayList<CardBean> getRecordDetail() {
        return recordDetail;
    }

    public void setRecordDetail(ArrayList<CardBean> recordDetail) {
        this.recordDetail = recordDetail;
    }
}
