/*
 * Serializable holder for one performer, carrying only the artist name.
 */
package com.norlario.module.dm.bean;

import java.io.Serializable;

/**
 * 演出艺人
 */
public class Artists implements Serializable {

    private String artistName;

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }
}
