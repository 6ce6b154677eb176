/*
 * Filter body for the institution list, extending BaseRequest with type, area and order.
 */
package com.welrator.coband.home.bean;

import com.norlario.qd.core.base.BaseRequest;

/**
 * Body of the institution list: type, area and sort order (0 智能排序, 1 按评价, 2 按人气).
 */
public class SmartEduOrgRequest extends BaseRequest {

    private String eduTypeId;
    private String businessAreaId;
    /**
     * Kept as a String even though the choices are numbers, so the order is sent as text, e.g. "1"
     * for the rating order.
     */
    private String orderBy;

    public String getEduTypeId() {
        return eduTypeId;
    }

    public void setEduTypeId(String eduTypeId) {
        this.eduTypeId = eduTypeId;
    }

    public String getBusinessAreaId() {
        return businessAreaId;
    }

    public void setBusinessAreaId(String businessAreaId) {
        this.businessAreaId = businessAreaId;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
