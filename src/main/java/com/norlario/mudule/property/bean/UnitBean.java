/*
 * A building unit choice: its code for requests and a name for display.
 */
package com.norlario.mudule.property.bean;

/**
 * @des 单元
 */
public class UnitBean {

    private String unitCode;
    private String unitName;

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Gives the name, so an adapter that shows items through toString lists units by name; it
     * returns null while unitName is unset.
     */
    @Override
    public String toString() {
        return unitName;
    }
}
