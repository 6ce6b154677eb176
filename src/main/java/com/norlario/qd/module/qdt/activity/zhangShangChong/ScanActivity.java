/*
 * Scans a QR code, keeps its first 12 characters as a numeric broadcast MAC, and connects over BLE
 * to the device that advertises that broadcast MAC. It finds the device among advertisements
 * already collected by the scan started at creation, or else by scanning again. Once connected, it
 * either opens QDTCardRechargeActivity with extras derived from the advertised device name, or,
 * when isGetCardInfo is set, writes read commands through ZSCBleBusiness and parses the reply
 * strings that arrive as broadcasts. Connection outcomes come both through connectCallback and
 * through the receiver, and both routes call the same success and failure handlers. Card data
 * leaves as an EventBus event when isFromRn is set, or else by starting AddCardActivity, and the
 * activity then finishes.
 */
package com.norlario.qd.module.qdt.activity.zhangShangChong;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrator.zxing.CaptureActivity;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.electronicInvoice.AddCardActivity;
import com.norlario.qd.module.qdt.bean.ExpandDevice;
import com.norlario.qd.module.qdt.business.ZSCBleBusiness;
import com.norlario.qd.module.qdt.business.ZSCOrderBusiness;
import com.norlario.qd.module.qdt.constant.CommonConstant;
import com.norlario.qd.module.qdt.service.UartService;
import com.norlario.qd.module.qdt.utils.ByteUtil;
import com.norlario.qd.module.qdt.utils.CardNoUtils;
import com.norlario.qd.module.qdt.utils.CommUtils;
import com.google.zxing.Result;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/qdt/ScanActivity")
public class ScanActivity extends CaptureActivity {
    private String TAG = "ScanActivity";

    private ZSCBleBusiness mBleBusiness;
    private ZSCOrderBusiness mOrderBusiness;
    private IntentFilter receiverFilter;

    private TopPopup topPopup;
    private String scanMac;
    /**
     * Advertised name of the chosen device; whether it contains "207", "209" or "210" selects the
     * write channel and the recharge extras.
     */
    private String resultDeviceType;
    /**
     * Connection address matched in deviceList for the scanned broadcast MAC; reset to null on
     * every decode so an earlier match is not reused.
     */
    private String resultMac;

    /**
     * Read once from the intent in onCreate, before init(), because init uses it to decide which
     * card actions the receiver listens for.
     */
    private boolean isGetCardInfo = false;
    private boolean isFromRn = false;
    private TextView btn_capture_info;
    /**
     * 建立一个对应关系的集合，连接时通过广播MAC，拿到连接的设备MAC去连接
     */
    private List<ExpandDevice> deviceList = new ArrayList<>();

    /**
     * For each advertisement with a non-empty name, connects at once if its broadcast MAC matches
     * scanMac and mBleBusiness reports no connection; otherwise it appends the device to
     * deviceList. Before any code is decoded scanMac is null, so every named device is stored, and
     * a device is appended again each time it advertises.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice bluetoothDevice, int i, byte[] bytes) {
            ExpandDevice expandDevice = new ExpandDevice(bluetoothDevice, i, bytes);
            if (!TextUtils.isEmpty(expandDevice.getDeviceName())) {
                if (!TextUtils.isEmpty(scanMac) && scanMac.equalsIgnoreCase(expandDevice.getBroadcastMac()) && !mBleBusiness.isConnect()) {
                    // Scanning stops before connecting, and the name is kept because
                    // bleConnectedSuccess reads it to pick commands and extras.
                    mBleBusiness.stopScanBle(leScanCallback);
                    resultDeviceType = expandDevice.getDeviceName();
                    Log.e(TAG, "DeviceType" + resultDeviceType);
                    hideDialog();
                    showDialog("正在连接");
                    connectDevice(expandDevice.getMacAddress());
                } else {
                    deviceList.add(expandDevice);
                }
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister call in onDestroy.
        EventBusUtils.register(this);
        rlScanBottom.setVisibility(View.GONE);
        isGetCardInfo = getIntent().getBooleanExtra("isGetCardInfo", false);
        isFromRn = getIntent().getBooleanExtra("isFromRn", false);
        Log.e(TAG, "isGetCardInfo" + isGetCardInfo);
        Log.e(TAG, "isFromRn" + isFromRn);
        // Must run after the two flags are read, since the receiver's action filter depends on
        // isGetCardInfo.
        init();
        btn_capture_info = (TextView) findViewById(R.id.btn_capture_info);
        // Opens a web recharge guide: through the /qdtNfc/MainActivity route with a "Web"
        // routeName when CommUtils.isQdt is true, otherwise as a MenuTab routed to the web
        // activity.
        btn_capture_info.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                    MenuTab tab = new MenuTab();
                    if (CommUtils.isQdt(ScanActivity.this)) {
                        Bundle data = new Bundle();
                        data.putString("routeName", "Web");
                        data.putString("url", "http://app.example/appweb/blueToothInfo");
                        data.putString("title", "设备充值指南");
                        ARouterUtils.navigation("/qdtNfc/MainActivity", data);
                    } else {
                        tab.setAppStartUrl("http://app.example/appweb/blueToothInfo");
                        tab.setAndroidGoPage("/web/DsBridgeWebActivity");
                        tab.setAppType(1);
                        tab.setAppName("设备充值指南");
                        ARouterUtils.navigation(tab,ScanActivity.this);
                    }
            }
        });
    }


    /**
     * Gets the business singletons, registers the receiver for connection and card-lookup results
     * (card-info actions only in card mode), and starts the BLE scan so deviceList is already
     * filling before a code is decoded.
     */
    private void init() {
        mBleBusiness = ZSCBleBusiness.getInstance();
        mOrderBusiness = ZSCOrderBusiness.getInstance(ScanActivity.this);
        receiverFilter = new IntentFilter();
        receiverFilter.addAction("action.zsc.ble.connect.failed");
        receiverFilter.addAction("action.zsc.ble.connect.success");
        receiverFilter.addAction("action.zsc.find.card.failed");
        if (isGetCardInfo) {
            receiverFilter.addAction("action.zsc.card.info.success");
            receiverFilter.addAction("action.zsc.card.info");
        }
        // On API 33 and later the receiver is registered as not exported, so other apps cannot
        // deliver these actions to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, receiverFilter);
        }

        mBleBusiness.startScanBle(leScanCallback);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /****获取卡信息******/
    String cardBalance, cardSeq;
    private String mCardNumStr, mCardCity, mCardType;


    private void getCardInfoFailed() {
        hideDialog();
        ToastUtils.showToast(ScanActivity.this, R.string.str_get_card_info_fail);
        finish();
    }

    /**
     * With isFromRn, posts event 30001 carrying a map of card fields; otherwise opens
     * AddCardActivity with the card number, type, city and the stored user's phone. Finishes in
     * both cases.
     */
    private void getCardInfoSucc() {
        if (isFromRn){
            Map<String, Object> cardInfo = new HashMap<>();
            cardInfo.put("cardNo", CardNoUtils.getCardNo(mCardNumStr));
            cardInfo.put("cardType", mCardType);
            cardInfo.put("cityCode", mCardCity);
            cardInfo.put("cardSeq", cardSeq);
            cardInfo.put("cardId", mCardNumStr);
            cardInfo.put("cardBalance", cardBalance);
            Log.e(TAG, "扫描结果卡面号 :" + CommUtils.getCardNo(mCardNumStr));
            EventBusUtils.sendEvent(new com.norlario.qd.core.base.eventbus.Event<>(30001, cardInfo));
        }else {
            Intent intent = new Intent(ScanActivity.this, AddCardActivity.class);
            intent.putExtra("cardNo", mCardNumStr);
            intent.putExtra("cardType", mCardType);
            intent.putExtra("cardCity", mCardCity);
            intent.putExtra("mobile", UserDBHelper.getInstance().getPhone());
            startActivity(intent);
        }
        finish();
    }


    /**
     * Posts to the UI thread because it is reached from connectCallback as well as from the
     * receiver.
     */
    private void bleConnectedFailed(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideDialog();
                ToastUtils.showToast(ScanActivity.this, msg);
            }
        });
    }

    /**
     * Called from both the receiver and connectCallback. In card mode it waits one second, then
     * writes the first read command on channel "10" for names containing "207" or "12" for "209";
     * any other name writes nothing. Otherwise it hides the dialog and opens the recharge screen.
     */
    private void bleConnectedSuccess() {
        Log.e(TAG, "bleConnectedSuccess");
        if (isGetCardInfo) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (resultDeviceType.contains("207")) {
                mBleBusiness.writeDate("10", "B3");
            } else if (resultDeviceType.contains("209")) {
                mBleBusiness.writeDate("12", "B3");
            }

        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideDialog();
                }
            });
            // "209" is tested before "210", so a name containing both gets the "209" extras.
            // Examples: "210" gives deviceModel "11" and type "11"; "209" gives "00" and "12"; any
            // other name, "207" included, gives "00" and "10".
            Intent intent = new Intent(ScanActivity.this, QDTCardRechargeActivity.class);
            if (resultDeviceType.contains("209")) {
                intent.putExtra("deviceModel", "00");
                intent.putExtra("type", "12");
            } else if (resultDeviceType.contains("210")) {
                intent.putExtra("deviceModel", "11");
                intent.putExtra("type", "11");
            } else {
                intent.putExtra("deviceModel", "00");
                intent.putExtra("type", "10");
            }
            // Passes scanMac, the broadcast MAC from the QR code, not the connection address.
            intent.putExtra("mac", scanMac);
            intent.putExtra("deviceName", resultDeviceType);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Disconnects only in card mode; in recharge mode the connection is left open when this screen
     * closes.
     */
    @Override
    protected void onDestroy() {
        hideDialog();

        mBleBusiness.stopScanBle(leScanCallback);
        unregisterReceiver(receiver);
        if (isGetCardInfo && mBleBusiness.isConnect()) {
            mBleBusiness.disConnectDevice();
        }
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
        super.handleDecode(result, barcode, scaleFactor);
        String str = result.getText();
        Log.e(TAG, "扫描结果 : [" + str + "]");
        hideDialog();

        if (TextUtils.isEmpty(str)) {
            ToastUtils.showToast(ScanActivity.this, "获取设备mac失败");
            restartPreviewAfterDelay(1000);
            return;
        }

        if (str.length() > 12) str = str.substring(0, 12);

        if (!CommUtils.isNumeric(str)) {
            ToastUtils.showToast(ScanActivity.this, "请扫描屏幕内二维码！");

            restartPreviewAfterDelay(1000);
            return;
        }

        showDialog("正在搜索");
        // Set before any rescan, so leScanCallback can match later advertisements against it.
        scanMac = str;
        ExpandDevice device = getDevice(str);
        resultMac = null;
        if (device != null) {
            resultMac = device.getMacAddress();
            resultDeviceType = device.getDeviceName();
        }

        Log.e(TAG, "resultMac" + resultMac);

        // A device seen earlier is connected to at once. Otherwise scanning restarts, and
        // leScanCallback connects when a matching advertisement arrives.
        if (!TextUtils.isEmpty(resultMac)) {
            hideDialog();
            showDialog("正在连接");
            mBleBusiness.stopScanBle(leScanCallback);
            connectDevice(resultMac);
        } else {
            mBleBusiness.startScanBle(leScanCallback);
        }
    }

    private void connectDevice(String resultMac) {
        mBleBusiness.connectDevice(resultMac, connectCallback);
    }

    /**
     * 按广播MAC查找已扫描到的设备
     */
    private ExpandDevice getDevice(String mCurrentmac) {
        for (ExpandDevice device : deviceList) {
            if (!TextUtils.isEmpty(device.getBroadcastMac()) && device.getBroadcastMac().equalsIgnoreCase(mCurrentmac)) {
                return device;
            }
        }
        return null;
    }

    private static final int START_CONNECT_DEVICE = 1003;
    private static final String[] needPermissions = {
            Manifest.permission.CAMERA
    };


    public void showDialog(String msg) {
        LoadingDiaLogUtils.showLoadingDialog(this, msg);
    }

    public void hideDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }

    /**
     * Card reading happens in two steps. A valid card.info.success reply triggers a second write
     * on the same channel, then card.info supplies the remaining fields and ends the activity
     * through getCardInfoSucc.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            String action = intent.getAction();
            Log.e(TAG, "action==" + action);
            if (action.equals("action.zsc.ble.connect.success")) {
                //连接成功
                bleConnectedSuccess();

            } else if (action.equals("action.zsc.ble.connect.failed")) {
                //连接失败
                bleConnectedFailed("连接失败");
            } else if (action.equals("action.zsc.find.card.failed")) {//查卡信息失败
                ToastUtils.showToast(ScanActivity.this, "卡损坏");
                // Finishing leads to onDestroy, which hides the loading dialog.
                finish();
            } else if (action.equals("action.zsc.card.info.success")) {//获取卡信息成功
                Log.e(TAG, "CARD_INFO_GET_SUCCESS_TAG :");
                String cardInfo = intent.getStringExtra("cardInfo");

                // The reply must end in "9000" and hold at least 28 characters; its first 8
                // characters are parsed by ByteUtil.pasInt as the balance.
                if (!(cardInfo.endsWith("9000") && cardInfo.length() >= 28)) {
                    getCardInfoFailed();

                } else {
                    cardBalance = "" + ByteUtil.pasInt(cardInfo.substring(0, 8));
                    Log.e(TAG, "cardBalance :" + cardBalance);
                    // Integer.toHexString(100) is "64"; it goes through
                    // ByteUtil.appendLengthForMessage with 8 and is placed between "B7010A" and
                    // CommonConstant.ZSC_POSID.
                    String commandForCard = "B7" + "01" + "0A" + ByteUtil.appendLengthForMessage(Integer.toHexString(100), 8) + CommonConstant.ZSC_POSID;
                    // Uses the same channel rule as bleConnectedSuccess; names containing neither
                    // "207" nor "209" write nothing.
                    if (resultDeviceType.contains("207")) {
                        mBleBusiness.writeDate("10", commandForCard);
                    } else if (resultDeviceType.contains("209")) {
                        mBleBusiness.writeDate("12", commandForCard);
                    }

                }
            } else if (action.equals("action.zsc.card.info")) {
                //卡面号获取成功
                Log.e(TAG, "CARD_INFO_GET_TAG :");
                String mCardInfo = intent.getStringExtra("topUpInfo");
                // The slices below read up to index 76, so a passing reply is expected to hold at
                // least 76 characters.
                if (TextUtils.isEmpty(mCardInfo) || !mCardInfo.endsWith("9000")) {
                    getCardInfoFailed();
                    return;
                }
                // Card number is characters 24–32 followed by characters 32–40 parsed to an int,
                // written in decimal and passed through appendLengthForMessage with 8. City is 4–8
                // and type is 56–60. The sequence is 72–76 parsed and passed through with 6.
                mCardNumStr = mCardInfo.substring(24, 32) + ByteUtil.appendLengthForMessage(ByteUtil.pasInt(mCardInfo.substring(32, 40)) + "", 8);
                mCardCity = mCardInfo.substring(4, 8);
                mCardType = mCardInfo.substring(56, 60);
                cardSeq = ByteUtil.appendLengthForMessage(ByteUtil.pasInt(mCardInfo.substring(72, 76)) + "", 6);
                getCardInfoSucc();
            } else if (action.equals("action.coband.topup.info")) {
                //卡面充值
                Log.e(TAG, "TOP_UP :");
            }
        }
    };


    private UartService.ConnectCallback connectCallback = new UartService.ConnectCallback() {
        @Override
        public void connectFailed(String msg) {
            bleConnectedFailed(msg);

            // A failure is also reported to Bugly as a caught exception under scene tag 10001. The
            // preview restarts after 1000 ms so another code can be scanned.
            CrashReport.setUserSceneTag(ScanActivity.this, 10001);
            CrashReport.postCatchedException(new Exception("连接A51失败 ： "+msg));
            restartPreviewAfterDelay(1000);
        }

        @Override
        public void connectSuccess() {
            bleConnectedSuccess();
        }
    };

    @Subscribe
    public void onMyRefreshEvent(Event event) {

    }


}
