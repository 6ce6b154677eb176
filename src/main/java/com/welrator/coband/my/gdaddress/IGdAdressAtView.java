/*
 * View callbacks the address screen implements; onShowAddressData receives the loaded addresses
 * from the presenter.
 */
package com.welrator.coband.my.gdaddress;

import com.welrator.coband.net.bean.AddressBean;
import com.norlario.qd.core.base.mvp.BaseView;

import java.util.List;

public interface IGdAdressAtView extends BaseView {
    void onShowAddressData(List<AddressBean> addressBeans);
}
