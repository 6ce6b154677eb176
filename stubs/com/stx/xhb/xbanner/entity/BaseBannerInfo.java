// Stand-in for the XBanner library (com.stx.xhb.xbanner), which no registry serves here.
package com.stx.xhb.xbanner.entity;

/**
 * An item of an XBanner's data list.
 */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
