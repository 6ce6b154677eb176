/*
 * Shows three alarms stored in the local database, each with its time, repeat days and an on/off
 * switch, and broadcasts alarm changes. initView loads the alarms, seeding three defaults when the
 * table is empty, and onResume reloads them when the edit screen returns. An alarm's list index
 * matches its row, 1 to 3. position remembers which row was sent to EditAlarmActivity, so only
 * that alarm is broadcast again when the screen refreshes.
 */
package com.norlario.qd.module.qdt.activity.notify;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adffice.library.dbhelper.DBHelper;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.bean.AlarmInfo;
import com.norlario.qd.module.qdt.business.BleBusiness;
import com.norlario.qd.module.qdt.customview.SwitchView;

import java.util.ArrayList;
import java.util.List;

public class AlarmClockOnOffActivity extends BaseHeaderActivity{
    protected @BindView(R.id.alarm_notice_time1)
    TextView timeTv1;
    protected @BindView(R.id.alarm_notice_time2)
    TextView timeTv2;
    protected @BindView(R.id.alarm_notice_time3)
    TextView timeTv3;
    protected @BindView(R.id.alarm_notice_week1)
    TextView weekTv1;
    protected @BindView(R.id.alarm_notice_week2)
    TextView weekTv2;
    protected @BindView(R.id.alarm_notice_week3)
    TextView weekTv3;
    protected @BindView(R.id.switchview1)
    SwitchView switchView1;
    protected @BindView(R.id.switchview2)
    SwitchView switchView2;
    protected @BindView(R.id.switchview3)
    SwitchView switchView3;

    private BleBusiness bleBusiness;
    /**
     * Alarm rows in display order. Indexes 0 to 2 feed rows 1 to 3 and the three switches, so at
     * least three entries must exist before any row or switch is used.
     */
    private List<AlarmInfo> alarmInfos=new ArrayList<>();
    /**
     * Index of the row opened for editing, or -1 when none is pending. initAlarmItemView resets it
     * after broadcasting that alarm again.
     */
    private int position = -1;
    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_alarm_clock_notice;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each switch is set opened or closed only after changeAlarmState returns true.
        switchView1.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                if (changeAlarmState(true,alarmInfos.get(0)))
                    switchView1.setOpened(true);
            }

            @Override
            public void toggleToOff(View view) {
                if (changeAlarmState(false,alarmInfos.get(0)))
                    switchView1.setOpened(false);
            }
        });
        switchView2.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                if (changeAlarmState(true,alarmInfos.get(1)))
                    switchView2.setOpened(true);
            }

            @Override
            public void toggleToOff(View view) {
                if (changeAlarmState(false,alarmInfos.get(1)))
                    switchView2.setOpened(false);
            }
        });
        switchView3.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                if (changeAlarmState(true,alarmInfos.get(2)))
                    switchView3.setOpened(true);
            }

            @Override
            public void toggleToOff(View view) {
                if (changeAlarmState(false,alarmInfos.get(2)))
                    switchView3.setOpened(false);
            }
        });
    }

    private void goModify(int position) {
        // Saved so onResume can tell which alarm came back edited and send it out once.
        this.position = position;
        Intent intent = new Intent(this, EditAlarmActivity.class);
        intent.putExtra("alarm", alarmInfos.get(position));
        startActivity(intent);
    }

    @OnClick(R.id.ll1)
    void firstModify() {
        goModify(0);
    }

    @OnClick(R.id.ll2)
    void secondModify() {
        goModify(1);
    }

    @OnClick(R.id.ll3)
    void thirdModify() {
        goModify(2);
    }

    @Override
    public void initView() {
        setTitle(R.string.str_notic_alarm);
        rightBaseBtn3.setVisibility(View.GONE);
        bleBusiness = BleBusiness.getInstance();
        alarmInfos.clear();
        alarmInfos.addAll(DBHelper.getInstance().query(AlarmInfo.class));
        // An empty table gets three default alarms at 00:00 whose repeat string ends in 0, so they
        // start switched off.
        if(alarmInfos == null || alarmInfos.size() == 0){//设置3个默认闹钟
            for(int i=0;i<3;i++){
                AlarmInfo newShowAlarm=new AlarmInfo(i,""+(i+1),"00:00","11111110","每天");
                //保存
                DBHelper.getInstance().insert(newShowAlarm);
                alarmInfos.add(newShowAlarm);
            }
        }
        // Passing true sets each switch from the stored on/off flag. onResume passes false, so it
        // never changes the switches.
        for(int i=0;i<3;i++){
            AlarmInfo itemInfo=alarmInfos.get(i);
            initAlarmItemView(itemInfo,i+1,true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads after returning from EditAlarmActivity so edited times and days show, leaving
        // the switches as they are.
        list = DBHelper.getInstance().query(AlarmInfo.class);
        Log. e("list", "result query is : " + list.toString());

        alarmInfos.clear();
        if(list != null || list.size() > 0){
            alarmInfos.addAll(list);
            for(int i=0;i<alarmInfos.size();i++){
                AlarmInfo itemInfo=alarmInfos.get(i);
                initAlarmItemView(itemInfo,i+1,false);
            }
        }
    }

    private AlarmInfo getAlarmInfoBySp(String[] s, String string) {
        AlarmInfo alarmInfo = new AlarmInfo();
        alarmInfo.setTime(s[0]);
        alarmInfo.setRepeat(s[1]);
        alarmInfo.setNo(string);
        if(s[1].startsWith("1111111")){
            alarmInfo.setShowDate("每天");
        }else{
            char[] charArray=s[1].toCharArray();
            StringBuffer stringBuffer=new StringBuffer();
            stringBuffer.append("");
            if(charArray[6]=='1'){
                stringBuffer.append(getString(R.string.str_alarm_clock_set_mon));
                stringBuffer.append("  ");//空格
            }
            if(charArray[5]=='1'){
                stringBuffer.append(getString(R.string.str_alarm_clock_set_tue));
                stringBuffer.append("  ");
            }
            if(charArray[4]=='1'){
                stringBuffer.append(getString(R.string.str_alarm_clock_set_wed));
                stringBuffer.append("  ");
            }
            if(charArray[3]=='1'){
                stringBuffer.append(getString(R.string.str_alarm_clock_set_thu));
                stringBuffer.append("  ");
            }
            if(charArray[2]=='1'){
                stringBuffer.append(getString(R.string.str_alarm_clock_set_fri));
                stringBuffer.append("  ");
            }
            if(charArray[1]=='1'){
                stringBuffer.append(getString(R.string.str_alarm_clock_set_sat));
                stringBuffer.append("  ");
            }
            if(charArray[0]=='1'){
                stringBuffer.append(getString(R.string.str_alarm_clock_set_sun));
            }
            alarmInfo.setShowDate(stringBuffer.toString());
        }
        return alarmInfo;
    }

    protected boolean changeAlarmState(boolean opened, AlarmInfo alarmInfo) {
        // Without a connection reported by bleBusiness, nothing is saved or sent, and false tells
        // the caller to leave the switch alone.
        if (!bleBusiness.isConnect()){
            ToastUtils.showToast(this, R.string.str_ble_not_conntect);
            return false;
        }
        // The character at index 7 of the repeat string is the on/off flag. Opening an alarm at
        // 07:30 with repeat 11111110 stores 11111111 and broadcasts content 07:30,11111111.
        char[] charArray=alarmInfo.getRepeat().toCharArray();
        if(opened){
            charArray[7]='1';
        }else{
            charArray[7]='0';
        }
        alarmInfo.setRepeat(new String(charArray));
        // Rows are matched by their no value, so every row sharing that no is updated.
        DBHelper.getInstance().update(alarmInfo, "no = ?", new String[]{alarmInfo.getNo()});
        setAlarm(alarmInfo.getNo(),alarmInfo.getTime()+","+alarmInfo.getRepeat());
        return true;
    }

    protected void setAlarm(String no, String s) {
        // The id extra carries the alarm's no, and content is the time and repeat string joined by
        // a comma.
        Intent intent=new Intent("com.coband.ble.set.alarm");
        intent.putExtra("id",no);
        intent.putExtra("content",s);
        sendBroadcast(intent);
    }

    /**
     * itemType is the 1-based row. A value outside 1 to 3 changes no view but still takes part in
     * the position check below.
     */
    private void initAlarmItemView(AlarmInfo alarmInfo,int itemType,boolean isOpened) {
        switch (itemType) {
            case 1:
                timeTv1.setText(alarmInfo.getTime());
                weekTv1.setText(alarmInfo.getShowDate());
                if(isOpened)
                    switchView1.setOpened("1".equals(alarmInfo.getRepeat().substring(7)));
                break;
            case 2:
                timeTv2.setText(alarmInfo.getTime());
                weekTv2.setText(alarmInfo.getShowDate());
                if(isOpened)
                    switchView2.setOpened("1".equals(alarmInfo.getRepeat().substring(7)));
                break;
            case 3:
                timeTv3.setText(alarmInfo.getTime());
                weekTv3.setText(alarmInfo.getShowDate());
                if(isOpened)
                    switchView3.setOpened("1".equals(alarmInfo.getRepeat().substring(7)));
                break;
        }
        // Only the row matching position is broadcast again, and only once, because position then
        // returns to -1 and later refreshes send nothing.
        if(position == itemType - 1){
            setAlarm(alarmInfo.getNo(),alarmInfo.getTime()+","+alarmInfo.getRepeat());
            position = -1;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Latest query result from onResume, whose entries are then added to alarmInfos.
     */
    List<AlarmInfo> list;
}
