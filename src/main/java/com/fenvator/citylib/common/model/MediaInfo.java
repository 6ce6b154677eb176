/*
 * Mutable public-field holder for an item's url, thumbnail url, caption, index and checked flag.
 */
package com.fenvator.citylib.common.model;

public class MediaInfo {
  public boolean checked;
  public String url;
  public String thumbnailUrl;
  public int index;
  public String caption;
}
