/*
 * Carries a main order ID and a project ID as two independent, settable Strings, both null until
 * set.
 */
package com.norlario.module.dm.bean;

public class ExchangePointQuery {

    private String mainOrderId;
    private String projectId;

    public String getMainOrderId() {
        return mainOrderId;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
