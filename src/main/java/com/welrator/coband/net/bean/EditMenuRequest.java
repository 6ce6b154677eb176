/*
 * Request extending BaseRequest that carries a list of integer icon IDs; the list is stored and
 * returned by reference and stays null until set.
 */
package com.welrator.coband.net.bean;

import com.norlario.qd.core.base.BaseRequest;

import java.util.List;

public class EditMenuRequest  extends BaseRequest {
    private List<Integer> iconIdList;

    public List<Integer> getIconIdList() {
        return iconIdList;
    }

    public void setIconIdList(List<Integer> iconIdList) {
        this.iconIdList = iconIdList;
    }
}
