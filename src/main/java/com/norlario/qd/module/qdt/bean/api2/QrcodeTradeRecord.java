/*
 * One page of ride-code trade records as a list of CodeTradingInfo; extending QDTCode lets it
 * serve as QDTBase's result type.
 */
package com.norlario.qd.module.qdt.bean.api2;

import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.CodeTradingInfo;

import java.util.List;

/**
 * 乘车码交易记录（一页）
 */
public class QrcodeTradeRecord extends QDTBase.QDTCode {

    private List<CodeTradingInfo> datalist;

    public List<CodeTradingInfo> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<CodeTradingInfo> datalist) {
        this.datalist = datalist;
    }
}
