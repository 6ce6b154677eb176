/*
 * View contract for the edit screen: onShowSaveSuc receives the list to persist.
 */
package com.welrator.coband.home.menumg.edit;

import com.norlario.qd.core.base.mvp.BaseView;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public interface IEditAtView extends BaseView {
    void onShowSaveSuc(List<MenuTab> iconList);
}
