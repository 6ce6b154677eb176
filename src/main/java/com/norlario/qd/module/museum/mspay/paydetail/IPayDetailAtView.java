/*
 * Callback contract through which the pay-detail presenter delivers a loaded museum order to its
 * screen.
 */
package com.norlario.qd.module.museum.mspay.paydetail;

import com.norlario.qd.core.base.mvp.BaseView;
import com.norlario.qd.module.museum.bean.MuseumOrderInfo;

public interface IPayDetailAtView extends BaseView {
  /**
   *  订单详情
   * @param museumOrderInfo
   */
  void onShowOrderInfo(MuseumOrderInfo museumOrderInfo);
}
