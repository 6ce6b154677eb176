/*
 * Callbacks the home screen implements to receive its data: icon menu, a single ad module, service
 * modules, the full home response, banner images and scrolling text.
 */
package com.welrator.coband.home;

import com.welrator.coband.net.bean.HomeResponse;
import com.welrator.coband.net.bean.Module;
import com.norlario.qd.core.base.mvp.BaseView;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public interface IHomeAtView extends BaseView {

    void onIconList(List<MenuTab> iconList);
    void onSingleAd(Module module);
    void onMoreSvList(List<Module> moreSvList);
    void onShowHomeData(HomeResponse homeResponse);
    void onBannerData(List<MenuTab> imageBeans);
    void setTextBannerData(String name);
}
