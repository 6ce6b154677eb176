// Stand-in for the youth Banner 1.x library (com.youth.banner), which no registry serves here.
package com.youth.banner;

public class BannerConfig {
    /** Banner style: a row of dots under the pages. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred. */
    public static final int CENTER = 6;
}
