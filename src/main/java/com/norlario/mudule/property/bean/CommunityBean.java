/*
 * Community entry from the community dropdown; communityId feeds the building, unit and room
 * lookups.
 */
package com.norlario.mudule.property.bean;

public class CommunityBean {
    private String communityName;
    private String communityId;

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCommunityId() {
        return communityId;
    }

    /**
     * Renders as its name wherever toString is used for display, and as null before a name is set.
     */
    @Override
    public String toString() {
        return communityName;
    }
}
