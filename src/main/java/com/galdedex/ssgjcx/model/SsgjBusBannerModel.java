package com.galdedex.ssgjcx.model;

/**
 * Answer of getBusBannerList.
 */
public class SsgjBusBannerModel {

    private String image_path;

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }
}
