/*
 * Drives the shipping-address screens. It shows a province/city/district picker and sends add,
 * list, delete and modify requests through GXDrugModuleNew, passing each result to the attached
 * AddressView. attachView sets the view and onStop clears it. The picker is built in onCreate, so
 * onCreate and attachView must run before selectCity or any request. Each request method shows
 * progress first and hides it in both of its callbacks.
 */
package com.valtabex.qq.zxgylibrary.service.presenter;

import android.content.Context;
import android.widget.TextView;

import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.base.BasePresenter;
import com.valtabex.qq.zxgylibrary.base.BaseView;
import com.valtabex.qq.zxgylibrary.service.manager.GXDrugModuleNew;
import com.valtabex.qq.zxgylibrary.service.model.AddressBackPriceBean;
import com.valtabex.qq.zxgylibrary.service.model.AddressListBean;
import com.valtabex.qq.zxgylibrary.service.view.AddressView;
import com.valtabex.qq.zxgylibrary.ui.activities.AddAddressActivity;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AddressPresenter implements BasePresenter {
    /**
     * Set by attachView and nulled by onStop. The request callbacks use it directly, while
     * selectAddress checks it for null first.
     */
    private AddressView addressView;
    /**
     * Last address list received. Each successful list response replaces it, possibly with null.
     */
    private List<AddressListBean.ResultBean> mAddressListBean;
    private Context mContext;
    /**
     * Created and initialised in onCreate, then configured and shown by selectCity.
     */
    private CityPickerView mPicker;
    private AddressBackPriceBean.ResultBean mAddressBackPriceBean;

    public AddressPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        mPicker = new CityPickerView();
        mPicker.init(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        addressView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView baseView) {
        addressView = (AddressView) baseView;
    }

    /**
     * 选择城市
     *
     * @param selectAddress
     */
    public void selectCity(TextView selectAddress) {
        // Builds a three-level wheel (province, city, district) that opens on 山东省/青岛市/市北区, has all
        // three wheels cyclic, shows five rows and includes the extra regions enabled by
        // setShowGAT.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .titleTextSize(18)
                .titleTextColor("#000000")
                .titleBackgroundColor("#E9E9E9")
                .confirTextColor("#2f71fb")
                .confirmText("确认")
                .confirmTextSize(16)
                .cancelTextColor("#2f71fb")
                .cancelText("取消")
                .cancelTextSize(16)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(5)
                .province("山东省")
                .city("青岛市")
                .district("市北区")
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .drawShadows(true)
                .setLineColor("#2f71fb")
                .setLineHeigh(3)
                .setShowGAT(true)
                .build();
        mPicker.setConfig(cityConfig);
        mPicker.showCityPicker();
        // The listener is attached after the picker is shown. On confirm it writes the city and
        // fills the given TextView, and cancel does nothing beyond the default.
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //返回结果
                super.onSelected(province, city, district);
                // city + "" stores the city's string form in a static field of AddAddressActivity,
                // so the chosen city is shared outside this presenter.
                AddAddressActivity.cityName = city + "";
                // Joins the three parts with single spaces, e.g. "山东省 青岛市 市北区", and switches the
                // label to the normal text colour.
                selectAddress.setText(province + " " + city + " " + district);
                selectAddress.setTextColor(mContext.getResources().getColor(R.color.textColor));
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * 添加收货地址
     *
     * @param receiverName
     * @param receiverTel
     * @param receiverProvince
     * @param receiverCity
     * @param receiverDistrict
     * @param isDefault
     * @param addressType
     * @param detailedAddress
     * @param houseNumber
     * @param longitude
     * @param latitude
     * @param postCode
     */
    public void addAddress(String receiverName, String receiverTel, String receiverProvince, String receiverCity, String receiverDistrict, int isDefault, int addressType, String detailedAddress, int houseNumber, double longitude, double latitude, String postCode) {
        addressView.showProgress();
        GXDrugModuleNew.getInstance().addAddress(receiverName, receiverTel, receiverProvince, receiverCity, receiverDistrict, isDefault, addressType, detailedAddress, houseNumber, longitude, latitude, postCode, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean addAddressBean) {
                addressView.hideProgress();
                addressView.addAddressSuccess(addAddressBean.getMessage());
            }

            @Override
            public void onFailure(int code, String msg) {
                addressView.hideProgress();
                // A failure reported with code 200 is handled as a success, and its message goes
                // to addAddressSuccess instead of addAddressFailed.
                if (code == 200) {
                    addressView.addAddressSuccess(msg);
                } else {
                    addressView.addAddressFailed(msg);
                }
            }
        });
    }

    /**
     * 获取地址列表
     *
     * @param userId
     */
    public void getAddressListData(String userId) {
        addressView.showProgress();
        GXDrugModuleNew.getInstance().getAddressData(userId, new BaseHttpObserver<BaseResBean<List<AddressListBean.ResultBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<AddressListBean.ResultBean>> addressListBean) {
                mAddressListBean = addressListBean.getResult();
                // A null result sends no success callback, so the view only sees the progress
                // hidden.
                if (mAddressListBean != null) {
                    addressView.getAddressListSuccess(mAddressListBean);
                }
                addressView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 200) {
                    // With code 200 the view receives an empty list rather than an error, so the
                    // screen can show that there are no addresses.
                    addressView.getAddressListSuccess(new ArrayList<>());
                } else {
                    addressView.getAddressListFailed(msg);
                }
                addressView.hideProgress();
            }
        });
    }

    /**
     * 删除收货地址
     *
     * @param addressId
     */
    public void deleteAddress(int addressId) {
        addressView.showProgress();
        GXDrugModuleNew.getInstance().deleteAddress(addressId, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean deleteAddressBean) {
                addressView.hideProgress();
                addressView.deleteAddressSuccess(deleteAddressBean.getMessage());
            }

            @Override
            public void onFailure(int code, String msg) {
                addressView.hideProgress();
                // Same code-200 rule as addAddress: the message is reported as a successful
                // delete.
                if (code == 200) {
                    addressView.deleteAddressSuccess(msg);
                } else {
                    addressView.deleteAddressFailed(msg);
                }
            }
        });
    }

    /**
     * 修改收货地址
     *
     * @param addressId
     * @param userId
     * @param receiverName
     * @param receiverTel
     * @param receiverProvince
     * @param receiverCity
     * @param receiverDistrict
     * @param isDefault
     * @param detailedAddress
     * @param houseNumber
     * @param longitude
     * @param latitude
     * @param postCode
     */
    public void modifyAddressInfo(int addressId, int userId, String receiverName, String receiverTel, String receiverProvince, String receiverCity, String receiverDistrict, int isDefault, String detailedAddress, int houseNumber, double longitude, double latitude, String postCode) {
        addressView.showProgress();
        GXDrugModuleNew.getInstance().modifyAddress(addressId, userId, receiverName, receiverTel, receiverProvince, receiverCity, receiverDistrict, isDefault, detailedAddress, houseNumber, longitude, latitude, postCode, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean modifyAddressBean) {
                addressView.hideProgress();
                addressView.modifyAddressSuccess(modifyAddressBean.getMessage());
            }

            @Override
            public void onFailure(int code, String msg) {
                addressView.hideProgress();
                // Same code-200 rule as addAddress: the message is reported as a successful
                // modification.
                if (code == 200) {
                    addressView.modifyAddressSuccess(msg);
                } else {
                    addressView.modifyAddressFailed(msg);
                }
            }
        });
    }

    //手机号验证
    public boolean isMobile(String mobiles) {
        // Accepts exactly 11 digits: a prefix of 13x, 14x, 15x, 16x, 170 to 178, 18x or 19x, then
        // eight digits. For example, 13812345678 matches, 17912345678 fails because 179 is outside
        // 17[0-8], and +8613812345678 fails the ^ anchor.
        String telRegex = "^((13[0-9])|(15[0-9])|(16[0-9])|(17[0-8])|(18[0-9])|(19[0-9])|(14[0-9]))\\d{8}$";
        return Pattern.compile(telRegex).matcher(mobiles).matches();
    }

    /**
     * Forwards a tapped address to the view. It does nothing if the address is null or onStop has
     * already cleared the view.
     */
    public void selectAddress(AddressListBean.ResultBean resultBean) {
        if (resultBean != null && addressView != null) {
            addressView.selectAddress(resultBean);
        }
    }
}
