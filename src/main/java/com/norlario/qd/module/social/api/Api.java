package com.norlario.qd.module.social.api;

import com.norlario.qd.core.constant.Constant;

/**
 * Only static constants; there is no instance state.
 */
public class Api {
    public final static String WALLET_SERVER_URL = Constant.WALLET_SERVER_URL;//钱包主服务Api

    /**
     * Root-relative path; ApiService.getIconList posts a BaseRequest to it and receives a
     * HomeResponse.
     */
    public final static String getIconList = "/enc/manageApp/mobileAPI/singleSocialSecurity";//获取Module下icon列表
    /**
     * Also root-relative; getEleCardUrl posts a BaseRequest and gets an EleCardUrlBean back.
     */
    public final static String getEleCardUrl = "/enc/manageApp/mobileAPI/app/url/essc";//获取电子社保卡页面链接地址
    /**
     * Root-relative like the two above but without the enc segment; getEleCardData sends an
     * EleCardRequest and receives an EleCardResponse.
     */
    public static final String GetEleCardData = "/manageApp/mobileAPI/app/url/fetch";//请求电子社保卡静态数据
    //查询余额
    public static final String balance_query = "enc/social_insurance/mobileAPI/baseInfo/card/balance/query";
    // 姓名认证注销
    public static final String authentication_cancel = "social_insurance/mobileAPI/baseInfo/name/authentication/cancel";
    // 实名认证状态查询
    public static final String shiMing_status = "enc/social_insurance/mobileAPI/baseInfo/name/authentication/status";
    // 实名认证，电子社保卡开通
    public static final String authentication = "social_insurance/mobileAPI/baseInfo/name/authentication";
    // 姓名认证提交
    public static final String shiMing_commit = "social_insurance/mobileAPI/baseInfo/name/certificationSubmit";
    //二维码申请
    public static final String qrcode_apply = "social_insurance/mobileAPI/baseInfo/qrcode/apply";
    //查询二维码支付交易结果（查询交易）
    public static final String qrcode_query = "social_insurance/mobileAPI/baseInfo/qrcode/trans/query";
    //二维码支付月账单查询
    public static final String qrcode_bill = "social_insurance/mobileAPI/baseInfo/qrcode/bill/query";
    // 社保卡激活
    public static final String active_apply = "social_insurance/mobileAPI/baseInfo/card/active/apply";
    // 社保卡激活状态查询
    public static final String active_query = "social_insurance/mobileAPI/baseInfo/card/active/query";
    // 查询人员参保配置信息(查询参保信息、录用登记、人员材料、参保事项、养老保险个人账户明细)
    public static final String insurance_info = "social_insurance/mobileAPI/baseInfo/insurance/info";
    // 参保信息打印
    public static final String insurance_info_print = "social_insurance/mobileAPI/baseInfo/insurance/info/print";
    // 失卡申请
    public static final String loss_apply = "social_insurance/mobileAPI/baseInfo/card/loss/apply";
    // 失卡补卡查询(查询有没有办理失卡补卡业务)
    public static final String loss_query = "social_insurance/mobileAPI/baseInfo/card/loss/query";
    // 社保卡注销申请
    public static final String cancel_apply = "social_insurance/mobileAPI/baseInfo/card/cancel/apply";
    // 社保卡注销状态查询v2.0（查询有没有办理注销业务）
    public static final String cancel_query = "social_insurance/mobileAPI/baseInfo/card/cancel/query/v2";
    // 人体照片信息查询
    public static final String person_photo_info = "social_insurance/mobileAPI/baseInfo/photo/info";
    // 人体照片状态查询（查询电子证照）
    public static final String photo_status = "social_insurance/mobileAPI/baseInfo/photo/status/query";
    // 人体照片上传（上传电子证照）
    public static final String photo_upload = "social_insurance/mobileAPI/baseInfo/photo/upload";
    // 电子社保卡权益兑换接口
    public static final String equity_submitOrder = "social_insurance/mobileAPI/baseInfo/equity/submitOrder";
    // 电子社保卡权益兑换展示接口
    public static final String equity_query = "social_insurance/mobileAPI/baseInfo/equity/query";
    // 查看实体社保卡信息
    public static final String social_card_info = "social_insurance/mobileAPI/baseInfo/card/info";
    // 就业登记 医疗缴费 工伤保险 工伤待遇 生育待遇 生育申报 养老缴费 养老待遇 养老账户 -->查看记录文件
    public static final String record_file_info = "social_insurance/mobileAPI/baseInfo/recordfile/info";
    // 卡片办理进度查询
    public static final String card_progress = "social_insurance/mobileAPI/baseInfo/insurance/card/progress";
}
