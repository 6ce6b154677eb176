/*
 * Defines the view contract: the presenter delivers fetched sub-modules through onShowGroupData,
 * alongside the methods inherited from BaseView.
 */
package com.welrator.coband.home.gxgroup;

import com.norlario.qd.core.base.mvp.BaseView;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public interface IGxGroupAtView extends BaseView {

    void onShowGroupData(List<MenuTab> subModuleList);

}
