/*
 * Wraps a MenuTab as an adapter SectionEntity, either as a header row with text or as a row
 * holding one tab.
 */
package com.welrator.coband.home.moreapp.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.norlario.qd.core.bean.MenuTab;

public class MyMenuTab extends SectionEntity<MenuTab> {

    public MyMenuTab(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MyMenuTab(MenuTab tab) {
        super(tab);
    }
}
