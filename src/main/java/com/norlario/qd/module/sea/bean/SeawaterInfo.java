package com.norlario.qd.module.sea.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Beach page: name, address, tips, position, banner images, tags, ticket kinds and info sections.
 */
public class SeawaterInfo implements Serializable {

    private String address;
    private Map<String, String> contents;
    private BannerImg images;
    private List<Tickets> items;
    private String name;
    private List<String> position;
    private String selling;
    private List<String> tags;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Map<String, String> getContents() {
        return contents;
    }

    public void setContents(Map<String, String> contents) {
        this.contents = contents;
    }

    public BannerImg getImages() {
        return images;
    }

    public void setImages(BannerImg images) {
        this.images = images;
    }

    public List<Tickets> getItems() {
        return items;
    }

    public void setItems(List<Tickets> items) {
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPosition() {
        return position;
    }

    public void setPosition(List<String> position) {
        this.position = position;
    }

    public String getSelling() {
        return selling;
    }

    public void setSelling(String selling) {
        this.selling = selling;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public static class BannerImg implements Serializable {
        private List<String> main;

        public List<String> getMain() {
            return main;
        }

        public void setMain(List<String> main) {
            this.main = main;
        }

    }
}
