/*
 * A node of the area filter tree. children has the same type, so sub-areas nest to any depth, and
 * selected keeps the current pick on each node for the filter.
 */
package com.welrator.coband.home.bean;

import java.util.List;

/**
 * An area of the institution filter, with its sub-areas.
 */
public class SmartEduOrgAreaBean {

    private String id;
    private String text;
    private String appIconUrl;
    /**
     * A plain per-node field, so clearing an earlier pick means walking the tree.
     */
    private boolean selected;
    private List<SmartEduOrgAreaBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<SmartEduOrgAreaBean> getChildren() {
        return children;
    }

    public void setChildren(List<SmartEduOrgAreaBean> children) {
        this.children = children;
    }
}
