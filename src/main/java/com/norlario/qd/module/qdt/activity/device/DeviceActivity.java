/*
 * Drives the device screen for a paired BLE wearable: battery level, device id, card balance,
 * transaction query, find-device, card top-up, firmware update, notification settings, the
 * lift-wrist toggle and an unbind/reset popup. Commands go out as hex strings through
 * BleBusiness.writeDate, either on a new thread or posted to requestHandler. Results come back
 * only through updateDataReceive, which is registered in onResume and unregistered in onStop. The
 * receiver's branches chain the startup reads: device info starts the balance command, the balance
 * branch starts the lift-wrist command, and the lift-wrist branch is the only place that
 * re-enables the buttons initView disabled.
 */
package com.norlario.qd.module.qdt.activity.device;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.SettingInfo;
import com.norlario.qd.core.business.BaseBusiness;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.activity.cardtopup.CardTopUpActivity;
import com.norlario.qd.module.qdt.activity.notify.AllNoticActivity;
import com.norlario.qd.module.qdt.bean.ExpandDevice;
import com.norlario.qd.module.qdt.bean.OrderConsumptionInfo;
import com.norlario.qd.module.qdt.business.BleBusiness;
import com.norlario.qd.module.qdt.constant.CommonConstant;
import com.norlario.qd.module.qdt.dialog.BaseAlertDialog;
import com.norlario.qd.module.qdt.utils.ByteUtil;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.util.List;

/**
 * Route path under which ARouter navigation opens this screen; the activity keeps its device and
 * card state in fields filled by broadcasts.
 */
@Route(path = "/qdt/DeviceActivity")
public class DeviceActivity extends BaseHeaderActivity {

    /**
     * Firmware download link; while empty, uploadOta and ota both refuse the update and show the
     * newest-version hint.
     */
    protected String downFirmwareUrl;
    protected String softversion;
    @BindView(R2.id.back_img)
    protected ImageView backImg;
    protected SettingInfo setting;
    @BindView(R2.id.right_tv)
    protected TextView rightTv;
    @BindView(R2.id.right_ib)
    protected ImageView rightIb;
    @BindView(R2.id.right_ib2)
    protected CheckBox rightIb2;
    @BindView(R2.id.query_text)
    protected TextView queryText;
    @BindView(R2.id.find_device)
    protected TextView findDevice;
    /**
     * Progress dialog dismissed by onKeyDown when the back key is pressed while it shows.
     */
    protected ProgressDialog alertDialog;
    /**
     * Size text placed in the update dialog's message, read only when that dialog is first built.
     */
    protected String fileSize;
    @BindView(R2.id.device_id_tw)
    protected TextView deviceIdTw;
    @BindView(R2.id.dian_tv)
    protected TextView dianTv;
    @BindView(R2.id.img_electricity_count)
    protected ImageView imgElectricityCount;
    @BindView(R2.id.card_yue)
    protected TextView cardYue;
    @BindView(R2.id.soft_update)
    protected TextView softUpdate;
    protected ExpandDevice device;
    @BindView(R2.id.root)
    protected LinearLayout root;
    @BindView(R2.id.title_tv)
    protected TextView titleTv;
    @BindView(R2.id.tittle_rl)
    protected RelativeLayout tittleRl;
    @BindView(R2.id.top_up)
    protected Button mTopUp;
    /**
     * Single receiver for every action registered in onResume; each branch reads its extras and
     * updates the views or starts the next command.
     */
    protected BroadcastReceiver updateDataReceive = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("action.coband.topup.info")) {
                String topUpInfo = intent.getStringExtra("topUpInfo");

                // The reply must hold at least 40 characters, because the card id is cut from
                // positions 24 to 39; a shorter reply only shows a failure toast with the reply
                // appended.
                if (topUpInfo.length() < 40) {
                    ToastUtils.showToast(DeviceActivity.this, "圈存初始化失败" + topUpInfo);
                    return;
                }
                Intent intent2 = new Intent(DeviceActivity.this, CardTopUpActivity.class);
                intent2.putExtra("showCard", cardId);
                // For a 40-character reply, characters 24–31 are kept as-is and characters 32–39
                // pass through ByteUtil.AscToHex and then ByteUtil.appendLengthForMessage with 8
                // before being joined on.
                intent2.putExtra("cardId", topUpInfo.substring(24, 32)
                        + ByteUtil.appendLengthForMessage(ByteUtil.AscToHex(topUpInfo.substring(32, 40)), 8));
                intent2.putExtra("amount", String.valueOf(amount));
                intent2.putExtra("orderType", "1");
                intent2.putExtra("orderSource", "1");
                startActivity(intent2);

            } else if (action.equals("action.ble.getdeviceinfo")) {
                // The balance command is started before the extra is read, so it runs even when
                // the broadcast carries no device.
                new Thread(banlenceRunner).start();
                device = (ExpandDevice) intent.getSerializableExtra("device");
                if (device != null) {
                    // Battery percent maps to five icons with bounds 10, 30, 55 and 80; for
                    // example 45 is not below 30 but is below 55, so the 2_4 icon shows.
                    if (device.getEnery() < 10) {
                        imgElectricityCount.setImageResource(R.drawable.qdt_electricity_0_4);
                    } else if (device.getEnery() < 30) {
                        imgElectricityCount.setImageResource(R.drawable.qdt_electricity_1_4);
                    } else if (device.getEnery() < 55) {
                        imgElectricityCount.setImageResource(R.drawable.qdt_electricity_2_4);
                    } else if (device.getEnery() < 80) {
                        imgElectricityCount.setImageResource(R.drawable.qdt_electricity_3_4);
                    } else {
                        imgElectricityCount.setImageResource(R.drawable.qdt_electricity_4_4);
                    }
                    dianTv.setText(device.getEnery() + "%");
                    deviceIdTw.setText(getString(R.string.app_name_string) + " " + device.getDeviceId());
                    softversion = device.getVersion();
                    // versionInt stays 0 until this branch runs, so queryText refuses transaction
                    // queries until device info has arrived.
                    versionInt = device.getVersionInt();
                    CommUtils.putDeviceId(device.getDeviceId());
                }
            } else if (action.equals("com.coband.ble.set.time")) {
                initBleShow();
            } else if (action.equals("action.coband.find_watch_succ")) {
                findDevice.setEnabled(true);
            } else if (action.equals("action.coband.query.info")) {
                // Starts the lift-wrist command even when the balance that follows is rejected.
                new Thread(LiftWristRunner).start();
                amount = ByteUtil.pasInt(intent.getStringExtra("amount"));
                cardId = intent.getStringExtra("cardId");
                // Only 0 through 100000 is displayed; the value is in hundredths, so 12345 shows
                // as 123.45 followed by the yuan string.
                if (amount > 100000 || amount < 0) {
                    ToastUtils.showToast(DeviceActivity.this, "卡异常");
                    return;
                }
                cardYue.setText(CommUtils.formatFloat(amount * 0.01) + getString(R.string.str_yuan));
            } else if (action.equals("com.coband.ble.lift.wrist_status_r")) {
                // All four action buttons are enabled only here, after the lift-wrist status
                // arrives.
                queryText.setEnabled(true);
                softUpdate.setEnabled(true);
                findDevice.setEnabled(true);
                mTopUp.setEnabled(true);
                String flag = intent.getStringExtra("liftStatus");
                // Only the string "1" checks the toggle; any other value unchecks it.
                if (flag.equals("1")) {
                    rightIb2.setChecked(true);
                } else {
                    rightIb2.setChecked(false);
                }
            } else if (action.equals("action.coband.query.order.info")) {
                // The waiting dialog opened by queryText is closed before the reply is checked, so
                // every outcome below clears it.
                hideDialog();
                String ret = intent.getStringExtra("qureyData");
                // A null or empty reply and a reply ending in 6F00 (matched case-insensitively
                // through toUpperCase) each stop with a toast before parsing.
                if (TextUtils.isEmpty(ret)) {
                    ToastUtils.showToast(DeviceActivity.this, "交易记录为空");
                    return;
                } else if (ret.toUpperCase().endsWith("6F00")) {
                    ToastUtils.showToast(DeviceActivity.this, "查询失败");
                    return;
                }
                // The parsed list is kept in orderPayed; a null or empty list gets the same
                // empty-records toast as an empty reply.
                orderPayed = CommUtils.getOrderList(ret);
                if (orderPayed == null || orderPayed.size() == 0) {
                    ToastUtils.showToast(DeviceActivity.this, "交易记录为空");
                    return;
                } else {
                    CommUtils.getOrderInfo(DeviceActivity.this, orderPayed);
                }
            }
        }
    };
    /**
     * Card balance in hundredths of the displayed unit, parsed from the query.info broadcast and
     * forwarded as text to CardTopUpActivity.
     */
    private long amount;
    /**
     * Card id from query.info; topUp needs it to have at least 16 characters, and it is passed to
     * CardTopUpActivity as showCard.
     */
    private String cardId;
    private int versionInt;
    private BleBusiness bleBusiness;
    private Dialog butDialog;
    private PopupWindow popupWindow;
    /**
     * Toggled by dissConnect to choose between opening and dismissing the popup.
     */
    private boolean isShowing = false;

    /**
     * Each Runnable below only writes one fixed command string; some are posted to requestHandler
     * and the rest run on a new Thread.
     */
    private Runnable findDeviceRunner = new Runnable() {


        @Override
        public void run() {
            bleBusiness.writeDate("A627201000");
        }
    };
    private Runnable findOrderRunner = new Runnable() {

        @Override
        public void run() {
            bleBusiness.writeDate("A627B6");
        }
    };
    private Runnable LiftWristRunner = new Runnable() {

        @Override
        public void run() {
            bleBusiness.writeDate("A62723");
        }
    };

    private Runnable resetRunner = new Runnable() {


        @Override
        public void run() {
            bleBusiness.writeDate("A62700");
        }
    };

    private Runnable topUpRunner = new Runnable() {

        @Override
        public void run() {
            // The command is built from a fixed prefix, the fields 01 and 0a,
            // Integer.toHexString(100) (which is "64") passed to appendLengthForMessage with 8,
            // and CommonConstant.POSID.
            bleBusiness.writeDate("A627B4" + "01" + "0a" + ByteUtil.appendLengthForMessage(Integer.toHexString(100), 8)
                    + CommonConstant.POSID);
        }
    };
    private Runnable banlenceRunner = new Runnable() {

        @Override
        public void run() {
            bleBusiness.writeDate("A627B3");
        }
    };
    private List<OrderConsumptionInfo> orderPayed;
    /**
     * Version number and date forwarded to OTAActivity; uploadOta and ota compare ver_new with
     * versionInt.
     */
    private int ver_new;
    private String ver_date;
    private Runnable getDeviceInfoRunner = new Runnable() {

        @Override
        public void run() {
            bleBusiness.writeDate("A6270A");
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen; all work runs through BleBusiness and
        // broadcasts.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_device;
    }

    @Override
    public void initView() {
        hideTitle();
        titleTv.setText(R.string.str_ring_recharge_recoder);
        Drawable drawable = getResources().getDrawable(R.drawable.qdt_drop_down_icon);
        //这里一定要调用drawable.setBounds(...)，否则图片不会显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleTv.setCompoundDrawables(null, null, drawable, null);
        titleTv.setTextColor(Color.WHITE);
        rightIb.setVisibility(View.VISIBLE);
        rightIb2.setVisibility(View.VISIBLE);
        tittleRl.setBackgroundColor(Color.TRANSPARENT);
        rightIb.setBackgroundResource(R.drawable.qdt_bell_icon);
        bleBusiness = BleBusiness.getInstance();
        // Shows the stored device id at once, before any device info broadcast replaces it.
        deviceIdTw.setText(getString(R.string.app_name_string) + " " + CommUtils.getDeviceId());

        // These buttons stay disabled until the lift-wrist status broadcast enables them.
        queryText.setEnabled(false);
        softUpdate.setEnabled(false);
        findDevice.setEnabled(false);
        mTopUp.setEnabled(false);
        rightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        rightIb2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If the link is down, the click is undone by unchecking the box, so it never
                // shows a state the device was not told about.
                if (!bleBusiness.isConnect()) {
                    ToastUtils.showToast(DeviceActivity.this, R.string.str_ble_not_conntect);
                    rightIb2.setChecked(false);
                    return;
                }
                // isChecked already holds the state after the click, so it is passed straight to
                // setOnorOff.
                if (rightIb2.isChecked()) {
                    setOnorOff(true);
                } else {
                    setOnorOff(false);
                }
            }
        });
    }

    /***
     * 返回按钮
     */
    @OnClick(R2.id.back_img)
    public void back() {
        this.finish();
    }

    /***
     * 查询交易记录
     */
    @OnClick(R2.id.query_text)
    protected void queryText() {
        // The version check runs before the connection check; any version below 6, including the
        // default 0, is refused.
        if (versionInt < 6) {
            ToastUtils.showToast(this, R.string.str_soft_not_conntect);
            return;
        }
        if (!bleBusiness.isConnect()) {
            ToastUtils.showToast(this, R.string.str_ble_not_conntect);
            return;
        }

        // The dialog stays open until the order-info branch of the receiver calls hideDialog, or
        // until onStop.
        showDialog("交易记录查询中...");
        requestHandler.post(findOrderRunner);
    }

    /***
     * 通知设置
     */
    @OnClick(R2.id.right_ib)
    protected void notifySet() {
        if (!bleBusiness.isConnect()) {
            ToastUtils.showToast(this, R.string.str_ble_not_conntect);
            return;
        }
        Intent intent = new Intent(this, AllNoticActivity.class);
        startActivity(intent);
    }

    /**
     * 圈存
     */
    @OnClick(R2.id.top_up)
    protected void topUp() {
        if (!bleBusiness.isConnect()) {
            ToastUtils.showToast(this, R.string.str_ble_not_conntect);
            return;
        }
        // Top-up needs a card id of 16 or more characters and a balance from 0 up to 99999; the
        // receiver itself accepts up to 100000, so exactly 100000 shows but cannot be topped up.
        if (TextUtils.isEmpty(cardId) || cardId.length() < 16 || amount >= 100000 || amount < 0) {
            ToastUtils.showToast(this, "卡片异常");
            return;
        }
        // This only writes the command; CardTopUpActivity is opened by the receiver's topup.info
        // branch, not here.
        new Thread(topUpRunner).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume either blanks the views or requests device info again, which restarts the
        // receiver's chain of reads.
        if (!bleBusiness.isConnect()) {
            disconnectedFreshView();
        } else {
            new Thread(getDeviceInfoRunner).start();
        }
        //注册蓝牙改变主界面的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.coband.ble.set.time");
        intentFilter.addAction("action.ble.getdeviceinfo");
        intentFilter.addAction("com.coband.ble.lift.wrist_status_r");
        intentFilter.addAction("action.coband.query.info");
        intentFilter.addAction("action.coband.find_watch_succ");
        intentFilter.addAction("action.coband.query.order.info");
        intentFilter.addAction("action.coband.topup.info");
        // From API 33 the receiver is registered as not exported, so other apps' broadcasts do not
        // reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(updateDataReceive, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(updateDataReceive, intentFilter);
        }
    }

    /***
     * 设置抬腕亮屏
     *
     */
    private void setOnorOff(boolean onorOff) {
        // The toast and check state are set before the broadcast, so the toggle changes even
        // though no reply is awaited.
        if (onorOff) {
            ToastUtils.showToast(this, R.string.str_notic_light_on);
            rightIb2.setChecked(true);
        } else {
            ToastUtils.showToast(this, R.string.str_notic_light_off);
            rightIb2.setChecked(false);
        }
        sendBroadcastLBle(onorOff);
    }

    /***
     * 寻找设备
     */
    @OnClick(R2.id.find_device)
    protected void findDevice() {
        if (!bleBusiness.isConnect()) {
            ToastUtils.showToast(this, R.string.str_ble_not_conntect);
            return;
        }
        // The button stays disabled until the find_watch_succ or lift-wrist status broadcast
        // re-enables it, which blocks repeated find commands.
        findDevice.setEnabled(false);
        requestHandler.post(findDeviceRunner);
    }

    /***
     * 解除绑定
     */
    @OnClick(R2.id.title_tv)
    protected void dissConnect() {
        // The flag is flipped on each title tap; the first tap builds and shows the popup, the
        // next dismisses it.
        if (!isShowing) {
            isShowing = true;
            showPopupWindow();
        } else {
            isShowing = false;
            popupWindow.dismiss();
        }

    }

    /***
     * 判断版本更新
     */
    @OnClick(R2.id.soft_update)
    protected void uploadOta() {
        if (!bleBusiness.isConnect()) {
            ToastUtils.showToast(this, R.string.str_ble_not_conntect);
            return;
        }
        // An update is offered only when a link exists and ver_new is greater than versionInt; for
        // example ver_new 7 and versionInt 6 opens the dialog, while equal numbers show the
        // newest-version hint.
        if (TextUtils.isEmpty(downFirmwareUrl) || ver_new <= versionInt) {
            ToastUtils.showToast(this, R.string.str_newest_ver_ble_hint);
            return;
        } else {
            // The dialog is built once and reused, so its size text keeps the fileSize from the
            // first time it was built.
            if (butDialog == null) {
                butDialog = new BaseAlertDialog(this, getString(R.string.str_tip_update_ota), "固件大小为:" + fileSize + "kb", "", "", new BaseAlertDialog.OnSubmitListener() {

                    @Override
                    public void onSubmit() {
                        butDialog.dismiss();
                        ota();

                    }
                }
                        , new BaseAlertDialog.OnCancelListener() {

                    @Override
                    public void onCancel() {
                        butDialog.dismiss();
                    }
                });
            }
            butDialog.show();
        }
    }

    /***
     * 升级
     */
    protected void ota() {
        // Connection and version are checked again because the link may have dropped while the
        // dialog was open.
        if (!bleBusiness.isConnect()) {
            ToastUtils.showToast(this, R.string.str_ble_not_conntect);
            return;
        }
        if (TextUtils.isEmpty(downFirmwareUrl) || ver_new <= versionInt) {
            ToastUtils.showToast(this, R.string.str_newest_ver_ble_hint);
            return;
        } else {
            jumpActivity(downFirmwareUrl);
        }
    }

    /**
     * The parameter hides the field of the same name; the version and date come from ver_new and
     * ver_date.
     */
    private void jumpActivity(String downFirmwareUrl) {
        Intent intent = new Intent();
        intent.setClass(DeviceActivity.this, OTAActivity.class);
        intent.putExtra("downFirmwareUrl", downFirmwareUrl);
        intent.putExtra("version", ver_new);
        intent.putExtra("version_date", ver_date);
        startActivity(intent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The progress dialog is closed but the event still goes to super, so back keeps its usual
        // behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Runs on the set-time broadcast; it reloads the settings and then refreshes the screen as
     * onResume does.
     */
    private void initBleShow() {
        setting = BaseBusiness.getSettingInfo();
        if (!bleBusiness.isConnect()) {
            disconnectedFreshView();
        } else {
            new Thread(getDeviceInfoRunner).start();
        }
    }

    /**
     * Placeholder text and the empty battery icon shown whenever no link exists.
     */
    private void disconnectedFreshView() {
        dianTv.setText("- - - -");
        imgElectricityCount.setImageResource(R.drawable.qdt_electricity_0_4);
        cardYue.setText("- - - -");
        deviceIdTw.setText("- - - -");
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideDialog();
        if (updateDataReceive != null) {
            // Pairs with the registration in onResume, so each resume/stop cycle registers the
            // receiver once and removes it once.
            unregisterReceiver(updateDataReceive);
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            // Dismissing here also runs the dismiss listener, which restores the window alpha.
            popupWindow.dismiss();
        }

    }

    private void showPopupWindow() {
        //获取窗口设置，修改窗口布局
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.qdt_popwin, null);
            Button sureBt = (Button) contentView.findViewById(R.id.sure_bt);
            Button resetBt = (Button) contentView.findViewById(R.id.bt_reset);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sureBt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // With no bound MAC there is nothing to unbind, so the screen closes after the
                    // toast.
                    if (TextUtils.isEmpty(CommUtils.getBindMac())) {
                        ToastUtils.showToast(DeviceActivity.this, R.string.str_ble_not_bind);
                        popupWindow.dismiss();
                        finish();
                    } else {
                        if (bleBusiness.isConnect()) {
                            // Default AsyncTask execute runs tasks one at a time in order, so the
                            // unbind call finishes before the disconnect begins; when offline only
                            // the stored MAC and id are cleared.
                            new UnbindAsyncTask().execute();
                            new DisConnectAsyncTask().execute();
                        } else {
                            CommUtils.putBindMac("");
                            CommUtils.putDeviceId("");
                            popupWindow.dismiss();
                            finish();
                        }

                    }
                }
            });
            resetBt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(CommUtils.getBindMac())) {
                        ToastUtils.showToast(DeviceActivity.this, R.string.str_ble_not_bind);
                        popupWindow.dismiss();
                    } else {
                        if (bleBusiness.isConnect()) {
                            // The reset command is only posted; the screen closes right away
                            // without waiting for any reply.
                            requestHandler.post(resetRunner);
                            popupWindow.dismiss();
                            finish();
                        } else {
                            ToastUtils.showToast(DeviceActivity.this, R.string.str_ble_not_bind);
                            popupWindow.dismiss();
                        }
                    }
                }
            });
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is dimmed to half opacity while the popup shows; the dismiss listener sets it
        // back to full.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);

            }
        });
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(tittleRl, 0, 0);
    }

    private void sendBroadcastLBle(boolean ihLiftWrist) {
        // The lift-wrist state goes out as a boolean extra, while the status broadcast that comes
        // back carries it as the string "1".
        Intent intent = new Intent("com.coband.ble.lift.wrist");
        intent.putExtra("liftStatus", ihLiftWrist);
        sendBroadcast(intent);
    }


    class UnbindAsyncTask extends AsyncTask<ExpandDevice, Void, String> {
        @Override
        protected String doInBackground(ExpandDevice... params) {
            // The result is unused; DisConnectAsyncTask reports the outcome and finishes the
            // screen.
            bleBusiness.unBindDevice();
            return null;
        }
    }

    class DisConnectAsyncTask extends AsyncTask<ExpandDevice, Void, Boolean> {

        @Override
        protected Boolean doInBackground(ExpandDevice... params) {
            // Returns BleBusiness's disconnect result, which onPostExecute checks.
            return bleBusiness.disConnectDevice();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Only a true result clears the stored MAC and device id and closes the screen; a
            // false or null result starts a new disconnect task, and this repeats until one
            // succeeds.
            if (result != null && result == true) {
                CommUtils.putBindMac("");
                CommUtils.putDeviceId("");
                finish();
            } else {
                new DisConnectAsyncTask().execute();
            }

        }
    }

    public void showDialog(String msg) {
        // Passes true to showWaitingDialog for every message; hideDialog closes it through
        // hideWaitingDialog.
        showWaitingDialog(msg, true);
    }

    public void hideDialog() {
        hideWaitingDialog();
    }
}
