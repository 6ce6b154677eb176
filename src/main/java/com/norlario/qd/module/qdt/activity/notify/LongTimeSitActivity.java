/*
 * Shows and edits the long-sitting reminder: an on/off switch plus begin, end and interval times.
 * All of these are read from and written back to the SettingInfo through BaseBusiness. Each change
 * is saved and then announced with a broadcast. The switch only takes effect while BLE is
 * connected. Time edits are saved in every case but are broadcast only while the reminder is on.
 */
package com.norlario.qd.module.qdt.activity.notify;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.SettingInfo;
import com.norlario.qd.core.business.BaseBusiness;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.business.BleBusiness;
import com.norlario.qd.module.qdt.customview.SwitchView;
import com.norlario.qd.module.qdt.dialog.BasePopupWindow;
import com.norlario.qd.module.qdt.dialog.SelectTimeForLongSitDialog;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.util.List;

public class LongTimeSitActivity extends BaseHeaderActivity {

    @BindView(R2.id.aidu_long_time_sit_btn)
    protected SwitchView longTimeSitBtn;

    @BindView(R2.id.aidu_long_time_sit_begin)
    protected TextView benginTimeTV;

    @BindView(R2.id.aidu_long_time_sit_end)
    protected TextView endTimeTV;

    @BindView(R2.id.aidu_long_time_sit_interval)
    protected TextView intervalTV;

    @BindView(R2.id.main)
    protected View view;
    private BleBusiness bleBusiness;
    /**
     * Loaded in initView. Every handler changes this object and then saves it with
     * updateSettingInfo.
     */
    protected SettingInfo setting;

    private List<String> hourList;
    private List<String> minuteList;
    /**
     * minuteLists feeds the interval picker, while hourList and minuteList feed the begin and end
     * pickers.
     */
    private List<String> minuteLists;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_long_time_sit;
    }

    @Override
    public void initView() {
        setTitle(R.string.str_notic_longsit);

        setting = BaseBusiness.getSettingInfo();
        bleBusiness = BleBusiness.getInstance();

        longTimeSitBtn.toggleSwitch(setting.isLongTimeSit());
        benginTimeTV.setText(setting.getBeginTime());
        endTimeTV.setText(setting.getEndTime());
        intervalTV.setText(setting.getTimeSpace());

        hourList = CommUtils.getHour();
        minuteList = CommUtils.getMinute();
        minuteLists = CommUtils.getMinutes();
    }

    @Override
    protected void initListener() {
        super.initListener();
        longTimeSitBtn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                setOnorOff(true);
            }

            @Override
            public void toggleToOff(View view) {
                setOnorOff(false);
            }
        });
    }

    /**
     * With no BLE connection, it shows a toast and returns before touching the setting, so nothing
     * is saved or broadcast. When connected, it sets the switch, stores the flag and always sends
     * the broadcast, because the flag itself is what changed.
     */
    private void setOnorOff(boolean statu) {
        if (!bleBusiness.isConnect()) {
            ToastUtils.showToast(this, R.string.str_ble_not_conntect);
            return;
        }
        longTimeSitBtn.toggleSwitch(statu);
        setting.setLongTimeSit(statu);
        BaseBusiness.updateSettingInfo(setting);
        sendBroadcastUpdate4Ble();
    }

    @OnClick(R2.id.aidu_long_time_sit_bengin_div)
    protected void beginTime() {
        // The current text, for example "09:30", splits into {"09", "30"}, and these values
        // preselect the picker.
        String[] time = benginTimeTV.getText().toString().trim().split(":");
        BasePopupWindow dialog = new SelectTimeForLongSitDialog(this, hourList, minuteList, time, new BasePopupWindow.onSubmitListener() {
            @Override
            public void onSubmit(String date) {
                benginTimeTV.setText(date);
                benginTimeTV.setText(date);
                setting.setBeginTime(date);
                BaseBusiness.updateSettingInfo(setting);
                // The new time is saved either way but is sent on only while the reminder is
                // enabled.
                if (setting.isLongTimeSit()) {
                    sendBroadcastUpdate4Ble();
                }
            }
        });
        dialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R2.id.aidu_long_time_sit_end_div)
    protected void endTime() {
        String[] time = endTimeTV.getText().toString().trim().split(":");
        BasePopupWindow dialog = new SelectTimeForLongSitDialog(this, hourList, minuteList, time, new BasePopupWindow.onSubmitListener() {
            @Override
            public void onSubmit(String date) {
                endTimeTV.setText(date);
                setting.setEndTime(date);
                BaseBusiness.updateSettingInfo(setting);
                if (setting.isLongTimeSit()) {
                    sendBroadcastUpdate4Ble();
                }
            }
        });
        dialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R2.id.aidu_long_time_sit_interval_div)
    protected void intervalTime() {
        String[] time = intervalTV.getText().toString().trim().split(":");
        // Unlike the begin and end pickers, no hour list is passed here; only minuteLists is
        // offered.
        BasePopupWindow dialog = new SelectTimeForLongSitDialog(this, null, minuteLists, time, new BasePopupWindow.onSubmitListener() {
            @Override
            public void onSubmit(String date) {
                intervalTV.setText(date);
                setting.setTimeSpace(date);
                BaseBusiness.updateSettingInfo(setting);
                if (setting.isLongTimeSit()) {
                    sendBroadcastUpdate4Ble();
                }
            }
        });
        dialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The intent carries only its action and no extras. The values it refers to are the ones saved
     * just before each call.
     */
    private void sendBroadcastUpdate4Ble() {
        sendBroadcast(new Intent("action.coband.send.longtimeSitSet"));
    }

}
