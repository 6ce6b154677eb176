/*
 * Holds the relative request paths that the pay module's Retrofit interface posts to. They are
 * string constants grouped by back end: wallet account, trade center, user center, marketing, app
 * content, and the payCenter group used for QR payment and card binding. PayApiService names one
 * of these constants in each @POST annotation, so every value used there must stay a compile-time
 * constant. Under Retrofit's URL rules, a path with a leading slash resolves from the host root of
 * the base URL. A path without one is appended to the base URL's own path.
 */
package com.norlario.qd.module.pay.api;

import com.norlario.qd.core.constant.Constant;

public class PayApi {
    /**
     * Prefix for the wallet-service paths below. Joined with a suffix that starts with a slash, it
     * yields a path with no leading slash: QueryCardList, for example, becomes
     * wallet/mobileAPI/account/wallet/queryWalletBindingCard. Because it is a final String set
     * from a literal, every concatenation with it is still a constant expression and can appear in
     * an annotation.
     */
    private static final String HEADER = "wallet";

    /**
     * Prefix for the payCenter paths. QrCodeApply, for example, becomes
     * payment/mobileAPI/payCenter/qrCodeApply, which has no leading slash and so resolves under
     * the base URL's path.
     */
    private static final String UNION_PAY_HEADER = "payment";

    /**
     * Takes its value from Constant.WALLET_SERVER_URL instead of a literal, so it is a server
     * address held alongside the paths rather than a path joined to HEADER.
     */
    public static final String WALLET_SERVER_URL = Constant.WALLET_SERVER_URL;

    /**
     * Because of the leading slash, Retrofit resolves this path from the host root, and any path
     * segment in the base URL is dropped for this request.
     */
    public static final String WalletHome = "/manageApp/mobileAPI/wallet";

    /**
     * Spells out its own /wallet segment instead of using HEADER, so unlike the HEADER-built paths
     * it starts at the host root.
     */
    public static final String QueryWalletInfoV2 = "/wallet/mobileAPI/account/wallet/queryWalletInfoV2";

    /**
     * 查询用户绑定卡
     */
    public static final String QueryCardList = HEADER + "/mobileAPI/account/wallet/queryWalletBindingCard";

    /**
     * 用户开卡
     */
    public static final String GetOpenCard = HEADER + "/mobileAPI/account/wallet/applyOpenWallet";

    /**
     * 验证开卡信息
     */
    public static final String GetVerifyOpen = HEADER + "/mobileAPI/account/wallet/verifyWalletOpenSmsCode";

    /**
     * 用户绑卡开卡
     */
    public static final String GetBindCard = HEADER + "/mobileAPI/account/wallet/walletBindingCard";

    /**
     * 验证绑卡信息
     */
    public static final String GetVerifyBind = HEADER + "/mobileAPI/account/wallet/verifyWalletBindingSmsCode";

    /**
     * AppPay - 获取支付信息
     */
    public static final String GetPayInfoData = "/v3/mobileAPI/ucfpay/ucfpay/trade/shyTrade";

    /**
     * AppPay - 显示订单信息
     */
    public static final String GetTradeInfo = "/tradecenter/mobileAPI/order/show";

    /**
     * 身份证图片上传
     */
    public static final String GetOCRInfoData = "wallet/mobileAPI/account/wallet/uploadCertPhoto";

    /**
     * 查询钱包信息
     */
    public static final String GetWalletInfoData = "wallet/mobileAPI/account/wallet/queryWalletInfo";

    /**
     * 发送钱包短信验证码
     */
    public static final String GetResendVerify = HEADER + "/mobileAPI/account/wallet/sendWalletSmsCode";


    /**
     * 用户-提交信息接口
     */
    public static final String UploadInfo = HEADER + "/mobileAPI/account/wallet/uploadWalletPicV2";

    /**
     * 申请开通二类账户
     */
    public static final String OpenWalletNew = HEADER + "/mobileAPI/account/wallet/applyOpenClassTwoAccount";

    /**
     * Second request for the class-two account: OpenWalletNew applies for the account, and this
     * path submits the user's information. PayApiService maps it to walletOpenNew2, which returns
     * WalletOpenInfo rather than NewCardResponse.
     */
    public static final String OPEN_WALLET_NEW = HEADER + "/mobileAPI/account/wallet/submitOpenClassTwoAccountUserInfo";


    /**
     * 支付设置-支付安全-钱包密码修改 - 判断用户是否被锁
     */
    public static final String Locked = "usercenter/mobileAPI/user/paypassword/check/locked";


    /**
     * 用户的优惠券和云钱包状态
     */
    public static final String my_coupons_union = "/manageMarket/mobileAPI/coupons/my/wallet";


    /**
     * 查询支持绑卡的银行
     */
    public static final String QuerySupportBank = HEADER + "/mobileAPI/account/wallet/querySupportBank";

    /**
     * 查询支付开关标识
     */
    public static final String PayFlagQuery = "usercenter/mobileAPI/user/payFlagQuery";

    /**
     * 解绑银行卡
     */
    public static final String GetUnbindCard = HEADER + "/mobileAPI/account/wallet/unBindingWalletCard";

    /**
     * 余额提现
     */
    public static final String Withdraw = HEADER + "/mobileAPI/account/wallet/walletWithdraw";

    /**
     * 余额充值
     */
    public static final String Recharge = HEADER + "/mobileAPI/account/wallet/walletRecharge";

    /**
     * 余额收支记录
     */
    public static final String QueryRecordList = HEADER + "/mobileAPI/account/wallet/queryWalletDetail";

    /**
     * 查询可注销次数
     */
    public static final String QueryCancelTimes = "/wallet/mobileAPI/account/wallet/queryCancelTimes";

    /**
     * 钱包验证密码
     */
    public static final String CheckUnbind = "/wallet/mobileAPI/account/wallet/cancelWalletCheck";


    /**
     * 验证码密码最终注销钱包
     */
    public static final String DoUnbind = "/wallet/mobileAPI/account/wallet/cancelWalletSmsCodeVerify";

    /**
     * 查询支付结果接口
     */

    public static final String QueryDealResult = "/wallet/mobileAPI/account/wallet/queryWalletDealResult";

    /**
     * 校验银行卡格式
     */
    public static final String CHECK_CARD_NUMBER = "wallet/mobileAPI/account/wallet/queryUnionCardBnk";

    /**
     * 注销钱包发送验证码
     */
    public static final String UnbindSMS = "/wallet/mobileAPI/account/wallet/cancelWallet";

    /**
     * 闪惠支付的banner
     */
    public static final String PayBanner = "/manageApp/mobileAPI/app/pay/banner";

    /**
     * 查询用户专属总开关
     */
    public static final String GETEXCLUSIVE = "manageMarket/mobileAPI/rights/user/check";

    /**
     * 小面额免密
     */
    public static final String PayLessOpen = "/wallet/mobileAPI/account/wallet/signWalletPay";

    /**
     * 小面额免密重发验证码
     */
    public static final String PayLessResendVerify = "/wallet/mobileAPI/account/wallet/sendSignWalletSmsCode";

    /**
     * 云钱包/银联 banner
     */

    public static final String ShowQrCode = "/manageApp/mobileAPI/app/special/show";


    /************************************unify the pay as power side**************************************/

    public static final String AddnRet = UNION_PAY_HEADER + "/mobileAPI/payCenter/addnRet";

    /**
     * QR endpoints of the payCenter group: apply for an order or payment, list orders, query one
     * order's bank result, list refunds, and change the QR-payment flag. Each has a PayApiService
     * method with the same name in lower camel case.
     */
    public static final String QrCodeApply = UNION_PAY_HEADER + "/mobileAPI/payCenter/qrCodeApply";

    public static final String QrPayListQuery = UNION_PAY_HEADER + "/mobileAPI/payCenter/qrPayListQuery";

    public static final String QrPayQuery = UNION_PAY_HEADER + "/mobileAPI/payCenter/qrPayQuery";

    public static final String QrRefundQuery = UNION_PAY_HEADER + "/mobileAPI/payCenter/qrRefundQuery";

    public static final String UpdateQrFlag = UNION_PAY_HEADER + "/mobileAPI/payCenter/updateQrFlag";

    /**
     * Card endpoints of the same group: bind a card, list bound cards, unbind one card, and set
     * the authentication-type flag.
     */
    public static final String BankCardApply = UNION_PAY_HEADER + "/mobileAPI/payCenter/bankCardApply";

    public static final String BankCardList = UNION_PAY_HEADER + "/mobileAPI/payCenter/bankCardList";

    public static final String BankCardUnBand = UNION_PAY_HEADER + "/mobileAPI/payCenter/bankCardUnBand";

    public static final String UpdateBankCardFlag = UNION_PAY_HEADER + "/mobileAPI/payCenter/updateBankCardFlag";

    /**
     * 无卡余额支付的确认支付
     */
    public static final String UnSignWalletPay = "/wallet/mobileAPI/account/wallet/unSignWalletPay";

    /**
     * 无卡余额支付获取验证码
     */
    public static final String SendCommWalletSmsCode = "/wallet/mobileAPI/account/wallet/sendCommWalletSmsCode";


}
