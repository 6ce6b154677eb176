/*
 * Scans over BLE for devices whose name contains the keyword from the "name" extra, lists them,
 * and on a tap connects to the chosen one through ZSCBleBusiness. Scan results arrive in
 * leScanCallback and are filtered and deduplicated into mDevices on the UI thread; the adapter
 * shows that same list. On a successful connection the device name picks the deviceModel and type
 * extras for QDTCardRechargeActivity, this screen finishes and the connection stays open for the
 * next screen; on failure scanning restarts.
 */
package com.norlario.qd.module.qdt.activity.zhangShangChong;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.bean.ExpandDevice;
import com.norlario.qd.module.qdt.business.ZSCBleBusiness;
import com.norlario.qd.module.qdt.service.UartService;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 充电宝 / 随身充设备列表：扫描名称含 name 的设备，点击连接后进入充值页
 */
public class CdbListActivity extends BaseHeaderActivity {

    @BindView(R2.id.lv_cdb_listviw)
    ListView lvCdbListviw;

    private ZSCBleBusiness mBleBusiness;
    private CdbAdapter mAdapter;
    /**
     * Shared with CdbAdapter by reference and changed only on the UI thread.
     */
    private final List<ExpandDevice> mDevices = new ArrayList<>();
    /**
     * 设备名称关键字："210"（充电宝）或 "随身充"
     */
    private String mName;
    /**
     * Set on tap and read by connectCallback once the connection reports back.
     */
    private ExpandDevice mConnectDevice;

    /**
     * Scan results may arrive off the main thread, so filtering happens here but the list change
     * is posted to the UI thread.
     */
    private final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] bytes) {
            final ExpandDevice device = new ExpandDevice(bluetoothDevice, rssi, bytes);
            // With mName empty every named device passes, since contains("") is always true;
            // devices without a name are always dropped.
            if (TextUtils.isEmpty(device.getDeviceName()) || !device.getDeviceName().contains(mName)) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Repeated reports of one device are dropped through ExpandDevice's equals, so
                    // a device gets only one row.
                    if (!mDevices.contains(device)) {
                        mDevices.add(device);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_cdb_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // A missing extra becomes the empty keyword, because a null argument would make contains
        // throw.
        mName = getIntent().getStringExtra("name");
        if (mName == null) {
            mName = "";
        }
        // Keyword "210" gets a fixed title; any other keyword is put into the title as it is.
        setTitle("210".equals(mName) ? "充电宝充值" : mName + "充值");
        mBleBusiness = ZSCBleBusiness.getInstance();
        mAdapter = new CdbAdapter(this, mDevices);
        lvCdbListviw.setAdapter(mAdapter);
        lvCdbListviw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Scanning stops and any current link is dropped before connecting, so only one
                // device is connected at a time.
                mConnectDevice = mDevices.get(position);
                mBleBusiness.stopScanBle(leScanCallback);
                if (mBleBusiness.isConnect()) {
                    mBleBusiness.disConnectDevice();
                }
                showWaitingDialog("正在连接");
                mBleBusiness.connectDevice(mConnectDevice.getMacAddress(), connectCallback);
            }
        });
        // Bluetooth being off only shows a toast; startScanBle is still called.
        if (BluetoothAdapter.getDefaultAdapter() == null || !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            ToastUtils.showToast(this, "请打开蓝牙");
        }
        mBleBusiness.startScanBle(leScanCallback);
    }

    private final UartService.ConnectCallback connectCallback = new UartService.ConnectCallback() {
        @Override
        public void connectFailed(final String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideWaitingDialog();
                    ToastUtils.showToast(CdbListActivity.this, msg);
                    mBleBusiness.startScanBle(leScanCallback);
                }
            });
        }

        @Override
        public void connectSuccess() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideWaitingDialog();
                    // 设备型号与通道的对应同扫码充值：209 → 00/12，210 → 11/11，其它 → 00/10
                    String deviceName = mConnectDevice.getDeviceName();
                    Intent intent = new Intent(CdbListActivity.this, QDTCardRechargeActivity.class);
                    // "209" is tested first, so a name containing both 209 and 210 gets 00/12; a
                    // name containing only 210 gets deviceModel 11 and type 11, and one with
                    // neither gets 00/10.
                    if (deviceName.contains("209")) {
                        intent.putExtra("deviceModel", "00");
                        intent.putExtra("type", "12");
                    } else if (deviceName.contains("210")) {
                        intent.putExtra("deviceModel", "11");
                        intent.putExtra("type", "11");
                    } else {
                        intent.putExtra("deviceModel", "00");
                        intent.putExtra("type", "10");
                    }
                    // The extra carries getBroadcastMac, not the getMacAddress used to connect.
                    intent.putExtra("mac", mConnectDevice.getBroadcastMac());
                    intent.putExtra("deviceName", deviceName);
                    startActivity(intent);
                    // Finishing does not disconnect, and onDestroy only stops scanning, so the
                    // link carries over to the recharge page.
                    finish();
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        // Stopping the scan here keeps leScanCallback from updating a destroyed activity.
        mBleBusiness.stopScanBle(leScanCallback);
        super.onDestroy();
    }
}
