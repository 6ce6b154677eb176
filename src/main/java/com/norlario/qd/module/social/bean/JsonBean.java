/*
 * Models one province as a name plus its cities, each city a name plus a list of area-name
 * strings, giving a three-level province, city and area tree. No list is created by default, so
 * cityList and area stay null until set.
 */
package com.norlario.qd.module.social.bean;

import java.util.List;

/**
 * 省市区数据(assets/province.json), 选择器显示 toString 即省名
 */
public class JsonBean {

    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * Returns the same value as toString, so both yield null when name was never set.
     */
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
