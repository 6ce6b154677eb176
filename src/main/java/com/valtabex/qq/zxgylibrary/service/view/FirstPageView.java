/*
 * Callbacks for the first page, each a success and failure pair: saving the location, loading
 * first-level categories and loading banner entries as MenuTab items. Failures carry only a
 * message.
 */
package com.valtabex.qq.zxgylibrary.service.view;

import com.valtabex.qq.zxgylibrary.base.BaseView;
import com.valtabex.qq.zxgylibrary.service.model.FirstCategoryBean;
import com.norlario.qd.core.bean.MenuTab;

import java.util.List;

public interface FirstPageView extends BaseView {
    //定位返回
    void saveLocationSuccess(String message);

    void saveLocationFailed(String message);



    void getFirstCategoryDataSuccess(List<FirstCategoryBean.ResultBean> list);

    void getFirstCategoryDataFailed(String message);

    void getFirstBannerDataSuccess(List<MenuTab> list);

    void getFirstBannerDataFailed(String message);
}
