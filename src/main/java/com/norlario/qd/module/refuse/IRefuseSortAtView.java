package com.norlario.qd.module.refuse;

import com.norlario.qd.core.base.mvp.BaseView;
import com.norlario.qd.module.refuse.bean.UserInfoResponse;

/**
 * 垃圾分类首页的视图
 */
public interface IRefuseSortAtView extends BaseView {

    /**
     * 用户不存在或授权失效
     */
    void onErrLogin(String msg);

    /**
     * 显示积分信息
     */
    void onShowCredits(UserInfoResponse response);
}
