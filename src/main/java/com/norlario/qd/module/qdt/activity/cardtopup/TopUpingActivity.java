/*
 * Runs a card top-up after payment. It checks the Bluetooth link, then polls the order status
 * until it leaves "3", finds the matching paid order and writes an initialisation command to the
 * card through BleBusiness. The card's reply arrives as a broadcast and is parsed at fixed offsets
 * into a CardMacReq2, which is sent to the server to get mac2. mac2 and the transaction date-time
 * are then written back to the card, and the card's final reply triggers a confirm request and the
 * success view. Any failed step switches to the failed or appeal view, and isBack blocks leaving
 * the screen while the card write is in progress.
 */
package com.norlario.qd.module.qdt.activity.cardtopup;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.Request2061;
import com.norlario.qd.module.qdt.bean.Request2062;
import com.norlario.qd.module.qdt.bean.api2.CardMacReq2;
import com.norlario.qd.module.qdt.bean.api2.CardMacRes2;
import com.norlario.qd.module.qdt.bean.api2.OrderInfoList;
import com.norlario.qd.module.qdt.bean.api2.PayOrder2;
import com.norlario.qd.module.qdt.business.BleBusiness;
import com.norlario.qd.module.qdt.constant.CommonConstant;
import com.norlario.qd.module.qdt.utils.ByteUtil;
import com.norlario.qd.module.qdt.utils.CommUtils;
import com.norlario.qd.module.qdt.utils.TimeUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;
import java.util.Date;

public class TopUpingActivity extends BaseHeaderActivity {
	@BindView(R2.id.go_appeal_lt)
	protected LinearLayout goAppealLL;
	@BindView(R2.id.pay_status_scusses)
	protected TextView payScusess;
	@BindView(R2.id.top_up_sucsess_rl)
	protected RelativeLayout topUpScusess;
	@BindView(R2.id.pay_status_pay_appeal)
	protected TextView payAppeal;
	@BindView(R2.id.pay_status_failed)
	protected TextView payFailed;
	@BindView(R2.id.coband_top_ard_id)
	protected TextView cardIdtv;
	@BindView(R2.id.coband_pay_sum)
	protected TextView paySum;
	@BindView(R2.id.top_up_sucsess)
	protected TextView topUpSumS;
	@BindView(R2.id.coband_top_up_sum)
	protected TextView topUpSum;
	@BindView(R2.id.coband_paying_date)
	protected TextView payDate;
	@BindView(R2.id.coband_pay_type)
	protected TextView payType;

	protected Request2061 request2061;
	protected Request2062 request2062;
	/**
	 * Counts confirm retries; the failure callback retries while it is 3 or less, so a confirm
	 * gets up to four more attempts after the first.
	 */
	private int retryConfirm = 0;
	private String cardId;
	/**
	 * The entry from the paid-order list whose pay serial number equals orderNo; every later step
	 * reads the amount and serial number from it.
	 */
	private OrderInfoList.OrderInfo orderInfo;
	private BleBusiness bleBusiness;

	/**
	 * payMs is the shown amount derived from the order; mac2 comes from the server and
	 * messageDateTime is the date plus time sent with it, and both are written to the card in
	 * topUpMAC2; MacTeger is taken from the card's final reply and sent as the TAC on confirm.
	 */
	protected String payMs, MacTeger, mac2, messageDateTime;
	/**
	 * While false, onKeyDown swallows back and menu and the header back button is disabled; each
	 * result view sets it to true again.
	 */
	protected Boolean isBack = true;
	private CardMacReq2 cardMacReq2;
	/**
	 * Raw reply to the initialisation command, read by getCardRechargeMac at fixed character
	 * offsets.
	 */
	String data;
	private String orderNo;

	@Override
	protected int initLayout() {
		return R.layout.qdt_activity_paying;
	}

	@Override
	public void initView() {
		// orderNo must come from the launching intent; it is matched against each order's pay
		// serial number.
		orderNo = getIntent().getStringExtra("orderNo");
		cardId = getIntent().getStringExtra("cardId");
		bleBusiness = BleBusiness.getInstance();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action.coband.topup.info");
		intentFilter.addAction("action.coband.topup.mac2.info");
		intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		// The receiver is registered before the connection check, so every path through initView
		// leaves it registered, matching the unconditional unregister in onDestroy.
		registerReceiver(topupReceive, intentFilter);
		if (!bleBusiness.isConnect()) {
			ToastUtils.showToast(this, R.string.str_ble_not_conntect);
			payFialedView();
			return;
		}
		showDialog("");
		queryCardRecharge();
	}

	/**
	 * Status "4" or "5" loads this card's orders with those statuses and starts the card write;
	 * "3" sleeps one second and asks again, with no limit on rounds; any other status or a request
	 * failure shows the failed view.
	 */
	private void queryCardRecharge() {
		QDTModule.getInstance().queryCardRecharge(orderNo, new QDTWebCallBack<QDTBase<PayOrder2>>() {

			@Override
			public void onSuccess(QDTBase<PayOrder2> basePayOrder) {
				if (basePayOrder.getResult().getStatus().equals("4") || basePayOrder.getResult().getStatus().equals("5")) {
					QDTModule.getInstance().queryOrderList("4,5", "2", cardId, new QDTWebCallBack<QDTBase<OrderInfoList>>() {
						@Override
						public void onFailure(String code, String message) {
							ToastUtils.showShort(message);
						}

						@Override
						public void onSuccess(QDTBase<OrderInfoList> baseOrderInfoList) {
							// A dropped link or a missing or empty list ends in the failed view
							// with the not-connected message.
							if (!bleBusiness.isConnect() || baseOrderInfoList.getResult().getSerias() == null ||
								baseOrderInfoList.getResult().getSerias().size() <= 0) {
								ToastUtils.showToast(TopUpingActivity.this, R.string.str_ble_not_conntect);
								payFialedView();
								return;
							}
							// Only the first entry matching orderNo is used; if none matches,
							// orderInfo stays null and the flow stops below.
							for (OrderInfoList.OrderInfo orderInfo1 : baseOrderInfoList.getResult().getSerias()) {
								if (orderInfo1.getPaySeriaNo().equals(orderNo)) {
									orderInfo = orderInfo1;
									viewDate();
									break;
								}
							}
							if (orderInfo == null) {
								payFialedView();
								ToastUtils.showShort("支付订单异常");
								return;
							}
							// Navigation is locked before topUpRunner sends the first card
							// command; whichever result view is reached later unlocks it.
							isBack = false;
							btnBaseBack.setEnabled(isBack);
							requestPayHandler.post(topUpRunner);
						}
					});
				} else if (basePayOrder.getResult().getStatus().equals("3")) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					queryCardRecharge();
				} else {
					payFialedView();
					ToastUtils.showShort("支付订单异常");
				}
			}

			@Override
			public void onFailure(String code, String message) {
				payFialedView();
				ToastUtils.showShort(message);
			}
		});
	}

	protected void viewDate() {
		// The pay amount is whole-number text; integer division by 100 drops the remainder, so
		// "1050" becomes 10 before CommUtils.divide by "1" at scale 0. Non-numeric text throws
		// NumberFormatException here.
		payMs = CommUtils.divide(String.valueOf(Integer.valueOf(orderInfo.getPayAmt())/100), "1", 0);
		cardIdtv.setText(cardId);
		// The pay sum stays 0.00 until paySucusessView copies payMs into it.
		paySum.setText("0.00");
		topUpSum.setText(payMs);
		payDate.setText(orderInfo.getPayTime());
		// An unknown non-null pay type leaves the label as it was; a null type shows the Alipay
		// label.
		if (orderInfo.getPayType() != null) {
			if (orderInfo.getPayType().equals("ALIPAY")) {
				payType.setText(getString(R.string.str_alipay));
			} else if (orderInfo.getPayType().equals("WXPAY")) {
				payType.setText(getString(R.string.str_weixin_pay));
			} else if (orderInfo.getPayType().equals("3")) {
				payType.setText(getString(R.string.str_offline_pay));
			} else if (orderInfo.getPayType().equals("4")) {
				payType.setText(getString(R.string.str_jd_pay));
			} else if (TextUtils.equals("WALLETPAY", orderInfo.getPayType())) {
				payType.setText(getString(R.string.str_wallet_pay));
			} else if (TextUtils.equals("DIGICCY", orderInfo.getPayType())) {
				payType.setText(getString(R.string.str_digiccy_pay));
			}
		} else {
			payType.setText(getString(R.string.str_alipay));
		}
		setTitle(R.string.str_pay_scusess);
		payScusess.setVisibility(View.VISIBLE);
		topUpScusess.setVisibility(View.GONE);
		payFailed.setVisibility(View.GONE);
		if (!bleBusiness.isConnect()) {
			ToastUtils.showToast(this, R.string.str_ble_not_conntect);
		}
	}

	/**
	 * Each result view sets isBack to true, dismisses the dialog and shows one of the success,
	 * appeal or failed panels. A view may be reached more than once, for example failed from both
	 * onResume and the Bluetooth broadcast.
	 */
	protected void paySucusessView() {
		isBack = true;
		btnBaseBack.setEnabled(isBack);
		hideDialog();
		setTitle(R.string.str_top_sucesee);
		topUpSumS.setText(payMs);
		paySum.setText(payMs);
		payScusess.setVisibility(View.GONE);
		topUpScusess.setVisibility(View.VISIBLE);
		payFailed.setVisibility(View.GONE);
		goAppealLL.setVisibility(View.GONE);
		payAppeal.setVisibility(View.GONE);
	}

	/**
	 * Reached only when the MAC request fails with code "934"; the only view that shows the appeal
	 * link and notice.
	 */
	protected void payAppealView() {
		isBack = true;
		btnBaseBack.setEnabled(isBack);
		hideDialog();
		setTitle(R.string.str_top_appeal);
		topUpSumS.setText(payMs);
		paySum.setText(payMs);
		payScusess.setVisibility(View.GONE);
		topUpScusess.setVisibility(View.GONE);
		payFailed.setVisibility(View.GONE);
		goAppealLL.setVisibility(View.VISIBLE);
		payAppeal.setVisibility(View.VISIBLE);
	}

	/**
	 * Reached from every failure path; the pay sum is shown as 0.00 here.
	 */
	protected void payFialedView() {
		isBack = true;
		btnBaseBack.setEnabled(isBack);
		hideDialog();
		setTitle(R.string.str_pay_failed);
		paySum.setText("0.00");
		topUpSumS.setText(payMs);
		payScusess.setVisibility(View.GONE);
		topUpScusess.setVisibility(View.GONE);
		payFailed.setVisibility(View.VISIBLE);
		goAppealLL.setVisibility(View.GONE);
		payAppeal.setVisibility(View.GONE);
	}

	/**
	 * Created with the activity on the main thread, so the posted card-write runnables run there;
	 * removeMessages(0) in the receiver clears any pending what-0 message.
	 */
	MyHandler requestPayHandler = new MyHandler(this);

	public class MyHandler extends Handler {
		WeakReference<Activity> activityWeakReference;

		public MyHandler(Activity activity) {
			this.activityWeakReference = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (activityWeakReference.get() != null) {
				payFialedView();
				ToastUtils.showToast(TopUpingActivity.this, (String)msg.obj);
			}
		}
	}

	public void showDialog(String msg) {
		showWaitingDialog(msg, true);
	}

	public void hideDialog() {
		hideWaitingDialog();
	}

	//圈存初始化
	private Runnable topUpRunner = new Runnable() {
		@Override
		public void run() {
			// Command text is the fixed prefix, then the pay amount in hex padded to 8 by
			// appendLengthForMessage, then CommonConstant.POSID; an amount of 1000 gives "3e8"
			// before padding.
			StringBuffer topup1 = new StringBuffer();
			topup1.append("A627B4010a").append(
				ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.valueOf(orderInfo.getPayAmt())), 8))
				  .append(CommonConstant.POSID);
			bleBusiness.writeDate(topup1.toString());
		}
	};
	//写入MAC2完成圈存
	private Runnable topUpMAC2 = new Runnable() {
		@Override
		public void run() {
			// getRecharge2061 must have set messageDateTime and mac2 before this runs; it only
			// posts this after a successful reply.
			StringBuffer topup2 = new StringBuffer();
			topup2.append("A627B5010b").append(messageDateTime).append(mac2);
			bleBusiness.writeDate(topup2.toString());
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to the screen with no link forces the failed view, even in the middle of a
		// top-up.
		if (!bleBusiness.isConnect()) {
			payFialedView();
		}
	}

	/**
	 * Counts failed MAC requests; reset to 0 on success and compared against 2 at the start of
	 * getRecharge2061.
	 */
	int retryRecharge = 0;
	protected BroadcastReceiver topupReceive = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("action.coband.topup.info")) {
				requestPayHandler.removeMessages(0);
				data = intent.getStringExtra("topUpInfo");
				// The reply must be non-empty and end in "9000"; otherwise it is sent to the crash
				// reporter with the order number and the failed view is shown.
				if (TextUtils.isEmpty(data) || !data.endsWith("9000")) {
					CrashReport.setUserSceneTag(TopUpingActivity.this, 39865);
					CrashReport.postCatchedException(new Exception("圈存初始化错误 ： " + data + " orderNo:" + orderNo));
					payFialedView();
				} else {
					showDialog("");
					getCardRechargeMac();
				}
			} else if (action.equals("action.coband.topup.mac2.info")) {
				hideDialog();
				requestPayHandler.removeMessages(0);
				// This local mac2 is the card's final reply, not the mac2 field that holds the
				// server value.
				String mac2 = intent.getStringExtra("mac2");
				LogUtils.e("Mac2 " + mac2);
				// A reply ending in "9000" gives the TAC from characters 10 to 17. A reply without
				// that ending but containing the second command's prefix is also taken as success,
				// with "00000000" as TAC. Either way, confirm is sent and the success view is
				// shown at once, without waiting for the confirm reply.
				if (!TextUtils.isEmpty(mac2) && mac2.substring(mac2.length() - 4, mac2.length()).equals("9000")) {
					MacTeger = mac2.substring(10, 18);
					LogUtils.e("MacTeger " + MacTeger);
					showDialog("");
					confirmRecharge();
					paySucusessView();
				} else if (mac2 != null && mac2.contains("A627B5010")) {
					MacTeger = "00000000";
					showDialog("");
					confirmRecharge();
					paySucusessView();
				} else {
					LogUtils.e("payFialedView ");
					CrashReport.setUserSceneTag(TopUpingActivity.this, 39866);
					CrashReport.postCatchedException(new Exception("圈存失败 ： " + mac2 + " orderNo:" + orderNo));
					payFialedView();
				}
			} else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED) && !bleBusiness.isConnect()) {
				payFialedView();
			}
		}
	};

	private void getCardRechargeMac() {
		// Offsets below reach character 95, so a reply shorter than 96 characters or a missing
		// order closes the screen.
		if (TextUtils.isEmpty(data) || data.length() < 96 || orderInfo == null) {
			ToastUtils.showShort("支付信息有误，请重新支付");
			this.finish();
			return;
		}
		// The card id is characters 24 to 31, followed by characters 32 to 39 passed through
		// AscToHex and padded to 8; the first four characters of it are dropped before getCardNo.
		String cardid = data.substring(24, 32) + ByteUtil.appendLengthForMessage(ByteUtil.AscToHex(data.substring(32, 40)), 8);
		if (TextUtils.isEmpty(cardid) || cardid.length() < 5) {
			ToastUtils.showShort("卡片信息错误，请重试");
			this.finish();
			return;
		}
		int mBalance = Integer.valueOf(orderInfo.getPayAmt());
		cardMacReq2 = new CardMacReq2();
		String edcardid = CommUtils.getCardNo(cardid.substring(4, cardid.length()));
		cardMacReq2.setEdcardid(edcardid);
		String citycode = data.substring(4, 8);
		cardMacReq2.setCitycode(citycode);
		cardMacReq2.setCardid(cardid);
		String cardmtype = data.substring(56, 58);
		cardMacReq2.setCardmtype(cardmtype);
		String cardstype = data.substring(58, 60);
		cardMacReq2.setCardstype(cardstype);
		// data ends in "9000", so this reads the two characters just before that. They are parsed
		// as a decimal and multiplied by 100, so "20" gives 2000, then padded to 8.
		String sb = ByteUtil.appendLengthForMessage(String.valueOf(Integer.parseInt(
				data.substring(data.length() - 6, data.length() - 4)) * 100), 8);
		cardMacReq2.setDeposit(sb);
		cardMacReq2.setReloadbal(ByteUtil.appendLengthForMessage(String.valueOf(mBalance), 8));
		String validity = data.substring(48, 56);
		cardMacReq2.setCardvaldate(validity);
		String balance = data.substring(64, 72);
		// Balance and card sequence go through ByteUtil.pasInt and are written back as decimal
		// text, padded to 8 and 6 characters.
		int msBalance = ByteUtil.pasInt(balance);
		cardMacReq2.setSrcbal(ByteUtil.appendLengthForMessage(String.valueOf(msBalance), 8));
		cardMacReq2.setRechargeChannel("1");
		String cardseq = data.substring(72, 76);
		cardseq = String.valueOf(ByteUtil.pasInt(cardseq));
		cardseq = ByteUtil.appendLengthForMessage(cardseq, 6);
		cardMacReq2.setCardseq(cardseq);
		// Key version, algorithm indicator, card random and mac1 are copied unchanged from
		// characters 76 to 95.
		String keyVer = data.substring(76, 78);
		cardMacReq2.setKeyVer(keyVer);
		String algInd = data.substring(78, 80);
		cardMacReq2.setAlgInd(algInd);
		String cardRand = data.substring(80, 88);
		cardMacReq2.setCardRand(cardRand);
		String mac1 = data.substring(88, 96);
		cardMacReq2.setMac1(mac1);
		cardMacReq2.setPaySeriaNo(orderInfo.getPaySeriaNo());
		getRecharge2061();
	}

	private void getRecharge2061() {
		if (null == cardMacReq2) {
			ToastUtils.showShort("支付信息有误，请重新支付");
			this.finish();
			return;
		}
		// Stops once three attempts have failed; see the failure callback below.
		if (retryRecharge > 2) {
			return;
		}
		// A fresh date and time go into each attempt; messageDateTime keeps them so the same value
		// reaches the card in topUpMAC2.
		Date date = new Date();
		cardMacReq2.setTxndate(TimeUtils.getNowData(date));
		cardMacReq2.setTxntime(TimeUtils.getNowTime(date));
		messageDateTime = cardMacReq2.getTxndate() + cardMacReq2.getTxntime();
		showDialog("充值中...");
		QDTModule.getInstance().getCardRechargeMac(cardMacReq2, new QDTWebCallBack<QDTBase<CardMacRes2>>() {
			@Override
			public void onSuccess(QDTBase<CardMacRes2> cardMacRes2QDTBase) {
				retryRecharge = 0;
				// The settlement date and auth sequence are joined and kept on the request, which
				// confirmRecharge sends next.
				cardMacReq2.setAuthseq(cardMacRes2QDTBase.getResult().getSettDate() + cardMacRes2QDTBase.getResult().getAuthseq());
				cardMacReq2.setLimitedauthseql(cardMacRes2QDTBase.getResult().getLimitAuthSeql());
				mac2 = cardMacRes2QDTBase.getResult().getMac2();
				requestPayHandler.post(topUpMAC2);
			}

			@Override
			public void onFailure(String code, String message) {
				// Code "934" switches to the appeal view with no retry.
				if (code.equals("934")) {
					payAppealView();
					ToastUtils.showToast(TopUpingActivity.this, "可疑交易");
					return;
				}
				// Other failures retry at once. After the third failure the counter reaches 3, the
				// nested call returns at the check above, and the failed view and crash report
				// follow, so at most three requests are made.
				retryRecharge++;
				getRecharge2061();
				if (retryRecharge == 3) {
					com.blankj.utilcode.util.ToastUtils.showShort(message);
					payFialedView();
					CrashReport.setUserSceneTag(TopUpingActivity.this, 39863);
					CrashReport.postCatchedException(new Exception("2061请求失败" + code + "失败信息" + message + " orderNo:" + orderNo));
				}
			}
		});
	}

	private void confirmRecharge() {
		cardMacReq2.setConfirmResult("1");
		// Confirm result "1" is sent with the card's TAC, or "00000000" when MacTeger is empty; a
		// successful reply is ignored.
		cardMacReq2.setTac(TextUtils.isEmpty(MacTeger) ? "00000000" : MacTeger);
		QDTModule.getInstance().confirmCardRecharge(cardMacReq2, new QDTWebCallBack<QDTBase<CardMacRes2>>() {
			@Override
			public void onSuccess(QDTBase<CardMacRes2> cardMacRes2QDTBase) {

			}

			@Override
			public void onFailure(String code, String message) {
				if (retryConfirm <= 3) {
					retryConfirm++;
					confirmRecharge();
				}
			}
		});

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The waiting dialog is dismissed whenever the screen leaves the foreground.
		hideDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (topupReceive != null) {
			unregisterReceiver(topupReceive);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back and menu are swallowed only while isBack is false; other keys always reach the
			// default handling.
			if (!isBack) {
				return true;
			}
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (!isBack) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}
}
