/*
 * Runs a timed Bluetooth LE scan for watches, lists what it finds, and connects to the one the
 * user taps. The search button or onResume posts scanRunnable, and stopScanRunnable ends the scan
 * 5 seconds later. The private Handler's messages 1, 2 and 3 drive the stopped, started and
 * animated-title states. Found devices arrive as broadcasts into the shared devices list, which
 * backs the adapter. A tap runs ConnectAsyncTask, and this screen leaves for DeviceActivity only
 * when a "com.coband.ble.set.time" broadcast arrives.
 */
package com.norlario.qd.module.qdt.activity.device;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.bean.ExpandDevice;
import com.norlario.qd.module.qdt.ble.BleError;
import com.norlario.qd.module.qdt.business.BleBusiness;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 添加设备界面
 */
@Route(path = "/qdt/SearchDevicesActivity")
public class SearchDevicesActivity extends BaseHeaderActivity {

    /**
     * Scan length in milliseconds (5000); startScan uses it to delay stopScanRunnable.
     */
    private final static long TIME_OUT = 5 * 1000;
    //扫描的设备列表
    private ArrayList<ExpandDevice> devices = new ArrayList<>();
    /**
     * Wraps the devices list itself, so every change to that list must be followed by
     * notifyDataSetChanged on the main thread.
     */
    private DeveiceAdapter adapter;
    @BindView(R.id.aidu_scan_devices_list)
    protected ListView list;
    @BindView(R.id.aidu_search_conecting)
    protected ImageView searchImging;
    @BindView(R.id.device_title)
    protected TextView searchTitle;
    @BindView(R.id.device_seach)
    protected TextView deviceSerchBtn;
    @BindView(R.id.txt_watch_not_found)
    TextView txtWatchNotFound;

    /**
     * True from a successful scan start (message 2) until a stop; stopScanRunnable checks it so
     * that repeated stop posts act only once.
     */
    private boolean isScan = false;
    /**
     * Set while ConnectAsyncTask runs; item clicks are ignored meanwhile so that a second connect
     * cannot start.
     */
    private boolean isConnecting;
    private BleBusiness bleBusiness;
    private String deviceMac;
    private String deviceId;
    private Animation operatingAnim;
    /**
     * Counter for the dotted title animation; message 1 resets it to 0.
     */
    private int index;

    /**
     * Built on the main thread, so all three messages update views on the UI thread: 1 means the
     * scan stopped, 2 means it started, and 3 is one frame of the title animation.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Cancels the pending animation frame so the stopped title is not overwritten.
                    removeMessages(3);
                    deviceSerchBtn.setClickable(true);
                    searchImging.clearAnimation();
                    searchImging.setVisibility(View.GONE);
                    searchTitle.setText( "设备列表");
                    index = 0;
                    break;
                case 2:
                    deviceSerchBtn.setClickable(false);
                    isScan = true;
                    removeMessages(3);
                    // The first frame arrives about 600 ms after the start (a 300 ms Timer and
                    // then a 300 ms message delay); the Timer thread only posts back to this
                    // handler.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            sendEmptyMessageDelayed(3,300);
                        }
                    },300);
                    // A new scan starts from an empty list.
                    devices.clear();
                    adapter.notifyDataSetChanged();
                    searchTitle.setText( "搜索手表...");
                    break;
                case 3:
                    index++;
                    // Cycles the title: index 1 shows one dot, 2 shows two and 3 shows three, then
                    // the cycle repeats every 500 ms until message 1 removes the pending frame.
                    switch (index%3){
                        case 0:
                            searchTitle.setText( "搜索手表...");
                            break;
                        case 1:
                            searchTitle.setText( "搜索手表.  ");
                            break;
                        case 2:
                            searchTitle.setText( "搜索手表.. ");
                            break;
                    }
                    sendEmptyMessageDelayed(3,500);
                    break;
            }
        };
    };

    private Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            // A positive state is treated as an error code, and BleError turns it into the toast
            // text; the scan is then abandoned and the spinner hidden.
            if (bleBusiness.getBluetoothState() > 0) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtils.showToast(SearchDevicesActivity.this, BleError.getErrorMsgByCode(bleBusiness.getBluetoothState()));
                        searchImging.clearAnimation();
                        searchImging.setVisibility(View.GONE);
                        isScan = false;
                    }
                });
                return;
            }
            if (hasPermission()) {
                bleBusiness.notifyLocked();
                if (bleBusiness.startScanBle()) {
                    // The started state and animation appear only when startScanBle reports
                    // success.
                    handler.sendEmptyMessage(2);
                }
            }
        }
    };

    private Runnable stopScanRunnable = new Runnable() {
        @Override
        public void run() {
            // The 5-second timeout and a manual stop may both post this; the flag makes the second
            // one do nothing.
            if (isScan) {
                bleBusiness.stopScanBle();
                handler.sendEmptyMessage(1);
                isScan = false;
            }
        }
    };

    private BroadcastReceiver connectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }

            // Scan results carry a serializable ExpandDevice under "device"; a result is merged
            // into the list, and the list is resorted by ExpandDevice's natural order and redrawn.
            if (action.equals("action.ble.scan.ble")) {
                //更新列表
                ExpandDevice device = (ExpandDevice) intent.getSerializableExtra("device");
                if (device != null) {
                    addOrUpdateDevice(device);
                    Collections.sort(devices);
                    adapter.notifyDataSetChanged();
                }
            } else if (action.equals("com.coband.ble.set.time")) {
                startActivity(new Intent(SearchDevicesActivity.this, DeviceActivity.class));
                SearchDevicesActivity.this.finish();
            }
        }
    };



    /**
     * Stops the scan directly; because isScan is cleared first, the posted stopScanRunnable finds
     * it false and does no further work before the screen finishes.
     */
    @OnClick(R.id.aidu_search_cacle)
    protected void stopScan() {
        if (isScan) {
            isScan = false;
            bleBusiness.stopScanBle();
            handler.post(stopScanRunnable);
        }
        SearchDevicesActivity.this.finish();
    }

    /**
     * Shows the spinner, starts the scan and schedules its stop after TIME_OUT; the stop is
     * scheduled even if the scan fails to start, and it then does nothing because isScan stays
     * false.
     */
    @OnClick(R.id.device_seach)
    protected void startScan() {
        searchImging.setVisibility(View.VISIBLE);
        searchImging.startAnimation(operatingAnim);
        handler.post(scanRunnable);
        handler.postDelayed(stopScanRunnable, TIME_OUT);
    }

    public void showDialog() {
        showWaitingDialog();
    }

    public void hideDialog() {
        hideWaitingDialog();
    }


    /**
     * Asks for coarse location when it is not yet granted, using request code 1, which
     * onRequestPermissionsResult matches to retry the scan.
     */
    private boolean hasPermission() {
        int off = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (off != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On a grant the scan is posted again; on a refusal only a tip is shown.
        if (requestCode == 1 && permissions.length > 0) {
            if (permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                handler.post(scanRunnable);
            } else {
                ToastUtils.showToast(this, getString(R.string.str_tip_for_permission));
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_setting_search_devices;
    }

    @Override
    public void initView() {
        //初始化页面
        bleBusiness = BleBusiness.getInstance();
        hideTitle();

        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.qdt_refush);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

        adapter = new DeveiceAdapter(this, devices);
        list.setAdapter(adapter);
        list.setEmptyView(txtWatchNotFound);

        // Both actions are received here until onDestroy unregisters the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.ble.scan.ble");
        filter.addAction("com.coband.ble.set.time");
        registerReceiver(connectReceiver, filter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isConnecting) {
                    return;
                }
                // A Bluetooth error only shows a toast here; the connect attempt still goes ahead.
                if( bleBusiness.getBluetoothState()>0 ){
                    ToastUtils.showToast(SearchDevicesActivity.this, BleError.getErrorMsgByCode(bleBusiness.getBluetoothState()));
                }
                ExpandDevice device = devices.get(position);
                if (TextUtils.isEmpty(device.getMacAddress())) {
                    return;
                }
                // Any running scan is stopped before connecting.
                if (isScan) {
                    handler.post(stopScanRunnable);

                }

                new ConnectAsyncTask().execute(device);
            }
        });

    }

    class ConnectAsyncTask extends AsyncTask<ExpandDevice, Void, ExpandDevice> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isConnecting = true;
            showDialog();
        }

        @Override
        protected ExpandDevice doInBackground(ExpandDevice... params) {
            bleBusiness.notifyLocked();
            ExpandDevice device = params[0];
            deviceMac = device.getMacAddress();
            Log.e("SearchDevices", "reConnect is Watch : " + device.getDeviceName().contains("coband W3"));
            if (bleBusiness.connectDevice(deviceMac)) {
                return device;
            }
            return null;
        }

        @Override
        protected void onPostExecute(ExpandDevice device) {
            super.onPostExecute(device);
            isConnecting = false;
            hideDialog();
            if (device != null) {
                deviceMac = device.getMacAddress();
                deviceId = device.getDeviceId();
                Log.e("tag", "连接成功");
                CommUtils.putBindMac(deviceMac);
                CommUtils.putDeviceId(deviceId);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideDialog();
        // Drops pending scan, timeout and title-animation work so nothing touches views after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        if (connectReceiver != null) unregisterReceiver(connectReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Matching uses ExpandDevice.equals; for a device already listed, only its signal strength is
     * refreshed, so its list position is kept until the next sort.
     */
    private void addOrUpdateDevice(ExpandDevice device) {
        int index = devices.indexOf(device);
        if (index >= 0) {
            //更新设备
            ExpandDevice ed = devices.get(index);
            ed.setRssi(device.getRssi());
        } else {
            devices.add(device);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen stops a running scan and starts a new one; the stop is queued
        // ahead of the new scan runnable.
        if (isScan) {
            handler.post(stopScanRunnable);
        }
        startScan();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // isConnecting is cleared before stopScan runs, which stops any running scan and
            // finishes the screen.
            isConnecting = false;
            stopScan();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * This screen uses no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
