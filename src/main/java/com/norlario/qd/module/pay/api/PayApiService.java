/*
 * Declares the pay module's HTTP calls as Retrofit methods. Each method posts to the PayApi path
 * named in its @POST annotation and sends its single parameter as the request body through the
 * client's converter. It returns an RxJava Observable of the BaseResBean envelope, whose type
 * argument is the expected payload. Methods with no parameter post an empty body. The interface
 * holds no state and enforces no call order. Flows such as requesting an SMS code and then
 * verifying it, or querying a deal result after a recharge, are sequenced by the code that
 * subscribes.
 */
package com.norlario.qd.module.pay.api;

import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CouponsAndUnionsResult;
import com.norlario.qd.module.pay.bean.AddnRetRequest;
import com.norlario.qd.module.pay.bean.BankCardApplyRequest;
import com.norlario.qd.module.pay.bean.BankCardListResult;
import com.norlario.qd.module.pay.bean.BankCardUnBandRequest;
import com.norlario.qd.module.pay.bean.BankInfo;
import com.norlario.qd.module.pay.bean.CardResponse;
import com.norlario.qd.module.pay.bean.CheckBankRequest;
import com.norlario.qd.module.pay.bean.DealRequest;
import com.norlario.qd.module.pay.bean.DealResponse;
import com.norlario.qd.module.pay.bean.ExclusiveResponse;
import com.norlario.qd.module.pay.bean.NewCardRequest;
import com.norlario.qd.module.pay.bean.NewCardResponse;
import com.norlario.qd.module.pay.bean.OCRInfo;
import com.norlario.qd.module.pay.bean.OCRInfoRequest;
import com.norlario.qd.module.pay.bean.PayBannerBean;
import com.norlario.qd.module.pay.bean.PayInfoRequest;
import com.norlario.qd.module.pay.bean.PayInfoResponse;
import com.norlario.qd.module.pay.bean.PaylessOpenResponse;
import com.norlario.qd.module.pay.bean.PaylessSMSResponse;
import com.norlario.qd.module.pay.bean.PaylessVerifyRequest;
import com.norlario.qd.module.pay.bean.QrCodeApplyRequest;
import com.norlario.qd.module.pay.bean.QrCodeApplyResult;
import com.norlario.qd.module.pay.bean.QrPayListQueryRequest;
import com.norlario.qd.module.pay.bean.QrPayListQueryResponse;
import com.norlario.qd.module.pay.bean.QrPayListQueryResult;
import com.norlario.qd.module.pay.bean.QrPayQueryRequest;
import com.norlario.qd.module.pay.bean.QrRefundQueryRequest;
import com.norlario.qd.module.pay.bean.QueryWalletInfoBean;
import com.norlario.qd.module.pay.bean.RecordRequest;
import com.norlario.qd.module.pay.bean.RecordResponse;
import com.norlario.qd.module.pay.bean.ShowQrCodeResult;
import com.norlario.qd.module.pay.bean.TradeInfoRequest;
import com.norlario.qd.module.pay.bean.TradeInfoResponse;
import com.norlario.qd.module.pay.bean.UnSignWalletPayRequest;
import com.norlario.qd.module.pay.bean.UnSignWalletPayResult;
import com.norlario.qd.module.pay.bean.UnbindCardRequest;
import com.norlario.qd.module.pay.bean.UnbindRequest;
import com.norlario.qd.module.pay.bean.UnbindResponse;
import com.norlario.qd.module.pay.bean.UpdateBankCardFlagRequest;
import com.norlario.qd.module.pay.bean.UpdateQrFlagRequest;
import com.norlario.qd.module.pay.bean.VerifyCardRequest;
import com.norlario.qd.module.pay.bean.WalletHomeBean;
import com.norlario.qd.module.pay.bean.WalletInfoResponse;
import com.norlario.qd.module.pay.bean.WalletInfoResultBean;
import com.norlario.qd.module.pay.bean.WalletOpenInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at run time. With the RxJava 2 call adapter, each returned
 * Observable is cold: the request is sent once per subscription, and subscribing again repeats it,
 * which also applies to recharge, withdraw, bind and pay calls. Payload types vary by endpoint.
 * Some are scalars (Boolean for locked, Integer for payFlagQuery, String for queryCancelTimes),
 * some are Object where no structure is declared, and addnRet, updateQrFlag, bankCardUnBand and
 * updateBankCardFlag use raw BaseResBean, so only the envelope itself is typed.
 */
public interface PayApiService {

    /**
     * AppPay - 获取支付信息
     */
    @POST(PayApi.GetPayInfoData)
    Observable<BaseResBean<PayInfoResponse>> getPayInfoData(@Body PayInfoRequest request);


    /**
     * AppPay - 显示订单信息
     */
    @POST(PayApi.GetTradeInfo)
    Observable<BaseResBean<TradeInfoResponse>> getTradeInfoData(@Body TradeInfoRequest request);

    /**
     * 查询钱包信息
     */
    @POST(PayApi.QueryWalletInfoV2)
    Observable<BaseResBean<WalletInfoResultBean>> queryWalletInfoV2(@Body QueryWalletInfoBean infoBean);

    /**
     * 判断用户是否被锁
     */
    @POST(PayApi.Locked)
    Observable<BaseResBean<Boolean>> locked(@Body BaseRequest request);

    /**
     * 查询支付开关标识
     */
    @POST(PayApi.PayFlagQuery)
    Observable<BaseResBean<Integer>> payFlagQuery(@Body BaseRequest request);

    /**
     * 钱包验证密码
     */
    @POST(PayApi.CheckUnbind)
    Observable<BaseResBean<UnbindResponse>> checkUnbind(@Body DealRequest request);

    /**
     * 验证码密码最终注销钱包
     */
    @POST(PayApi.DoUnbind)
    Observable<BaseResBean<DealResponse>> doUnbind(@Body UnbindRequest request);

    /**
     * 查询可注销次数
     */
    @POST(PayApi.QueryCancelTimes)
    Observable<BaseResBean<String>> queryCancelTimes(@Body BaseRequest request);

    /**
     * 钱包开卡
     */
    @POST(PayApi.GetOpenCard)
    Observable<BaseResBean<NewCardResponse>> openCard(@Body NewCardRequest request);

    /**
     * 申请开通二类账户
     */
    @POST(PayApi.OpenWalletNew)
    Observable<BaseResBean<NewCardResponse>> walletOpenNew(@Body NewCardRequest request);

    /**
     * 提交开通二类账户的用户信息
     */
    @POST(PayApi.OPEN_WALLET_NEW)
    Observable<BaseResBean<WalletOpenInfo>> walletOpenNew2(@Body NewCardRequest request);

    /**
     * 查询支持绑卡的银行
     */
    @POST(PayApi.QuerySupportBank)
    Observable<BaseResBean<List<BankInfo>>> querySupportBank();

    /**
     * 用户绑卡
     */
    @POST(PayApi.GetBindCard)
    Observable<BaseResBean<NewCardResponse>> bindCard(@Body NewCardRequest request);

    /**
     * 验证绑卡短信
     */
    @POST(PayApi.GetVerifyBind)
    Observable<BaseResBean<Object>> verifyBindCard(@Body VerifyCardRequest request);

    /**
     * 重新发送短信
     */
    @POST(PayApi.GetResendVerify)
    Observable<BaseResBean<NewCardResponse>> resendSMS(@Body VerifyCardRequest request);

    /**
     * 小面额免密开通
     */
    @POST(PayApi.PayLessOpen)
    Observable<BaseResBean<PaylessOpenResponse>> payLessOpen(@Body PaylessVerifyRequest request);

    /**
     * 重新发送短信
     */
    @POST(PayApi.PayLessResendVerify)
    Observable<BaseResBean<PaylessSMSResponse>> resendPayLessSMS(@Body PaylessVerifyRequest request);

    /**
     * 验证开卡短信
     */
    @POST(PayApi.GetVerifyOpen)
    Observable<BaseResBean<Object>> verifyOpenCard(@Body VerifyCardRequest request);


    /**
     * 查询用户钱包信息
     */
    @POST(PayApi.GetWalletInfoData)
    Observable<BaseResBean<WalletInfoResponse>> getWalletInfoData();

    /**
     * 查询用户专属权益开关
     */
    @POST(PayApi.GETEXCLUSIVE)
    Observable<BaseResBean<ExclusiveResponse>> checkExclusive();

    /**
     * 提现
     */
    @POST(PayApi.Withdraw)
    Observable<BaseResBean<Object>> withdraw(@Body DealRequest request);

    /**
     * 充值
     */
    @POST(PayApi.Recharge)
    Observable<BaseResBean<DealResponse>> recharge(@Body DealRequest request);

    /**
     * 查询充值结果
     */
    @POST(PayApi.QueryDealResult)
    Observable<BaseResBean<DealResponse>> queryRechargeStatus(@Body DealRequest request);

    /**
     * 筛选交易记录
     */
    @POST(PayApi.QueryRecordList)
    Observable<BaseResBean<RecordResponse>> queryRecordList(@Body RecordRequest request);

    /**
     * 上传身份证信息
     */
    @POST(PayApi.GetOCRInfoData)
    Observable<BaseResBean<OCRInfo>> getOCRInfoData(@Body OCRInfoRequest request);

    /**
     * 上传用户信息
     */
    @POST(PayApi.UploadInfo)
    Observable<BaseResBean<Object>> uploadInfo(@Body NewCardRequest request);

    /**
     * 查询银行卡
     */
    @POST(PayApi.QueryCardList)
    Observable<BaseResBean<CardResponse>> queryCardList();

    /**
     * 查询支持绑定的银行卡
     */
    @POST(PayApi.CHECK_CARD_NUMBER)
    Observable<BaseResBean<Object>> checkCardNumber(@Body CheckBankRequest request);

    /**
     * 解绑银行卡
     */
    @POST(PayApi.GetUnbindCard)
    Observable<BaseResBean<Object>> unbindCard(@Body UnbindCardRequest request);

    /**
     * 账户注销
     */
    @POST(PayApi.UnbindSMS)
    Observable<BaseResBean<UnbindResponse>> unbindSMS();

    /**
     * 闪惠banner
     */
    @POST(PayApi.PayBanner)
    Observable<BaseResBean<PayBannerBean>> getPayBanner(@Body BaseRequest baseBanner);

    /**
     * 闪惠首页
     */

    @POST(PayApi.WalletHome)
    Observable<BaseResBean<List<WalletHomeBean>>> getWalletHome(@Body BaseRequest baseBanner);


    /**
     * 无卡余额支付中的确定支付
     */
    @POST(PayApi.UnSignWalletPay)
    Observable<BaseResBean<UnSignWalletPayResult>> unSignWalletPay(@Body UnSignWalletPayRequest request);

    /**
     * 无卡余额支付中获取验证码
     */
    @POST(PayApi.SendCommWalletSmsCode)
    Observable<BaseResBean<Boolean>> sendCommWalletSmsCode(@Body UnSignWalletPayRequest request);


    /************************************** unify the pay as power side**************************************/

    /**
     * 云闪付 - 获取下单信息,或交易支付
     */
    @POST(PayApi.QrCodeApply)
    Observable<BaseResBean<QrCodeApplyResult>> qrCodeApply(@Body QrCodeApplyRequest request);


    /**
     * 云闪付 - 获取银行订单结果状态
     */
    @POST(PayApi.QrPayQuery)
    Observable<BaseResBean<QrPayListQueryResult>> qrPayQuery(@Body QrPayQueryRequest request);

    /**
     * 云闪付 - 获取订单列表
     */
    @POST(PayApi.QrPayListQuery)
    Observable<BaseResBean<QrPayListQueryResponse>> qrPayListQuery(@Body QrPayListQueryRequest request);

    /**
     * 云闪付 - 获取退款订单列表
     */
    @POST(PayApi.QrRefundQuery)
    Observable<BaseResBean<QrPayListQueryResult>> qrRefundQuery(@Body QrRefundQueryRequest request);


    /**
     * 云闪付 - 增加退款通知
     */
    @POST(PayApi.AddnRet)
    Observable<BaseResBean> addnRet(@Body AddnRetRequest request);


    /**
     * 云闪付 -修改是否可支付银联标识
     */
    @POST(PayApi.UpdateQrFlag)
    Observable<BaseResBean> updateQrFlag(@Body UpdateQrFlagRequest request);


    /**
     * 银联绑卡
     */
    @POST(PayApi.BankCardApply)
    Observable<BaseResBean<String>> bankCardApply(@Body BankCardApplyRequest request);

    /**
     * 获取银联绑定卡列表
     */
    @POST(PayApi.BankCardList)
    Observable<BaseResBean<List<BankCardListResult>>> bankCardList(@Body BaseRequest request);


    /**
     * 银联解绑某张卡
     */
    @POST(PayApi.BankCardUnBand)
    Observable<BaseResBean> bankCardUnBand(@Body BankCardUnBandRequest request);


    /**
     * 银联设置认证类型标识
     */
    @POST(PayApi.UpdateBankCardFlag)
    Observable<BaseResBean> updateBankCardFlag(@Body UpdateBankCardFlagRequest request);

    /**
     * Posts a BaseRequest to the ShowQrCode path, whose PayApi comment describes it as the
     * cloud-wallet banner. The result comes back as ShowQrCodeResult inside the usual envelope,
     * and like every method here, nothing is sent until the Observable is subscribed.
     */
    @POST(PayApi.ShowQrCode)
    Observable<BaseResBean<ShowQrCodeResult>> showQrCode(@Body BaseRequest request);

    /**
     * 查询用户的优惠券和云钱包状态
     */
    @POST(PayApi.my_coupons_union)
    Observable<BaseResBean<CouponsAndUnionsResult>> getMyCouponsAndUnions();


}
