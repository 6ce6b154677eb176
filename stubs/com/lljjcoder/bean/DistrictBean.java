// Stand-in for the CityPickerView library (com.lljjcoder), which no registry serves here.
package com.lljjcoder.bean;

/**
 * One entry of the picker's region data; it prints as its name.
 */
public class DistrictBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
