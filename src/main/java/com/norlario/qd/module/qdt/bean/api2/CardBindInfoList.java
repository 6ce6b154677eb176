/*
 * Paged response of bound cards: records holds the ElectronicCardInfo entries, and pages is a
 * count kept as a string.
 */
package com.norlario.qd.module.qdt.bean.api2;

import com.norlario.qd.module.qdt.bean.ElectronicCardInfo;
import com.norlario.qd.module.qdt.bean.QDTBase;

import java.util.List;

/**
 * 绑卡列表
 */
public class CardBindInfoList extends QDTBase.QDTCode {
    /**
     * Stored as text, so a null or non-numeric value has to be handled wherever it is parsed.
     */
    private String pages;
    private List<ElectronicCardInfo> records;

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public List<ElectronicCardInfo> getRecords() {
        return records;
    }

    public void setRecords(List<ElectronicCardInfo> records) {
        this.records = records;
    }
}
