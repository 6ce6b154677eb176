/*
 * Common base for the public-services modules. Each subclass fixes its type string through the
 * constructor and its list view type through getItemType. compareTo orders modules by sorting,
 * ascending.
 */
package com.welrator.coband.home.govservice.bean;

import android.support.annotation.NonNull;

/**
 * One module of the public-services page. "type" names the concrete bean (see the TAG of each
 * subclass); sorting decides its position on the page.
 */
public abstract class BaseGovServiceBean implements Comparable<BaseGovServiceBean> {

    private String type;
    private int sorting;
    private String moduleName;
    private int haveModuleName;

    /**
     * The type is set at construction, so each subclass passes its own; setType can still
     * overwrite it.
     */
    public BaseGovServiceBean(String type) {
        this.type = type;
    }

    public abstract int getItemType();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSorting() {
        return sorting;
    }

    public void setSorting(int sorting) {
        this.sorting = sorting;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getHaveModuleName() {
        return haveModuleName;
    }

    public void setHaveModuleName(int haveModuleName) {
        this.haveModuleName = haveModuleName;
    }

    @Override
    public int compareTo(@NonNull BaseGovServiceBean o) {
        // Ascending by sorting: 3 against 5 gives -2, so the module with sorting 3 is placed
        // first.
        return getSorting() - o.getSorting();
    }
}
