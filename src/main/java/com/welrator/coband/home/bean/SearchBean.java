/*
 * A MenuTab that can also serve as XBanner data. Both banner accessors return the app name.
 */
package com.welrator.coband.home.bean;

import com.norlario.qd.core.bean.MenuTab;
import com.stx.xhb.xbanner.entity.BaseBannerInfo;

public class SearchBean extends MenuTab implements BaseBannerInfo {

    @Override
    public Object getXBannerUrl() {
        // The value returned as the banner "url" is the app name, not an image location.
        return getAppName();
    }

    @Override
    public String getXBannerTitle() {
        return getAppName();
    }
}
