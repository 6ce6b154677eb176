/*
 * A Serializable title and content pair, either built empty and filled through setters or filled
 * at once by the two-argument constructor.
 */
package com.norlario.qd.module.museum.bean;

import java.io.Serializable;

/**
 * An info section of the museum.
 */
public class MuseumSpotDetails implements Serializable {

    private String content;

    public MuseumSpotDetails() {
    }

    public MuseumSpotDetails(String title, String content) {
        this.title = title;
        this.content = content;
    }
    /**
     * Declared after the constructors but initialized before any constructor body runs, so the
     * constructor's assignment is the one that holds.
     */
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
