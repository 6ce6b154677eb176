/*
 * Keeps the band's notification, anti-lost, long-sit and alarm switches in step with the stored
 * settings and a connected band. Command strings go to the band through BleBusiness.writeDate.
 * Replies come back as broadcasts to one receiver, which refreshes the views and posts the next
 * runnable on requestHandler. Syncing therefore runs as a chain: notify state, then long-sit, then
 * anti-lost, then alarms one at a time. The isAuto flag lets the chain's write steps continue only
 * while the user has not toggled a switch or opened a sub-screen since the last onResume, and
 * isNew decides whether the long-sit step reads or writes. Switch changes are saved through
 * BaseBusiness and announced with broadcasts.
 */
package com.norlario.qd.module.qdt.activity.notify;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adffice.library.dbhelper.DBHelper;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.SettingInfo;
import com.norlario.qd.core.business.BaseBusiness;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.bean.AlarmInfo;
import com.norlario.qd.module.qdt.business.BleBusiness;
import com.norlario.qd.module.qdt.customview.SwitchView;
import com.norlario.qd.module.qdt.utils.ByteUtil;
import com.norlario.qd.module.qdt.utils.CommUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class AllNoticActivity extends BaseHeaderActivity {

    // 开关类型
    private static final int TYPE_ANTI_LOST = 0;
    private static final int TYPE_CALL = 1;
    private static final int TYPE_SMS = 2;
    private static final int TYPE_WX = 3;
    private static final int TYPE_QQ = 4;

    // 权限请求码
    private static final int PER_SMS = 5;
    /**
     * Request codes passed to ActivityCompat.requestPermissions and matched again in
     * onRequestPermissionsResult to tell the SMS grant from the contacts grant.
     */
    private static final int PER_CONTENTS = 6;

    @BindView(R.id.aidu_notic_call_toogle_btn)
    protected SwitchView callToogleBtn;  // 来电开关
    @BindView(R.id.aidu_notic_sms_toogle_btn)
    protected SwitchView smsToogleBtn;  // 短信开关
    @BindView(R.id.aidu_notic_wx_toogle_btn)
    protected SwitchView wxToogleBtn; // 微信开关
    @BindView(R.id.aidu_notic_qq_toogle_btn)
    protected SwitchView qqToogleBtn; // qq开关
    @BindView(R.id.aidu_prevent_loss_toogle_btn)
    protected SwitchView prevebtLossSw; // 防丢开关

    @BindView(R.id.long_time_off_tv)
    protected TextView longTimeTv;
    @BindView(R.id.left_alarm_off_tv)
    protected TextView leftAlarmOffTv;


    /**
     * Working copy of the stored settings. It is reloaded from BaseBusiness in initView, onResume,
     * every broadcast and freshView, so values saved elsewhere are picked up before this copy is
     * changed and saved.
     */
    protected SettingInfo setting;

    private BleBusiness bleBusiness;

    private IntentFilter filter;

    /**
     * Set only in onRequestPermissionsResult when READ_SMS or READ_CONTACTS is granted, and never
     * cleared while the activity lives.
     */
    private boolean IS_READ_SMS = false;
    private boolean IS_READ_CONTENT = false;

    /**
     * True until the default_cmd broadcast arrives. While true, a notify-state reply is followed
     * by reading long-sit from the band; afterwards, by writing it from local settings.
     */
    private boolean isNew = true;

    /**
     * Gates the write steps of the automatic chain in the receiver. onResume sets it, and
     * toggleOnOrOff, longSit and alarmClock clear it, so the chain stops once the user acts.
     */
    private boolean isAuto = true;

    @Override
    protected int initLayout() {
        return R.layout.qdt_fragment_all_notic;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // setting must be loaded before the switch listeners and the labels below read it.
        setting = BaseBusiness.getSettingInfo();
        bleBusiness = BleBusiness.getInstance();
        setTitle(R.string.str_notic_function);
        filter = new IntentFilter();
        filter.addAction("com.coband.ble.nodle.set");    // 推送设置
        filter.addAction("action.coband.get.ble.longtimeSitSet");
        filter.addAction("action.coband.set.ble.longtimeSitSet");
        filter.addAction("action.coband.anti_lost_set_succ");
        filter.addAction("com.coband.ble.get.seting.alarm");
        filter.addAction("action.coband.set.anlilossSet");
        filter.addAction("action.coband.default_cmd");
        // Registered before the first command is posted so its reply is not missed; onDestroy
        // unregisters it.
        registerReceiver(receiver, filter);
        requestHandler.post(getNotifyRunner);

        callToogleBtn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                // hasReadPermission starts a READ_CONTACTS request when needed but returns true in
                // both branches, so the switch is applied at once.
                if (hasReadPermission() || IS_READ_CONTENT) {
                    toggleOnOrOff(TYPE_CALL, true);
                }
            }

            @Override
            public void toggleToOff(View view) {
                toggleOnOrOff(TYPE_CALL, false);
            }
        });

        smsToogleBtn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                // Same pattern for READ_SMS through hasPermission; toggleOnOrOff still checks
                // notification access through canSet.
                if (hasPermission() || IS_READ_SMS) {
                    toggleOnOrOff(TYPE_SMS, true);
                }
            }

            @Override
            public void toggleToOff(View view) {
                toggleOnOrOff(TYPE_SMS, false);
            }
        });
        wxToogleBtn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                toggleOnOrOff(TYPE_WX, true);
            }

            @Override
            public void toggleToOff(View view) {
                toggleOnOrOff(TYPE_WX, false);
            }
        });
        qqToogleBtn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                toggleOnOrOff(TYPE_QQ, true);

            }

            @Override
            public void toggleToOff(View view) {
                toggleOnOrOff(TYPE_QQ, false);

            }
        });
        prevebtLossSw.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                toggleOnOrOff(TYPE_ANTI_LOST, true);
            }

            @Override
            public void toggleToOff(View view) {
                toggleOnOrOff(TYPE_ANTI_LOST, false);
            }
        });

        // 开启 means on and 关闭 means off, as on the alarm label.
        longTimeTv.setText(setting.isLongTimeSit() ? "开启" : "关闭");

        recoverStatus(setting.isAnliLoss(), prevebtLossSw);

        freshAlarm();
        freshView();
    }


    /**
     * First command of the read chain; its reply, com.coband.ble.nodle.set, leads the receiver to
     * the long-sit step.
     */
    private Runnable getNotifyRunner = new Runnable() {
        @Override
        public void run() {
            bleBusiness.writeDate("A62755");
        }
    };


    // 久坐提醒设置
    private Runnable setLongSitRunner = new Runnable() {
        @Override
        public void run() {
            // The interval is split into a low and a high byte, each written as two hex
            // characters. For example, "90" gives low 0x5a ("5a") and high 0.
            int times = Integer.parseInt(setting.getTimeSpace());
            String tim = ByteUtil.appendLengthForMessage(Integer.toHexString(times & 0xFF), 2);                                           // 时间间隔低字节
            String timLeft = ByteUtil.appendLengthForMessage(Integer.toHexString((times >> 8) & 0xFF), 2);                               // 时间间隔高字节
            // Repeat byte: all eight bits set, with the lowest bit cleared when long-sit is off,
            // giving 0xff for on and 0xfe for off.
            char[] setRepet = "11111111".toCharArray();
            if (!setting.isLongTimeSit()) {
                setRepet[7] = '0';
            }
            String pickOn = ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(String.valueOf(setRepet), 2)), 2);
            String beginTime[] = setting.getBeginTime().split(":");
            // An hour above 23 or a minute above 59 is replaced with "00:00" in the in-memory
            // setting before encoding, so the band never receives such a time.
            if (Integer.parseInt(beginTime[0]) > 23 || Integer.parseInt(beginTime[1]) > 59) {
                setting.setBeginTime("00:00");
                beginTime = setting.getBeginTime().split(":");
            }
            String startHour = ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(beginTime[0])), 2);               // 开始时间
            String startMinute = ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(beginTime[1])), 2);
            String endTime[] = setting.getEndTime().split(":");
            if (Integer.parseInt(endTime[0]) > 23 || Integer.parseInt(endTime[1]) > 59) {
                setting.setEndTime("00:00");
                endTime = setting.getEndTime().split(":");
            }
            String endHour = ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(endTime[0])), 2);                       // 结束时间
            String endMinute = ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(endTime[1])), 2);
            // Fields after the fixed prefix: interval low, interval high, repeat, start hour,
            // start minute, end hour, end minute. The reply action.coband.set.ble.longtimeSitSet
            // moves the chain on to the anti-lost step.
            bleBusiness.writeDate("A62708" + tim + timLeft + pickOn + startHour + startMinute + endHour + endMinute);
        }
    };

    private Runnable setAntiLostRunner = new Runnable() {
        @Override
        public void run() {
            // Hands the anti-lost send to whatever handles this broadcast. Its success broadcast,
            // action.coband.anti_lost_set_succ, starts the alarm writes.
            sendAnlilossBlesendBroadcast("action.coband.send.anlilossSet");
        }
    };

    /**
     * Position in alarmInfos of the next alarm to send. It persists across posts of setAlarmRunner
     * and across rounds.
     */
    private int index;
    private List<AlarmInfo> alarmInfos;
    // 每次发送一条闹钟设置
    private Runnable setAlarmRunner = new Runnable() {
        @Override
        public void run() {
            // Each post sends at most one alarm and advances index. A post that finds index at the
            // list size sends nothing and resets index to 0 for the next round.
            if (index < alarmInfos.size()) {
                String date[] = alarmInfos.get(index).getTime().split(":");
                // A bad time is reset and also saved back to the database row whose no equals the
                // 1-based position.
                if (Integer.parseInt(date[0]) > 23 || Integer.parseInt(date[1]) > 59) {
                    alarmInfos.get(index).setTime("00:00");
                    DBHelper.getInstance().update(alarmInfos.get(index), "no = ?", new String[]{index + 1 + ""});
                }
                // Alarms are numbered from 1, so index 0 is sent as "1".
                setAlarm(index + 1 + "", alarmInfos.get(index).getTime() + "," + alarmInfos.get(index).getRepeat());
                index++;
            } else {
                index = 0;
            }
        }
    };

    private Runnable longTimeSetRunner = new Runnable() {
        @Override
        public void run() {
            // Long-sit read, used while isNew is true. Its reply,
            // action.coband.get.ble.longtimeSitSet, refreshes the label and moves on to reading
            // alarms.
            bleBusiness.writeDate("A62758");
        }
    };

    private Runnable getAlarmRunner = new Runnable() {
        @Override
        public void run() {
            bleBusiness.writeDate("A62753");  // 获取闹钟设置
        }
    };

    private Runnable anlilossRunner = new Runnable() {
        @Override
        public void run() {
            // Last read of the chain; the reply action.coband.set.anlilossSet sets the anti-lost
            // switch.
            bleBusiness.writeDate("A62759");
        }
    };


    /**
     * Encodes one alarm given as "HH:mm,bits". For example, "07:30,10000001" gives hour 7, minute
     * 30 (0x1e) and repeat 129 (0x81), each padded to two hex characters. The repeat part is
     * parsed base 2, so it may contain only 0 and 1. The command is a fixed prefix, "0", the alarm
     * number, hour, minute, repeat and "00".
     */
    private void setAlarm(String index, String alarmTime) {
        String trustRepet[] = alarmTime.split(",");
        String trust[] = trustRepet[0].split(":");
        String pickOn = ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(trustRepet[1], 2)), 2);     //重复日期
        String trustReal = ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(trust[0])), 2);                        //小时
        String trustMinu = ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(trust[1])), 2);                        //分钟
        bleBusiness.writeDate("A627030" + index + trustReal + trustMinu + pickOn + "00");

    }

    /**
     * Packs the four notification flags into one byte, where array index 7 is bit 0: SMS is bit 0,
     * call bit 1, QQ bit 3 and WeChat bit 4. With all four on, "00011011" is 27, sent as "1b"
     * after the prefix and "01" and followed by 22 characters of padding. The switches and the
     * alarm label are then redrawn.
     */
    private void refreshDefault(SettingInfo setting) {
        char[] setRepet = "00000000".toCharArray();
        if (setting.isReceiveSms())           // 短信
            setRepet[7] = '1';
        if (setting.isReceiveCall())         //电话
            setRepet[6] = '1';
        if (setting.isReceiveQq())          //qq
            setRepet[4] = '1';
        if (setting.isReceiveWebChat())   //微信
            setRepet[3] = '1';
        String cmdOne = ByteUtil.appendLengthForMessage(Integer.toHexString(Integer.parseInt(String.valueOf(setRepet), 2)), 2);
        bleBusiness.writeDate("A62705" + "01" + cmdOne + CommUtils.getZeroizeStringByLength(11 * 2));
        recoverStatus(setting.isAnliLoss(), prevebtLossSw);
        freshView();
        freshAlarm();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            setting = BaseBusiness.getSettingInfo();
            // Notify-state reply: the switches are redrawn, then the long-sit step is posted. It
            // reads while isNew is true and writes once default_cmd has been seen.
            if (action.equals("com.coband.ble.nodle.set")) {
                freshView();
                if (isAuto) {
                    if (isNew) {
                        requestHandler.post(longTimeSetRunner);
                    } else {
                        requestHandler.post(setLongSitRunner);
                    }
                }
            } else if (action.equals("action.coband.anti_lost_set_succ")) {
                if (isAuto) {
                    alarmInfos = DBHelper.getInstance().query(AlarmInfo.class);
                    if (alarmInfos != null && alarmInfos.size() > 0) {
                        requestHandler.post(setAlarmRunner);
                    }
                }
            } else if (action.equals("action.coband.set.ble.longtimeSitSet")) {
                if (isAuto) requestHandler.post(setAntiLostRunner);
            } else if (action.equals("action.coband.get.ble.longtimeSitSet")) {
                // The read replies continue the chain without checking isAuto: long-sit, then
                // alarms, then anti-lost.
                longTimeTv.setText(setting.isLongTimeSit() ? "开启" : "关闭");
                requestHandler.post(getAlarmRunner);
            } else if (action.equals("com.coband.ble.get.seting.alarm")) {
                freshAlarm();
                requestHandler.post(anlilossRunner);
            } else if (action.equals("action.coband.set.anlilossSet")) {
                recoverStatus(setting.isAnliLoss(), prevebtLossSw);
            } else if (action.equals("action.coband.default_cmd")) {
                // Clearing isNew turns every later long-sit step from a read into a write.
                isNew = false;
                refreshDefault(setting);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a sub-screen re-enables the automatic chain and reloads the values that
        // screen may have changed.
        isAuto = true;
        setting = BaseBusiness.getSettingInfo();
        longTimeTv.setText(setting.isLongTimeSit() ? "开启" : "关闭");
        freshAlarm();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }


    @OnClick(R.id.aidu_long_time_sit_div)
    protected void longSit() {
        // Stops the automatic chain while the user edits long-sit; onResume restarts it.
        isAuto = false;
        startActivity(new Intent(this, LongTimeSitActivity.class));

    }

    private void freshView() {
        setting = BaseBusiness.getSettingInfo();
        Log.e("data", "setting is : " + setting.toString());
        // SMS stays on only with the permission (or a recorded grant) and notification access.
        // hasPermission may show the permission dialog as a side effect of this check.
        if (!((hasPermission() || IS_READ_SMS) && isEnabled())) {
            setting.setReceiveSms(false);   // 短信
        }

        // Without notification access, WeChat and QQ forwarding are turned off, announced and
        // saved. The SMS change above is saved by this same updateSettingInfo call.
        if (!hasPermission() || !isEnabled()) {
            setting.setReceiveWebChat(false);   // 微信
            setting.setReceiveQq(false);    // qq
            sendAnlilossBlesendBroadcast("action.notify.setting");   //微信 Qq
            BaseBusiness.updateSettingInfo(setting);
        }
        recoverStatus(setting.isReceiveCall(), callToogleBtn);
        recoverStatus(setting.isReceiveSms(), smsToogleBtn);
        recoverStatus(setting.isReceiveWebChat(), wxToogleBtn);
        recoverStatus(setting.isReceiveQq(), qqToogleBtn);

    }

    // 刷新闹钟列表
    private void freshAlarm() {
        // The label shows on if any stored alarm's repeat string, from its eighth character on,
        // equals exactly "1"; an empty or null list shows off. The local alarmInfos here is
        // separate from the field used by setAlarmRunner.
        boolean isOpen = false;
        List<AlarmInfo> alarmInfos = DBHelper.getInstance().query(AlarmInfo.class);
        if (alarmInfos != null && alarmInfos.size() > 0) {
            for (AlarmInfo info : alarmInfos) {
                if ("1".equals(info.getRepeat().substring(7))) {
                    isOpen = true;
                    break;
                }
            }
        }
        leftAlarmOffTv.setText(isOpen ? "开启" : "关闭");
    }

    @OnClick(R.id.aidu_alarm_clock_div)
    protected void alarmClock() {
        isAuto = false;
        startActivity(new Intent(this, AlarmClockOnOffActivity.class));
    }

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }


    @OnClick(R.id.tv_set_service)
    protected void setAccessService() {
        // Opens the system accessibility settings screen.
        startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
    }


    /**
     * Sends a broadcast carrying only the given action, with no extras.
     */
    protected void sendAnlilossBlesendBroadcast(String msg) {
        sendBroadcast(new Intent(msg));
    }

    protected void recoverStatus(boolean isOpen, SwitchView switchView) {
        switchView.setOpened(isOpen);
    }


    /**
     * When the band is not connected, only a toast is shown and nothing is changed or saved.
     * Otherwise isAuto is cleared, then the in-memory setting and its switch are updated, saved
     * through BaseBusiness and announced with action.notify.setting
     * (action.coband.send.anlilossSet for anti-lost). SMS, WeChat and QQ also pass through canSet.
     */
    protected void toggleOnOrOff(int type, boolean opened) {
        if (!bleBusiness.isConnect()) {
            ToastUtils.showToast(this, R.string.str_ble_not_conntect);
            return;
        }
        isAuto = false;
        switch (type) {
            //防丢器
            case TYPE_ANTI_LOST:
                setting.setAnliLoss(opened);
                recoverStatus(setting.isAnliLoss(), prevebtLossSw);

                BaseBusiness.updateSettingInfo(setting);
                sendAnlilossBlesendBroadcast("action.coband.send.anlilossSet");
                break;
            case TYPE_CALL:
                setting.setReceiveCall(opened);
                recoverStatus(setting.isReceiveCall(), callToogleBtn);
                BaseBusiness.updateSettingInfo(setting);
                sendAnlilossBlesendBroadcast("action.notify.setting");
                break;
            case TYPE_SMS:
                LogUtils.e("2" + isEnabled());
                if (canSet(TYPE_SMS)) {
                    setting.setReceiveSms(opened);
                    recoverStatus(setting.isReceiveSms(), smsToogleBtn);
                    BaseBusiness.updateSettingInfo(setting);
                    sendAnlilossBlesendBroadcast("action.notify.setting");
                }
                break;
            case TYPE_WX:
                if (canSet(TYPE_WX)) {
                    LogUtils.e("3" + isEnabled());
                    setting.setReceiveWebChat(opened);
                    recoverStatus(setting.isReceiveWebChat(), wxToogleBtn);
                    BaseBusiness.updateSettingInfo(setting);
                    sendAnlilossBlesendBroadcast("action.notify.setting");
                }
                break;
            case TYPE_QQ:
                if (canSet(TYPE_QQ)) {
                    LogUtils.e("4" + isEnabled());
                    setting.setReceiveQq(opened);
                    recoverStatus(setting.isReceiveQq(), qqToogleBtn);
                    BaseBusiness.updateSettingInfo(setting);
                    sendAnlilossBlesendBroadcast("action.notify.setting");
                }
                break;
        }
    }

    /**
     * Without notification access, forces the given switch off, opens the notification-listener
     * settings screen and returns false. Any type other than SMS, WeChat or QQ only opens the
     * settings screen.
     */
    private boolean canSet(int type) {
        if (!isEnabled()) {
            switch (type) {
                case TYPE_SMS:
                    recoverStatus(false, smsToogleBtn);
                    break;
                case TYPE_WX:
                    recoverStatus(false, wxToogleBtn);
                    break;
                case TYPE_QQ:
                    recoverStatus(false, qqToogleBtn);
                    break;
            }
            startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // The arrays are empty when the permission request is interrupted; no flag changes then.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }

        switch (requestCode) {
            case PER_SMS:
                if (permissions[0].equals(Manifest.permission.READ_SMS)
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    IS_READ_SMS = true;
                }
                break;
            case PER_CONTENTS:
                if (permissions[0].equals(Manifest.permission.READ_CONTACTS)
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    IS_READ_CONTENT = true;
                }

                break;
        }

    }

    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    /**
     * Reads the secure setting that lists enabled notification listeners as colon-separated
     * flattened component names. Returns true if any entry belongs to this app's package; a null
     * or empty value, or entries that cannot be parsed, count as not enabled.
     */
    private boolean isEnabled() {
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(), ENABLED_NOTIFICATION_LISTENERS);

        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * If READ_CONTACTS is missing, starts a request with PER_CONTENTS. It returns true either way,
     * and a later grant is recorded in IS_READ_CONTENT.
     */
    private boolean hasReadPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    PER_CONTENTS
            );
        }
        return true;
    }

    /**
     * If READ_SMS is missing, starts a request with PER_SMS. It returns true either way, and a
     * later grant is recorded in IS_READ_SMS.
     */
    private boolean hasPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_SMS},
                    PER_SMS
            );
        }
        return true;
    }


}
