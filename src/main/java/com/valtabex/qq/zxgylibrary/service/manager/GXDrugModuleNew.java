/*
 * Wraps each drug-store and payment server call in a method that builds the request, calls the
 * Retrofit API built once in the constructor, and subscribes the caller's observer. Callers reach
 * it through getInstance, which creates one shared instance on first use. Every method follows the
 * same pattern: gather the parameters (query values, a request object, or a map turned into JSON),
 * start the Observable on the IO scheduler and deliver the result on the Android main thread. No
 * method returns a value; results and errors reach the caller only through the observer it passes
 * in.
 */
package com.valtabex.qq.zxgylibrary.service.manager;

import android.text.TextUtils;
import android.util.Log;

import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.service.model.AddressListBean;
import com.valtabex.qq.zxgylibrary.service.model.AddressRequest;
import com.valtabex.qq.zxgylibrary.service.model.AppInfo;
import com.valtabex.qq.zxgylibrary.service.model.DownOrderBean;
import com.valtabex.qq.zxgylibrary.service.model.DrugShopBean;
import com.valtabex.qq.zxgylibrary.service.model.FirstCategoryBean;
import com.valtabex.qq.zxgylibrary.service.model.HotDrugResult;
import com.valtabex.qq.zxgylibrary.service.model.MIBalanceResponse;
import com.valtabex.qq.zxgylibrary.service.model.OrderDetailBean;
import com.valtabex.qq.zxgylibrary.service.model.PayInfoResponse;
import com.valtabex.qq.zxgylibrary.service.model.PayResultBean;
import com.valtabex.qq.zxgylibrary.service.model.ShopCarRequest;
import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.bean.ShopCarBean;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RefuseHttpObserver;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 网络请求的集合
 */

public class GXDrugModuleNew {


    /**
     * The shared instance. It stays null until the first getInstance call and is never reset here,
     * so later calls reuse the same object.
     */
    private static GXDrugModuleNew model;
    /**
     * Retrofit proxy for GXDrugApi. It is assigned once in the constructor, and every request
     * method below goes through it.
     */
    private GXDrugApi mApiService;

    /**
     * Builds the instance on the first call, so the API proxy is also created then. Any caller
     * that holds the result shares the same mApiService.
     */
    public static GXDrugModuleNew getInstance(){
        if (model==null){
            model=new GXDrugModuleNew();
        }
        return model;
    }
    /**
     * Private, so getInstance is the only way to get the module.
     */
    private GXDrugModuleNew(){
        // Uses the core library's RetrofitHelper with Constant.WALLET_SERVER_URL, so every
        // endpoint path declared in GXDrugApi resolves against that base URL.
        mApiService= com.norlario.qd.core.net.RetrofitHelper.getInstance(Constant.WALLET_SERVER_URL).create(GXDrugApi.class);
    }

    /**
     * 获取mi余额
     *
     * @param observer
     */
    public void getMiBalance(BaseHttpObserver<BaseResBean<MIBalanceResponse>> observer) {
        // subscribeOn(io) runs the HTTP call off the main thread. unsubscribeOn(io) keeps
        // cancelling the call off the main thread too. observeOn(mainThread) delivers onNext and
        // onError to the observer on the UI thread, so the observer may update views directly.
        // Every method below repeats this same chain.
        mApiService.getMiBalance().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取首页banner的数据
     *
     * @param observer
     */
    public void getFirstBanner(BaseHttpObserver<BaseResBean<List<MenuTab>>> observer) {
        // A new BaseRequest with no fields set here is the whole request argument.
        BaseRequest request = new BaseRequest();
        mApiService.getFirstBanner(request).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取首页分类的数据
     *
     * @param observer
     */
    public void getFirstCategoryData(final BaseHttpObserver<BaseResBean<List<FirstCategoryBean.ResultBean>>> observer) {

        // Three separate AppInfo instances supply bundleId, appVersion and sourceSystem as
        // separate arguments, rather than one AppInfo object inside a body.
        mApiService.getFirstCategory(new AppInfo().getBundleId(),new AppInfo().getAppVersion(),new AppInfo().getSourceSystem())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the coordinates as strings together with the three AppInfo fields. The observer
     * receives the raw ResponseBody instead of a parsed BaseResBean, so the caller must read and
     * close the body itself.
     */
    public void saveUpdateLocationOne(String longitude, String latitude ,RefuseHttpObserver<ResponseBody> observer) {
        mApiService.saveUpdateLocationOne(longitude,latitude,new AppInfo().getBundleId(),new AppInfo().getAppVersion(),new AppInfo().getSourceSystem())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 保存新增地址的数据
     *
     * @param contactPerson
     * @param contactPhone
     * @param address
     * @param attachAddress
     * @param fullAddress
     * @param isDefault
     * @param sex
     * @param observer
     */
    public void addAddress( String contactPerson, String contactPhone, String address, String attachAddress, String fullAddress, int isDefault, int sex, String cityName, int tag, double latitude, double longitude, String cityCode, BaseHttpObserver<BaseResBean> observer) {
        // A raw HashMap is used so it can hold strings, ints, doubles and an AppInfo object
        // together. Gson writes each value by its runtime type, so appInfo becomes a nested JSON
        // object.
        Map map = new HashMap();
        map.put("contactPerson", contactPerson);
        map.put("contactPhone", contactPhone);
        map.put("address", address);
        map.put("fullAddress", fullAddress);
        map.put("attachAddress", attachAddress);
        // isDefault, sex and tag are written as JSON integers, and latitude and longitude as JSON
        // decimals, not strings.
        map.put("isDefault", isDefault);
        map.put("sex", sex);
        map.put("cityName", cityName);
        map.put("tag", tag);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("cityCode", cityCode);
        map.put("appInfo",new AppInfo());
        // Gson's default settings drop map entries whose value is null. For example, a null
        // cityCode leaves no cityCode key in the body.
        String json = new Gson().toJson(map);
        // Only the body length is logged, so the contact name, phone and address do not reach the
        // log.
        Log.i("json", "addAddress body length=" + json.length());
        // The charset in the media type makes OkHttp encode the string as UTF-8, which keeps
        // non-ASCII address text intact.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        mApiService.addAddress(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * 获取地址列表
     *
     * @param shopId
     * @param observer
     */
    public void getAddressData(String shopId, BaseHttpObserver<BaseResBean<List<AddressListBean.ResultBean>>> observer) {
        // shopId is passed straight to the API without any check, so null or empty values are sent
        // as they are.
        mApiService.getAddressData(shopId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除地址数据
     *
     * @param deleteAddress
     * @param observer
     */
    public void deleteAddress(int  deleteAddress, BaseHttpObserver<BaseResBean> observer) {
        // The numeric id is wrapped in an AddressRequest, which is the only argument the delete
        // call takes.
        AddressRequest addressRequest = new AddressRequest();
        addressRequest.setId(deleteAddress);
        mApiService.deleteAddress(addressRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改地址
     *
     * @param id
     * @param sex
     * @param contactPerson
     * @param contactPhone
     * @param address
     * @param attachAddress
     * @param fullAddress
     * @param isDefault
     * @param cityName
     * @param tag
     * @param latitude
     * @param longitude
     * @param cityCode
     * @param observer
     */
    public void modifyAddress(int id, int sex, String contactPerson, String contactPhone, String address, String attachAddress, String fullAddress, int isDefault, String cityName, int tag, double latitude, double longitude, String cityCode, BaseHttpObserver<BaseResBean> observer) {
        // Uses the same keys as addAddress plus id, which selects the stored address to change.
        // Null string fields are dropped from the JSON in the same way.
        Map map = new HashMap();
        map.put("id", id);
        map.put("sex", sex);
        map.put("contactPerson", contactPerson);
        map.put("contactPhone", contactPhone);
        map.put("address", address);
        map.put("fullAddress", fullAddress);
        map.put("attachAddress", attachAddress);
        map.put("isDefault", isDefault);
        map.put("cityName", cityName);
        map.put("tag", tag);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("cityCode", cityCode);
        map.put("appInfo",new AppInfo());
        String json = new Gson().toJson(map);
        Log.i("json", "modifyAddress body length=" + json.length());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        mApiService.modifyAddress(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取购物车的数据
     *
     * @param shopId
     * @param observer
     */
    public void getShopCarData(String shopId, String addressId,String couponsCode, BaseHttpObserver<BaseResBean<ShopCarBean>> observer) {
        // The three values are copied in as given. Null or empty addressId or couponsCode are not
        // filtered here.
        ShopCarRequest shopCarRequest = new ShopCarRequest();
        shopCarRequest.setShopId(shopId);
        shopCarRequest.setAddressId(addressId);
        shopCarRequest.setCouponsCode(couponsCode);
        mApiService.getShopCarData(shopCarRequest)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 向服务器提交下单的数据信息
     * @param deliveryType
     * @param addressId
     * @param paymentPrice
     * @param shopId
     * @param memo
     * @param mobile
     * @param name
     * @param couponsCode
     * @param payWay
     * @param observer
     */
    public void userDownOrder(int deliveryType, int addressId, int paymentPrice, String shopId, String memo, String mobile, String name, String couponsCode,String payWay, BaseHttpObserver<BaseResBean<DownOrderBean.ResultBean>> observer) {
        // The order body is built as a raw map and serialized with Gson, like the address methods.
        Map map=new HashMap();
        map.put("deliveryType", deliveryType);
        map.put("addressId", addressId);
        // paymentPrice is an int, so the amount is sent as a JSON integer with no fraction part.
        map.put("paymentPrice", paymentPrice);
        map.put("shopId", shopId);
        map.put("memo", memo);
        map.put("appInfo",new AppInfo());
        map.put("couponsCode", couponsCode);
        // mobile and name are added only when non-empty; TextUtils.isEmpty treats null and "" the
        // same. For example, mobile = "" yields no mobile key at all, while memo and couponsCode
        // are always put into the map.
        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        map.put("payWay",payWay);
        String json=new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        mApiService.userDownOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取支付的返回信息
     */
    public void getPayParam(String tradeId, String payWay, String payPassword, BaseHttpObserver<BaseResBean<PayInfoResponse.ResultBean>> observer) {
        // Unlike the other POST methods, this map goes to the API as is, not as a JSON
        // RequestBody. Its appInfo is a map of fixed strings rather than an AppInfo object.
        Map<String,Object> map = new HashMap<>();
        Map<String,Object> AppInfoParam = new HashMap<>();
        AppInfoParam.put("bundleId","com.welrator.coband");
        AppInfoParam.put("appVersion","7.1.2");
        AppInfoParam.put("sourceSystem","1");
        map.put("tradeId",tradeId);
        map.put("payWay",payWay);
        map.put("payPassword",payPassword);
        map.put("appId", "YOUR_APP_ID");
        // The token is read from the static ConstantInfo.h5UserToken each time this runs, so it
        // must be set before the call; whatever it holds at that moment is sent.
        map.put("accessToken", ConstantInfo.h5UserToken);
        map.put("appInfo",AppInfoParam);
        // payWay must be non-null because equals is called on it. For "CLOUDPAY", two extra keys
        // are added: payChannel "CLOUDPAY" and payModel "MWEB". Any other value adds neither key.
        if (payWay.equals("CLOUDPAY")){
            map.put("payChannel","CLOUDPAY");
            map.put("payModel","MWEB");
        }
        mApiService.getPayParam(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取订单详情
     * @param orderId
     * @param observer
     */
    public void getOrderDetailInfo(String orderId, BaseHttpObserver<BaseResBean<OrderDetailBean.ResultBean>> observer){
        // orderId goes with the three AppInfo fields as separate arguments, like
        // getFirstCategoryData.
        mApiService.getOrderDetailInfo(orderId,new AppInfo().getBundleId(),new AppInfo().getAppVersion(),new AppInfo().getSourceSystem())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取支付结果的信息
     * @param tradeId
     * @param observer
     */
    public void getPayResultInfo(String tradeId, BaseHttpObserver<BaseResBean<PayResultBean.ResultBean>> observer){
        // Sends the same tradeId, appId and accessToken as getPayParam. Here the map is serialized
        // to a JSON RequestBody and carries a real AppInfo object.
        Map map=new HashMap();
        map.put("tradeId", tradeId);
        map.put("appId","YOUR_APP_ID");
        map.put("accessToken",ConstantInfo.h5UserToken);
        map.put("appInfo",new AppInfo());
        String json=new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        mApiService.getPayResultInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取热门药品的数据
     * @param observer
     */
    public void getHotDrugList(BaseHttpObserver<BaseResBean<HotDrugResult>> observer){
        // Takes no parameters; the observer receives the parsed HotDrugResult.
        mApiService.getHotDrugList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取药品列表
     */
    public void getDrugsShopList(String drugId, BaseHttpObserver<BaseResBean<List<DrugShopBean>>> observer){
        // drugId is the only request value, and the observer receives a list of DrugShopBean.
        mApiService.getDrugsShopList(drugId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
