/*
 * Response listing invoice records as InvoiceInfo2 entries in result, on top of the shared
 * QDTBase.QDTCode fields. result is null until it is set.
 */
package com.norlario.qd.module.qdt.bean.api2;

import com.norlario.qd.module.qdt.bean.QDTBase;

import java.util.List;

/**
 * 开票记录
 */
public class InvoiceInfoList extends QDTBase.QDTCode {
    private List<InvoiceInfo2> result;

    public List<InvoiceInfo2> getResult() {
        return result;
    }

    public void setResult(List<InvoiceInfo2> result) {
        this.result = result;
    }
}
