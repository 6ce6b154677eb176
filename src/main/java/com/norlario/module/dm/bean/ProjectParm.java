/*
 * Carries a project's ID, address, cost, number, time and name as six independent Strings, with a
 * getter and setter for each and no checks.
 */
package com.norlario.module.dm.bean;

public class ProjectParm {

    private String projectId;
    private String projectAddr;
    /**
     * Cost, number and time are text like the rest, so a caller must parse them before any
     * arithmetic or date comparison.
     */
    private String projectCost;
    private String projectNum;
    private String projectTime;
    /**
     * Spelled projetctName here, as in the order and project beans, so the getter and setter names
     * follow that spelling.
     */
    private String projetctName;

    public String getProjetctName() {
        return projetctName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectAddr() {
        return projectAddr;
    }

    public String getProjectCost() {
        return projectCost;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public String getProjectTime() {
        return projectTime;
    }

    public void setProjetctName(String projetctName) {
        this.projetctName = projetctName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectAddr(String projectAddr) {
        this.projectAddr = projectAddr;
    }

    public void setProjectCost(String projectCost) {
        this.projectCost = projectCost;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public void setProjectTime(String projectTime) {
        this.projectTime = projectTime;
    }
}
