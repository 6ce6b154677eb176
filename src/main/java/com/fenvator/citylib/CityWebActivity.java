/*
 * Opens a web screen whose page source comes from the launching intent: each getter hands
 * BaseWebActivity the matching extra, or null when the launcher did not set it.
 */
package com.fenvator.citylib;

import com.fenvator.citylib.base.BaseWebActivity;

public class CityWebActivity extends BaseWebActivity {
    @Override
    protected String getHtmlContent() {
        return getIntent().getStringExtra("data");
    }
    
    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }
    
    @Override
    protected String getPageTitle() {
        return getIntent().getStringExtra("title");
    }
    
    @Override
    protected String getPageId() {
        return getIntent().getStringExtra("pageId");
    }
}
