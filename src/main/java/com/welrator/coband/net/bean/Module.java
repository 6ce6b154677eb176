/*
 * Plain Serializable holder of a module's name, an int type code and its SubModule list. The
 * nested SubModule type must also be serializable for a Module to serialize.
 */
package com.welrator.coband.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One module of a page (life tab, old home): its name and sub-modules.
 */
public class Module implements Serializable {

    private String moduleName;
    /**
     * An int code whose values are not defined here. It reads 0 when unset.
     */
    private int moduleType;
    private List<SubModule> subModuleList;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public List<SubModule> getSubModuleList() {
        return subModuleList;
    }

    public void setSubModuleList(List<SubModule> subModuleList) {
        this.subModuleList = subModuleList;
    }
}
