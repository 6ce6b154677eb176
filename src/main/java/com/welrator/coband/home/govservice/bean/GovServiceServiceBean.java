/*
 * Bean for the service section, matched by type "service". Unlike the other sections it holds a
 * list of modules, each grouping its own links, and it renders under view type TYPE, the tag's
 * hash.
 */
package com.welrator.coband.home.govservice.bean;

import java.util.List;

public class GovServiceServiceBean extends BaseGovServiceBean {
    public static final String TAG = "service";
    public static final int TYPE = TAG.hashCode();

    public GovServiceServiceBean() {
        super(TAG);
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    private List<GovServiceServiceBeanModule> moduleVoList;

    public List<GovServiceServiceBeanModule> getModuleVoList() {
        return moduleVoList;
    }

    public void setModuleVoList(List<GovServiceServiceBeanModule> moduleVoList) {
        this.moduleVoList = moduleVoList;
    }
}
