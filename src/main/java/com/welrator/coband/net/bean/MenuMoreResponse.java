/*
 * Response wrapping a list of SubModule entries, each of which carries its own name, picture URL
 * and links.
 */
package com.welrator.coband.net.bean;

import java.util.List;

public class MenuMoreResponse {
    private List<SubModule> dataList;

    public List<SubModule> getDataList() {
        return dataList;
    }

    public void setDataList(List<SubModule> dataList) {
        this.dataList = dataList;
    }
}
