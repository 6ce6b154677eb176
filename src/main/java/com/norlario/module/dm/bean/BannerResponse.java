/*
 * The outer class is an empty wrapper; getBanner returns a list of the nested BannerList items,
 * each holding only an image string.
 */
package com.norlario.module.dm.bean;

import java.io.Serializable;

/**
 * 首页轮播图
 */
public class BannerResponse implements Serializable {

    public static class BannerList implements Serializable {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
