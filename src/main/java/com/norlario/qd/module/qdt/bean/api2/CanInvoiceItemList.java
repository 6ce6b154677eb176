/*
 * Response holding invoiceable items as rows, each row a list of strings, on top of the shared
 * QDTBase.QDTCode fields.
 */
package com.norlario.qd.module.qdt.bean.api2;

import com.norlario.qd.module.qdt.bean.QDTBase;

import java.util.List;

/**
 * 可开发票列表
 */
public class CanInvoiceItemList extends QDTBase.QDTCode {
    private List<List<String>> ListArray;

    public List<List<String>> getListArray() {
        return ListArray;
    }

    public void setListArray(List<List<String>> listArray) {
        ListArray = listArray;
    }
}
