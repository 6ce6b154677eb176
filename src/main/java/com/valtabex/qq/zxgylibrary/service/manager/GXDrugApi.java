/*
 * Retrofit interface for the drugstore, address, order and payment endpoints, where each call
 * returns a cold RxJava Observable that sends its request only on subscription. The paths have no
 * leading slash, so Retrofit appends them to the path of the configured base URL. Most responses
 * arrive wrapped in BaseResBean, while the location save and payment notify calls return the raw
 * ResponseBody. Several GET calls repeat the bundleId, appVersion and sourceSystem query
 * parameters, and callers must pass all three each time.
 */
package com.valtabex.qq.zxgylibrary.service.manager;

import com.valtabex.qq.zxgylibrary.service.model.AddressBackPriceBean;
import com.valtabex.qq.zxgylibrary.service.model.AddressListBean;
import com.valtabex.qq.zxgylibrary.service.model.AddressRequest;
import com.valtabex.qq.zxgylibrary.service.model.DownOrderBean;
import com.valtabex.qq.zxgylibrary.service.model.DrugShopBean;
import com.valtabex.qq.zxgylibrary.service.model.FirstCategoryBean;
import com.valtabex.qq.zxgylibrary.service.model.HotDrugResult;
import com.valtabex.qq.zxgylibrary.service.model.MIBalanceResponse;
import com.valtabex.qq.zxgylibrary.service.model.OrderDetailBean;
import com.valtabex.qq.zxgylibrary.service.model.PayInfoResponse;
import com.valtabex.qq.zxgylibrary.service.model.PayResultBean;
import com.valtabex.qq.zxgylibrary.service.model.SettleDefaultAddressBean;
import com.valtabex.qq.zxgylibrary.service.model.ShopCarRequest;
import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.bean.ShopCarBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GXDrugApi {



    @POST("drugstore/mobileAPI/index/bannerList")
    Observable<BaseResBean<List<MenuTab>>> getFirstBanner(@Body BaseRequest baseRequest);

    /**
     * The coordinates are passed as strings in the query of a GET, and the reply is left unparsed
     * as a ResponseBody.
     */
    @GET("drugstore/mobileAPI/index/saveUserLocation")
    Observable<ResponseBody> saveUpdateLocationOne(@Query("latitude") String latitude,
                                                   @Query("longitude") String longitude,
                                                   @Query("bundleId") String bundleId,
                                                   @Query("appVersion") String appVersion,
                                                   @Query("sourceSystem") String sourceSystem);

    @GET("drugstore/mobileAPI/index/categoryList")
    Observable<BaseResBean<List<FirstCategoryBean.ResultBean>>> getFirstCategory(@Query("bundleId") String bundleId,
                                                                                 @Query("appVersion") String appVersion,
                                                                                 @Query("sourceSystem") String sourceSystem);

    @GET("drugstore/mobileAPI/selling/list")
    Observable<BaseResBean<HotDrugResult>> getHotDrugList();

    @GET("drugstore/mobileAPI/shop/drugsShopList")
    Observable<BaseResBean<List<DrugShopBean>>> getDrugsShopList(@Query("sortType") String sortType);

    /**
     * This path sits under drugstore/api rather than mobileAPI, as do canDelivery and
     * modifyDefault.
     */
    @GET("drugstore/api/address/settle/default")
    Observable<BaseResBean<SettleDefaultAddressBean.ResultBean>> getSettleDefaultAddress(
            @Query("shopId") String shopId, @Query("bundleId") String bundleId,
            @Query("appVersion") String appVersion, @Query("sourceSystem") String sourceSystem);

    /**
     * addressId is a primitive int and shopId is a string, and both are sent as query parameters.
     */
    @GET("drugstore/api/address/canDelivery")
    Observable<BaseResBean<AddressBackPriceBean.ResultBean>> judgeDelivery(
            @Query("addressId") int addressId, @Query("shopId") String shopId,
            @Query("bundleId") String bundleId, @Query("appVersion") String appVersion,
            @Query("sourceSystem") String sourceSystem);

    /**
     * Takes a prebuilt okhttp RequestBody, so the caller chooses the content type and encoding;
     * modifyAddress, userDownOrder and getPayResultInfo work the same way.
     */
    @POST("usercenter/mobileAPI/address/add")
    Observable<BaseResBean> addAddress(@Body RequestBody body);

    @POST("usercenter/mobileAPI/address/update")
    Observable<BaseResBean> modifyAddress(@Body RequestBody body);

    /**
     * Unlike add and update, delete sends an AddressRequest object that Retrofit's converter
     * serialises.
     */
    @POST("usercenter/mobileAPI/address/deleteById")
    Observable<BaseResBean> deleteAddress(@Body AddressRequest request);

    /**
     * shopId is substituted into the URL path, so it is encoded as a path segment rather than sent
     * as a query parameter.
     */
    @GET("drugstore/mobileAPI/address/list/{shopId}")
    Observable<BaseResBean<List<AddressListBean.ResultBean>>> getAddressData(@Path("shopId") String shopId);

    @GET("drugstore/api/address/modifyDefault")
    Observable<BaseResBean> modifyDefaultAddress(@Query("addressId") int addressId,
                                                 @Query("bundleId") String bundleId,
                                                 @Query("appVersion") String appVersion,
                                                 @Query("sourceSystem") String sourceSystem);

    /**
     * POSTs to the settle endpoint and parses the result as a ShopCarBean.
     */
    @POST("drugstore/mobileAPI/settle")
    Observable<BaseResBean<ShopCarBean>> getShopCarData(@Body ShopCarRequest request);

    @POST("drugstore/mobileAPI/order/submit")
    Observable<BaseResBean<DownOrderBean.ResultBean>> userDownOrder(@Body RequestBody body);

    /**
     * A multipart form in which each map entry becomes one part, named by its key, with its
     * RequestBody as content.
     */
    @Multipart
    @POST("drugstore/api/drugstore/notify")
    Observable<ResponseBody> payNotice(@PartMap Map<String, RequestBody> map);


    /**
     * The body is a plain Map of parameters that the converter serialises, and the v3 path prefix
     * differs from the other services.
     */
    @POST("v3/mobileAPI/ucfpay/ucfpay/trade/shyTrade")
    Observable<BaseResBean<PayInfoResponse.ResultBean>> getPayParam(@Body Map<String, Object> params);

    @POST("tradecenter/mobileAPI/order/show")
    Observable<BaseResBean<PayResultBean.ResultBean>> getPayResultInfo(@Body RequestBody body);

    /**
     * orderId travels as a query parameter alongside bundleId, appVersion and sourceSystem.
     */
    @GET("drugstore/mobileAPI/order/detail")
    Observable<BaseResBean<OrderDetailBean.ResultBean>> getOrderDetailInfo(@Query("orderId") String orderId,
                                                                           @Query("bundleId") String bundleId,
                                                                           @Query("appVersion") String appVersion,
                                                                           @Query("sourceSystem") String sourceSystem);

    /**
     * Takes no arguments, and the MIBalanceResponse arrives wrapped in a BaseResBean.
     */
    @GET("drugstore/mobileAPI/mi/balance")
    Observable<BaseResBean<MIBalanceResponse>> getMiBalance();
}
