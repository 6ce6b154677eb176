/*
 * Funnels reads and writes of app state through one singleton, so init must run before getInstance
 * returns anything other than null. Most methods forward to one of two stores, MemoryCache or
 * FileCache, and the constructor initializes both. Paired values are written to both stores and
 * read from MemoryCache first, falling back to FileCache, with some file reads taking a key. These
 * are the recharge confirm request, app-init response, MAC2 bag, QR width, login time and session
 * id. The social security card section keeps objects in this instance's fields and mirrors them
 * through SaveUtils under fixed string keys, each with a matching clean method.
 */
package com.dallanex.qingdaonfc.lib.common;

import android.content.Context;
import android.nfc.tech.IsoDep;
import android.text.TextUtils;

import com.norlario.qd.core.utils.SaveUtils;
import com.dallanex.qingdaonfc.httplib.bean.reply.AppInitResponse;
import com.dallanex.qingdaonfc.httplib.bean.reply.halfcard.HalfPriceCardTemp;
import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SunctionCardRes;
import com.dallanex.qingdaonfc.httplib.bean.request.CardMacReq2;
import com.dallanex.qingdaonfc.httplib.bean.request.sunction.StCardRechargeConfirm;
import com.dallanex.qingdaonfc.httplib.bean.request.sunction.StCardVerfyReq;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.cache.FileCache;
import com.dallanex.qingdaonfc.lib.cache.MemoryCache;
import com.dallanex.qingdaonfc.lib.http.model.LoginRequest1;
import com.dallanex.qingdaonfc.lib.http.model.UpdataResponse;
import com.dallanex.qingdaonfc.lib.location.GspLocation;
import com.dallanex.qingdaonfc.lib.model.Mac2Bag;
import com.dallanex.qingdaonfc.lib.model.RechargeBag;
import com.dallanex.qingdaonfc.lib.utils.CustomerInfoHelp;
import com.dallanex.qingdaonfc.lib.utils.MobileInfoUtils;
import com.dallanex.qingdaonfc.lib.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The only instance is built by init. Its four fields hold the social security card objects that
 * are not kept in MemoryCache; all other state lives in the caches.
 */
public class ContentManager {

    /**
     * Static and overwritten by each init call. It is read only by getSecretKey, so that method
     * relies on init having run.
     */
    private static Context mContext;
    /**
     * Null until init runs. Each further init replaces it with a fresh instance whose four cached
     * fields start as null, and re-runs both cache inits.
     */
    private static ContentManager sInstance;
    /**
     * In-memory copies of SaveUtils entries. A null field makes the matching getter read from
     * SaveUtils instead, and the clean methods reset it to null.
     */
    private SunctionCardRes stCardAppLyMAC1Res;
    private StCardRechargeConfirm stCardRechargeConfirm;
    private HalfPriceCardTemp normalPriceCardTemp;
    private HalfPriceCardTemp halfPriceCardTemp;

    private ContentManager(Context context) {
        // Both caches are initialized before the context is stored, and every forwarding method
        // below depends on this. Only FileCache.init is given the Context.
        MemoryCache.init();
        FileCache.init(context);
        mContext = context;
    }

    public static void init(Context context) {
        // Nothing guards against repeated calls. A second call discards the previous instance with
        // its field copies, though the getters still reach the SaveUtils copies.
        sInstance = new ContentManager(context);
    }

    public static ContentManager getInstance() {
        // Returns null when init has not yet been called, so a chained call such as
        // getInstance().getSeid() would throw NullPointerException.
        return sInstance;
    }

    /**
     * 卡是否已开通
     */
    public boolean isCardOpened() {
        // Stored only in MemoryCache. Unlike the dual-store values further down, this flag has no
        // FileCache fallback.
        return MemoryCache.getInstance().isCardOpened();
    }

    public void setCardOpened(boolean isCardOpened) {
        MemoryCache.getInstance().setCardOpened(isCardOpened);
    }

    /**
     * 是不是首次进入
     *
     * @return 是
     */
    public boolean isFirst() {
        // The first-run flags here and the guide flags below are read from and written to
        // FileCache rather than MemoryCache.
        return FileCache.getInstance().isFirst();
    }

    public void setFirst(boolean mIsFirst) {
        FileCache.getInstance().setFirst(mIsFirst);
    }

    public boolean isFirstQRCode() {
        return FileCache.getInstance().isFirstQRCode();
    }

    public void setFirstQRCode(boolean mIsFirst) {
        FileCache.getInstance().setFirstQRCode(mIsFirst);
    }

    /**
     * 是否取消更新
     */
    public boolean getCancelUpdata() {
        // Besides set and get, the cancel-update flag has its own cleanCancelUpdata, also
        // delegated to FileCache, to reset it.
        return FileCache.getInstance().isCancelUpdata();
    }

    public void setCancelUpdata(boolean mIsFirst) {
        FileCache.getInstance().setCancelUpdata(mIsFirst);
    }

    public void cleanCancelUpdata() {
        FileCache.getInstance().cleanCancelUpdata();
    }

    public void setLocation(GspLocation mGspLocation) {
        MemoryCache.getInstance().setmGspLocation(mGspLocation);
    }

    public GspLocation getLocation() {
        return MemoryCache.getInstance().getmGspLocation();
    }

    /**
     * 余额
     */
    public String getBlance() {
        // Balance is kept as a String, not a number, and only in MemoryCache; callers parse it
        // themselves.
        return MemoryCache.getInstance().getBlance();
    }

    public void setBlance(String blance) {
        MemoryCache.getInstance().setBlance(blance);
    }

    public boolean isClickNews() {
        return MemoryCache.getInstance().isClickNews();
    }

    public void setClickNews(boolean isClickNews) {
        MemoryCache.getInstance().setClickNews(isClickNews);
    }

    /**
     * 是否支持NFC
     */

    public void setSurpportNfc(boolean autorize) {
        MemoryCache.getInstance().setSurpportNfc(autorize);
    }

    public boolean isSurpportNfc() {
        return MemoryCache.getInstance().isSurpportNfc();
    }

    /**
     * 是否是第一次引导页
     */

    public boolean isFirstGuide() {
        return FileCache.getInstance().isFirstGuide();
    }

    public void setFirstGuide(boolean isFirstGuide) {
        FileCache.getInstance().setFirstGuide(isFirstGuide);
    }

    public void setFirstGuideVip(boolean isFirstGuide) {
        FileCache.getInstance().setFirstGuideVip(isFirstGuide);
    }

    public boolean isFirstGuideVip() {
        return FileCache.getInstance().isFirstGuideVip();
    }

    /**
     * 兑吧是否是第一次引导页
     */

    public boolean isFirstDUIBA() {
        return FileCache.getInstance().isFirstDUIBA();
    }

    public void setShareDduiba(Map back) {
        MemoryCache.getInstance().setShareMessage(back);
    }

    public Map getShareDuiba() {
        return MemoryCache.getInstance().getShareMessage();
    }

    public void setXiaomiOpenCard(String isFirstDUIBA) {
        FileCache.getInstance().setXiaomiOpenCard(isFirstDUIBA);
    }

    public String isXiaomiOpenCard() {
        return FileCache.getInstance().isXiaomiOpenCard();
    }


    public void setFirstDUIBA(boolean isFirstDUIBA) {

        FileCache.getInstance().setFirstDUIBA(isFirstDUIBA);

    }

    /**
     * 获得appVersionCode
     */
    public String getAppVersionCode() {
        return FileCache.getInstance().getAppVersionCode();
    }

    /**
     * 设置appVersionCode
     */
    public void setAppVersionCode(String versionCode) {
        FileCache.getInstance().setAppVersionCode(versionCode);
    }

    /**
     * 获得cardEnabled
     */
    public boolean isCardEnabled() {
        return FileCache.getInstance().isCardEnabled();
    }

    /**
     * 设置cardEnabled
     */
    public void setCardEnabled(boolean cardEnabled) {
        FileCache.getInstance().setCardEnabled(cardEnabled);
    }

    /**
     * 获得Seid
     */

    public String getSeid() {

        // The seid goes through FileCache, while the card number below goes only to MemoryCache.
        return FileCache.getInstance().getSeid();
    }

    /**
     * 设置seid
     */

    public void setSeid(String Seid) {

        FileCache.getInstance().setSeid(Seid);
    }

    /**
     * CardNo
     */

    public void setCardNo(String CardNo) {
        MemoryCache.getInstance().setCardNo(CardNo);
    }


    public String getCardNo() {

        return MemoryCache.getInstance().getCardNo();
    }

    /**
     * 得到用户的账户状态
     */
    public String getAccoutStatus() {
        return MemoryCache.getInstance().getAccoutStatus();
    }

    /**
     * 设置账户状态
     */
    public void setAccountStatus(String accountStatus) {
        MemoryCache.getInstance().setAccoutStatus(accountStatus);
    }

    /**
     * 设置我的积分
     */
    public void setMyBonusPoint(String myBonusPoint) {
        MemoryCache.getInstance().setMyBonusPoint(myBonusPoint);
    }

    public String getMyBonusPoint() {
        return MemoryCache.getInstance().getMyBonusPoint();
    }

    /**
     * 上送的手机号
     */
    public void setUpMobile(String mobile) {
        FileCache.getInstance().setMobileUp(mobile);
    }

    public String getUpMobile() {
        return FileCache.getInstance().getMobileUp();
    }

    /**
     * 设置充值金额
     */
    public void setRechargeAmt(String rechargeAmt) {
        // The recharge amount is a String held in MemoryCache under the memo name. No FileCache
        // copy of it is written here.
        MemoryCache.getInstance().setMemoRechargeAmt(rechargeAmt);
    }

    /**
     * 得到充值金额
     */
    public String getRechargeAmt() {
        return MemoryCache.getInstance().getMemoRechargeAmt();
    }


    /**
     * 设置是否有新版本
     */

    public void setIsHaveNewVersion(boolean isHaveNewVersion) {
        MemoryCache.getInstance().setHaveNewVersion(isHaveNewVersion);
    }

    /**
     * 得到是否有新版本
     */
    public boolean getHaveNewVersion() {

        return MemoryCache.getInstance().isHaveNewVersion();
    }

    /**
     * 工作模式
     */
    public boolean isCardWork() {
        return MemoryCache.getInstance().isCardWork();
    }

    public void setCardWork(boolean isCardWork) {
        MemoryCache.getInstance().setCardWork(isCardWork);
    }

    public void setImei(String imei) {
        MemoryCache.getInstance().setImei(imei);
    }

    public String getImei() {
        return MemoryCache.getInstance().getImei();
    }

    public void setMobileInfo(boolean support) {
        MemoryCache.getInstance().setSupportMobile(support);
    }

    public boolean isMbileInfo() {
        return MemoryCache.getInstance().isSupportMobile();
    }

    public void setNoSupport(String support) {
        MemoryCache.getInstance().setNoSupport(support);
    }

    public String getNoSupport() {
        return MemoryCache.getInstance().getNoSupport();
    }

    public void setJfRate(HashMap<String, Integer> jf_rate) {
        MemoryCache.getInstance().setJfRate(jf_rate);
    }

    public HashMap<String, Integer> getJfRate() {
        return MemoryCache.getInstance().getJfRate();
    }

    public void setHfRate(float hf_rate) {
        MemoryCache.getInstance().setHfRate(hf_rate);
    }

    public float getHfRate() {
        return MemoryCache.getInstance().getHfRate();
    }

    /**
     * 保存当前交易的IsoDep
     */
    public IsoDep getIsoDep() {
        // The android.nfc IsoDep handle of the current card transaction is parked in MemoryCache
        // between steps, and setIsoDep below replaces it.
        return MemoryCache.getInstance().getIsoDep();
    }

    public void setIsoDep(IsoDep nfca) {
        MemoryCache.getInstance().setIsoDep(nfca);
    }

    /**
     * 是不是第一次检查
     */
    public boolean isFirstCheckVersion() {

        return MemoryCache.getInstance().isFirstCheckVersion();
    }

    public void setFirstCheckVersion(boolean b) {
        MemoryCache.getInstance().setFirstCheckVersion(b);
    }

    /**
     * 得到版本信息
     */
    public String getVersion() {
        return MemoryCache.getInstance().getVersion();
    }

    public void setVersion(String version) {
        MemoryCache.getInstance().setVersion(version);
    }

    public boolean isJustCreated() {
        return MemoryCache.getInstance().isJustCreated();
    }

    public void setJustCreated(boolean justCreated) {
        MemoryCache.getInstance().setJustCreated(justCreated);
    }

    public boolean isHasCreated() {
        return MemoryCache.getInstance().isHasCreated();
    }

    public void setHasCreated(boolean hasCreated) {
        MemoryCache.getInstance().setHasCreated(hasCreated);
    }

    public void setNews(String news) {
        MemoryCache.getInstance().setNews(news);
    }

    public String getNews() {
        return MemoryCache.getInstance().getNews();
    }

    /**
     * 这是跳转的url
     */
    public void setNewsUrl(String url) {
        MemoryCache.getInstance().setNewsUrl(url);
    }

    public String getNewsUrl() {
        return MemoryCache.getInstance().getNewsUrl();

    }

    public void setRedEnvelopesTicketNo(String ticketNo) {
        MemoryCache.getInstance().setRedEnvelopesTicketNo(ticketNo);

    }

    public String getRedEnvelopesTicketNo() {
        return MemoryCache.getInstance().getRedEnvelopesTicketNo();
    }

    public void setRedEnvelopesAmt(String amt) {
        MemoryCache.getInstance().setRedEnvelopesAmt(amt);
    }

    public String getRedEnvelopesAmt() {
        return MemoryCache.getInstance().getRedEnvelopesAmt();

    }

    public void setManJianCutNeedAmt(String amt) {
        MemoryCache.getInstance().setManJianOrderAmt(amt);
    }

    public String getMainJianCutNeedAmt() {
        return MemoryCache.getInstance().getManJianOrderAmt();

    }

    public void setManJianAmt(String amt) {
        MemoryCache.getInstance().setManJianAmt(amt);
    }

    public String getManJianAmt() {
        return MemoryCache.getInstance().getManJianAmt();

    }

    public boolean isHaveRedEnvelopesActivity() {
        return MemoryCache.getInstance().isHaveRedEnvelopesActivity();

    }

    public void setHaveRedEnvelopesActivity(boolean haveRedEnvelopesActivity) {
        MemoryCache.getInstance().setHaveRedEnvelopesActivity(haveRedEnvelopesActivity);

    }

    public boolean isHaveManJianActivity() {
        return MemoryCache.getInstance().isHaveManJianActivity();
    }

    public void setHaveManJianActivity(boolean haveManJianActivity) {
        MemoryCache.getInstance().setHaveManJianActivity(haveManJianActivity);

    }

    public boolean isHaveDiscount() {
        return MemoryCache.getInstance().isHaveDiscount();
    }

    public void setHaveDiscount(boolean haveDiscount) {
        MemoryCache.getInstance().setHaveDiscount(haveDiscount);
    }

    public double getDiscountRate() {
        return MemoryCache.getInstance().getDiscountRate();
    }

    public void setDiscountRate(double discountRate) {
        MemoryCache.getInstance().setDiscountRate(discountRate);
    }

    public int getTopDiscount() {
        return MemoryCache.getInstance().getTopDiscount();
    }

    public void setTopDiscount(int topDiscount) {
        MemoryCache.getInstance().setTopDiscount(topDiscount);
    }

    public boolean isUserHaveDiscount() {
        return MemoryCache.getInstance().isUserHaveDiscount();
    }

    public void setUserHaveDiscount(boolean userHaveDiscount) {
        MemoryCache.getInstance().setUserHaveDiscount(userHaveDiscount);
    }

    public String getNetworkDate() {
        return MemoryCache.getInstance().getNetworkDate();
    }

    public void setNetworkDate(String date) {
        MemoryCache.getInstance().setNetworkDate(date);
    }

    public void setPayfinished(boolean isPayfinished) {
        MemoryCache.getInstance().setPayfinished(isPayfinished);
    }

    public boolean isPayfinished() {
        return MemoryCache.getInstance().isPayfinished();
    }

    /**
     * The user info is persisted through FileCache and read back by getUserInfo, which never
     * returns null.
     */
    public void setUserInfo(LoginRequest1 userinfo) {
        FileCache.getInstance().setUserInfo(userinfo);
    }

    public void setShowHide(boolean showHide) {
        FileCache.getInstance().setShowHide(showHide);
    }

    public boolean isNeedShowHide() {
        // Reads FileCache.ShowHide, the getter paired with setShowHide above.
        return FileCache.getInstance().ShowHide();
    }

    public void setShowCardWindow(boolean needShow) {
        FileCache.getInstance().setShowCardModeWindow(needShow);
    }

    public boolean isShowCardWindow() {
        return FileCache.getInstance().ShowCardModeWindow();
    }

    public void setSamId(String samId) {
        // The SAM id is only written here; this class offers no getter for it.
        MemoryCache.getInstance().setSamId(samId);
    }

    public void setActivityUrl(String url) {
        MemoryCache.getInstance().setActivityUrl(url);
    }

    public String getActivityUrl() {
        return MemoryCache.getInstance().getActivityUrl();
    }

    public void setNeedOpenWindow(boolean needOpenWindow) {
        MemoryCache.getInstance().setNeedOpenWindow(needOpenWindow);
    }

    public boolean isNeedOpenWindow() {
        return MemoryCache.getInstance().isNeedOpenWindow();
    }

    public void setIsFirstShare(boolean isFirstShare) {
        FileCache.getInstance().setIsFirstShare(isFirstShare);
    }

    public boolean getIsFirstShare() {
        return FileCache.getInstance().getIsFirstShare();
    }

    public void setReadCardMode(int cardMode) {
        // The read-card mode is an int persisted in FileCache, with no range check at this level.
        FileCache.getInstance().setCardMode(cardMode);
    }

    public int getReadCardMode() {
        return FileCache.getInstance().getCardMode();
    }

    public LoginRequest1 getUserInfo() {
        // FileCache may yield null, and this getter then substitutes a new empty LoginRequest1 so
        // callers never see null. That empty object is not saved back.
        LoginRequest1 userInfo = FileCache.getInstance().getUserInfo();
        if (userInfo == null) {
            userInfo = new LoginRequest1();
        }
        return userInfo;
    }

    public void clearUserInfo() {
        if (FileCache.getInstance().getUserInfo() != null) {
            FileCache.getInstance().getUserInfo().getCalling();
        }
        if (FileCache.getInstance().getUserInfo() != null) {
            FileCache.getInstance().getUserInfo().getPassword();
        }
        // The stored user info is actually removed by FileCache.delUserInfo.
        FileCache.getInstance().delUserInfo();
    }

    /**
     * 是否开启快捷支付
     *
     * @param status
     */
    public void setQuickOpenState(boolean status) {
        // Quick-pay state, amount and type all persist through FileCache.
        FileCache.getInstance().setOpenQuickState(status);
    }

    public boolean isQuickOpenState() {
        return FileCache.getInstance().isOpenQuickState();
    }

    /**
     * 设置快捷支付额度
     */
    public void setQuickPayAmt(String amt) {
        FileCache.getInstance().setQuickPayAmt(amt);
    }

    public String getQuickPayAmt() {
        return FileCache.getInstance().getQuickPayAmt();
    }

    public void setQuickPayType(String payType) {
        FileCache.getInstance().setQuickPayType(payType);
    }

    public String getQuickPayType() {
        return FileCache.getInstance().getQuickPayType();
    }

    public void setHaveRedEnvelopes(boolean haveRedEnvelopes) {
        MemoryCache.getInstance().setHaveRedEnvelopes(haveRedEnvelopes);
    }

    public boolean isHaveRedEnvelopes() {
        return MemoryCache.getInstance().isHaveRedEnvelopes();
    }

    public void setHaveManJian(boolean haveManJian) {
        MemoryCache.getInstance().setHaveManJian(haveManJian);
    }

    public boolean isHaveManJian() {
        return MemoryCache.getInstance().isHaveManJian();
    }

    public void delOrderQueryRequest() {
        // Deletes the order query request from FileCache only; this class has no getter or setter
        // for it.
        FileCache.getInstance().delOrderQueryRequest();
    }

    public CardMacReq2 getRechargeConfirmRequest(String algorithmKey) {
        // MemoryCache is consulted first. algorithmKey is used only when that returns null, in
        // which case the FileCache copy is read with it.
        CardMacReq2 req = MemoryCache.getInstance().getRechargeConfirmRequest();
        if (req == null) req = FileCache.getInstance().getRechargeConfirmRequest(algorithmKey);
        return req;
    }

    public String getSecretKey() {
        // Uses mContext from the latest init call.
        return MobileInfoUtils.getSecretKey(mContext);
    }

    public boolean setRechargeConfirmRequest(CardMacReq2 req, String algorithmKey) {
        // MemoryCache is set before the file write and is not rolled back, so a false return still
        // leaves the request in memory. The boolean reflects FileCache's result alone.
        MemoryCache.getInstance().setRechargeConfirmRequest(req);
        return FileCache.getInstance().setRechargeConfirmRequest(req, algorithmKey);
    }

    public void cleanRechargeConfirmRequest() {
        // Both stores are cleared. Clearing only memory would let the next
        // getRechargeConfirmRequest fall back to the file copy.
        MemoryCache.getInstance().cleanRechargeConfirmRequest();
        FileCache.getInstance().cleanRechargeConfirmRequest();
    }

    public AppInitResponse getAppInitResponse(String algorithmKey) {
        // Uses the same memory-first fallback as the recharge confirm request, keyed by
        // algorithmKey only for the file read.
        AppInitResponse res = MemoryCache.getInstance().getAppInitResponse();
        if (res == null) res = FileCache.getInstance().getAppInitResponse(algorithmKey);
        return res;
    }

    public void setAppInitResponse(AppInitResponse res, String algorithmKey) {
        // Unlike setRechargeConfirmRequest, this discards the result of the file write.
        MemoryCache.getInstance().setAppInitResponse(res);
        FileCache.getInstance().setAppInitResponse(res, algorithmKey);
    }


    /***
     * 存储插屏弹出时间
     */

    public void saveInterDate() {
        // Pairs with isShowInter, which compares the stored value against the current-date string.
        FileCache.getInstance().saveInterDate();

    }

    /**
     * 是否弹出插屏
     */
    public boolean isShowInter() {
        String lastDate = FileCache.getInstance().getLastInterDate();
        // Returns true whenever the stored value differs from StringUtil.CurrentDateToStr(),
        // including when nothing was stored, because equals(null) is false. Once the stored value
        // equals the current string, the result stays false until CurrentDateToStr returns
        // something else.
        return !StringUtil.CurrentDateToStr().equals(lastDate);
    }

    /**
     * 存储当前已经申请退款的订单号
     */
    public void saveRefundOrderId(String refundOrderId) {

        // The refund order id is persisted so that isRefundOrderId can later report it through
        // FileCache.IsRefundOrderId.
        FileCache.getInstance().saveRefundOrderId(refundOrderId);

    }

    /**
     * 是否已经申请退款
     */

    public boolean isRefundOrderId(String refundOrderId) {

        return FileCache.getInstance().IsRefundOrderId(refundOrderId);
    }

    /**
     * 记录新版本提示时间
     */
    public void saveRecordNewVer() {
        // Pairs with isShowUpdateDialog, which reads back the stored time.
        FileCache.getInstance().saveRecordNewVerTime();
    }

    /**
     * 今天是否还需弹出更新提示
     */

    public boolean isShowUpdateDialog() {
        String lastDate = FileCache.getInstance().getRecordNewVerTime();
        // Uses the same comparison as isShowInter, so a null stored time yields true and the
        // update prompt shows.
        return !StringUtil.CurrentDateToStr().equals(lastDate);
    }

    public void cleanAppInitResponse() {
        MemoryCache.getInstance().cleanAppInitResponse();
        // Clears both stores so getAppInitResponse cannot fall back to a stale file copy.
        FileCache.getInstance().cleanAppInitResponse();
    }

    public UpdataResponse getCheckUpdateResponse() {
        // The check-update response lives only in MemoryCache, with no key and no file fallback.
        return MemoryCache.getInstance().getCheckUpdateResponse();
    }

    public void setCheckUpdateResponse(UpdataResponse response) {
        MemoryCache.getInstance().setCheckUpdateResponse(response);
    }

    public RechargeBag getRechargeBag(String key) {
        // MemoryCache is consulted first, and FileCache is read with key only when that is null.
        RechargeBag bag = MemoryCache.getInstance().getRechargeBag();
        if (bag == null) bag = FileCache.getInstance().getRechargeBag(key);
        // Whichever store supplied the bag, isBeibao is set to the string "true" before it is
        // returned. If neither store has one, null is returned and nothing is set.
        if (bag != null) bag.setIsBeibao("true");
        return bag;
    }

    public Mac2Bag getMac2Bag(String key) {
        Mac2Bag bag = MemoryCache.getInstance().getMac2Bag();
        if (bag == null) bag = FileCache.getInstance().getMac2Bag(key);
        // Uses the same memory-then-file lookup and "true" marking as getRechargeBag.
        if (bag != null) bag.setIsBeibao("true");
        return bag;
    }

    public void setMac2Bag(Mac2Bag bag, String key) {
        MemoryCache.getInstance().setMac2Bag(bag);
        // Written to both stores to match the two-store read in getMac2Bag; cleanMac2Bag clears
        // both.
        FileCache.getInstance().setMac2Bag(bag, key);
    }

    public void cleanMac2Bag() {
        MemoryCache.getInstance().cleanMac2Bag();
        FileCache.getInstance().cleanMac2Bag();
    }

    public boolean setLogin(boolean isLogin) {
        // MemoryCache is updated first, and the returned boolean is FileCache's write result only.
        MemoryCache.getInstance().setLogin(isLogin);
        return FileCache.getInstance().setLogin(isLogin);
    }

    public boolean isLogin() {
        // Reads login state from CustomerInfoHelp, not from the MemoryCache or FileCache values
        // that setLogin writes.
        return CustomerInfoHelp.isLogin();
    }

    public void setNeedSaveUserName(boolean b) {
        // Only FileCache is written here. The MemoryCache flag that isNeedSaveUserName also checks
        // is not set by this class.
        FileCache.getInstance().setNeedSaveUserName(b);
    }

    public boolean isNeedSaveUserName() {
        // True if either store says so. Because || short-circuits, MemoryCache is not consulted
        // when FileCache returns true. For example, file false and memory true gives true.
        return FileCache.getInstance().isNeedSaveUserName() || MemoryCache.getInstance().isNeedSaveUserName();
    }

    public void setCardKind(String cardKind) {
        MemoryCache.getInstance().setKindCard(cardKind);
    }

    public String getCardKind() {
        String cardKind = MemoryCache.getInstance().getCardKind();
        // A null or empty memory value falls back to QdtApplication's PHONE_CARD_KIND.
        if (TextUtils.isEmpty(cardKind)) cardKind = QdtApplication.getInstance().PHONE_CARD_KIND;
        // This runs after the fallback, so a memory value or a PHONE_CARD_KIND of "9999" both come
        // back as null. For example, memory "" with PHONE_CARD_KIND "9999" returns null, while
        // memory "01" returns "01".
        if ("9999".equals(cardKind)) cardKind = null;
        return cardKind;
    }

    public void setQrCodeImageWidth(int QrCodeImageWidth) {
        // Written as an int to both stores, while the getter reads a String back from each.
        MemoryCache.getInstance().setQrCodeImageWidth(QrCodeImageWidth);
        FileCache.getInstance().setQrCodeImageWidth(QrCodeImageWidth);
    }

    public int getQrCodeImageWidth() {
        String qrCodeImageWidth = MemoryCache.getInstance().getQrCodeImageWidth();
        // Uses TextUtils.isEmpty, so an empty memory string also falls through to FileCache.
        if (TextUtils.isEmpty(qrCodeImageWidth)) {
            qrCodeImageWidth = FileCache.getInstance().getQrCodeImageWidth();
        }
        // Both values empty gives 0, and "300" gives 300. A non-numeric string makes
        // Integer.parseInt throw NumberFormatException.
        return TextUtils.isEmpty(qrCodeImageWidth) ? 0 : Integer.parseInt(qrCodeImageWidth);
    }

    public void setLoginTime(String loginTime) {
        MemoryCache.getInstance().setLoginTime(loginTime);
        FileCache.getInstance().setLoginTime(loginTime);
    }

    public String getLoginTime() {
        String loginTime = MemoryCache.getInstance().getLoginTime();
        // Falls back only on null, not on an empty string, unlike getQrCodeImageWidth. An empty
        // memory value is returned without reading FileCache.
        if (loginTime == null) loginTime = FileCache.getInstance().getLoginTime();
        return loginTime;
    }

    public void setSessionId(String sessionId) {
        MemoryCache.getInstance().setSessionId(sessionId);
        FileCache.getInstance().setSessionId(sessionId);
    }

    public String getSessionId() {
        String sessionId = MemoryCache.getInstance().getSessionId();
        // Uses the same null-only fallback as getLoginTime, so an empty session id in memory hides
        // the FileCache copy.
        if (sessionId == null) sessionId = FileCache.getInstance().getSessionId();
        return sessionId;
    }

    public void setCardSeqCache(String cardSeq) {
        // Card sequence, write time and trade id are cached only in MemoryCache, with no file
        // copy.
        MemoryCache.getInstance().setCardSeq(cardSeq);
    }

    public String getCardSeqCache() {
        return MemoryCache.getInstance().getCardSeq();
    }

    public String getWriteTimeCache() {
        return MemoryCache.getInstance().getWriteTime();
    }

    public void setWriteTimeCache(String writeTime) {
        MemoryCache.getInstance().setWriteTime(writeTime);
    }

    public String getTradeIdCache() {
        return MemoryCache.getInstance().getTradeIdCache();
    }

    public void setTradeIdCache(String tradeIdCache) {
        MemoryCache.getInstance().setTradeIdCache(tradeIdCache);
    }

    //-----------------------------社会保障卡------------------------------

    /**
     * 开通普通市民卡 缓存
     */
    public HalfPriceCardTemp getNormalPriceCardTemp() {
        // The field is checked first, and a non-null field wins over whatever SaveUtils holds.
        if (normalPriceCardTemp != null) {
            return normalPriceCardTemp;
        }
        // The loaded object is not assigned back into the field, so each call while the field is
        // null reads SaveUtils again. The result is null if nothing is stored.
        return SaveUtils.getObject("setNormalPriceCardTemp", HalfPriceCardTemp.class);
    }

    public void setNormalPriceCardTemp(HalfPriceCardTemp normalPriceCardTemp) {
        this.normalPriceCardTemp = normalPriceCardTemp;
        // The key "setNormalPriceCardTemp" must stay identical in the getter, setter and clean
        // method, or reads will miss the saved entry.
        SaveUtils.saveObject("setNormalPriceCardTemp",normalPriceCardTemp);
    }

    /**
     * 配合清空
     */
    public void cleanNormalPriceCardTemp(){
        this.normalPriceCardTemp = null;
        // Both the field and the stored entry are cleared. Resetting only the field would let the
        // getter reload the stored copy.
        SaveUtils.remove("setNormalPriceCardTemp");
    }
    /**
     * 开通半价市民卡 缓存
     */
    public HalfPriceCardTemp getHalfPriceCardTemp() {
        // Uses the same field-then-SaveUtils lookup as the normal price card, under its own key.
        if (halfPriceCardTemp != null) {
            return halfPriceCardTemp;
        }
        return SaveUtils.getObject("setHalfPriceCardTemp", HalfPriceCardTemp.class);
    }

    public void setHalfPriceCardTemp(HalfPriceCardTemp halfPriceCardTemp) {
        this.halfPriceCardTemp = halfPriceCardTemp;
        // Half-price and normal-price temps share the HalfPriceCardTemp type but use separate keys
        // and fields, so saving one never overwrites the other.
        SaveUtils.saveObject("setHalfPriceCardTemp",halfPriceCardTemp);
    }

    /**
     * 配合清空
     */
    public void cleanHalfPriceCardTemp(){
        this.halfPriceCardTemp = null;
        // Clears the field and removes the "setHalfPriceCardTemp" entry so the getter returns null
        // afterwards.
        SaveUtils.remove("setHalfPriceCardTemp");
    }

    /**
     * 申请卡后第三方返回缓存
     */
    public SunctionCardRes getStCardAppLyMAC1Res() {
        // The field copy takes precedence. Otherwise the value is loaded from SaveUtils without
        // being cached back into the field.
        if(stCardAppLyMAC1Res!=null){
            return stCardAppLyMAC1Res;
        }else {
            return SaveUtils.getObject("stCardAppLyMAC1Res", SunctionCardRes.class);
        }
    }
    public void setStCardAppLyMAC1Res(SunctionCardRes stCardAppLyMAC1Res) {
        this.stCardAppLyMAC1Res = stCardAppLyMAC1Res;
        // Saved under "stCardAppLyMAC1Res"; cleanStCardAppLyMAC1Res removes the same key.
        SaveUtils.saveObject("stCardAppLyMAC1Res",stCardAppLyMAC1Res);
    }

    /**
     * 配套缓存清空
     */
    public void cleanStCardAppLyMAC1Res(){
        this.stCardAppLyMAC1Res = null;
        // cleanStCardAll calls this as the first of its three clean steps.
        SaveUtils.remove("stCardAppLyMAC1Res");
    }

    /**
     * 第三方做完日志和充值上送 回调的缓存
     */
    public void setStCardRechargeConfirm(StCardRechargeConfirm stCardRechargeConfirm) {
        this.stCardRechargeConfirm = stCardRechargeConfirm;
        // Kept in the field and in SaveUtils under "stCardRechargeConfirm" so the getter can
        // recover it when the field is null.
        SaveUtils.saveObject("stCardRechargeConfirm",stCardRechargeConfirm);
    }
    public StCardRechargeConfirm getStCardRechargeConfirm() {
        if(stCardRechargeConfirm!=null){
            return stCardRechargeConfirm;
        }else {
            // The value read from SaveUtils is returned directly and not stored into the field.
            return SaveUtils.getObject("stCardRechargeConfirm", StCardRechargeConfirm.class);
        }
    }

    /**
     * 配合清空
     */
    public void cleanStCardRechargeConfirm(){
        this.stCardRechargeConfirm = null;
        // Resets both copies; cleanStCardAll calls this last.
        SaveUtils.remove("stCardRechargeConfirm");
    }

    /**
     * 验证请求缓存
     */
    public void setStCardApplyConfirmReq(StCardVerfyReq req){
        // Unlike the other social security objects, this request's in-memory copy lives in
        // MemoryCache rather than a field here. SaveUtils keeps it under "stCardApplyKey".
        MemoryCache.getInstance().setStCardApplyConfirmReq(req);
        SaveUtils.saveObject("stCardApplyKey",req);
    }

    public void cleanStCardApplyConfirmReq(){
        MemoryCache.getInstance().cleanStCardApplyConfirmReq();
        // Clears both copies so the getter returns null afterwards; cleanStCardAll also calls
        // this.
        SaveUtils.remove("stCardApplyKey");
    }

    public StCardVerfyReq getStCardApplyConfirmReq(){
        StCardVerfyReq req = MemoryCache.getInstance().getStCardApplyConfirmReq();
        if(req == null){
            // The request is read from SaveUtils with the same key only when MemoryCache returns
            // null. The loaded value is not put back into MemoryCache.
            req = SaveUtils.getObject("stCardApplyKey", StCardVerfyReq.class);
        }
        return req;
    }


    /**
     * 清空所有社保卡缓存
     */
    public void cleanStCardAll() {
        // 开卡mac1请求回调
        cleanStCardAppLyMAC1Res();
        // mac2 confirm请求信息
        cleanStCardApplyConfirmReq();
        // mac2 返回数据
        cleanStCardRechargeConfirm();
    }

}
