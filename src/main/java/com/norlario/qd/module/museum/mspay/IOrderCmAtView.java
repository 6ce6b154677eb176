/*
 * Callbacks through which the presenter hands the confirmation screen a created trade id and the
 * purchase-limit data.
 */
package com.norlario.qd.module.museum.mspay;

import com.norlario.qd.core.base.mvp.BaseView;
import com.norlario.qd.module.museum.bean.OrderCountInfo;

public interface IOrderCmAtView extends BaseView {
    void onCreateOdSuc(String tradeId);     //创建订单成功
    void onShowCount(OrderCountInfo countInfo); //返回数量
}
