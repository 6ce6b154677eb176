/*
 * A pop-up with year, month and day wheels that keeps the current choice as zero-padded strings
 * and joins them as "yyyy-MM-dd". The constructor splits the start date, fills the year and month
 * lists, builds the day list for that year and month, and selects each wheel. When the year or
 * month wheel moves, the day list is rebuilt in place and its adapter refreshed, and every wheel
 * move can be reported through onWheelRollListener with tag telling start from end.
 * setSelectedData moves the wheels from code, and submit accepts only dates before the current
 * moment.
 */
package com.norlario.qd.module.qdt.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrator.wheelview.TosAdapterView;
import com.welrator.wheelview.WheelView;
import com.welrator.wheelview.WheelViewCommonAdapter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint({"SimpleDateFormat", "InflateParams"})
public class DatePickerView extends BasePopupWindow {
    @BindView(R2.id.pv_yearView)
    protected WheelView yearView;
    @BindView(R2.id.pv_monthView)
    protected WheelView monthView;
    @BindView(R2.id.pv_dateView)
    protected WheelView dateView;

    @BindView(R2.id.btn_start)
    protected RadioButton btnStart;
    @BindView(R2.id.btn_end)
    protected RadioButton btnEnd;
    @BindView(R2.id.datePickerViewSubmit)
    protected Button btnCheck;

    // Both are set only by the five-argument constructor; onWheelRoll is null-checked before use,
    // onStartEnd is not.
    protected onStartEndListener onStartEnd;
    protected onWheelRollListener onWheelRoll;
    private WheelViewCommonAdapter commonAdapter1;
    private WheelViewCommonAdapter commonAdapter2;
    private WheelViewCommonAdapter commonAdapter3;
    private List<String> yeas;
    private List<String> months;
    // yeas and months are filled once; days stays the same list object, which getDate clears and
    // refills.
    private List<String> days;
    // The current choice, kept in the same zero-padded form as the list entries so indexOf can
    // find it; submit and getDate join all three.
    private String yearSelected;
    private String monthSelected;
    private String daySelected;
    // Set by setSelectedData so that wheel's next callback keeps the fields above instead of
    // reading wheel items; each listener clears its own flag.
    private boolean isYearScroll;
    private boolean isMonthScroll;
    private boolean isDayScroll;
    // 1 for start, 2 for end; it stays 0 unless showStartEnd runs.
    private int tag;
    // Number of years offered, ending with the current year.
    private static final int showYear = 100;
    SimpleDateFormat df = new SimpleDateFormat(
            "yyyy-MM-dd");
    private Context mContext;


    private DatePickerView(Context context) {
        super(context);
        this.mContext = context;
    }

    public DatePickerView(Context context, onSubmitListener onSubmit,
                          String selectDate) {
        super(context);
        this.mContext = context;
        this.onSubmit = onSubmit;
        // A null or empty start date becomes today, so getSplitTime gets three parts.
        if (selectDate == null || selectDate.equals(""))
            selectDate = df.format(new Date());

        view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.qdt_popup_date, null);
        // Binds the annotated fields from the inflated view; the wheels are used right below, so
        // binding has to come first.
        ButterKnife.bind(this, view);
        getSplitTime(selectDate);
        /*初始化年*/
        yeas = get100year();
        commonAdapter1 = new WheelViewCommonAdapter(context, yeas);
        yearView.setAdapter(commonAdapter1);
        // The adapter is given the same position the wheel reports after setSelection.
        yearView.setSelection(yeas.indexOf(yearSelected));
        commonAdapter1.setSelectPosition(yearView.getSelectedItemPosition());
        /*初始化月*/
        months = get12Month();
        commonAdapter2 = new WheelViewCommonAdapter(context, months);
        monthView.setAdapter(commonAdapter2);
        monthView.setSelection(months.indexOf(monthSelected));
        commonAdapter2.setSelectPosition(monthView.getSelectedItemPosition());
        /*初始化日*/
        getDate(yearSelected, monthSelected);
        commonAdapter3 = new WheelViewCommonAdapter(context, days);
        dateView.setAdapter(commonAdapter3);
        dateView.setSelection(days.indexOf(daySelected));
        commonAdapter3.setSelectPosition(dateView.getSelectedItemPosition());

        yearView.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view,
                                       int position, long id) {

                try {
                    // A false flag means the user moved this wheel, so the fields are read afresh;
                    // a true flag means setSelectedData has already set them.
                    if (!isYearScroll) {
                        yearSelected = yeas.get(position);
                        monthSelected = (String) monthView.getSelectedItem();
                        daySelected = (String) dateView.getSelectedItem();
                    }
                    isYearScroll = false;
                    // A new year can change February's length from 28 to 29, so the day list is
                    // rebuilt and its adapter refreshed.
                    getDate(yearSelected, monthSelected);
                    commonAdapter3.notifyDataSetChanged();
                    commonAdapter1.setSelectPosition(position);
                    if (onWheelRoll != null) {
                        // The last argument names the wheel that moved: 1 year, 2 month, 3 day.
                        onWheelRoll.onWheelRoll(yearSelected + "-" + monthSelected
                                + "-" + daySelected, tag, 1);
                    }
                } catch (Exception le) {
                    le.printStackTrace();
                }

            }
        });

        monthView.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view,
                                       int position, long id) {
                try {
                    if (!isMonthScroll) {
                        yearSelected = (String) yearView.getSelectedItem();
                        monthSelected = months.get(position);
                        daySelected = (String) dateView.getSelectedItem();
                    }
                    isMonthScroll = false;
                    // A new month can change the length, e.g. from 30 days to 31, so the day list
                    // is rebuilt here too.
                    getDate(yearSelected, monthSelected);
                    commonAdapter3.notifyDataSetChanged();
                    commonAdapter2.setSelectPosition(position);
                    if (onWheelRoll != null) {

                        onWheelRoll.onWheelRoll(yearSelected + "-" + monthSelected
                                + "-" + daySelected, tag, 2);

                    }

                } catch (Exception le) {
                    le.printStackTrace();
                }
            }
        });


        dateView.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view,
                                       int position, long id) {
                try {
                    if (!isDayScroll) {
                        yearSelected = (String) yearView.getSelectedItem();
                        monthSelected = (String) monthView.getSelectedItem();
                        daySelected = days.get(position);
                    }
                    isDayScroll = false;
                    // A day move never changes the list length, so only the adapter's position is
                    // updated.
                    commonAdapter3.setSelectPosition(position);
                    if (onWheelRoll != null) {

                        onWheelRoll.onWheelRoll(yearSelected + "-" + monthSelected
                                + "-" + daySelected, tag, 3);

                    }

                } catch (Exception le) {

                    le.printStackTrace();

                }
            }
        });

        setViw();

    }

    public DatePickerView(Context context, onSubmitListener onSubmit,
                          String selectDate, onStartEndListener onStartEnd,
                          onWheelRollListener onWheelRoll) {

        // The three-argument constructor runs first, so any callback fired during its setup still
        // sees onWheelRoll as null.
        this(context, onSubmit, selectDate);
        this.onStartEnd = onStartEnd;
        this.onWheelRoll = onWheelRoll;
        // In start/end mode the submit button gets a different label.
        btnCheck.setText(R.string.str_check);

    }

    @OnClick(R2.id.datePickerViewSubmit)
    protected void submit() {
        // For example year Y, month "03" and day "07" give "Y-03-07", which df parses.
        String date = yearSelected + "-" + monthSelected + "-" + daySelected;
        try {
            Date systemCurrentDate = df.parse(date);

            // The parsed value is midnight at the start of that day, so choosing today passes
            // because the current moment is later; any later day fails.
            if (systemCurrentDate.before(new Date())) {
                // On success the caller gets the date string and the pop-up closes; the return
                // skips the rejection path below.
                onSubmit.onSubmit(date);
                dismiss();
                return;
            }
        } catch (ParseException e) {
            onSubmit.onSubmit("");
            e.printStackTrace();
        }
        // Reached for today-or-later dates and after a parse failure: the caller receives an empty
        // string and the pop-up stays open with a message that the time may not be later than now.
        onSubmit.onSubmit("");
        ToastUtils.showToast(mContext, "您选择的时间不能晚于当前时间!");

    }

    @OnClick(R2.id.datePickerViewCancel)
    protected void cancel() {
        dismiss();
    }

    // Start is the default; the radio listeners switch tag and call onStartEnd, which must have
    // been set by the five-argument constructor.
    public void showStartEnd() {
        tag = 1;
        btnStart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean checked) {
                if (checked) {
                    tag = 1;
                    onStartEnd.onStartEnd(tag);
                }
            }
        });
        btnEnd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean checked) {
                if (checked) {
                    tag = 2;
                    onStartEnd.onStartEnd(tag);
                }
            }
        });
    }

    public DatePickerView(Context context, String selectDate,
                          onSubmitListener onSubmit) {
        // Same as the three-argument constructor, with the arguments in the other order.
        this(context, onSubmit, selectDate);

    }

    // 返回的是当前选中的时间如：2016-07-28
    public String getDate() {
        return yearSelected + "-" + monthSelected + "-" + daySelected;
    }

    private void getSplitTime(String selectTime) {
        // The string must split on "-" into at least three parts, or s[2] throws.
        String time = TextUtils.isEmpty(selectTime) ? df.format(new Date())
                : selectTime;
        String[] s = time.split("-");
        yearSelected = s[0];
        monthSelected = s[1];
        daySelected = s[2];

    }

    /**
     *
     * @param selectTime
     *            要设置的时间格式如2016-07-28
     * @param isScroll
     *            0:年月天都滚动一次 1：年滚动一次 2：月份滚动一次 3：天数滚动一次（设置后对应 WheelView
     *            的监听不再读取选中值）
     */
    public void setSelectedData(String selectTime, int isScroll) {
        getSplitTime(selectTime);
        // isScroll picks which listeners skip reading the wheels; any value other than 0 to 3 sets
        // no flag.
        switch (isScroll) {
            case 0:
                isYearScroll = true;
                isMonthScroll = true;
                isDayScroll = true;
                break;
            case 1:
                isYearScroll = true;
                break;
            case 2:
                isMonthScroll = true;
                break;
            case 3:
                isDayScroll = true;
                break;

            default:
                break;
        }
        // The flagged listeners keep the fields taken from selectTime when they next run.
        yearView.setSelection(yeas.indexOf(yearSelected), true);
        monthView.setSelection(months.indexOf(monthSelected), true);
        dateView.setSelection(days.indexOf(daySelected), true);
    }

    private List<String> get100year() {
        List<String> list = new ArrayList<String>();
        // With current year Y, the loop runs from Y-99 to Y: 100 entries, oldest first.
        int currentYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));

        for (int i = currentYear - showYear + 1; i <= currentYear; i++) {
            list.add(i + "");
        }
        return list;
    }

    private List<String> get12Month() {
        List<String> list = new ArrayList<String>();

        for (int i = 1; i <= 12; i++) {

            // Zero-padded so 1 becomes "01", matching the MM part of df.
            list.add((i < 10 ? "0" : "") + i);
        }
        return list;
    }

    private void getDate(String year, String month) {

        // The local days shadows the field; this.days is the list handed to commonAdapter3.
        int days = calDayByYearAndMonth(year, month);
        if (this.days == null)
            this.days = new ArrayList<String>();
        // Clearing and refilling keeps the same list object rather than making a new one.
        this.days.clear();
        for (int i = 1; i <= days; i++) {
            this.days.add((i < 10 ? "0" : "") + i);
        }

    }

    private static int calDayByYearAndMonth(String year, String month) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
        Calendar calendar = Calendar.getInstance();
        try {
            // A single-digit month is padded, e.g. "3" becomes "03", before parsing with yyyy/MM.
            if (month.length() == 1)
                month = "0" + month;
            calendar.setTime(sdf.parse(year + "/" + month));
        } catch (ParseException e) {

            e.printStackTrace();
        }
        // getActualMaximum gives the real last day, e.g. 29 for February in a leap year and 28
        // otherwise.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

    }

    // isScroll is 1, 2 or 3 for the year, month or day wheel, and tag is the current start/end
    // choice.
    public interface onWheelRollListener {
        public abstract void onWheelRoll(String date, int tag, int isScroll);

    }

    // tag is 1 for start and 2 for end.
    public interface onStartEndListener {
        public abstract void onStartEnd(int tag);

    }
}
