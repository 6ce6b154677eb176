/*
 * Keeps a bound BLE service reconnected to the band whose MAC is stored, and pushes the app's
 * settings to it as hex command strings. onCreate binds BleService, starts
 * NotificationFetcherService, registers the receiver and starts a polling thread. Every 5 seconds
 * that thread asks for a scan if the link is down, unless isOtaUp is set. The receiver maps each
 * broadcast action to a command builder, which reads settings or stored alarms and sends a string
 * through writeDate. mService is set by the connection callbacks and read by the thread, the
 * receiver and writeDate.
 */
package com.norlario.qd.module.qdt.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.adffice.library.dbhelper.DBHelper;
import com.welrator.coband.service.BleAidlService;
import com.norlario.qd.core.bean.SettingInfo;
import com.norlario.qd.core.business.BaseBusiness;
import com.norlario.qd.module.qdt.bean.AlarmInfo;
import com.norlario.qd.module.qdt.utils.ByteUtil;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.util.List;

public class BleConnectService extends Service {

	/**
	 * Created with the service, so it posts to the thread that built it; used only to delay the
	 * unbind disconnect.
	 */
	private Handler handler = new Handler();
	/**
	 * Set and cleared by the OTA start and finish broadcasts; while true, the polling thread makes
	 * no reconnect attempt.
	 */
	private boolean isOtaUp;//正在更新固件
	@Override
	public IBinder onBind(Intent intent) {
		// Clients can only start this service; binding to it throws.
		throw new UnsupportedOperationException("Not yet implemented");
	}

	/**
	 * Null until onServiceConnected runs and again after the remote service disconnects.
	 */
	private BleAidlService mService;

	private ServiceConnection conn = new ServiceConnection() {
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}
		public void onServiceConnected(ComponentName name, IBinder service) {
			mService = BleAidlService.Stub.asInterface(service);
		}
	};
	@Override
	public void onCreate() {
		super.onCreate();
		// The proxy arrives later through conn, so mService is still null right after onCreate.
		bindService(new Intent(this, BleService.class), conn, BIND_AUTO_CREATE);
		startService(new Intent(this,NotificationFetcherService.class));
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.sport.take.photo.start");
		intentFilter.addAction("com.sport.take.photo.end");
		intentFilter.addAction("action.notify.setting");
		intentFilter.addAction("action.coband.send.anlilossSet");
		intentFilter.addAction("action.coband.send.longtimeSitSet");
		intentFilter.addAction("com.coband.ble.set.alarm");
		intentFilter.addAction("action.coband.ota.update.finish");
		intentFilter.addAction("action.coband.ota.update.start");
		intentFilter.addAction("action.ble.ubind");
		intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		intentFilter.addAction("action.ble.bindstate.change");
		intentFilter.addAction("com.coband.ble.lift.wrist");
		// On API 33 and up the receiver is not exported, so only this app's broadcasts reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(broadcastReceiver, intentFilter);
		}

		// Each exception in an iteration is caught and printed, so the loop keeps polling every 5
		// seconds.
		new Thread(){
			@Override
			public void run() {
				super.run();

				while (true){
					try {
						if (!isOtaUp&&mService!=null){ // 确保不在更新固件状态
							boolean con = mService.isConnect(); // 当前是否连接着
							Log.e("BleConnectService", "是否连接"+con);
							Log.e("BleConnectService", "是否可连"+mService.isCanScan());
							String cacheMac = CommUtils.getBindMac();//绑定的mac
							Log.e("BleConnectService","本地mac"+cacheMac);
							// A scan is asked for only when the band is disconnected, a bound MAC
							// exists, the service allows scanning and checkBlueToothEnable returns
							// 0.
							if (!con&& !TextUtils.isEmpty(cacheMac)&&mService.isCanScan()&&mService.checkBlueToothEnable()==0){ // 如果当前断开了则， 对已绑定蓝牙再次连接

								mService.notifyLocked();

								// If the first scan call returns false, it is tried once more.
								if(!mService.scanBle()) mService.scanBle();

								Log.e("BleConnectService","就要连上了... mac= "+cacheMac);
							}
						}
						Thread.sleep(5 * 1000);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}.start();

	}

	@Override
	public void onDestroy() {
		// Unbinds and unregisters before super.onDestroy so no callbacks reach the destroyed
		// service.
		unbindService(conn);
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	/**
	 * Drops the command when the remote service is not bound; remote errors are printed, not
	 * rethrown.
	 */
	private void writeDate(String str){
		if (mService==null) return;
		try {
			mService.writeData(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action == null) return;
			switch (action){
				case BluetoothAdapter.ACTION_STATE_CHANGED: // 蓝牙状态改变
					// The default of -1 matches no case, so an intent without the extra is
					// ignored.
					int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
					Log.e("Tag00000000",""+blueState);
					switch (blueState) {
						case BluetoothAdapter.STATE_TURNING_ON:// 蓝牙正在打开
							break;
						case BluetoothAdapter.STATE_ON:// 蓝牙已经打开
							sendBroadcast(new Intent("action.ble.connect.change"));
							try {
								mService.scanBle();
							} catch (Exception e) {
								e.printStackTrace();
							}

							break;
						case BluetoothAdapter.STATE_TURNING_OFF:// 蓝牙正在关闭
							break;
						case BluetoothAdapter.STATE_OFF:// 蓝牙已经关闭
							sendBroadcast(new Intent("action.ble.connect.change"));
							try {
								// A second disconnect is attempted only when the first returns
								// false.
								if(!mService.disconnect())
								{
									mService.disconnect();
									Log.e("Tagdisconnect","duankailianjie");
								}
							} catch (RemoteException e) {
								e.printStackTrace();
							}

							break;
					}
					break;
				case "action.ble.ubind": // 解绑连接
					// The disconnect runs 2 seconds later through disconnectRunnable.
					handler.postDelayed(disconnectRunnable,2000);
					break;
				case "action.ble.bindstate.change":
					// A bind-state change resends all four setting groups in this order.
					setLongSit();
					setLoss();
					setNotify();
					setAlarms();
					break;
				case "action.coband.ota.update.start": // 固件更新开始
					isOtaUp = true;
					break;
				case "action.coband.ota.update.finish": // 固件更新完成
					isOtaUp = false;
					break;
				case "com.coband.ble.set.alarm": // 闹钟设置
					setAlarm(intent.getStringExtra("id"),intent.getStringExtra("content"));
					break;
				case "action.coband.send.longtimeSitSet": // 久坐提醒同步
					setLongSit();
					break;
				case "action.coband.send.anlilossSet": // 防丢提醒同步
					setLoss();
					break;
				case "action.notify.setting": // 通知同步
					setNotify();
					break;
				case "com.sport.take.photo.start":
					// Start and end differ only in the final byte, 01 versus 00.
					writeDate("A627F20101");
					break;
				case "com.sport.take.photo.end":
					writeDate("A627F20100");
					break;
				case "com.coband.ble.lift.wrist":
					boolean status = intent.getBooleanExtra("liftStatus", false);
					setLiftWrist(status);
					break;
			}
		}
	};
	private Runnable disconnectRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				mService.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Each switch sets one bit, with index 7 as the lowest: SMS bit 0, call bit 1, QQ bit 3,
	 * WeChat bit 4. SMS plus WeChat gives "00010001", which is 17, or hex "11".
	 */
	private void setNotify(){
		SettingInfo info = BaseBusiness.getSettingInfo();
		char[] cha = "00000000".toCharArray();
		if(info.isReceiveSms())//短信
			cha[7] = '1';
		if(info.isReceiveCall())//来电
			cha[6] = '1';
		if(info.isReceiveQq())//qq
			cha[4] = '1';
		if(info.isReceiveWebChat())//微信
			cha[3] = '1';
		String str = String.valueOf(cha);
		int switchInt = Integer.parseInt(str,2);
		String switchHex = ByteUtil.appendLengthForMessage(Integer.toHexString(switchInt), 2);
		// The switch byte is followed by the string from getZeroizeStringByLength(22).
		String message = String.format("A6270501%s%s", switchHex, CommUtils.getZeroizeStringByLength(22));
		writeDate(message);
	}
	private void setLoss(){
		SettingInfo info = BaseBusiness.getSettingInfo();
		String state = info.isAnliLoss() ? "01" : "00";
		// The 01 or 00 state is followed by the fixed bytes 0000.
		String lossCmd = String.format("A62709%s0000", state);
		writeDate(lossCmd);
	}

	private void setLongSit(){
		SettingInfo info = BaseBusiness.getSettingInfo();
		// The interval goes out as two bytes, low first. For 300 that is 0x2C, then 0x01.
		int t = Integer.parseInt(info.getTimeSpace());
		String timeSpaceLSB = ByteUtil.appendLengthForMessage(Integer.toHexString(t & 0xFF), 2);
		String timeSpaceHSB = ByteUtil.appendLengthForMessage(Integer.toHexString((t >> 8) & 0xFF), 2);
		// All bits stay set except index 7, the lowest bit, which is cleared when the reminder is
		// off, giving 0xFE instead of 0xFF.
		char[] cha = "11111111".toCharArray();
		if(!info.isLongTimeSit())
			cha[7] = '0';
		String weekStr = ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(String.valueOf(cha), 2)), 2);
		// Begin and end times must be "H:m" strings; any other form makes parseInt or the index
		// throw.
		String[] s = info.getBeginTime().split(":");
		String startH = ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(s[0])), 2);
		String startM = ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(s[1])), 2);
		s = info.getEndTime().split(":");
		String endH = ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(s[0])), 2);
		String endM = ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(s[1])), 2);
		String longCmd = String.format("A62708%s%s%s%s%s%s%s", timeSpaceLSB, timeSpaceHSB, weekStr, startH, startM, endH, endM);
		writeDate(longCmd);
	}

	//抬腕亮屏
	private void setLiftWrist(boolean status){
		String switchStatus;
		if(status){
			switchStatus = "01";
		}else{
			switchStatus = "00";
		}
		String lockCmd = String.format("A62722%s", switchStatus);
		writeDate(lockCmd);

	}

	/**
	 * content is "HH:mm,repeatBits". For example, "07:30,1111100" yields hour "7", minute "1e" and
	 * repeat 124, or "7c". no is appended directly after the literal "A627030".
	 */
	private void setAlarm(String no,String content){
		String[] contents = content.split(",");
		String[] time = contents[0].split(":");
		// 转二进制转十进制再转十六进制
		Integer number = Integer.parseInt(contents[1], 2);
		String dateString;
		dateString = ByteUtil.appendLengthForMessage(Integer.toHexString(number), 2);
		writeDate(String.format("A627030%s%s%s%s00", no, ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(time[0])), 2), ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(time[1])), 2), dateString));
	}

	/**
	 * Resends every alarm stored in the database, building each command the same way setAlarm
	 * does.
	 */
	private void setAlarms(){
		List<AlarmInfo> alarmInfos = DBHelper.getInstance().query(AlarmInfo.class);
		for (int i = 0; i < alarmInfos.size(); i++) {
			// Rebuilds the same "time,repeat" string that the set-alarm broadcast carries.
			String content = alarmInfos.get(i).getTime() + "," + alarmInfos.get(i).getRepeat();
			String no = alarmInfos.get(i).getNo();
			String[] contents = content.split(",");
			String[] time = contents[0].split(":");
			// 转二进制转十进制再转十六进制
			Integer number = Integer.parseInt(contents[1], 2);
			String dateString;
			dateString = ByteUtil.appendLengthForMessage(Integer.toHexString(number), 2);
			writeDate(String.format("A627030%s%s%s%s00", no, ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(time[0])), 2), ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(time[1])), 2), dateString));
		}
	}
}
