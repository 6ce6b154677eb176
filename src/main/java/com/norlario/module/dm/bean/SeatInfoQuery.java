/*
 * Collects the inputs of a seat lookup as a mutable bean: city, performance, project, request and
 * token identifiers, a seatInfo string and a list of per-stand entries. Each field is set on its
 * own and read back unchanged. Nothing validates, trims or links the fields.
 */
package com.norlario.module.dm.bean;

import java.util.List;

public class SeatInfoQuery {

    private String cityId;
    private String performId;
    private String projectId;
    private String requestId;
    /**
     * seatInfo is a single String kept beside the structured stands list. Nothing here parses it
     * or keeps it in step with stands.
     */
    private String seatInfo;
    /**
     * Stores the caller's list reference as given, with no copy, so later changes to that list
     * show through getStands. It stays null until setStands is called.
     */
    private List<SeatStandQueryParams> stands;
    private String token;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPerformId() {
        return performId;
    }

    public void setPerformId(String performId) {
        this.performId = performId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSeatInfo() {
        return seatInfo;
    }

    public void setSeatInfo(String seatInfo) {
        this.seatInfo = seatInfo;
    }

    public List<SeatStandQueryParams> getStands() {
        return stands;
    }

    public void setStands(List<SeatStandQueryParams> stands) {
        this.stands = stands;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
