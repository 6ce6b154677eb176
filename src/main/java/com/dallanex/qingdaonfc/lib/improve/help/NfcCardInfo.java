/*
 * Holds the details of an NFC transit card as public, mutable string fields, along with two lists
 * of consumption records. Most fields start with zero-filled or placeholder values, but
 * phoneCardNo, cityCode, endDate, cardSeq, cardReloadBal, cardMainKind, cardSubKind and both lists
 * start as null. toString joins the fields into one line for logging.
 */
package com.dallanex.qingdaonfc.lib.improve.help;

import com.dallanex.qingdaonfc.lib.http.model.ConsumptionInfo;

import java.util.List;

public class NfcCardInfo {
    /**
     * Placeholders such as this one stay in place until a caller overwrites them, so a reader
     * cannot tell a default from a real value of the same text.
     */
    public String qrCodeNo = "000000";//卡号 , 3 离线二维码-自定义
    public String qrCodeBalance = "0";// 卡余额 , 4 离线二维码-自定义
    public String phoneType = "0";//    0没有  1  公交   2   地铁
    public String phoneBrand = "other";//品牌来自于机型华为  other其他
    public String phoneBrand2 = "xiaomi";//品牌来自于机型华为  other其他
    public String phoneMoney = "0.00";//    微付宝余额
    public String phoneCardId = "";//   微付宝uid
    /**
     * Unlike its neighbours this starts as null, so toString prints "null" until it is set.
     */
    public String phoneCardNo;//   微付宝Issuerid
    public String logicCardNo = "";//   实际卡号
    public String issuerID = "";//   种子卡id
    public String phoneCardKind = "9999"; // 北京 ： 1号线 - 16号线  9999无效  ,9小街
    public String cityCode;//    城市代码
    public String endDate;//  过期时间yyyymmdd
    /**
     * A sequence number of 123 is stored as "0000000123": left-padded with zeros to ten
     * characters.
     */
    public String cardSeq;//   卡流水号、圈存序号、长度 10 字符串、（长度位数不足左补 0）
    /**
     * Held in fen as text: "1250" means 12.50 yuan, unlike the decimal strings such as phoneMoney.
     */
    public String cardReloadBal;//  卡内余额、以分为单位、
    public String cardMainKind;//  0：不支持停车业务、1：支持停车业务
    public String cardSubKind;//  卡产品子类型
    /**
     * Null until assigned; toString prints the list through the list's own toString, or "null".
     */
    public List<ConsumptionInfo> consumptionInfos;//  消费记录
    public List<ConsumptionInfo> offSiteConsumptionInfos; //线下消费记录

    //卡种信息
    public String PHONE_NFC_CARD_NO = "0000000000000000";//   卡号
    /**
     * This group and the DITIE_QZD group below hold parallel fields of the same kinds, each with
     * its own defaults.
     */
    public String DITIE_NFC_CARD_STATC = "0";// 卡状态
    public String DITIE_NFC_JZ_TIME = "00000000000000";// 	记账时间
    public String DITIE_NFC_CZ_TIME = "00000000000000";//	充值时间
    public String DITIE_NFC_MONEY = "00.00";//	微付宝余额
    public String DITIE_NFC_MONEY_STATC = "0";// 微付宝余额前缀

    public String DITIE_QZD_CARD_STATC = "0";// 卡状态
    public String DITIE_QZD_CARD_STATC_name = "--";// 上次充值卡状态 上次充值卡状态
    public String DITIE_QZD_JZ_TIME = "00000000000000";// 	记账时间
    public String DITIE_QZD_CZ_TIME = "00000000000000";//	充值时间
    /**
     * Defaults to "0", while DITIE_NFC_MONEY defaults to "00.00", so the two groups do not share a
     * format.
     */
    public String DITIE_QZD_MONEY = "0";//	微付宝余额
    public String DITIE_QZD_MONEY_STATC = "0";// 微付宝余额前缀

    /**
     * 返回{}内容的字符
     *
     * @return
     */
    @Override
    public String toString() {
        // Every field except offSiteConsumptionInfos appears in the output, in declaration order,
        // each string in single quotes.
        return "NfcCardInfo{" +
                "qrCodeNo='" + qrCodeNo + '\'' +
                ", qrCodeBalance='" + qrCodeBalance + '\'' +
                ", phoneType='" + phoneType + '\'' +
                ", phoneBrand='" + phoneBrand + '\'' +
                ", phoneBrand2='" + phoneBrand2 + '\'' +
                ", phoneMoney='" + phoneMoney + '\'' +
                ", phoneCardId='" + phoneCardId + '\'' +
                ", phoneCardNo='" + phoneCardNo + '\'' +
                ", logicCardNo='" + logicCardNo + '\'' +
                ", issuerID='" + issuerID + '\'' +
                ", phoneCardKind='" + phoneCardKind + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", endDate='" + endDate + '\'' +
                ", cardSeq='" + cardSeq + '\'' +
                ", cardReloadBal='" + cardReloadBal + '\'' +
                ", cardMainKind='" + cardMainKind + '\'' +
                ", cardSubKind='" + cardSubKind + '\'' +
                ", consumptionInfos=" + consumptionInfos +
                ", PHONE_NFC_CARD_NO='" + PHONE_NFC_CARD_NO + '\'' +
                ", DITIE_NFC_CARD_STATC='" + DITIE_NFC_CARD_STATC + '\'' +
                ", DITIE_NFC_JZ_TIME='" + DITIE_NFC_JZ_TIME + '\'' +
                ", DITIE_NFC_CZ_TIME='" + DITIE_NFC_CZ_TIME + '\'' +
                ", DITIE_NFC_MONEY='" + DITIE_NFC_MONEY + '\'' +
                ", DITIE_NFC_MONEY_STATC='" + DITIE_NFC_MONEY_STATC + '\'' +
                ", DITIE_QZD_CARD_STATC='" + DITIE_QZD_CARD_STATC + '\'' +
                ", DITIE_QZD_CARD_STATC_name='" + DITIE_QZD_CARD_STATC_name + '\'' +
                ", DITIE_QZD_JZ_TIME='" + DITIE_QZD_JZ_TIME + '\'' +
                ", DITIE_QZD_CZ_TIME='" + DITIE_QZD_CZ_TIME + '\'' +
                ", DITIE_QZD_MONEY='" + DITIE_QZD_MONEY + '\'' +
                ", DITIE_QZD_MONEY_STATC='" + DITIE_QZD_MONEY_STATC + '\'' +
                '}';
    }
}
