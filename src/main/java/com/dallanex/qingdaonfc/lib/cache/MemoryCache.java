/*
 * Holds app-wide state in memory for one process: login and session data, card and NFC status,
 * pending recharge and card-apply requests, payment objects, and promotion and discount values.
 * Callers share one static instance; init() creates it and getInstance() hands it out. All state
 * lives in plain fields read and written through getters and setters, so nothing survives the
 * process or a new init() call. A few getters return fallback values when a field is unset, and
 * the clean methods null out per-transaction objects between flows.
 */
package com.dallanex.qingdaonfc.lib.cache;

import android.nfc.tech.IsoDep;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.dallanex.qingdaonfc.httplib.bean.reply.AppInitResponse;
import com.dallanex.qingdaonfc.httplib.bean.request.CardMacReq2;
import com.dallanex.qingdaonfc.httplib.bean.request.sunction.StCardVerfyReq;
import com.dallanex.qingdaonfc.lib.http.model.UpdataResponse;
import com.dallanex.qingdaonfc.lib.location.GspLocation;
import com.dallanex.qingdaonfc.lib.model.Mac2Bag;
import com.dallanex.qingdaonfc.lib.model.RechargeBag;

import java.util.HashMap;
import java.util.Map;

public class MemoryCache {

/**
 * Kept apart from isCardOpen further down: each flag has its own getter and setter, and setting
 * one never changes the other.
 */
private boolean isCardOpened;

public boolean isCardOpened() {
return isCardOpened;
}

public void setCardOpened(boolean isCardOpened) {
this.isCardOpened = isCardOpened;
}

/**
 * The constructor is private, so init() is the only way an instance gets made.
 */
private MemoryCache() {}

/**
 * Replaced whole by setJfRate and handed back by reference, so callers that change the returned
 * map change the cached one too; it is null until set.
 */
private HashMap<String, Integer> jfRate;
private CardMacReq2 rechargeConfirmRequest;
private StCardVerfyReq stCardVerfyReq;
private AppInitResponse appInitResponse;
private UpdataResponse checkUpdateResponse;
private RechargeBag rechargeBag;
//交易标识
private String tradeIdCache;
private Mac2Bag mac2Bag;
/**
 * Stays null until init() runs, and each init() call swaps in a new, empty instance.
 */
private static MemoryCache sInstance;
/**
 * A raw Map with no type parameters, so callers must cast the values they read back.
 */
private Map shareMessage;
private boolean justCreated;
private boolean hasCreated;
private IWXAPI wxApi;
private PayReq payReq;
/**
 * An int with no initializer, so it reads 0 until setTransferStep is called.
 */
private int transferStep;
private String networkDate;
private String accoutStatus;
private String activityUrl;
private String noSupport;
private boolean isNeedOpenWindow;
/**
 * Starts as true, so isHaveNewVersion() reports a new version until something sets it to false.
 */
private boolean isHaveNewVersion = true;
private boolean isHaveRedEnvelopes;
private boolean isHaveManJian;
/**
 * These four amounts and the ticket number start as "0" rather than null, so their getters return
 * "0" before any setter runs; setting null puts null back.
 */
private String redEnvelopesTicketNo = "0";
private String redEnvelopesAmt = "0";
private String manJianOrderAmt = "0";
private String manJianAmt = "0";
/**
 * A double with no initializer, so getDiscountRate() returns 0.0 until it is set; topDiscount
 * below likewise starts at 0.
 */
private double discountRate;
private String qrCodeImageWidth;
private String sessionId;
private String loginTime;
private String cardSeq;
private String writeTime;

private int topDiscount;
private boolean isHaveManJianActivity;
private boolean isHaveRedEnvelopesActivity;
private boolean isHaveDiscount;
private boolean isUserHaveDiscount;
private String myBonusPoint;
/**
 * Starts as true, so the first check sees true until setFirstCheckVersion(false) is called.
 */
private boolean isFirstCheckVersion = true;
private String mVersion;
private boolean isClickNews;
private float hfRate;
private String blance;//账户余额
private String cardNo;//卡号
private String imei;
private boolean isNfcSim;
private boolean isNfcMobile;

public String getAccoutStatus() {
return accoutStatus;
}

public void setAccoutStatus(String accoutStatus) {
this.accoutStatus = accoutStatus;
}

/**
 * Must run before any getInstance() caller. A second call drops every value stored on the earlier
 * instance, and code still holding the old reference keeps reading the old values.
 */
public static void init() {
sInstance = new MemoryCache();
}

/**
 * Returns null until init() has been called, so calls made through it before then throw
 * NullPointerException.
 */
public static MemoryCache getInstance() {
return sInstance;
}

public String getNoSupport() {
return noSupport;
}

public void setNoSupport(String noSupport) {
this.noSupport = noSupport;
}

public String getCardNo() {
return cardNo;
}

public void setCardNo(String cardNo) {
this.cardNo = cardNo;
}

public void setShareMessage(Map shareMessage) {
this.shareMessage = shareMessage;
}

public Map getShareMessage() {
return shareMessage;
}

public String getImei() {
return imei;
}

public void setImei(String imei) {
this.imei = imei;
}

public IsoDep getIsoDep() {
return isoDep;
}

public void setIsoDep(IsoDep isoDep) {
this.isoDep = isoDep;
}

/**
 * Stores whatever IsoDep reference was last set; this class neither connects nor closes it.
 */
private IsoDep isoDep;

public boolean isNfcSim() {
return isNfcSim;
}

public void setNfcSim(boolean nfcSim) {
isNfcSim = nfcSim;
}

public boolean isNfcMobile() {
return isNfcMobile;
}

public void setNfcMobile(boolean nfcMobile) {
isNfcMobile = nfcMobile;
}

private boolean isAccount;

public boolean isAccount() {
return isAccount;
}

public void setAccount(boolean account) {
isAccount = account;
}

private boolean isSurpportNfc;

public boolean isSurpportNfc() {
return isSurpportNfc;
}

public void setSurpportNfc(boolean surpportNfc) {
isSurpportNfc = surpportNfc;
}

public boolean isCardOpen() {
return isCardOpen;
}

public void setCardOpen(boolean cardOpen) {
isCardOpen = cardOpen;
}

public boolean isCardWork() {
return isCardWork;
}

public void setCardWork(boolean cardWork) {
isCardWork = cardWork;
}

private boolean isCardOpen;//卡片是否签到  true--是  false--否
private boolean isCardWork;//卡片是否能使用 true--是  false--否

public String getBlance() {
// Only null maps to "0". An empty string or any other stored text comes back unchanged, so an
// unset balance and a balance of "0" look alike to callers.
if(blance==null){
return "0";
}
return blance;
}

public void setBlance(String blance) {
this.blance = blance;
}

public int getTransferStep() {
return transferStep;
}

public void setTransferStep(int transferStep) {
this.transferStep = transferStep;
}

/**
 * Starts as true, so isRechargeSuccess() reports success until a flow sets it to false.
 */
private boolean isRechargeSuccess=true;

public boolean isRechargeSuccess() {
return isRechargeSuccess;
}

public void setRechargeSuccess(boolean rechargeSuccess) {
isRechargeSuccess = rechargeSuccess;
}

private GspLocation mGspLocation;

public GspLocation getmGspLocation() {
// While unset, each call builds a new GspLocation from two fixed coordinate strings and does not
// store it. Changes made to that returned object are lost on the next call, and two calls return
// different objects.
if(mGspLocation==null){
return new GspLocation("39.915168","116.403875");
}
return mGspLocation;
}

public void setmGspLocation(GspLocation mGspLocation) {
this.mGspLocation = mGspLocation;
}

/**
 * Starts as true, unlike the other support flags, which start as false.
 */
private boolean isSupportMobile=true;

public boolean isSupportMobile() {
return isSupportMobile;
}

public void setSupportMobile(boolean supportMobile) {
isSupportMobile = supportMobile;
}

public boolean isFirstCheckVersion() {
return isFirstCheckVersion;
}

public void setFirstCheckVersion(boolean firstCheckVersion) {
isFirstCheckVersion = firstCheckVersion;
}

public String getVersion() {
return mVersion;
}

public void setVersion(String version) {
mVersion = version;
}

public boolean isClickNews() {
return isClickNews;
}

public void setClickNews(boolean clickNews) {
isClickNews = clickNews;
}

public String getNews() {
return news;
}

public void setNews(String news) {
this.news = news;
}

public String getNewsUrl() {
return newsUrl;
}

public void setNewsUrl(String newsUrl) {
this.newsUrl = newsUrl;
}

private String news;
private String newsUrl;

public IWXAPI getWxApi() {
return wxApi;
}

public void setWxApi(IWXAPI wxApi) {
this.wxApi = wxApi;
}

public boolean isJustCreated() {
return justCreated;
}

public void setJustCreated(boolean justCreated) {
this.justCreated = justCreated;
}

public boolean isHasCreated() {
return hasCreated;
}

public void setHasCreated(boolean hasCreated) {
this.hasCreated = hasCreated;
}

public PayReq getPayReq() {
return payReq;
}

public void setPayReq(PayReq payReq) {
this.payReq = payReq;
}

public boolean isHaveNewVersion() {
return isHaveNewVersion;
}

public void setHaveNewVersion(boolean haveNewVersion) {
isHaveNewVersion = haveNewVersion;
}

public String getRedEnvelopesTicketNo() {
return redEnvelopesTicketNo;
}

public void setRedEnvelopesTicketNo(String redEnvelopesTicketNo) {
this.redEnvelopesTicketNo = redEnvelopesTicketNo;
}

public String getRedEnvelopesAmt() {
return redEnvelopesAmt;
}

public void setRedEnvelopesAmt(String redEnvelopesAmt) {
this.redEnvelopesAmt = redEnvelopesAmt;
}

public String getManJianOrderAmt() {
return manJianOrderAmt;
}

public void setManJianOrderAmt(String manJianOrderAmt) {
this.manJianOrderAmt = manJianOrderAmt;
}

public String getManJianAmt() {
return manJianAmt;
}

public void setManJianAmt(String manJianAmt) {
this.manJianAmt = manJianAmt;
}

public boolean isHaveRedEnvelopes() {
return isHaveRedEnvelopes;
}

public void setHaveRedEnvelopes(boolean haveRedEnvelopes) {
isHaveRedEnvelopes = haveRedEnvelopes;
}

public boolean isHaveManJian() {
return isHaveManJian;
}

public void setHaveManJian(boolean haveManJian) {
isHaveManJian = haveManJian;
}

public HashMap<String,Integer> getJfRate() {
return jfRate;
}

public void setJfRate(HashMap<String,Integer> jfRate) {
this.jfRate = jfRate;
}

public float getHfRate() {
return hfRate;
}

public void setHfRate(float hf) {
this.hfRate = hf;
}

public String getMyBonusPoint() {
return myBonusPoint;
}

public void setMyBonusPoint(String myBonusPoint) {
this.myBonusPoint = myBonusPoint;
}

/**
 * Read and written through setUpMobile and getUpMobile, whose names differ from the field's
 * spelling.
 */
private String upmobile;

public void setUpMobile(String mobile){
this.upmobile = mobile;
}

public String getUpMobile(){
return this.upmobile;
}

private String samId;

public String getSamId() {
return samId;
}

public void setSamId(String samId) {
this.samId = samId;
}

public String getActivityUrl() {
return activityUrl;
}

public void setActivityUrl(String activityUrl) {
this.activityUrl = activityUrl;
}

public boolean isNeedOpenWindow() {
return isNeedOpenWindow;
}

public void setNeedOpenWindow(boolean needOpenWindow) {
isNeedOpenWindow = needOpenWindow;
}

public boolean isHaveDiscount() {
return isHaveDiscount;
}

public void setHaveDiscount(boolean haveDiscount) {
isHaveDiscount = haveDiscount;
}

public double getDiscountRate() {
return discountRate;
}

public void setDiscountRate(double discountRate) {
this.discountRate = discountRate;
}

public int getTopDiscount() {
return topDiscount;
}

public void setTopDiscount(int topDiscount) {
this.topDiscount = topDiscount;
}

public boolean isHaveRedEnvelopesActivity() {
return isHaveRedEnvelopesActivity;
}

public void setHaveRedEnvelopesActivity(boolean haveRedEnvelopesActivity) {
isHaveRedEnvelopesActivity = haveRedEnvelopesActivity;
}

public boolean isHaveManJianActivity() {
return isHaveManJianActivity;
}

public void setHaveManJianActivity(boolean haveManJianActivity) {
isHaveManJianActivity = haveManJianActivity;
}

public boolean isUserHaveDiscount() {
return isUserHaveDiscount;
}

public void setUserHaveDiscount(boolean userHaveDiscount) {
isUserHaveDiscount = userHaveDiscount;
}

public String getNetworkDate() {
return networkDate;
}

public void setNetworkDate(String networkDate) {
this.networkDate = networkDate;
}

private String rechargeAmt;// 充值金额
private boolean isPayfinished = true; // 充值是否完成

/**
 * The setter and getter carry a Memo prefix but read and write the rechargeAmt field;
 * isPayfinished below starts as true.
 */
public void setMemoRechargeAmt(String rechargeAmt) {
this.rechargeAmt = rechargeAmt;
}

public String getMemoRechargeAmt() {
return rechargeAmt;
}

public void setPayfinished(boolean payfinished) {
isPayfinished = payfinished;
}

public boolean isPayfinished() {
return isPayfinished;
}

public CardMacReq2 getRechargeConfirmRequest() {
return rechargeConfirmRequest;
}

public void setRechargeConfirmRequest(CardMacReq2 rechargeConfirmRequest) {
this.rechargeConfirmRequest = rechargeConfirmRequest;
}

/**
 * Stores into the stCardVerfyReq field, so the names setStCardApplyConfirmReq,
 * getStCardApplyConfirmReq and cleanStCardApplyConfirmReq all refer to that one field.
 */
public void setStCardApplyConfirmReq(StCardVerfyReq cardVerfyReq){
this.stCardVerfyReq = cardVerfyReq;
}

/**
 * After this, getStCardApplyConfirmReq() returns null until a new request is set.
 */
public void cleanStCardApplyConfirmReq(){
stCardVerfyReq = null;
}

public StCardVerfyReq getStCardApplyConfirmReq(){
return stCardVerfyReq;
}

/**
 * Nulls the stored recharge confirmation request, so getRechargeConfirmRequest() returns null
 * until a new one is set.
 */
public void cleanRechargeConfirmRequest() {
rechargeConfirmRequest = null;
}

public AppInitResponse getAppInitResponse() {
return appInitResponse;
}

public void setAppInitResponse(AppInitResponse appInitResponse) {
this.appInitResponse = appInitResponse;
}

/**
 * Nulls the cached init response; getAppInitResponse() then returns null until it is set again.
 */
public void cleanAppInitResponse() {
appInitResponse = null;
}

public UpdataResponse getCheckUpdateResponse() {
return checkUpdateResponse;
}

public void setCheckUpdateResponse(UpdataResponse checkUpdateResponse) {
this.checkUpdateResponse = checkUpdateResponse;
}

public RechargeBag getRechargeBag() {
return rechargeBag;
}

public void setRechargeBag(RechargeBag rechargeBag) {
this.rechargeBag = rechargeBag;
}

/**
 * Nulls the cached RechargeBag; cleanMac2Bag below does the same for the Mac2Bag. Each getter
 * returns null until set again.
 */
public void cleanRechargeBag() {
rechargeBag = null;
}

public Mac2Bag getMac2Bag() {
return mac2Bag;
}

public void setMac2Bag(Mac2Bag mac2Bag) {
this.mac2Bag = mac2Bag;
}

public void cleanMac2Bag() {
mac2Bag = null;
}

private boolean login;

public void setLogin(boolean isLogin) {
login = isLogin;
}

public boolean isLogin() {
return login;
}

/**
 * Named setKindCard but writes cardKind, which getCardKind returns; the two names are a pair.
 */
public void setKindCard(String kindCard) {
cardKind = kindCard;
}

public String getCardKind() {
return cardKind;
}

private String cardKind;

private boolean isNeedSaveUserName;

public void setNeedSaveUserName(boolean need) {
isNeedSaveUserName = need;
}

public boolean isNeedSaveUserName() {
return isNeedSaveUserName;
}

public String getQrCodeImageWidth() {
return qrCodeImageWidth;
}

/**
 * Takes an int and stores its decimal text, so 300 is stored and returned as "300". The getter
 * returns null until this runs, and negative widths are stored as-is, for example "-1".
 */
public void setQrCodeImageWidth(int qrCodeImageWidth) {
this.qrCodeImageWidth = qrCodeImageWidth + "";
}

public String getLoginTime() {
return loginTime;
}

public void setLoginTime(String loginTime) {
this.loginTime = loginTime;
}

public void setSessionId(String sessionId) {
this.sessionId = sessionId;
}

public String getSessionId() {
return sessionId;
}

public String getCardSeq(){
return this.cardSeq;
}

public void setCardSeq(String cardSeq){
this.cardSeq = cardSeq;
}

public String getWriteTime(){
return this.writeTime;
}

public void setWriteTime(String time){
this.writeTime = time;
}

/**
 * 获取交易标识
 */
public String getTradeIdCache() {
return tradeIdCache;
}

/**
 * 设置交易标识
 */
public void setTradeIdCache(String tradeIdCache) {
this.tradeIdCache = tradeIdCache;
}

}
