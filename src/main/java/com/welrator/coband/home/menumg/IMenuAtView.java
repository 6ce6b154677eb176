/*
 * Defines the view contract through which the menu screen receives the full list of SubModule
 * entries to show.
 */
package com.welrator.coband.home.menumg;

import com.welrator.coband.net.bean.SubModule;
import com.norlario.qd.core.base.mvp.BaseView;

import java.util.List;

public interface IMenuAtView extends BaseView {

    //获取所有的菜单隐射数据
    void showAllMenuData(List<SubModule> listData);
}
