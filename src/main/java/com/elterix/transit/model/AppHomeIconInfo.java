/*
 * Three string fields with getters only, each null unless deserialisation fills it: the icon's
 * name, its image URL and its link URL.
 */
package com.elterix.transit.model;

/**
 * One icon of the card home page (from the UI configuration).
 */
public class AppHomeIconInfo {

    private String iconName;
    private String iconUrl;
    private String linkUrl;

    public String getIconName() {
        return iconName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
