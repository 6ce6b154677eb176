/*
 * Turns wallet, password-free, recharge/withdraw and pay-code actions into PayApiService calls on
 * one shared service for PayApi.WALLET_SERVER_URL. Each public method builds its request bean from
 * its arguments, or sends an empty BaseRequest or no body at all, and passes the Observable to
 * subscribe. The caller's BaseHttpObserver is the only place the result arrives. Several flows
 * span calls. walletOpen or walletBind returns a NewCardResponse, which resendSMS and the verify
 * methods read back. qrCodeApply returns order ids that the pay and refund queries take. recharge
 * and withdraw share one request builder, dealRequest.
 */
package com.norlario.qd.module.pay.api;

import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CouponsAndUnionsResult;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RetrofitHelper;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.module.pay.bean.AddnRetRequest;
import com.norlario.qd.module.pay.bean.BankCardApplyRequest;
import com.norlario.qd.module.pay.bean.BankCardListResult;
import com.norlario.qd.module.pay.bean.BankCardUnBandRequest;
import com.norlario.qd.module.pay.bean.BankInfo;
import com.norlario.qd.module.pay.bean.CardBean;
import com.norlario.qd.module.pay.bean.CardResponse;
import com.norlario.qd.module.pay.bean.DealRequest;
import com.norlario.qd.module.pay.bean.DealResponse;
import com.norlario.qd.module.pay.bean.ExclusiveResponse;
import com.norlario.qd.module.pay.bean.NewCardRequest;
import com.norlario.qd.module.pay.bean.NewCardResponse;
import com.norlario.qd.module.pay.bean.PayBannerBean;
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
import com.norlario.qd.module.pay.bean.RecordRequest;
import com.norlario.qd.module.pay.bean.RecordResponse;
import com.norlario.qd.module.pay.bean.ShowQrCodeResult;
import com.norlario.qd.module.pay.bean.UnSignWalletPayRequest;
import com.norlario.qd.module.pay.bean.UnSignWalletPayResult;
import com.norlario.qd.module.pay.bean.UnbindCardRequest;
import com.norlario.qd.module.pay.bean.UnbindRequest;
import com.norlario.qd.module.pay.bean.UnbindResponse;
import com.norlario.qd.module.pay.bean.UpdateBankCardFlagRequest;
import com.norlario.qd.module.pay.bean.UpdateQrFlagRequest;
import com.norlario.qd.module.pay.bean.VerifyCardRequest;
import com.norlario.qd.module.pay.bean.WalletInfoResponse;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Facade over PayApiService for the wallet and the pay code: builds each request body and runs the
 * call on the io scheduler, with callbacks on the main thread.
 */
public class WalletModule {

    /**
     * Created on the first getInstance call and kept afterwards. It holds its own PayApiService,
     * separate from the one PayModuleNew creates for the same base URL.
     */
    private static WalletModule model;

    private PayApiService mApiService;

    private WalletModule() {
        mApiService = RetrofitHelper.getInstance(PayApi.WALLET_SERVER_URL).create(PayApiService.class);
    }

    public static WalletModule getInstance() {
        if (model == null) {
            model = new WalletModule();
        }
        return model;
    }

    /**
     * Also moves disposal onto io with unsubscribeOn. Because no method returns the Observable or
     * a Disposable, the observer is the only handle a caller has on the call.
     */
    private <T> void subscribe(Observable<T> observable, BaseHttpObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /************************************** 钱包 **************************************/

    public void getWalletInfoData(BaseHttpObserver<BaseResBean<WalletInfoResponse>> observer) {
        // Sends no body at all, unlike showQrCode, which sends an empty BaseRequest; the service
        // signature decides which form each endpoint takes.
        subscribe(mApiService.getWalletInfoData(), observer);
    }

    public void showQrCode(BaseHttpObserver<BaseResBean<ShowQrCodeResult>> observer) {
        subscribe(mApiService.showQrCode(new BaseRequest()), observer);
    }

    public void checkUnbind(String pwd, BaseHttpObserver<BaseResBean<UnbindResponse>> observer) {
        // Only payPwd is set, so cardNo, money and corpSerno go out null.
        DealRequest request = new DealRequest();
        request.setPayPwd(pwd);
        subscribe(mApiService.checkUnbind(request), observer);
    }

    public void unbindSMS(BaseHttpObserver<BaseResBean<UnbindResponse>> observer) {
        subscribe(mApiService.unbindSMS(), observer);
    }

    public void doUnbind(String corpSerno, String code, String smsSendNo, BaseHttpObserver<BaseResBean<DealResponse>> observer) {
        // The three strings are copied as given. corpSerno is sent under the name origCorpSerno,
        // and the SMS code under phoneMsgNo.
        UnbindRequest request = new UnbindRequest();
        request.setOrigCorpSerno(corpSerno);
        request.setPhoneMsgNo(code);
        request.setSmsSendNo(smsSendNo);
        subscribe(mApiService.doUnbind(request), observer);
    }

    public void queryCancelTimes(BaseHttpObserver<BaseResBean<String>> observer) {
        subscribe(mApiService.queryCancelTimes(new BaseRequest()), observer);
    }

    public void checkExclusive(BaseHttpObserver<BaseResBean<ExclusiveResponse>> observer) {
        subscribe(mApiService.checkExclusive(), observer);
    }

    public void getPayBanner(BaseHttpObserver<BaseResBean<PayBannerBean>> observer) {
        subscribe(mApiService.getPayBanner(new BaseRequest()), observer);
    }

    public void queryRecordList(RecordRequest request, BaseHttpObserver<BaseResBean<RecordResponse>> observer) {
        // The caller's request is forwarded unchanged, so any paging or filter fields must already
        // be set on it.
        subscribe(mApiService.queryRecordList(request), observer);
    }

    public void queryCardList(BaseHttpObserver<BaseResBean<CardResponse>> observer) {
        subscribe(mApiService.queryCardList(), observer);
    }

    public void unbindCard(CardBean cardBean, String pwd, BaseHttpObserver<BaseResBean<Object>> observer) {
        // cardBean must not be null here, because its bindMedium is read without the null guard
        // that dealRequest uses. The password goes in as given.
        UnbindCardRequest request = new UnbindCardRequest();
        request.setBindMedium(cardBean.getBindMedium());
        request.setPassword(pwd);
        subscribe(mApiService.unbindCard(request), observer);
    }

    /**
     * 钱包开户
     */
    public void walletOpen(String cardNo, String phone, String imageSeriaNo, String occupation,
                           BaseHttpObserver<BaseResBean<NewCardResponse>> observer) {
        // Posts to openCard. The NewCardResponse that comes back carries the serial and SMS send
        // number that resendSMS and verifyOpenCard copy into their requests. faceImage is never
        // set here.
        NewCardRequest request = new NewCardRequest();
        request.setCardNo(cardNo);
        request.setPhone(phone);
        request.setImageSeriaNo(imageSeriaNo);
        request.setOccupation(occupation);
        subscribe(mApiService.openCard(request), observer);
    }

    /**
     * 钱包绑卡
     */
    public void walletBind(String cardNo, String phone, BaseHttpObserver<BaseResBean<NewCardResponse>> observer) {
        // Uses the same NewCardRequest as walletOpen but posts to bindCard and fills only the card
        // number and phone. The other fields stay null, and the follow-up check is verifyBindCard.
        NewCardRequest request = new NewCardRequest();
        request.setCardNo(cardNo);
        request.setPhone(phone);
        subscribe(mApiService.bindCard(request), observer);
    }

    public void resendSMS(NewCardResponse cardResponse, BaseHttpObserver<BaseResBean<NewCardResponse>> observer) {
        VerifyCardRequest request = new VerifyCardRequest();
        // A null cardResponse still sends the request, just without serial or send number, so the
        // server sees an SMS resend tied to no earlier step.
        if (cardResponse != null) {
            request.setCorpSernoOriginal(cardResponse.getCorpSernoOriginal());
            request.setSmsSendNo(cardResponse.getSmsSendNo());
        }
        subscribe(mApiService.resendSMS(request), observer);
    }

    public void verifyOpenCard(NewCardResponse cardResponse, String code, BaseHttpObserver<BaseResBean<Object>> observer) {
        VerifyCardRequest request = new VerifyCardRequest();
        if (cardResponse != null) {
            request.setCorpSernoOriginal(cardResponse.getCorpSernoOriginal());
            request.setSmsSendNo(cardResponse.getSmsSendNo());
        }
        // The code is set even when cardResponse is null, so the request can carry a code with no
        // serial beside it.
        request.setSmsScode(code);
        subscribe(mApiService.verifyOpenCard(request), observer);
    }

    public void verifyBindCard(NewCardResponse cardResponse, String code, BaseHttpObserver<BaseResBean<Object>> observer) {
        // Builds exactly the same request as verifyOpenCard; only the endpoint differs, so it must
        // be paired with the response from walletBind.
        VerifyCardRequest request = new VerifyCardRequest();
        if (cardResponse != null) {
            request.setCorpSernoOriginal(cardResponse.getCorpSernoOriginal());
            request.setSmsSendNo(cardResponse.getSmsSendNo());
        }
        request.setSmsScode(code);
        subscribe(mApiService.verifyBindCard(request), observer);
    }

    /************************************** 小额免密 **************************************/

    public void resendPayLessSMS(String phone, BaseHttpObserver<BaseResBean<PaylessSMSResponse>> observer) {
        PaylessVerifyRequest request = new PaylessVerifyRequest();
        // Only the phone is set; codeNo and smsCode stay null for a resend.
        request.setPhone(phone);
        subscribe(mApiService.resendPayLessSMS(request), observer);
    }

    public void payLessOpen(String phone, String codeNo, String sms, BaseHttpObserver<BaseResBean<PaylessOpenResponse>> observer) {
        // All three values are copied as given into one PaylessVerifyRequest; none is checked
        // here.
        PaylessVerifyRequest request = new PaylessVerifyRequest();
        request.setPhone(phone);
        request.setCodeNo(codeNo);
        request.setSmsCode(sms);
        subscribe(mApiService.payLessOpen(request), observer);
    }

    public void sendCommWalletSmsCode(BaseHttpObserver<BaseResBean<Boolean>> observer) {
        // Sends an UnSignWalletPayRequest with no field set; the observer gets only a Boolean.
        subscribe(mApiService.sendCommWalletSmsCode(new UnSignWalletPayRequest()), observer);
    }

    public void unSignWalletPay(String smsCode, BaseHttpObserver<BaseResBean<UnSignWalletPayResult>> observer) {
        // Only smsCode is set. The code entered by the user after sendCommWalletSmsCode goes here.
        UnSignWalletPayRequest request = new UnSignWalletPayRequest();
        request.setSmsCode(smsCode);
        subscribe(mApiService.unSignWalletPay(request), observer);
    }

    /************************************** 充值提现 **************************************/

    public void recharge(CardBean cardBean, String money, String pwd, BaseHttpObserver<BaseResBean<DealResponse>> observer) {
        // The request comes from dealRequest, shared with withdraw. The DealResponse result
        // carries a corpSerno of the kind queryRechargeStatus sends back.
        subscribe(mApiService.recharge(dealRequest(cardBean, money, pwd)), observer);
    }

    public void withdraw(CardBean cardBean, String money, String pwd, BaseHttpObserver<BaseResBean<Object>> observer) {
        // Builds the same request as recharge but types the result as Object, so the observer gets
        // no deal serial from it.
        subscribe(mApiService.withdraw(dealRequest(cardBean, money, pwd)), observer);
    }

    /**
     * Builds the request for recharge and withdraw. For example, a null card with money "100.00"
     * gives cardNo "", money "100.00" and the given payPwd. A non-null card sends its bindMedium
     * as cardNo. money is kept as text and is neither parsed nor formatted.
     */
    private DealRequest dealRequest(CardBean cardBean, String money, String pwd) {
        DealRequest request = new DealRequest();
        request.setCardNo(cardBean == null ? "" : cardBean.getBindMedium());
        request.setMoney(money);
        request.setPayPwd(pwd);
        return request;
    }

    public void queryRechargeStatus(String corpSerno, BaseHttpObserver<BaseResBean<DealResponse>> observer) {
        // Only corpSerno is set; card number, money and password go out null.
        DealRequest request = new DealRequest();
        request.setCorpSerno(corpSerno);
        subscribe(mApiService.queryRechargeStatus(request), observer);
    }

    public void querySupportBank(BaseHttpObserver<BaseResBean<List<BankInfo>>> observer) {
        subscribe(mApiService.querySupportBank(), observer);
    }

    /************************************** 云闪付 **************************************/

    public void qrCodeApply(String bankCardId, String deviceId, String deviceType, String ip, String pwd,
                            boolean needFaceImg, BaseHttpObserver<BaseResBean<QrCodeApplyResult>> observer) {
        // Argument names are mapped to the request's own names: deviceId goes to deviceID, ip to
        // sourceIP and pwd to userPwd.
        QrCodeApplyRequest request = new QrCodeApplyRequest();
        request.setBankCardId(bankCardId);
        request.setDeviceID(deviceId);
        request.setDeviceType(deviceType);
        request.setSourceIP(ip);
        request.setUserPwd(pwd);
        // When needFaceImg is true, the stored face image is read from UserDBHelper at call time
        // as a Base64 string. When it is false, faceImg stays unset rather than empty.
        if (needFaceImg) {
            request.setFaceImg(UserDBHelper.getInstance().getFaceBase64());
        }
        subscribe(mApiService.qrCodeApply(request), observer);
    }

    public void qrPayQuery(String busOrderId, String orderId, BaseHttpObserver<BaseResBean<QrPayListQueryResult>> observer) {
        // Takes the same two ids a QrCodeApplyResult carries and returns the same result type as
        // qrRefundQuery; only the endpoint differs.
        QrPayQueryRequest request = new QrPayQueryRequest();
        request.setBusOrderId(busOrderId);
        request.setOrderId(orderId);
        subscribe(mApiService.qrPayQuery(request), observer);
    }

    public void qrPayListQuery(long current, long size, BaseHttpObserver<BaseResBean<QrPayListQueryResponse>> observer) {
        QrPayListQueryRequest request = new QrPayListQueryRequest();
        // Both longs are passed on unchanged; no range or page-base check is made here.
        request.setCurrent(current);
        request.setSize(size);
        subscribe(mApiService.qrPayListQuery(request), observer);
    }

    public void qrRefundQuery(String busOrderId, String orderId, BaseHttpObserver<BaseResBean<QrPayListQueryResult>> observer) {
        QrRefundQueryRequest request = new QrRefundQueryRequest();
        request.setBusOrderId(busOrderId);
        request.setOrderId(orderId);
        subscribe(mApiService.qrRefundQuery(request), observer);
    }

    public void addnRet(String busOrderId, String orderId, String pwd, String qrCode, BaseHttpObserver<BaseResBean> observer) {
        // Both the request and the observer are untyped BaseResBean. All four values, password and
        // qrCode included, are copied as given.
        AddnRetRequest request = new AddnRetRequest();
        request.setBusOrderId(busOrderId);
        request.setOrderId(orderId);
        request.setUserPwd(pwd);
        request.setQrCode(qrCode);
        subscribe(mApiService.addnRet(request), observer);
    }

    public void payFlagQuery(BaseHttpObserver<BaseResBean<Integer>> observer) {
        // Sends an empty BaseRequest; the flag comes back as an Integer whose meaning is not
        // decided here.
        subscribe(mApiService.payFlagQuery(new BaseRequest()), observer);
    }

    public void updateQrFlag(String pwd, String flag, BaseHttpObserver<BaseResBean> observer) {
        UpdateQrFlagRequest request = new UpdateQrFlagRequest();
        // The flag goes out as a String next to the pay password; the method does not check its
        // value.
        request.setPayPwd(pwd);
        request.setQrFlag(flag);
        subscribe(mApiService.updateQrFlag(request), observer);
    }

    public void updateBankCardFlag(String bankCardId, BaseHttpObserver<BaseResBean> observer) {
        UpdateBankCardFlagRequest request = new UpdateBankCardFlagRequest();
        request.setBankCardId(bankCardId);
        subscribe(mApiService.updateBankCardFlag(request), observer);
    }

    public void locked(BaseHttpObserver<BaseResBean<Boolean>> observer) {
        subscribe(mApiService.locked(new BaseRequest()), observer);
    }

    public void getMyCouponsAndUnions(BaseHttpObserver<BaseResBean<CouponsAndUnionsResult>> observer) {
        subscribe(mApiService.getMyCouponsAndUnions(), observer);
    }

    public void bankCardApply(String channelCode, String frontUrl, int bindType, BaseHttpObserver<BaseResBean<String>> observer) {
        // bindType is sent as the given int, and the String result is passed untouched to the
        // observer.
        BankCardApplyRequest request = new BankCardApplyRequest();
        request.setChannelCode(channelCode);
        request.setFrontUrl(frontUrl);
        request.setBindType(bindType);
        subscribe(mApiService.bankCardApply(request), observer);
    }

    public void bankCardList(BaseHttpObserver<BaseResBean<List<BankCardListResult>>> observer) {
        // Each entry's bankCardId is the kind of id that qrCodeApply, updateBankCardFlag and
        // bankCardUnBand take.
        subscribe(mApiService.bankCardList(new BaseRequest()), observer);
    }

    public void bankCardUnBand(String bankCardId, String pwd, BaseHttpObserver<BaseResBean> observer) {
        // The password is sent under the name userPwd, the same name qrCodeApply and addnRet use.
        BankCardUnBandRequest request = new BankCardUnBandRequest();
        request.setBankCardId(bankCardId);
        request.setUserPwd(pwd);
        subscribe(mApiService.bankCardUnBand(request), observer);
    }
}
