/*
 * Groups the service outlets of one city with their count, where the count follows the outlet list
 * whenever a list is present.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务网点--行政区划推荐网点信息
 */
public class ServiceDotForRegion implements Serializable {

    private List<ServiceDot> branchList;
    private String cityName;
    private int dotNums;

    public ServiceDotForRegion(String cityName,int dotNums,List<ServiceDot> list) {
        this.branchList = list;
        this.cityName = cityName;
        this.dotNums = dotNums;
    }

    public ServiceDotForRegion() {
        super();
    }

    public List<ServiceDot> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<ServiceDot> branchList) {
        this.branchList = branchList;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * When branchList is non-null its size overwrites dotNums, so a stored count only holds while
     * the list is null. Example: built with dotNums 5 and a 3-item list, this returns 3 and stores
     * 3.
     */
    public int getDotNums() {
        if (this.branchList != null){
            this.dotNums = this.branchList.size();
        }
        return dotNums;
    }

    public void setDotNums(int dotNums) {
        this.dotNums = dotNums;
    }

    @Override
    public String toString() {
        // Reads dotNums directly, so before getDotNums has run it can print a count that differs
        // from the list size.
        return "ServiceDotForRegion{" +
                "branchList=" + branchList +
                ", cityName='" + cityName + '\'' +
                ", dotNums=" + dotNums +
                '}';
    }
}
