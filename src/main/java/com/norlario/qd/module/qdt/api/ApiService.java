/*
 * Declares the Retrofit HTTP calls for card applications, bus cards, riding codes, coupons and
 * invoices, each bound to a route constant from Api. Every method returns an RxJava Observable,
 * and with Retrofit's RxJava adapter the request is sent only when that Observable is subscribed,
 * once per subscription. Responses come in two envelopes: card_apply, specialcard, manageApp and
 * coupon routes use BaseResBean, while the other qdt routes use QDTBase. deleteInvoice fills
 * "{id}" from its argument; Retrofit URL-encodes that value and rejects null. showAllStore, a POST
 * without @Body, is sent with an empty body.
 */
package com.norlario.qd.module.qdt.api;

import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.module.qdt.bean.CardAddressBean;
import com.norlario.qd.module.qdt.bean.CardApplyDeliveryList;
import com.norlario.qd.module.qdt.bean.CardApplyOrderPay;
import com.norlario.qd.module.qdt.bean.CardAuditListRes;
import com.norlario.qd.module.qdt.bean.CardInfoBean;
import com.norlario.qd.module.qdt.bean.CardOrderInfo;
import com.norlario.qd.module.qdt.bean.CardOrderListRes;
import com.norlario.qd.module.qdt.bean.ChangeAddressRequest;
import com.norlario.qd.module.qdt.bean.ElectronicCardInfo;
import com.norlario.qd.module.qdt.bean.ElectronicUserInfo;
import com.norlario.qd.module.qdt.bean.GroupInfoBean;
import com.norlario.qd.module.qdt.bean.InvoiceParam;
import com.norlario.qd.module.qdt.bean.OrderCreateBean;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.QrLineInfo;
import com.norlario.qd.module.qdt.bean.ServiceDot;
import com.norlario.qd.module.qdt.bean.api2.CanInvoiceItemList;
import com.norlario.qd.module.qdt.bean.api2.CardBalance2;
import com.norlario.qd.module.qdt.bean.api2.CardBindInfoList;
import com.norlario.qd.module.qdt.bean.api2.CardMacReq2;
import com.norlario.qd.module.qdt.bean.api2.CardMacRes2;
import com.norlario.qd.module.qdt.bean.api2.CodeBalance2;
import com.norlario.qd.module.qdt.bean.api2.InvoiceInfo2;
import com.norlario.qd.module.qdt.bean.api2.OrderInfoList;
import com.norlario.qd.module.qdt.bean.api2.PayOrder2;
import com.norlario.qd.module.qdt.bean.api2.PayResult2;
import com.norlario.qd.module.qdt.bean.api2.QrcodeTradeRecord;
import com.norlario.qd.module.qdt.bean.api2.RideQrcodeCardNoList;
import com.norlario.qd.module.qdt.bean.api2.TickeHistoryList;
import com.norlario.qd.module.qdt.bean.body.CardApplyCheckBody;
import com.norlario.qd.module.qdt.bean.body.CardApplyDeliveryReq;
import com.norlario.qd.module.qdt.bean.body.CardApplyOrderPayReq;
import com.norlario.qd.module.qdt.bean.body.CardApplyQuery;
import com.norlario.qd.module.qdt.bean.body.CardApplySubmitBody;
import com.norlario.qd.module.qdt.bean.body.CardApplyUploadBody;
import com.norlario.qd.module.qdt.bean.body.CardGroupInfoBody;
import com.norlario.qd.module.qdt.bean.body.CardOrderCreate;
import com.norlario.qd.module.qdt.bean.body.CardOrderDetail;
import com.norlario.qd.module.qdt.bean.body.CardOrderList;
import com.norlario.qd.module.qdt.bean.body.QuanDisAmountBody;
import com.norlario.qd.module.qdt.bean.body.QuanDisResult;
import com.norlario.qd.module.qdt.bean.body.QuanListBody;
import com.norlario.qd.module.qdt.bean.body.QuanListResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 接口管理
 */
public interface ApiService {




    /**
     * 上传证件照
     * @param userInfo 用户信息
     * @return
     */
    @POST(Api.CARD_APPLY_HEAD_UPLOAD)
    Observable<BaseResBean<String>> cardApplyHeadUpload(@Body CardApplyUploadBody userInfo);


    /**
     * 创建订单
     * @param cardApplyOrderPayReq 订单信息
     * @return
     */
    @POST(Api.CARD_ORDER_CREATE)
    Observable<BaseResBean<OrderCreateBean>> orderCreate(@Body CardOrderCreate cardApplyOrderPayReq);

    /**
     * 订单支付
     * @param cardApplyOrderPayReq 支付信息
     * @return
     */
    @POST(Api.CARD_APPLY_ORDER_PAY)
    Observable<BaseResBean<CardApplyOrderPay>> cardApplyOrderPay(@Body CardApplyOrderPayReq cardApplyOrderPayReq);


    /**
     * 发货详情
     * @param cardApplyDeliveryReq 订单信息
     * @return
     */
    @POST(Api.CARD_APPLY_ORDER_DELIVERY)
    Observable<BaseResBean<CardApplyDeliveryList>> cardApplyOrderDelivery(@Body CardApplyDeliveryReq cardApplyDeliveryReq);




    /**
     * 绑定乘车卡
     * @param cardInfo 用户信息
     * @return
     */
    @POST(Api.CARD_BIND)
    Observable<QDTBase<QDTBase.QDTCode>> CardBind(@Body ElectronicUserInfo cardInfo);

    /**
     * 解绑乘车卡
     * @param cardInfo 用户信息
     * @return
     */
    @POST(Api.CARD_UNBIND)
    Observable<QDTBase<QDTBase.QDTCode>> CardUnBind(@Body ElectronicCardInfo cardInfo);



    /**
     * Shares CardApplyUploadBody and the BaseResBean<String> result with cardApplyHeadUpload, and
     * only the route differs, so the same body object can be sent to either upload.
     */
    @POST(Api.CARD_APPLY_ORC_UPLOAD)
    Observable<BaseResBean<String>> cardApplyORCUpload(@Body CardApplyUploadBody body);



    /**
     * Takes the same CardOrderList body as cardApplyOrderList but returns CardAuditListRes. It
     * posts to the specialcard audit route, not to the card_apply order list.
     */
    @POST(Api.CARD_APPLY_AUDIT_LIST)
    Observable<BaseResBean<CardAuditListRes>> cardApplyAuditList(@Body CardOrderList body);


    /**
     * Shares the CardOrderList body with cardApplyAuditList, but its result type here is
     * CardOrderListRes.
     */
    @POST(Api.CARD_APPLY_ORDER_LIST)
    Observable<BaseResBean<CardOrderListRes>> cardApplyOrderList(@Body CardOrderList body);


    /**
     * The only call whose body is the base BaseRequest type rather than a dedicated request class.
     */
    @POST(Api.CARD_APPLY_ADDRESS)
    Observable<BaseResBean<CardAddressBean>> getAddressData(@Body BaseRequest body);

    /**
     * Detail and cancel both post a CardOrderDetail, so an object filled for this query can be
     * passed unchanged to cardApplyOrderCancel.
     */
    @POST(Api.CARD_APPLY_ORDER_DETAIL)
    Observable<BaseResBean<CardOrderInfo>> cardApplyOrderDetail(@Body CardOrderDetail body);

    /**
     * The same route both cancels and deletes an order, and the only payload returned is a string
     * inside BaseResBean.
     */
    @POST(Api.CARD_APPLY_ORDER_CANCEL)
    Observable<BaseResBean<String>> cardApplyOrderCancel(@Body CardOrderDetail body);

    /**
     * 提交资料
     * @param map 用户信息
     * @return
     */
    @POST(Api.CARD_APPLY_SUBMIT)
    Observable<BaseResBean<String>> cardApplySubMit(@Body CardApplySubmitBody map);



    /**
     * 批量卡查询
     * @param cardInfo 查询信息
     * @return
     */
    @POST(Api.CARD_APPLY_QUERY)
    Observable<BaseResBean<CardInfoBean>> cardApplyQuery(@Body CardApplyQuery cardInfo);


    /**
     * APP_GROUP_INFO is the one route not built on SERVER_PARAM, so this call reaches a different
     * path prefix from every other method, even on the same base URL.
     */
    @POST(Api.APP_GROUP_INFO)
    Observable<BaseResBean<GroupInfoBean>> groupInfo(@Body CardGroupInfoBody cardInfo);




    /**
     * The coupon routes sit under mobileAPI/qdt, yet unlike the other qdt calls they are wrapped
     * in BaseResBean rather than QDTBase.
     */
    @POST(Api.DIS_AMOUNT)
    Observable<BaseResBean<QuanDisResult>> disAmount(@Body QuanDisAmountBody body);

    /**
     * Uses the same envelope as disAmount, with its own body type (QuanListBody) and result type
     * (QuanListResult).
     */
    @POST(Api.QUAN_LIST)
    Observable<BaseResBean<QuanListResult>> quanList(@Body QuanListBody body);

    /**
     * 查询已绑定的卡
     * @param cardInfo 用户信息
     * @return
     */
    @POST(Api.QUERY_BIND_CARDS)
    Observable<QDTBase<CardBindInfoList>> queryCardBind(@Body Map<String,Object> cardInfo);

    /**
     * 生成乘车码
     * @param map 用户信息
     * @return
     */
    @POST(Api.GENERATE_RIDING_CODE)
    Observable<QDTBase<CodeBalance2>> generateRidingCode(@Body Map<String,Object> map);

    /**
     * 开通乘车码
     * @param map 用户信息
     * @return
     */
    @POST(Api.OPEN_CODE_RIDE)
    Observable<QDTBase<CodeBalance2>> openRidingCode(@Body Map<String,Object> map);

    /**
     * 是否获得开通乘车码
     * @param map openId  openId
     * @return
     */
    @POST(Api.GET_CODE_BALANCE)
    Observable<QDTBase<CodeBalance2>> getIsOpenCodeRide(@Body Map<String,Object> map);


    /**
     * 关闭乘车码
     * @param map 用户信息
     * @return
     */
    @POST(Api.CLOSE_CODE_RIDE)
    Observable<QDTBase<CodeBalance2>> closeRidingCode(@Body Map<String,Object> map);


    /**
     * 申请乘车码
     * @param map 用户信息
     * @return
     */
    @POST(Api.APPLY_AUTH_CODE)
    Observable<QDTBase<CodeBalance2>> applyAuthCode(@Body Map<String,Object> map);


    /**
     * 支付乘车码充值
     * @param map 用户信息
     * @return
     */
    @POST(Api.PAY_RECHARGE)
    Observable<QDTBase<PayResult2>> payForRecharge(@Body Map<String,Object> map);

    /**
     * 查询可绑定的乘车码记录
     * @param map 用户信息
     * @return
     */
    @POST(Api.QUERY_CAN_BOUND_CODE)
    Observable<QDTBase<RideQrcodeCardNoList>> queryCanBoundRidingCode(@Body Map<String,Object> map);

    /**
     * 查询所有公交路线
     * @return
     */
    @GET(Api.RIDE_LINES)
    Observable<QDTBase<List<QrLineInfo>>> queryRideLines();


    /**
     * 退款接口
     * @param map 订单信息
     * @return
     */
    @POST(Api.ORDER_REFUND)
    Observable<QDTBase<QDTBase.QDTCode>> orderRefund(@Body Map<String,Object> map);

    /**
     * 申诉充值接口
     * @param map 订单信息
     * @return
     */
    @POST(Api.APPEAL_RECHAGE)
    Observable<QDTBase<QDTBase.QDTCode>> appealRecharge(@Body Map<String,Object> map);

    /**
     * 获取用户卡余额
     * @param map 订单信息
     * @return
     */
    @POST(Api.GET_CARD_BALANCE)
    Observable<QDTBase<CardBalance2>> getCardBalance(@Body Map<String,Object> map);

    /**
     * 生成充值卡订单
     * @param map 订单信息
     * @return
     */
    @POST(Api.CREATE_CARD_ORDER)
    Observable<QDTBase<PayOrder2>> createCardPay(@Body Map<String,Object> map);

    /**
     * 电子卡充值查询
     * @param map 订单信息
     * @return
     */
    @POST(Api.QUERY_CARD_RECHARGE)
    Observable<QDTBase<PayOrder2>> queryCardRecharge(@Body Map<String,Object> map);



    /**
     * 确认充值卡片
     * @param map 订单信息
     * @return
     */
    @POST(Api.CONFIRM_CARD_RECHARGE)
    Observable<QDTBase<CardMacRes2>> confirmCardRecharge(@Body CardMacReq2 map);


    /**
     * 获取 mac密匙（卡）
     * @param map 订单信息
     * @return
     */
    @POST(Api.GET_CARD_RECHAREG_MAC)
    Observable<QDTBase<CardMacRes2>> getCardRechargeMac(@Body CardMacReq2 map);


    /**
     * 充值前校验
     * @param map 订单信息
     * @return
     */
    @POST(Api.CARD_RECHARGE_VERIFI)
    Observable<QDTBase<CardMacRes2>> cardRechargeVerify(@Body CardMacReq2 map);



    /**
     * 查询乘车码交易记录
     * @param map 用户信息
     * @return
     */
    @POST(Api.GET_CODE_TRADING_LIST)
    Observable<QDTBase<QrcodeTradeRecord>> queryRidingCodeTransRecords(@Body Map<String,Object> map);

    /**
     * 查询用户已支付订单
     * @param map 用户信息
     * @return
     */
    @POST(Api.QUERY_ORDER_LIST)
    Observable<QDTBase<OrderInfoList>> queryOrderList(@Body Map<String,Object> map);

    /**
     * 充值乘车码
     * @param map 用户信息
     * @return
     */
    @POST(Api.RECHARGE)
    Observable<QDTBase<CodeBalance2>> recharge(@Body Map<String,Object> map);

    /**
     * 显示可开发票的记录
     * @param map 用户信息
     * @return
     */
    @POST(Api.QUERY_CAN_INVOICE__RECORD)
    Observable<QDTBase<CanInvoiceItemList>> queryInvoicedRecord(@Body Map<String,Object> map);

    /**
     * 申请发票
     * @param invoiceParam 填写的发票信息
     * @return
     */
    @POST(Api.INVOICE)
    Observable<QDTBase<QDTBase.QDTCode>> invoice(@Body InvoiceParam invoiceParam);

    /**
     * 删除发票信息
     * @param invoiceId 发票id
     * @return
     */
    @POST(Api.DELETE_INVOICE+"/"+"{id}")
    Observable<QDTBase<String>> deleteInvoice(@Path("id") String invoiceId);

    /**
     * 更改 发票信息
     * @param map 用户信息
     * @return
     */
    @POST(Api.UPDATE_INVOICE)
    Observable<QDTBase<String>> updateInvoice(@Body Map<String,Object> map);

    /**
     * 新增发票信息
     * @param map 用户信息
     * @return
     */
    @POST(Api.ADD_INVOICE)
    Observable<QDTBase<String>> addInvoice(@Body Map<String,Object> map);

    /**
     * 显示发票历史记录
     * @param map 用户信息
     * @return
     */
    @POST(Api.QUERY_INVOICE)
    Observable<QDTBase<List<InvoiceInfo2>>> queryInvoice(@Body Map<String,Object> map);

    /**
     * 发票记录
     * @param map 用户信息
     * @return
     */
    @POST(Api.QUERY_INVOICE_HISTORY_RECORD)
    Observable<QDTBase<TickeHistoryList>> invoiceQuery(@Body Map<String,Object> map);


    /**
     * The payload is declared as Object, so any typed use of the response needs a cast or check by
     * the caller.
     */
    @POST(Api.CARD_APPLY_CHECK)
    Observable<BaseResBean<Object>> cardApplyCheck(@Body CardApplyCheckBody body);

    /**
     * Returns the same Object-typed payload as cardApplyCheck. The body, a ChangeAddressRequest,
     * is posted to the logistics renew route.
     */
    @POST(Api.CARD_APPLY_CHANGE_ADDRESS)
    Observable<BaseResBean<Object>> cardApplyChangeAddress(@Body ChangeAddressRequest body);


  /**
     * 获取所有服务网点
     * @return
     */
    @POST(Api.SHOW_ALL_STORE)
    Observable<QDTBase<List<ServiceDot>>> showAllStore();

}
