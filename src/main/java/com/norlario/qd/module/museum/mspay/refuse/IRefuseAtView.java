/*
 * View callback that receives the order returned after a refund request succeeds.
 */
package com.norlario.qd.module.museum.mspay.refuse;

import com.norlario.qd.core.base.mvp.BaseView;
import com.norlario.qd.module.museum.bean.MuseumOrderInfo;

public interface IRefuseAtView extends BaseView {
    void onRefuseSuc(MuseumOrderInfo cmOrderListInfos);
}
