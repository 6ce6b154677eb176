// Stand-in for the TagView library (me.kaede.tagview): only the members this app's code uses.
package me.kaede.tagview;

import android.graphics.Color;

/** One tag's text and look. Sizes are in dp (border, radius) and sp (text). */
public class Tag {
    public String text;
    public int tagTextColor = Color.WHITE;
    public float tagTextSize = 14f;
    public int layoutColor = Color.GRAY;
    public int layoutBorderColor = Color.TRANSPARENT;
    public float layoutBorderSize = 0f;
    public float radius = 5f;

    public Tag(String text) {
        this.text = text;
    }
}
