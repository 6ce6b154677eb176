/*
 * Callbacks an address presenter uses to report results to its screen. Listing, adding, modifying,
 * deleting, setting the default and the delivery-price lookup each have a success method and a
 * failure method that carries a message. selectAddress hands over an address picked from a search.
 */
package com.valtabex.qq.zxgylibrary.service.view;

import com.valtabex.qq.zxgylibrary.base.BaseView;
import com.valtabex.qq.zxgylibrary.service.model.AddressBackPriceBean;
import com.valtabex.qq.zxgylibrary.service.model.AddressListBean;

import java.util.List;

public interface AddressView extends BaseView {
    void getAddressListSuccess(List<AddressListBean.ResultBean> list);

    void getAddressListFailed(String message);

    //添加收货地址回调
    void addAddressSuccess(String message);

    void addAddressFailed(String message);

    //修改收货地址
    void modifyAddressSuccess(String message);

    void modifyAddressFailed(String message);

    //删除收货地址
    void deleteAddressSuccess(String message);

    void deleteAddressFailed(String message);

    //修改默认地址
    void modifyDefaultAddressSuccess(String message);

    void modifyDefaultAddressFailed(String message);
    // 搜索返回的
    void selectAddress(AddressListBean.ResultBean model);

    /**
     * Besides the result bean, the view receives the distance, total price and segName.
     */
    void addressBackPriceSuccess(AddressBackPriceBean.ResultBean data, int distance, String totalPrice, String segName);

    void addressBackPriceFailed(String message);
}
