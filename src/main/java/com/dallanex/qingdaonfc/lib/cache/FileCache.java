/*
 * Persists the app's flags, session values, login data, cached request objects and read-news
 * markers in the application's default SharedPreferences, through one shared instance that init
 * must create before getInstance returns anything but null. Most setters write with a synchronous
 * commit, and most accessors catch exceptions and return false or a fixed default. Objects are
 * stored as Base64 text of their Java serialization; some are also encrypted with a
 * caller-supplied key through DesAlaorithm, so the same key must be passed when reading them back.
 * Read news is tracked in two concatenated strings: 14-character timestamps that setNewsReaded
 * inserts by comparison, and ids that setUnread appends.
 */
package com.dallanex.qingdaonfc.lib.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.dallanex.qingdaonfc.httplib.bean.reply.AppInitResponse;
import com.dallanex.qingdaonfc.httplib.bean.request.CardMacReq2;
import com.dallanex.qingdaonfc.httplib.bean.request.sunction.StCardVerfyReq;
import com.dallanex.qingdaonfc.lib.http.model.LoginRequest1;
import com.dallanex.qingdaonfc.lib.model.Mac2Bag;
import com.dallanex.qingdaonfc.lib.model.RechargeBag;
import com.dallanex.qingdaonfc.lib.utils.DesAlaorithm;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileCache {
	private static final String TAG = "FileCache";

	// 保存appInitResponse
	private static final String APPINITINFO = "appinitinfo";
	// 交易密钥
	private static final String RANDOM_KEY = "randomKey";
	/**
	 * Keys for request objects stored through obj2EncStr; the matching getters can only restore
	 * them when given the same key string used to save them.
	 */
	private static final String CACHE_STAPPLY_COMFIRM_REQ = "stapply_confirm_req";
	private static final String CACHE_RECHARGE_COMFIRM_REQ = "recharge_confirm_req";

	// 用户身份(虚拟卡是否存在)
	private static final String IS_CARD_ENABLED = "is_card_enabled";
	// 卡是否出错标记
	private static final String IS_CARD_ERROR = "is_card_error";

	private static final String IS_LOGIN = "is_login";

	private static final String IS_FIRST_GUIDE = "is_first_guide";
	
	private static final String IS_FIRST_GUIDE_VIP = "is_first_guide_vip";
	
	private static final String IS_FIRST_DUIBA_SHOW = "is_first_duiba_show";
	
	//是否是第一次加载推荐好友页面
	private static final String IsFirst = "isFirst";

	// 用户信息
	private static final String USERINFO = "userinfo";
	// 历史用户信息
	private static final String HISUSERINFO = "hisuserinfo";
	// seid
	private static final String SEID = "seid";
	
	//版本号
	private static final String APP_VERSION_CODE = "app_version_code";

	// 资讯是否显示标记
	private static final String IS_SHOW_HIDE = "isshowhide";

	// 显示选择卡对话框标记
	private static final String Show_Card_Window = "show_card_window";

	private static final String READCARD_MODE = "readcard_mode";
	
	private static final String MAIN_CARDNO = "main_cardno";
	
	//sessionId
	private static final String SESSIONID = "sessionId";

	/**
	 * Assigned only in init; until init runs, getInstance hands out null.
	 */
	private static FileCache sInstance;

	/**
	 * Default preferences file of the application, holding every key in this class, including the
	 * order ids that saveRefundOrderId uses as keys.
	 */
	private SharedPreferences mPrefs;

	private FileCache(Context context) {
		mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Each call builds a new instance and replaces the previous one; every instance reads the same
	 * default preferences file, so stored values carry over.
	 */
	public static void init(Context context) {
		sInstance = new FileCache(context);
	}

	public static FileCache getInstance() {
		return sInstance;
	}
	
	private static final String IS_OPEN_QUICK_RECHARGE = "is_open_quick";

	/**
	 * commit blocks until the write finishes and reports success; the same pattern recurs in the
	 * setters below, where any thrown exception becomes false.
	 */
	public boolean setOpenQuickState(boolean isOpen) {
		try {
			Editor edit = mPrefs.edit();
			edit.putBoolean(IS_OPEN_QUICK_RECHARGE, isOpen);
			return edit.commit();
		} catch (Exception e) {

		}
		return false;
	}
	
	/**
	 * A missing key reads as false; a value of another type under this key makes getBoolean throw,
	 * which is caught and also gives false.
	 */
	public boolean isOpenQuickState(){
		boolean isOpen = false;
		try { 
			isOpen = mPrefs.getBoolean( IS_OPEN_QUICK_RECHARGE, false);
		} catch (Exception e) {
		}
		return isOpen;
	}
	
	
	private static final String QUICK_RECHARGE_AMT = "quick_amt";
	public boolean setQuickPayAmt(String amt) {
		try {
			Editor edit = mPrefs.edit();
			edit.putString(QUICK_RECHARGE_AMT, amt);
			return edit.commit();
		} catch (Exception e) {

		}
		return false;
	}
	
	/**
	 * Gives "50" both when nothing is stored and when the read fails.
	 */
	public String getQuickPayAmt() {
		
		String amt = "50";
		try { 
			amt = mPrefs.getString( QUICK_RECHARGE_AMT, "50");
		} catch (Exception e) {
		}
		return amt;
	}
	
	private static final String QUICK_PAY_TYPE = "quick_pay_type";
	public boolean setQuickPayType(String payType) {
		try {
			Editor edit = mPrefs.edit();
			edit.putString(QUICK_PAY_TYPE, payType);
			return edit.commit();
		} catch (Exception e) {

		}
		return false;
	}
	
	/**
	 * Gives "09" both when nothing is stored and when the read fails.
	 */
	public String getQuickPayType() {
		
		String payType = "09";
		try { 
			payType = mPrefs.getString(QUICK_PAY_TYPE, "09");
		} catch (Exception e) {
		}
		return payType;
	}

	public boolean setCardError(boolean isCarderror) {
		try {
			Editor edit = mPrefs.edit();
			edit.putBoolean(IS_CARD_ERROR, isCarderror);
			return edit.commit();
		} catch (Exception e) {

		}
		return false;
	}
	
	public boolean isCardError(){
		boolean isCardError = false;
		try { 
			isCardError = mPrefs.getBoolean(IS_CARD_ERROR, false);
		} catch (Exception e) {
		}
		return isCardError;
	}

	/**
	 * 判断是否第一次打开应用程序选择卡
	 * 
	 * @return true 第一次打开 false 不是第一次打开
	 */
	private static final String ISFIRST = "ISFIRST";

	/**
	 * Uses a string instead of a boolean: a missing key or an empty value means true, and
	 * setFirst(false) stores the key name itself as a non-empty marker. There is no try block, so
	 * a value of another type under this key throws to the caller.
	 */
	public boolean isFirst() {
		String isFirst = mPrefs.getString(ISFIRST, "");
		if (TextUtils.isEmpty(isFirst)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean setFirst(boolean isFirst) {
		Editor edit = mPrefs.edit();
		// Storing "" rather than removing the key still reads back as true in isFirst.
		if (isFirst) {
			edit.putString(ISFIRST, "");
		} else {
			edit.putString(ISFIRST, ISFIRST);
		}

		return edit.commit();
	}
	
	/**
	 * 判断是否是第一次转到二维码页面
	 * true 是   false不是
	 */
	private static final String ISFIRSTQRCODE = "ISFIRSTQRCODE";
	/**
	 * Same string-marker scheme as isFirst, under its own key.
	 */
	public boolean isFirstQRCode() {
		String isFirstQRCode = mPrefs.getString(ISFIRSTQRCODE, "");
		if (TextUtils.isEmpty(isFirstQRCode)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean setFirstQRCode(boolean isFirstQRCode) {
		Editor edit = mPrefs.edit();
		if (isFirstQRCode) {
			edit.putString(ISFIRSTQRCODE, "");
		} else {
			edit.putString(ISFIRSTQRCODE, ISFIRSTQRCODE);
		}

		return edit.commit();
	}
	
	private static final String ISCANCEL = "ISCANCEL";
	public boolean setCancelUpdata(boolean isCancelUpdata) {
		Editor edit = mPrefs.edit();
		if (isCancelUpdata) {
			edit.putString(ISCANCEL, "");
		} else {
			edit.putString(ISCANCEL, ISCANCEL);
		}

		return edit.commit();
	}
	
	/**
	 * True when the key is missing or empty, so a fresh install, setCancelUpdata(true) and
	 * cleanCancelUpdata all read as true; only setCancelUpdata(false) makes it false.
	 */
	public boolean isCancelUpdata() {
		String isCancelUpdata = mPrefs.getString(ISCANCEL, "");
		if (TextUtils.isEmpty(isCancelUpdata)) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean cleanCancelUpdata() {
		try {
			Editor edit = mPrefs.edit();
			// On Android, putString with a null value acts like remove, so this deletes the entry.
			edit.putString(ISCANCEL, null);
			return edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Defaults to true, so a key never written reads as a first visit until setFirstGuide(false)
	 * is saved.
	 */
	public boolean isFirstGuide() {

		boolean isFirstGuide = true;
		try {
			isFirstGuide = mPrefs.getBoolean(IS_FIRST_GUIDE, true);
		} catch (Exception e) {
		}
		return isFirstGuide;
	}
	
	//判断是否第一次进入嘟吧页面
	public boolean isFirstDUIBA(){
		boolean isFirstDUIBA = true;
		try {
			isFirstDUIBA = mPrefs.getBoolean(IS_FIRST_DUIBA_SHOW, true);
		} catch (Exception e) {
		}
		return isFirstDUIBA;
	}

	public boolean setFirstGuide(boolean isFirst) {
		try {
			Editor edit = mPrefs.edit();
			edit.putBoolean(IS_FIRST_GUIDE, isFirst);
			return edit.commit();
		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * 获取是否是第一次加载推荐好友页面
	 * */
	public boolean getIsFirstShare() {
		// Defaults to true when the share-page flag has never been written or cannot be read.
		boolean isFirstDUIBA = true;
		try {
			isFirstDUIBA = mPrefs.getBoolean(IsFirst, true);
		} catch (Exception e) {
		}
		return isFirstDUIBA;
	}

	/**
	 * 设置是否是第一次加载推荐好友页面
	 * */
	public boolean setIsFirstShare(boolean isFirst) {
		try {
			Editor edit = mPrefs.edit();
			edit.putBoolean(IsFirst, isFirst);
			return edit.commit();
		} catch (Exception e) {

		}
		return false;
	}
	
	
	//获得VIP功能开放引导页显示标志
	public boolean isFirstGuideVip() {
		boolean isFirstGuideVip = true;
		try {
			isFirstGuideVip = mPrefs.getBoolean(IS_FIRST_GUIDE_VIP, true);
		} catch (Exception e) {
		}
		return isFirstGuideVip;
	}
	
	//设置VIP功能开放引导页显示标志
	public boolean setFirstGuideVip(boolean isFirst){
		try {
			Editor edit = mPrefs.edit();
			edit.putBoolean(IS_FIRST_GUIDE_VIP, isFirst);
			return edit.commit();
		} catch (Exception e) {

		}
		return false;
	}
	
	//设置嘟吧页面是否是第一次进入
	public boolean setFirstDUIBA(boolean isFirst){
		try {
			Editor edit = mPrefs.edit();
			edit.putBoolean(IS_FIRST_DUIBA_SHOW, isFirst);
			return edit.commit();
		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * 记录小米开卡信息
	 */
	private static final String IS_XIAOMI_OPEN_CARD = "is_xiaomi_open_card";
	public boolean setXiaomiOpenCard(String cardNo) {
		try {
			Editor edit = mPrefs.edit();
			edit.putString(IS_XIAOMI_OPEN_CARD, cardNo);
			return edit.commit();
		} catch (Exception e) {

		}
		return false;
	}
	
	/**
	 * Returns the stored card number string, or null when none has been recorded or the read
	 * fails.
	 */
	public String isXiaomiOpenCard(){
		String isXiaomiOpenCard = null;
		try { 
			isXiaomiOpenCard = mPrefs.getString(IS_XIAOMI_OPEN_CARD, null);
		} catch (Exception e) {
		}
		return isXiaomiOpenCard;
	}
	
	/**
	 * 获取版本号
	 */
	public String getAppVersionCode() {
		String versionCode = "";
		try {
			versionCode =  mPrefs.getString(APP_VERSION_CODE, "");
		} catch (Exception e) {
		}
		return versionCode;
	}
	
	/**
	 * 记录版本号
	 * @param versionCode
	 */
	public boolean setAppVersionCode(String versionCode) {
		try {
			Editor edit = mPrefs.edit();
			edit.putString(APP_VERSION_CODE, versionCode);
			return edit.commit();
		} catch (Exception e) {
		}
		return false;
	}
	
	/**
	 * 用户虚拟身份是否存在
	 */
	public boolean isCardEnabled(){
		boolean isCardEnabled = false;
		try {
			isCardEnabled = mPrefs.getBoolean(IS_CARD_ENABLED, false);
		} catch (Exception e) {
		}
		return isCardEnabled;
	}
	
	/**
	 * 设置用户虚拟身份是否存在
	 * @param enable
	 */
	public boolean setCardEnabled(boolean enable){
		try {
			Editor edit = mPrefs.edit();
			edit.putBoolean(IS_CARD_ENABLED, enable);
			return edit.commit();
		} catch (Exception e) {
			
		}
		return false;
	}

	/**
	 * 保存交易秘钥
	 */
	public boolean setRandomKey(String randomKey) {
		try {
			Editor edit = mPrefs.edit();
			edit.putString(RANDOM_KEY, randomKey);
			return edit.commit();
		} catch (Exception e) {

		}
		return false;
	}
	
	public String getRandomKey(){
		String randomKey = null;
		try {
			randomKey = mPrefs.getString(RANDOM_KEY, null);
		} catch (Exception e) {
		}
		return randomKey;
	}
	
	public boolean setUserInfo(LoginRequest1 loginReq){
		// Runs in two separate steps. First USERINFO is overwritten with the serialized login
		// request; that commit's result is ignored, and only an exception there returns false.
		// Then the previous user in HISUSERINFO is compared by getCalling(): if there was none or
		// the value differs, delNewsTime wipes the read-news timestamps, and HISUSERINFO is
		// replaced with the new login. A failure in the second step returns false even though
		// USERINFO has already been written.
		try {
			Editor edit = mPrefs.edit();
			// obj2Str returns null for a null request, and a null string removes the USERINFO key.
			edit.putString(USERINFO, obj2Str(loginReq));
			edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}try {
			Editor edit = mPrefs.edit();
			
			//如果当前和上一个用户的号码不一样，清除已读消息时间缓存
			LoginRequest1 hisLoginInfo = null;
			String hisstr = mPrefs.getString(HISUSERINFO, null);
			if(hisstr!=null) {
				hisLoginInfo = (LoginRequest1) str2Obj(hisstr);
			}
			if(hisLoginInfo ==null 
					||!loginReq.getCalling().equals(hisLoginInfo.getCalling())) {
				// delNewsTime commits through its own editor, so the timestamps are already gone
				// before HISUSERINFO is written below.
				delNewsTime();
			}
			
			edit.putString(HISUSERINFO, obj2Str(loginReq));
			return edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public boolean delUserInfo(){
		try {
			Editor edit = mPrefs.edit();
			edit.remove(USERINFO);
			return edit.commit();
		} catch (Exception e) {
			
		}
		return false;		
	}
	
	public LoginRequest1 getUserInfo(){
		try {
			// When nothing is stored, str2Obj rejects the null string with an exception that is
			// caught here; a missing user and an unreadable stored object therefore both give
			// null.
			String hisstr = mPrefs.getString(USERINFO, null);
			return (LoginRequest1) str2Obj(hisstr);
		} catch (Exception e) {
		}
		return null;		
	}
	
	/**
	 * Removes a key whose constant is declared further down; within this class these two keys are
	 * only ever removed.
	 */
	public boolean delCardTransferRequest3(){
		try {
			Editor edit = mPrefs.edit();
			edit.remove(CARD_TRANSFER_REQUEST3);
			return edit.commit();
		} catch (Exception e) {
		}
		return false;		
	}
	
	public boolean delOrderQueryRequest(){
		try {
			Editor edit = mPrefs.edit();
			edit.remove(ORDER_QUERY_REQUEST);
			return edit.commit();
		} catch (Exception e) {
		}
		return false;		
	}
	
	private static final String IS_NEED_SAVE_USERNAME= "isNeedSaveUserName";
	public boolean setNeedSaveUserName(boolean isNeedSaveUserName){
		try {
			Editor edit = mPrefs.edit();
			edit.putBoolean(IS_NEED_SAVE_USERNAME, isNeedSaveUserName);
			return edit.commit();
		} catch (Exception e) {
			
		}

		return false;
	}
	
	public boolean isNeedSaveUserName(){
		boolean isNeedSaveUserName = false;
		try {
			isNeedSaveUserName = mPrefs.getBoolean(IS_NEED_SAVE_USERNAME, false);
		} catch (Exception e) {
		}
		return isNeedSaveUserName;
	}
	
	private static final String IS_NEED_UPLOAD_RESULT= "isNeedUploadResult";
	public boolean setNeedUploadResult(boolean isNeedUploadResult){
		try {
			Editor edit = mPrefs.edit();
			edit.putBoolean(IS_NEED_UPLOAD_RESULT, isNeedUploadResult);
			return edit.commit();
		} catch (Exception e) {
			
		}

		return false;
	}
	
	public boolean isNeedUploadResult(){
		boolean isNeedUploadResult = false;
		try {
			// The default here is true, so before any setNeedUploadResult call this reports that
			// an upload is needed; the false initial value is returned only when the read throws.
			isNeedUploadResult = mPrefs.getBoolean(IS_NEED_UPLOAD_RESULT, true);
		} catch (Exception e) {
		}
		return isNeedUploadResult;
	}
	
	private static final String CARD_TRANSFER_REQUEST3 = "CardTransferRequest3";
	
	private static final String ORDER_QUERY_REQUEST = "OrderQueryRequest";

	/**
	 * 是否是第一次进入充值界面
	 */
	private static final String IS_FIRST_RECHARGE = "is_first_recharge";

	public boolean isFirstRecharge() {
		boolean isFirstRecharge = true;
		// A key never written reads as true; this class has no setter for it.
		try {
			isFirstRecharge = mPrefs.getBoolean(IS_FIRST_RECHARGE,
					true);
		} catch (Exception e) {
		}
		return isFirstRecharge;
	}
	
	/**
	 * 记录主账号卡
	 * 
	 * @param cardNo
	 */
	public boolean setMainCardNo(String cardNo) {
		try {
			Editor edit = mPrefs.edit();
			edit.putString(MAIN_CARDNO, cardNo);
			return edit.commit();
		} catch (Exception e) {

		}
		return false;
	}
	
	/**
	 * 获取主账号卡
	 */
	public String getMainCardNo() {
		try {
			// Returns "" when no card number is stored and null only when the read throws, so
			// callers must handle both.
			return mPrefs.getString(MAIN_CARDNO, "");
		} catch (Exception e) {
		}
		return null;
	}
	
	/**
	 * 设置是否显示资讯
	 */
	public boolean setShowHide(boolean ishide) {

		try {
			Editor edit = mPrefs.edit();
			edit.putBoolean(IS_SHOW_HIDE, ishide);
			return edit.commit();
		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * 获取是否显示资讯
	 */
	public boolean ShowHide() {
		boolean ishidden = false;
		try {
			ishidden = mPrefs.getBoolean(IS_SHOW_HIDE, false);
		} catch (Exception e) {
		}
		return ishidden;
	}

	public boolean setShowCardModeWindow(boolean isShow) {
		try {
			Editor edit = mPrefs.edit();
			edit.putBoolean(Show_Card_Window, isShow);
			return edit.commit();
		} catch (Exception e) {

		}
		return false;
	}
	public boolean ShowCardModeWindow() {
		try {
			// Defaults to true, so the card-mode window shows until setShowCardModeWindow(false)
			// is saved; a read error gives false.
			return mPrefs.getBoolean(Show_Card_Window, true);
		} catch (Exception e) {
		}
		return false;
	}


	public boolean setCardMode(int nMode) {
		try {
			Editor edit = mPrefs.edit();
			edit.putInt(READCARD_MODE, nMode);
			return edit.commit();
		} catch (Exception e) {
		}
		return false;
	}

	public int getCardMode() {
		// -1 means no mode has been stored or the read failed.
		int nCardMode = -1;
		try {
			nCardMode = mPrefs.getInt(READCARD_MODE, -1);
		} catch (Exception e) {
		}
		return nCardMode;
	}

	public boolean setSeid(String seid) {
		try {
			Editor edit = mPrefs.edit();
			edit.putString(SEID, seid);
			return edit.commit();
		} catch (Exception e) {
		}
		return false;
	}
	
	/**
	 * 获取Seid
	 */
	public String getSeid() {
		String nSeid = null;
		try {
			nSeid = mPrefs.getString(SEID, null);
		} catch (Exception e) {
		}
		return nSeid;
	}
	
	private static final String UPMOBILE = "upmobile";

	public boolean setMobileUp(String mobileup) {
		try {
			Editor edit = mPrefs.edit();
			edit.putString(UPMOBILE, mobileup);
			return edit.commit();
		} catch (Exception e) {

		}
		return false;
	}

	
	public String getMobileUp() {
		String nMobileup = null;
		try {
			nMobileup = mPrefs.getString(UPMOBILE, null);
		} catch (Exception e) {
		}
		return nMobileup;

	}

	/**
	 * Java-serializes the object and Base64-encodes the bytes with the DEFAULT flag, which wraps
	 * lines; str2Obj decodes with the same flag. Every object in the graph must be Serializable or
	 * writeObject throws, and the exception reaches the caller after the stream is closed.
	 */
	private String obj2Str(Object obj) throws Exception {
		// A null object becomes a null string, which putString treats as removing the key.
		if (obj == null) {
			return null;
		}
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		ObjectOutputStream oo = null;
		try {
			oo = new ObjectOutputStream(bo);
			oo.writeObject(obj);
			byte[] bytes = bo.toByteArray();
			return new String(Base64.encode(bytes, Base64.DEFAULT));
		} catch (Exception e) {
			throw e;
		} finally {
			if (oo != null) {
				try {
					oo.close();
				} catch (Exception e) {
				}
			}
			
		}
	}

	/**
	 * Reverses obj2Str. A null string is rejected with IllegalArgumentException, while bad Base64,
	 * a truncated stream or a class whose serialized form no longer matches throw to the caller.
	 */
	private Object str2Obj(String str) throws Exception {
		if (str == null) {
			throw new IllegalArgumentException("str can not null.");
		}
		ObjectInputStream oi = null;
		try {
			byte[] bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
			ByteArrayInputStream bi = new ByteArrayInputStream(bytes);
			oi = new ObjectInputStream(bi);
			return oi.readObject();
		} catch (Exception e) {
			throw e;
		} finally {
			if (oi != null) {
				try {
					oi.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 缓存 激活确认 请求对象
	 * 
	 * @param request
	 * @param key
	 */
	public boolean setStCardApplyConfirmReq(StCardVerfyReq request, String key) {
		// Serializes and encrypts the request with key via obj2EncStr; failures are printed and
		// reported as false.
		try {
			Editor edit = mPrefs.edit();
			edit.putString(CACHE_STAPPLY_COMFIRM_REQ, obj2EncStr(request, key));
			return edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 清除 激活确认 请求对象
	 */
	public boolean cleanStCardApplyConfirmReq() {
		try {
			Editor edit = mPrefs.edit();
			// A null value removes the entry, so the getter then returns null.
			edit.putString(CACHE_STAPPLY_COMFIRM_REQ, null);
			return edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 获取 激活确认 请求对象
	 */
	public StCardVerfyReq getStCardApplyConfirmReq(String key) {
		// Missing or empty entries give null without attempting decryption. A wrong key, corrupt
		// data, or a stored object of another class is caught and also gives null.
		String str = mPrefs.getString(CACHE_STAPPLY_COMFIRM_REQ, null);
		if (TextUtils.isEmpty(str)) {
			return null;
		} else {
			try {
				return (StCardVerfyReq) encStr2Obj(str, key);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * 缓存 圈存确认 请求对象
	 * 
	 * @param request
	 * @param key
	 */
	public boolean setRechargeConfirmRequest(CardMacReq2 request, String key) {
		// Same scheme as setStCardApplyConfirmReq; getRechargeConfirmRequest must be given the
		// same key.
		try {
			Editor edit = mPrefs.edit();
			edit.putString(CACHE_RECHARGE_COMFIRM_REQ,
					obj2EncStr(request, key));
			return edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 清除 圈存确认 请求对象
	 */
	public boolean cleanRechargeConfirmRequest() {
		try {
			Editor edit = mPrefs.edit();
			edit.putString(CACHE_RECHARGE_COMFIRM_REQ, null);
			return edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 获取 圈存确认 请求对象
	 */
	public CardMacReq2 getRechargeConfirmRequest(String key) {
		// Returns null for a missing entry and for any decrypt, deserialize or cast failure.
		String str = mPrefs.getString(CACHE_RECHARGE_COMFIRM_REQ, null);
		if (TextUtils.isEmpty(str)) {
			return null;
		} else {
			try {
				return (CardMacReq2) encStr2Obj(str, key);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * 获取 AppInitResponse 缓存对象
	 * 
	 * @param key
	 */
	public AppInitResponse getAppInitResponse(String key) {
		// Returns null when nothing is cached or when the stored text cannot be decrypted with key
		// and cast back.
		String str = mPrefs.getString(APPINITINFO, null);
		if (TextUtils.isEmpty(str)) {
			return null;
		} else {
			try {
				return  (AppInitResponse) encStr2Obj(str, key);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * 缓存 AppInitResponse 对象
	 * 
	 * @param response
	 * @param key
	 */
	public boolean setAppInitResponse(AppInitResponse response, String key) {
		try {
			Editor edit = mPrefs.edit();
			// obj2EncStr returns null for a null response, which removes any earlier cached value.
			edit.putString(APPINITINFO,obj2EncStr(response, key));
			return edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}
	
	private static final String INTER = "inter";
	public Boolean saveInterDate(){
		// Stores the current time as text from StringUtil.CurrentDateToStr; getLastInterDate
		// returns it unchanged, or "" when nothing is stored.
		try {
			Editor edit = mPrefs.edit();
			edit.putString(INTER,StringUtil.CurrentDateToStr() );
			return edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public String  getLastInterDate() {
		String str = mPrefs.getString(INTER, null);
		if (TextUtils.isEmpty(str)) {
			return "";
		}
		return str;
	}
	
	//记录已处理的退款订单号，订单号本身作为键
	private static final String REFUNDORDERID = "RefundOrderId";
	public Boolean saveRefundOrderId(String orderId){
		// The order id is both key and value, so each id becomes one entry in the same file as
		// every other key here; REFUNDORDERID itself is not used. There is no try block, so
		// exceptions reach the caller.
		Editor edit = mPrefs.edit();
		edit.putString(orderId, orderId);
		return edit.commit();
	}
	
	//	判断该退款是不是已经处理过
	public Boolean IsRefundOrderId(String orderId) {
		// True for any key of that name in the shared file, whatever wrote it.
		return mPrefs.contains(orderId);
	}
	
	private static final String NEWVER = "newver";
	
	public Boolean saveRecordNewVerTime(){
		try {
			Editor edit = mPrefs.edit();
			// Same timestamp scheme as saveInterDate, kept under its own key.
			edit.putString(NEWVER,StringUtil.CurrentDateToStr() );
			return edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}
	
	public String  getRecordNewVerTime() {
		String str = mPrefs.getString(NEWVER, null);
		if (TextUtils.isEmpty(str)) {
			return "";
		}
		return str;
	}

	/**
	 * 清除 AppInitResponse 请求对象
	 */
	public boolean cleanAppInitResponse() {
		try {
			Editor edit = mPrefs.edit();
			edit.putString(APPINITINFO, null);
			return edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Same as obj2Str with an encryption step between serialization and Base64; it is static, so
	 * it needs no instance. encStr2Obj must be given the same desKey to get the bytes back.
	 */
	public static String obj2EncStr(Object obj, String desKey) throws Exception {
		if (obj == null) {
			return null;
		}
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		ObjectOutputStream oo = null;
		try {
			oo = new ObjectOutputStream(bo);
			oo.writeObject(obj);
			byte[] bytes = bo.toByteArray();
			bytes = DesAlaorithm.symmetricEncrypto(bytes, desKey);
			return new String(Base64.encode(bytes, Base64.DEFAULT));
		} catch (Exception e) {
			throw e;
		} finally {
			if (oo != null) {
				try {
					oo.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	
		}
	}

	public static Object encStr2Obj(String str, String desKey) throws Exception {
		if (str == null) {
			throw new IllegalArgumentException("str can not null.");
		}
		ObjectInputStream oi = null;
		try {
			// Decodes the Base64, decrypts with desKey, then deserializes; any failure is rethrown
			// after the stream is closed, and the getters above turn it into null.
			byte[] bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);

			bytes = DesAlaorithm.symmetricDecrypto(bytes, desKey);
			ByteArrayInputStream bi = new ByteArrayInputStream(bytes);
			oi = new ObjectInputStream(bi);
			return oi.readObject();
		} catch (Exception e) {
			throw e;
		} finally {
			if (oi != null) {
				try {
					oi.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		}
	}

	/**
	 * 缓存 交易包
	 * 
	 * @param bag
	 */
	private static final String RECHARGEBAG = "rechargebag";
	public boolean setRechargeBag(RechargeBag bag, String key) {
		try {
			Editor edit = mPrefs.edit();
			// Encrypted with key like the other cached objects; getRechargeBag needs the same key.
			edit.putString(RECHARGEBAG, obj2EncStr(bag, key));
			return edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 清除 交易包
	 */
	public boolean cleanRechargeBag() {
		try {
			Editor edit = mPrefs.edit();
			edit.putString(RECHARGEBAG, null);
			return edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	
	}

	/**
	 * 获取 交易包
	 */
	public RechargeBag getRechargeBag(String key) {
		// Null for a missing entry, a wrong key or corrupt data.
		String str = mPrefs.getString(RECHARGEBAG, null);
		if (TextUtils.isEmpty(str)) {
			return null;
		} else {
			try {
				return (RechargeBag) encStr2Obj(str, key);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}
	
	private static final String MAC2BAG = "Mac2bag";
	public boolean setMac2Bag(Mac2Bag bag, String key) {
		try {
			Editor edit = mPrefs.edit();
			// Stored encrypted with key; getMac2Bag needs the same key.
			edit.putString(MAC2BAG, obj2EncStr(bag, key));
			return edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 清除 Mac2Bag
	 */
	public boolean cleanMac2Bag() {
		try {
			Editor edit = mPrefs.edit();
			edit.putString(MAC2BAG, null);
			return edit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 获取 Mac2Bag
	 */
	public Mac2Bag getMac2Bag(String key) {
		String str = mPrefs.getString(MAC2BAG, null);
		if (TextUtils.isEmpty(str)) {
			return null;
		} else {
			try {
				return (Mac2Bag) encStr2Obj(str, key);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * 设置登录状态
	 */
	public boolean setLogin(boolean isLogin) {
		try {
			Editor edit = mPrefs.edit();
			edit.putBoolean(IS_LOGIN, isLogin);
			return edit.commit();
		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * 获取登录状态
	 */
	public boolean isLogin() {
		boolean isLogin = false;
		try {
			isLogin = mPrefs.getBoolean(IS_LOGIN, false);
		} catch (Exception e) {

		}
		return isLogin;
	}

	
	private static final String NEWSTIME = "news_time";
	
	private static final String NEWID = "news_id";
	
	public boolean isNewsReaded(String newsTime){
		// NEWSTIME holds 14-character blocks joined with no separator, and with nothing stored the
		// default is a single block of zeros. Anything null or of another length counts as already
		// read. The check is a plain substring search on the whole string.
		if(newsTime==null || newsTime.length()!=14) {
			return true;
		}
		String donetime = mPrefs.getString(NEWSTIME, "00000000000000");
		if(donetime.contains(newsTime)){
			return true;
		}
		return false;
	}
	
	//按时间从新到旧插入已读消息的时间
	public void setNewsReaded(String newsTime) {
		
		// Walks the stored blocks from the front, counting them in no, and inserts newsTime before
		// the first block it is later than, comparing the first 8 digits and then the last 6 as
		// integers. Example with stored blocks A then B and B < N < A: the first pass compares N
		// with A, finds it older and drops A from donetime; the second pass has no = 2, finds N
		// newer than B, steps no back to 1 and builds A + N + B.
		LogUtils.d("setNewsReaded");
		String donetime = mPrefs.getString(NEWSTIME, "00000000000000");
		LogUtils.d("上一次缓存的消息为:"+donetime);
		String mtstr = donetime;
		int no = 0;
		// newsTime must be non-null here, because contains runs before the length check; a time
		// already present leaves the stored string unchanged.
		if(donetime.contains(newsTime)) {
			return;
		}
		if (newsTime.length() != 14) {
			System.out.println("length error");
			return;
		}
		// donetime loses one block for each older-or-equal comparison; if newsTime is not later
		// than any stored block, the loop runs out and nothing is saved.
		while (donetime.length() >= 14) {
			no++;
			// With exactly one stored block A, N is prepended and saved at once, and the loop goes
			// on. If N is later than A, the next pass inserts it again at offset 14, giving N + N
			// + A, and saveTime drops the duplicate. Otherwise donetime empties and N + A stays as
			// saved.
			if (mtstr.length() == 14) {
				mtstr = newsTime + mtstr;
				saveTime(mtstr);
				continue;
			}
			// The 8- and 6-digit parts stay within int range; a non-digit character throws
			// NumberFormatException, which this method does not catch.
			if(Integer.parseInt(newsTime.substring(0, 8))	-Integer.parseInt(donetime.substring(0, 8)) >0) {
				no--;
				// After the decrement, no * 14 is the start offset of the block just compared, so
				// newsTime lands immediately before it.
				mtstr = mtstr.substring(0, no * 14) + newsTime + mtstr.substring(no * 14);
				saveTime(mtstr);
				break;
			}else if(Integer.parseInt(newsTime.substring(0, 8))	-Integer.parseInt(donetime.substring(0, 8)) ==0) {
				if(Integer.parseInt(newsTime.substring(8,14))	-Integer.parseInt(donetime.substring(8, 14))>0 ) {
					no--;
					mtstr = mtstr.substring(0, no * 14) + newsTime + mtstr.substring(no * 14);
					saveTime(mtstr);
					break;
				}else {
					donetime = donetime.substring(14);
					continue;
				}
			}else {
				donetime = donetime.substring(14);
				continue;
			}
		}
		if(mtstr.length()>420) {
			mtstr.substring(0,420);
		}
	}

	private boolean saveTime(String donetime) {
		// Drops the first block when it equals the second, which happens after the single-block
		// case of setNewsReaded inserts the same time twice, then commits the string to NEWSTIME.
		LogUtils.d("未处理缓存已读消息的时间为:"+donetime);
		if(donetime.length()>=28) {
			LogUtils.d("缓存前两条时间:"+donetime.substring(0,14)+","+donetime.substring(14,28));
		}
		if(donetime.length()>=28&&donetime.substring(0,14).equals(donetime.substring(14,28))) {
			donetime = donetime.substring(14);
		}
		LogUtils.d("已处理缓存已读消息的时间为:"+donetime);
		try {
			Editor edit = mPrefs.edit();
			edit.putString(NEWSTIME, donetime);
			return edit.commit();
		} catch (Exception e) {
		}
		return false;

	}
	
	/**
	 * 判断服务器读取到的已读时间是否有未读消息
	 * @param startTime
	 * @param endTime
	 * 最新消息和最老消息的时间
	 * @param number
	 * 上次已读消息条数
	 */
	public boolean hasNewsUnread(String startTime,String endTime ,int number) {
		// Compares the newest stored block with startTime, and block number `number` (counted from
		// 1) with endTime; only an exact match of both means nothing is unread. Example: number =
		// 3 reads characters 28 to 42. Fewer than number blocks stored, a number of 0 or less, or
		// a null startTime all end as true, the last two through the catch.
		String donetime = mPrefs.getString(NEWSTIME, "00000000000000");
		LogUtils.d("缓存中的已读信息时间:"+donetime);
		boolean isUnread = false;
		try {
			String temp1 = donetime.substring(0, 14);// 取得最新读取的消息的时间
			String temp2;// 取得最旧读取的消息的时间
			if (donetime.length() >= 14 * number) {
				temp2 = donetime.substring(14 * (number - 1), 14 * number);
				LogUtils.e("startTime = " + startTime);
				LogUtils.e("endTime = " + endTime);
				LogUtils.e("temp1 = " + temp1);
				LogUtils.e("temp2 = " + temp2);
				if (startTime.equals(temp1) && endTime.equals(temp2)) {
					isUnread = false;
				} else {
					isUnread = true;
				}
			} else {
				isUnread = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			isUnread = true;
		}
		return isUnread;
	}
	
	/**
	 * 检查消息是否未被读取
	 * */
	public boolean IsUnread(String newsTime){
		// Searches the separate NEWID string that setUnread appends to, with no separator between
		// entries; an empty argument counts as unread.
		if(TextUtils.isEmpty(newsTime)) {
			return true;
		}
		String newsId = mPrefs.getString(NEWID, "00000000000000");
		LogUtils.d("缓存中的已读信息id:"+newsId);
		if(newsId!=null && newsId.contains(newsTime)){
			return false;
		}
		return true;
	}
	
	//追加已读消息的id
	public boolean setUnread(String newsTime){
		
		if(TextUtils.isEmpty(newsTime)) {
			// An empty argument writes nothing but still reports success; an id already present is
			// appended again, because no contains check is made here.
			return true;
		}
		// The default here is "", unlike IsUnread, so the first stored id starts the string with
		// no placeholder block.
		String newsId = mPrefs.getString(NEWID, "");
		LogUtils.d("缓存中的已读信息id:"+newsId);
		
		Editor edit = mPrefs.edit();
		edit.putString(NEWID, (newsId+newsTime));
		return edit.commit();
	}
	
	public boolean delNewsTime(){
		// Clears only the timestamp list; the NEWID string written by setUnread is kept.
		try {
			Editor edit = mPrefs.edit();
			edit.remove(NEWSTIME);
			return edit.commit();
		} catch (Exception e) {
			
		}
		return false;	
	}
	
	/**
	 * 设置sessionId
	 * */
	public boolean setSessionId(String sessionId){
		try {
			Editor edit = mPrefs.edit();
			edit.putString(SESSIONID, sessionId);
			return edit.commit();
		} catch (Exception e) {
			
		}
		return false;	
		
	}
	
	/**
	 * 获取sessionId
	 * */
	public String getSessionId(){
		try {
			// Returns "" when never set and null only if the read throws; getLoginTime,
			// getQrCodeImageWidth and getCardKind follow the same rule.
			return mPrefs.getString(SESSIONID, "");
		} catch (Exception e) {	
		}
		
		return null;
	}
	
	private static final String  loginTime = "loginTime";
	/**
	 * 设置用户最后登陆时间
	 * */
	public boolean setLoginTime(String time){
		try {
			Editor edit = mPrefs.edit();
			edit.putString(loginTime, time);
			return edit.commit();
		} catch (Exception e) {
			
		}
		return false;	
		
	}
	
	/**
	 * 获取用户最后登陆时间
	 * */
	public String getLoginTime(){
		try {
			return mPrefs.getString(loginTime, "");
		} catch (Exception e) {	
		}
		
		return null;
	}
	
	private static final String  QrCodeImageWidth = "QrCodeImageWidth";
	
	public boolean setQrCodeImageWidth(int imageWidth){
		try {
			Editor edit = mPrefs.edit();
			// Stored as decimal text, so getQrCodeImageWidth returns a string the caller has to
			// parse, or "" when none was saved.
			edit.putString(QrCodeImageWidth, imageWidth+"");
			return edit.commit();
		} catch (Exception e) {
			
		}
		return false;	
		
	}
	
	public String getQrCodeImageWidth(){
		try {
			return mPrefs.getString(QrCodeImageWidth, "");
		} catch (Exception e) {	
		}
		return null;
	}
	
	private static final String  kindCard = "kindCard";
	public boolean setCardKind(String imageWidth){
		try {
			Editor edit = mPrefs.edit();
			// Saves the given string under the kindCard key, whatever the parameter is called.
			edit.putString(kindCard, imageWidth);
			return edit.commit();
		} catch (Exception e) {
			
		}
		return false;	
		
	}
	
	public String getCardKind(){
		try {
			return mPrefs.getString(kindCard, "");
		} catch (Exception e) {	
		}
		return null;
	}

}
