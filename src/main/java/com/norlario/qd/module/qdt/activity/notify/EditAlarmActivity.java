/*
 * Edits one alarm passed in through the intent. Two wheels write the chosen hour and minute into
 * the shared times array, and a popup list toggles the seven repeat days held in alarmDateInfos.
 * showTimeTv copies the day flags into repeatChar and writes the day summary into dateTv. The
 * header submit button copies times, repeatChar and the summary into the AlarmInfo, inserts or
 * updates it in the database, and then finishes.
 */
package com.norlario.qd.module.qdt.activity.notify;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adffice.library.dbhelper.DBHelper;
import com.welrator.wheelview.TosAdapterView;
import com.welrator.wheelview.WheelView;
import com.welrator.wheelview.WheelViewCommonAdapter;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.bean.AlarmDateInfo;
import com.norlario.qd.module.qdt.bean.AlarmInfo;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.util.ArrayList;
import java.util.List;

public class EditAlarmActivity extends BaseHeaderActivity {

    @BindView(R2.id.alarm_root)
    protected LinearLayout alarmRoot;

    @BindView(R2.id.dialog_select_time_wheel1)
    protected WheelView wheelView1;

    @BindView(R2.id.dialog_select_time_wheel2)
    protected WheelView wheelView2;

    @BindView(R2.id.dialog_select_time_datas)
    TextView dateTv;

    private List<String> hourList;
    private List<String> minuteList;
    private WheelViewCommonAdapter wheelViewCommonAdapter1;
    private WheelViewCommonAdapter wheelViewCommonAdapter2;

    /**
     * Index 0 holds the hour and index 1 the minute. The wheel listeners rewrite them, and submit
     * joins them back with ':'.
     */
    private String[] times;
    private List<AlarmDateInfo> alarmDateInfos = new ArrayList<>();
    /**
     * Holds one '0' or '1' per day. Index k pairs with list entry 6 - k, so its order is the
     * reverse of alarmDateInfos.
     */
    private char[] repeatChar;
    private AlarmInfo alarm;
    PopupWindow mPopView;
    private AlarmDateAdapter alarmDateAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_alarm;
    }

    @Override
    public void initView() {
        setTitle(R.string.str_setting_alarm);
        rightBaseText.setText(getString(R.string.str_submit_ok));
        rightBaseBtn3.setVisibility(View.VISIBLE);

        hourList = CommUtils.getHour();
        minuteList = CommUtils.getMinute();
        wheelViewCommonAdapter1 = new WheelViewCommonAdapter(this, hourList);
        wheelView1.setAdapter(wheelViewCommonAdapter1);
        wheelView1.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                wheelViewCommonAdapter1.setSelectPosition(position);
                times[0] = hourList.get(position);
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });

        wheelViewCommonAdapter2 = new WheelViewCommonAdapter(this, minuteList);
        wheelView2.setAdapter(wheelViewCommonAdapter2);
        wheelView2.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                wheelViewCommonAdapter2.setSelectPosition(position);
                times[1] = minuteList.get(position);
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {

            }
        });


        // Expects an AlarmInfo under the key "alarm". Its time must split on ':' into at least two
        // parts, and its repeat string must have at least seven characters, or the lines below
        // throw.
        alarm = (AlarmInfo) getIntent().getSerializableExtra("alarm");

        times = alarm.getTime().split(":");
        repeatChar = alarm.getRepeat().toCharArray();

        // Repeat flags are stored in reverse order of the week names
        String[] array = getResources().getStringArray(R.array.week_date_arr);
        // For example, with repeat "1000001", list index 0 takes repeatChar[6] and array[6], and
        // list index 6 takes repeatChar[0] and array[0]. Both ends are checked.
        for (int i = 6; i >= 0; i--) {
            AlarmDateInfo alarmDateInfo = new AlarmDateInfo();
            alarmDateInfo.setChecked(repeatChar[i] == '1');
            alarmDateInfo.setShowDate(array[i]);
            alarmDateInfos.add(alarmDateInfo);
        }

        showTimeTv();

        String h = times[0];
        String m = times[1];
        // indexOf gives -1 when the stored hour is not in hourList, so the wheel falls back to
        // position 0; minutes do the same. times must already be set here, because the wheel
        // listeners write into it.
        int hIndex = hourList.indexOf(h) != -1 ? hourList.indexOf(h) : 0;
        wheelView1.setSelection(hIndex);
        int mIndex = minuteList.indexOf(m) != -1 ? minuteList.indexOf(m) : 0;
        wheelView2.setSelection(mIndex);

    }

    @Override
    protected void initListener() {
        super.initListener();
        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alarm.setRepeat(new String(repeatChar));
                alarm.setShowDate(dateTv.getText().toString().trim());
                alarm.setTime(times[0] + ":" + times[1]);
                // An alarm with no number is new. It gets the count of stored alarms plus one, so
                // three stored rows give "4" and a null result gives "1". Otherwise the row with
                // the matching no is updated.
                if (TextUtils.isEmpty(alarm.getNo())) {
                    List<AlarmInfo> list = DBHelper.getInstance().query(AlarmInfo.class);
                    alarm.setNo((list != null ? 1 + list.size() : 1) + "");
                    DBHelper.getInstance().insert(alarm);
                } else {
                    DBHelper.getInstance().update(alarm, "no = ?", new String[]{alarm.getNo()});
                }
                finish();
            }
        });
    }

    @OnClick(R2.id.select_data_layout)
    public void selectTime() {
        showPopupWindow();
    }

    private void showPopupWindow() {
        // The popup and its holder are built once and then reused, so the adapter keeps working on
        // the same alarmDateInfos objects every time the popup opens.
        if (mPopView == null) {
            View view = getLayoutInflater().inflate(R.layout.qdt_pop_select_weekdata_layout, null);

            new PopViewHolder(view);

            // The final true makes the window focusable. Clicking the row again shows the popup if
            // it is hidden and dismisses it if it is showing.
            mPopView = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mPopView.setOutsideTouchable(true);
            mPopView.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

            mPopView.setBackgroundDrawable(getResources().getDrawable(R.color.aa_black));

        }
        if (mPopView.isShowing()) {
            mPopView.dismiss();
        } else {
            mPopView.showAtLocation(alarmRoot, Gravity.BOTTOM, 0, 0);
        }
    }

    public class PopViewHolder {

        @BindView(R2.id.data_lv)
        ListView dataLv;

        public PopViewHolder(View view) {
            ButterKnife.bind(this, view);

            alarmDateAdapter = new AlarmDateAdapter(EditAlarmActivity.this, alarmDateInfos);
            dataLv.setAdapter(alarmDateAdapter);
            // A tap flips only that day's in-memory flag; repeatChar and dateTv are not updated
            // until confirm.
            dataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    AlarmDateInfo alarmDateInfo = alarmDateInfos.get(position);
                    alarmDateInfo.setChecked(!alarmDateInfo.isChecked());
                    alarmDateAdapter.notifyDataSetChanged();
                }
            });

        }

        @OnClick(R2.id.cancel_tv)
        void cancel() {
            // Cancel only dismisses the popup. Days toggled before it stay toggled in
            // alarmDateInfos and are applied by the next confirm.
            if (mPopView.isShowing()) mPopView.dismiss();
        }

        @OnClick(R2.id.confirm_tv)
        void confirm() {
            showTimeTv();
            if (mPopView.isShowing()) mPopView.dismiss();
        }

    }

    /**
     * Walks the seven list entries, writes each flag into repeatChar[6 - i], and appends each
     * checked day's name followed by two spaces. When all seven days are checked, dateTv shows a
     * fixed every-day label instead. When none are checked, it gets an empty string.
     */
    private void showTimeTv() {
        StringBuilder sDate = new StringBuilder();
        boolean repet = true;

        for (int i = 0; i < 7; i++) {
            AlarmDateInfo alarmDateInfo = alarmDateInfos.get(i);
            repeatChar[6 - i] = alarmDateInfo.isChecked() ? '1' : '0';
            if (alarmDateInfo.isChecked()) {
                sDate.append(alarmDateInfo.getShowDate()).append("  ");
            } else {
                repet = false;
            }
        }
        if (repet) {
            dateTv.setText("每天");
        } else {
            dateTv.setText(sDate.toString());
        }
    }

}
