/*
 * Building entry from the building dropdown; its code is what the unit and room lookups take as
 * buildingCode.
 */
package com.norlario.mudule.property.bean;

public class BuildingBean {

    private String buildingName;
    private String buildingCode;

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    /**
     * Returning the name makes any list that renders items through toString show buildings by
     * name, or null before a name is set.
     */
    @Override
    public String toString(){
        return buildingName;
    }
}
