package com.norlario.qd.module.social.api;

import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.HomeResponse;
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
import com.norlario.qd.module.social.body.PhotoUploadBody;
import com.norlario.qd.module.social.body.QrCodeBillBody;
import com.norlario.qd.module.social.body.QrCodeQueryBody;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 请求接口声明
 */
public interface ApiService {
    //查询余额
    @POST(Api.balance_query)
    Observable<BaseResBean<String>> getBalanceQuery();

    // 实名认证，电子社保卡开通
    @POST(Api.authentication)
    Observable<BaseResBean<String>> authentication();

    // 实名认证状态查询
    @POST(Api.shiMing_status)
    Observable<BaseResBean<Object>> shiMingStatusQuery();

    // 姓名认证注销
    @POST(Api.authentication_cancel)
    Observable<BaseResBean<Object>> authenticationCancel();

    // 姓名认证提交
    @POST(Api.shiMing_commit)
    Observable<BaseResBean<Object>> shiMingCommit();

    //获取扫码界面中的医保码
    @POST(Api.qrcode_apply)
    Observable<BaseResBean<String>> getQrcodeApply();

    //查询二维码支付交易结果（查询交易）
    @POST(Api.qrcode_query)
    Observable<BaseResBean<Object>> qrcodeQuery(@Body QrCodeQueryBody body);

    //二维码支付月账单查询
    @POST(Api.qrcode_bill)
    Observable<BaseResBean<BillBean>> getQrCodeBill(@Body QrCodeBillBody body);

    // 社保卡激活
    @POST(Api.active_apply)
    Observable<BaseResBean<Object>> activeApply(@Body ActiveApplyBody body);

    // 社保卡激活状态查询
    @POST(Api.active_query)
    Observable<BaseResBean<ActiveStatusBean>> activeQuery();

    // 查询人员参保配置信息(查询参保信息、录用登记、人员材料、参保事项、养老保险个人账户明细)
    @POST(Api.insurance_info)
    Observable<BaseResBean<InsuranceInfoBean.ResultBean>> getInsuranceInfo(@Body InsuranceInfoBody body);

    // 参保信息打印
    @POST(Api.insurance_info_print)
    Observable<BaseResBean<String>> insuranceInfoPrint(@Body InfoBodyPrintBody body);

    // 失卡申请
    @POST(Api.loss_apply)
    Observable<BaseResBean<Object>> lossApply(@Body LoseApplyBody body);

    // 失卡补卡查询 查询有没有办理失卡补卡业务
    @POST(Api.loss_query)
    Observable<BaseResBean<List<LossQueryBean>>> lossQuery();

    // 社保卡注销申请
    @POST(Api.cancel_apply)
    Observable<BaseResBean<Object>> cancelApply(@Body CancelApplyBody body);

    // 社保卡注销状态查询v2.0 查询有没有办理注销业务
    @POST(Api.cancel_query)
    Observable<BaseResBean<List<CancelQueryBean>>> cancelQuery();

    // 人体照片信息查询
    @POST(Api.person_photo_info)
    Observable<BaseResBean<String>> getPersonPhotoInfo();

    // 人体照片状态查询（查询电子证照）
    @POST(Api.photo_status)
    Observable<BaseResBean<Object>> photoStatusQuery();

    // 人体照片上传（上传电子证照）
    @POST(Api.photo_upload)
    Observable<BaseResBean<Object>> photoUpload(@Body PhotoUploadBody body);

    // 电子社保卡权益兑换接口
    @POST(Api.equity_submitOrder)
    Observable<BaseResBean<Object>> equitySubmitOrder(@Body EquityApplyBody body);

    // 电子社保卡权益兑换展示接口
    @POST(Api.equity_query)
    Observable<BaseResBean<List<EquityApplyBean>>> equityQuery();

    // 获取功能入口以及静态数据
    @POST(Api.getIconList)
    Observable<BaseResBean<HomeResponse>> getIconList(@Body BaseRequest request);

    // 获取电子社保卡页面链接地址
    @POST(Api.getEleCardUrl)
    Observable<BaseResBean<EleCardUrlBean>> getEleCardUrl(@Body BaseRequest request);

    // 请求电子社保卡静态数据
    @POST(Api.GetEleCardData)
    Observable<BaseResBean<EleCardResponse>> getEleCardData(@Body EleCardRequest request);

    // 查看实体社保卡信息
    @POST(Api.social_card_info)
    Observable<BaseResBean<SocialCardInfoBean>> getSocialCardInfo();

    // 就业登记 医疗缴费 工伤保险 工伤待遇 生育待遇 生育申报 养老缴费 养老待遇 养老账户 -->查看记录文件
    @POST(Api.record_file_info)
    Observable<BaseResBean<RecordFileQueryBean.ResultBean>> getRecordInfo();

    // 卡片办理进度查询
    @POST(Api.card_progress)
    Observable<BaseResBean<List<EleCardProgressBean>>> getCardProgress();
}
