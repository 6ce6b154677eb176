package com.norlario.qd.module.social.api;

import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.HomeResponse;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RetrofitHelper;
import com.norlario.qd.module.social.bean.ActiveStatusBean;
import com.norlario.qd.module.social.bean.BillBean;
import com.norlario.qd.module.social.bean.CancelQueryBean;
import com.norlario.qd.module.social.bean.EleCardProgressBean;
import com.norlario.qd.module.social.bean.EleCardRequest;
import com.norlario.qd.module.social.bean.EleCardResponse;
import com.norlario.qd.module.social.bean.EleCardUrlBean;
import com.norlario.qd.module.social.bean.EquityApplyBean;
import com.norlario.qd.module.social.bean.InsuranceInfoBean;
import com.norlario.qd.module.social.bean.LossQueryBean;
import com.norlario.qd.module.social.bean.RecordFileQueryBean;
import com.norlario.qd.module.social.bean.SocialCardInfoBean;
import com.norlario.qd.module.social.body.ActiveApplyBody;
import com.norlario.qd.module.social.body.CancelApplyBody;
import com.norlario.qd.module.social.body.EquityApplyBody;
import com.norlario.qd.module.social.body.InfoBodyPrintBody;
import com.norlario.qd.module.social.body.InsuranceInfoBody;
import com.norlario.qd.module.social.body.LoseApplyBody;
import com.norlario.qd.module.social.body.QrCodeBillBody;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 社保模块接口, 包装 ApiService: io 线程请求, 主线程回调
 */
public class SocialModuleNew {

    private static SocialModuleNew model = null;

    private final ApiService mApiService;

    private SocialModuleNew() {
        mApiService = RetrofitHelper.getInstance(Api.WALLET_SERVER_URL).create(ApiService.class);
    }

    public static SocialModuleNew getInstance() {
        if (model == null) {
            model = new SocialModuleNew();
        }
        return model;
    }

    private <T> void subscribe(Observable<T> observable, BaseHttpObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //查询余额
    public void getBalanceQuery(BaseHttpObserver<BaseResBean<String>> observer) {
        subscribe(mApiService.getBalanceQuery(), observer);
    }

    //实名认证状态查询
    public void shiMingStatusQuery(BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.shiMingStatusQuery(), observer);
    }

    //姓名认证提交
    public void shiMingCommit(BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.shiMingCommit(), observer);
    }

    //实名认证(返回验证页面)
    public void authentication(BaseHttpObserver<BaseResBean<String>> observer) {
        subscribe(mApiService.authentication(), observer);
    }

    //姓名认证注销
    public void authenticationCancel(BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.authenticationCancel(), observer);
    }

    //失卡补卡查询
    public void lossQuery(BaseHttpObserver<BaseResBean<List<LossQueryBean>>> observer) {
        subscribe(mApiService.lossQuery(), observer);
    }

    //失卡申请
    public void lossApply(LoseApplyBody body, BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.lossApply(body), observer);
    }

    //注销状态查询
    public void cancelQuery(BaseHttpObserver<BaseResBean<List<CancelQueryBean>>> observer) {
        subscribe(mApiService.cancelQuery(), observer);
    }

    //注销申请
    public void cancelApply(CancelApplyBody body, BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.cancelApply(body), observer);
    }

    //激活状态查询
    public void activeQuery(BaseHttpObserver<BaseResBean<ActiveStatusBean>> observer) {
        subscribe(mApiService.activeQuery(), observer);
    }

    //社保卡激活
    public void activeApply(ActiveApplyBody body, BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.activeApply(body), observer);
    }

    //人体照片状态查询
    public void photoStatusQuery(BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.photoStatusQuery(), observer);
    }

    //人体照片信息查询
    public void getPersonPhotoInfo(BaseHttpObserver<BaseResBean<String>> observer) {
        subscribe(mApiService.getPersonPhotoInfo(), observer);
    }

    //社保卡信息
    public void getSocialCardInfo(BaseHttpObserver<BaseResBean<SocialCardInfoBean>> observer) {
        subscribe(mApiService.getSocialCardInfo(), observer);
    }

    //二维码申请
    public void getQrcodeApply(BaseHttpObserver<BaseResBean<String>> observer) {
        subscribe(mApiService.getQrcodeApply(), observer);
    }

    //二维码支付月账单查询
    public void getQrCodeBill(int pageIndex, BaseHttpObserver<BaseResBean<BillBean>> observer) {
        QrCodeBillBody body = new QrCodeBillBody();
        body.setPageIndex(pageIndex);
        subscribe(mApiService.getQrCodeBill(body), observer);
    }

    //办卡进度
    public void getCardProgress(BaseHttpObserver<BaseResBean<List<EleCardProgressBean>>> observer) {
        subscribe(mApiService.getCardProgress(), observer);
    }

    //参保信息查询
    public void getInsuranceInfo(int page, String type, BaseHttpObserver<BaseResBean<InsuranceInfoBean.ResultBean>> observer) {
        InsuranceInfoBody body = new InsuranceInfoBody();
        body.setPage(page);
        body.setType(type);
        subscribe(mApiService.getInsuranceInfo(body), observer);
    }

    //参保信息打印
    public void insuranceInfoPrint(String type, BaseHttpObserver<BaseResBean<String>> observer) {
        InfoBodyPrintBody body = new InfoBodyPrintBody();
        body.setType(type);
        subscribe(mApiService.insuranceInfoPrint(body), observer);
    }

    //权益查询
    public void equityQuery(BaseHttpObserver<BaseResBean<List<EquityApplyBean>>> observer) {
        subscribe(mApiService.equityQuery(), observer);
    }

    //权益兑换
    public void equitySubmitOrder(EquityApplyBody body, BaseHttpObserver<BaseResBean<Object>> observer) {
        subscribe(mApiService.equitySubmitOrder(body), observer);
    }

    //社保Module icon列表
    public void getIconList(BaseHttpObserver<BaseResBean<HomeResponse>> observer) {
        subscribe(mApiService.getIconList(new BaseRequest()), observer);
    }

    //电子社保卡页面链接
    public void getEleCardUrl(BaseHttpObserver<BaseResBean<EleCardUrlBean>> observer) {
        subscribe(mApiService.getEleCardUrl(new BaseRequest()), observer);
    }

    //电子社保卡静态数据
    public void getEleCardData(String appId, String url, BaseHttpObserver<BaseResBean<EleCardResponse>> observer) {
        EleCardRequest request = new EleCardRequest();
        request.setAppId(appId);
        request.setAppStartUrl(url);
        subscribe(mApiService.getEleCardData(request), observer);
    }

    //档案信息查询
    public void getRecordInfo(BaseHttpObserver<BaseResBean<RecordFileQueryBean.ResultBean>> observer) {
        subscribe(mApiService.getRecordInfo(), observer);
    }
}
