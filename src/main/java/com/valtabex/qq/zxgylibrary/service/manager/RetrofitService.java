/*
 * Declares Retrofit endpoints for drug-store addresses, cart, default address, orders and trade
 * calls. Each endpoint returns an RxJava Observable that makes the HTTP call when subscribed.
 * Every method takes the token as an authorization header argument, so callers supply it on each
 * call. The GET methods send shopId or addressId plus bundleId, appVersion and sourceSystem as
 * query parameters. The POST methods send a prebuilt RequestBody, a map handled by the Retrofit
 * instance's converter, or multipart parts. Results come back either as beans parsed by that
 * converter or as a raw ResponseBody that the caller must read.
 */
package com.valtabex.qq.zxgylibrary.service.manager;

import com.valtabex.qq.zxgylibrary.service.model.AddressListBean;
import com.valtabex.qq.zxgylibrary.service.model.DownOrderBean;
import com.valtabex.qq.zxgylibrary.service.model.PayResultBean;
import com.valtabex.qq.zxgylibrary.service.model.SettleDefaultAddressBean;
import com.valtabex.qq.zxgylibrary.service.model.ShopCarDataBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface RetrofitService {


    /**
     * 保存新增地址的数据
     *
     * @param token
     * @param body
     * @return
     */
    @POST("drugstore/api/address/add")
    Observable<ResponseBody> addAddress(@Header("authorization") String token, @Body RequestBody body);

    /**
     * 获取地址列表
     *
     * @param token
     * @param shopId
     * @return
     */
    @GET("drugstore/api/address/list")
    Observable<AddressListBean> getAddressData(@Header("authorization") String token, @Query("shopId") String shopId, @Query("bundleId") String bundleId, @Query("appVersion") String appVersion, @Query("sourceSystem") String sourceSystem);

    /**
     * 获取购物车的数据
     *
     * @param token
     * @param shopId
     * @return
     */
    @GET("drugstore/api/drugsCart/shopCartInfo")
    Observable<ShopCarDataBean> getShopCarData(@Header("authorization") String token, @Query("shopId") String shopId, @Query("bundleId")String bundleId, @Query("appVersion") String appVersion, @Query("sourceSystem") String sourceSystem);

    /**
     * 获取用户默认的地址的数据
     *
     * @param token
     * @param shopId
     * @return
     */
    @GET("drugstore/api/address/settle/default")
    Observable<SettleDefaultAddressBean> getSettleDefaultAddress(@Header("authorization") String token, @Query("shopId") String shopId, @Query("bundleId")String bundleId, @Query("appVersion") String appVersion, @Query("sourceSystem") String sourceSystem);

    /**
     * 设置默认地址的参数
     *
     * @param token
     * @param addressId
     * @return
     */
    @GET("drugstore/api/address/modifyDefault")
    Observable<ResponseBody> modifyDefaultAddress(@Header("authorization") String token, @Query("addressId") int addressId, @Query("bundleId")String bundleId, @Query("appVersion") String appVersion, @Query("sourceSystem") String sourceSystem);

    /**
     * 修改地址
     *
     * @param token
     * @param body
     * @return
     */
    @POST("drugstore/api/address/modify")
    Observable<ResponseBody> modifyAddress(@Header("authorization") String token, @Body RequestBody body);

    /**
     * 向服务器提交下单信息
     *
     * @param token
     * @param body
     * @return
     */
    @POST("drugstore/api/order/add")
    Observable<DownOrderBean> userDownOrder(@Header("authorization") String token, @Body RequestBody body);

    /**
     * 获取支付结果的数据
     *
     * @param token
     * @param body
     * @return
     */
    @POST("v2/tradeCenter/trade/show")
    Observable<PayResultBean> getPayResultInfo(@Header("authorization") String token, @Body RequestBody body);

    /**
     * 获取支付地址信息
     * @param token
     * @param Param
     * @return
     */
    @POST("v2/ucfpay/ucfpay/trade/shyTrade")
    Observable<ResponseBody> getPayParam(@Header("authorization") String token, @Body Map<String,Object> Param);

    /**
     * 支付通知
     *
     * @param token
     * @param body
     * @return
     */
    @Multipart
    @POST("drugstore/api/drugstore/notify")
    Observable<ResponseBody> payNotice(@Header("authorization") String token, @PartMap Map<String, RequestBody> body);

}
