/*
 * Response listing ride-code card numbers as RideQrcodeCardNo2 entries, on top of the shared
 * QDTBase.QDTCode fields. list is null until it is set.
 */
package com.norlario.qd.module.qdt.bean.api2;

import com.norlario.qd.module.qdt.bean.QDTBase;

import java.util.List;

/**
 * 乘车码卡号列表
 */
public class RideQrcodeCardNoList extends QDTBase.QDTCode {

    private List<RideQrcodeCardNo2> list;

    public List<RideQrcodeCardNo2> getList() {
        return list;
    }

    public void setList(List<RideQrcodeCardNo2> list) {
        this.list = list;
    }
}
