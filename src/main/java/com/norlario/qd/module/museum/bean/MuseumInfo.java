/*
 * A Serializable holder for the museum page payload. Every field may be null and is set only
 * through its setter, and lists and the map are stored as the references given.
 */
package com.norlario.qd.module.museum.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Museum page: name, address, tips, position "lng","lat", banner images, tags, ticket kinds and info sections (title to HTML).
 */
public class MuseumInfo implements Serializable {

    private String address;
    /**
     * Maps each section title to its content. Iteration order depends on the Map implementation
     * supplied.
     */
    private Map<String, String> contents;
    /**
     * Banner images sit one level down, under BannerImg.main.
     */
    private BannerImg images;
    private List<MuseumTickets> items;
    private String name;
    /**
     * Kept as strings rather than numbers.
     */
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

    public List<MuseumTickets> getItems() {
        return items;
    }

    public void setItems(List<MuseumTickets> items) {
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

    /**
     * Nested as a field of MuseumInfo, so it must stay Serializable; otherwise Java serialization
     * of the parent throws NotSerializableException.
     */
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
