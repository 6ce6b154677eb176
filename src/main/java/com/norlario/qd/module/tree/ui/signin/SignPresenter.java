/*
 * Loads and updates the sign-in screen: it fetches the sign-in records and marks each signed day
 * on the activity's calendar, records a new sign-in, claims a reward for a date, and builds one
 * week row per calendar week of a month for SignWeekAdapter. Every request goes through AppModule
 * with a BaseHttpObserver callback, and every callback first returns if the activity is finishing,
 * so a late response does not touch a closed screen. Calendar marks live in map and week rows in
 * mSignWeekAdapter, and both are rebuilt on each response. signAward reloads both, using
 * mSignDaysByMonth as the month, so that field must hold a yyyy-MM value before a reward is
 * claimed.
 */
package com.norlario.qd.module.tree.ui.signin;

import com.blankj.utilcode.util.TimeUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.tree.api.AppModule;
import com.norlario.qd.module.tree.bean.SignAwardVo;
import com.norlario.qd.module.tree.bean.SignInfoVo;
import com.norlario.qd.module.tree.bean.SignRecordReq;
import com.norlario.qd.module.tree.bean.SignRecordVo;
import com.norlario.qd.module.tree.bean.SignVo;
import com.norlario.qd.module.tree.bean.WechatShareUrlBean;
import com.haibin.calendarview.Calendar;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 签到的presenter
 */
class SignPresenter extends BasePresenter<SignActivity> {

    /**
     * Calendar marks keyed by the widget day's toString(), so two records for the same day leave
     * one entry, which is the later one in list order.
     */
    Map<String, Calendar> map = new HashMap<>();

    protected String treeId;
    /**
     * Month in yyyy-MM form that signAward passes to getSignDaysByMonth to reload the week rows
     * after a claim.
     */
    String mSignDaysByMonth;

    /**
     * Week rows for the list; only getSignDaysByMonth replaces its data.
     */
    SignWeekAdapter mSignWeekAdapter = new SignWeekAdapter();

    /**
     * Last sign-list result, replaced on each getData success; it may be null.
     */
    SignVo mSignVo;

    SignPresenter(LifecycleProvider<ActivityEvent> lifecycle, BaseActivity activity) {
        super(lifecycle, activity);
    }

    /**
     * 获取签到记录
     */
    public void getData() {
        // The no-argument form shows the blocking loading dialog.
        getData(true);
    }

    /**
     * 获取签到记录
     */
    public void getData(boolean showDialog) {
        // signAward passes false because it has already shown its own dialog.
        if (showDialog) {
            LoadingDiaLogUtils.showManualLoadingDialog(getView());
        }

        AppModule.getInstance()
                .getSignList(new BaseHttpObserver<BaseResBean<SignVo>>() {
                    @Override
                    public void onSuccess(BaseResBean<SignVo> entity) {

                        if (getView().isActivityFinish()) {
                            return;
                        }

                        // Even when the result is null, map is still cleared and the empty map is
                        // pushed to the calendar, which removes the old marks.
                        mSignVo = entity.getResult();

                        // 清空日历
                        map.clear();

                        // 处理日历对应的标记
                        if (mSignVo != null && mSignVo.getSignList() != null) {
                            for (SignRecordVo recordVo : mSignVo.getSignList()) {

                                // Each signTime is parsed as yyyy-MM-dd HH:mm:ss. Calendar.MONTH
                                // is zero-based, so a MONTH of 2 becomes month 3 for the widget's
                                // day. The record's status becomes the scheme string, for example
                                // status 1 becomes "1".
                                java.util.Calendar calendar = java.util.Calendar.getInstance();
                                calendar.setFirstDayOfWeek(java.util.Calendar.MONDAY);  //设置星期一为一周开始的第一天
                                calendar.setTime(TimeUtils.string2Date(recordVo.getSignTime(), "yyyy-MM-dd HH:mm:ss"));

                                Calendar c = getSchemeCalendar(calendar.get(java.util.Calendar.YEAR), 1 + calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.DATE), recordVo.getStatus() + "");
                                map.put(c.toString(), c);
                            }
                        }


                        // The total and monthly counters change only when a result came back.
                        if (mSignVo != null) {
                            getView().setAllSignDays(mSignVo.getAllSignDays());
                            getView().setMonthSignProcess(mSignVo.getMonthSignDays());
                        }


                        // The whole map is handed over, so the calendar's marks match exactly the
                        // records from this response.
                        SignPresenter.this.getView().mCalendarView.setSchemeDate(map);

                        LoadingDiaLogUtils.dismissManualDialog();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // On failure the calendar is left as it was and the server message is
                        // shown.
                        if (getView().isActivityFinish()) {
                            return;
                        }
                        LoadingDiaLogUtils.dismissManualDialog();
                        ToastUtils.showShortCenter(message);
                    }
                });
    }

    /**
     * Builds a widget day whose scheme text is the record status, which the calendar view uses to
     * draw that day's mark.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(scheme);
        return calendar;
    }

    /**
     * 记录签到
     */
    public void signRecord(SignRecordReq recordReq) {
        // The dialog is dismissed in both callbacks unless the activity is finishing.
        LoadingDiaLogUtils.showManualLoadingDialog(getView());
        AppModule.getInstance()
                .signRecord(recordReq, new BaseHttpObserver<BaseResBean<WechatShareUrlBean>>() {
                    @Override
                    public void onSuccess(BaseResBean<WechatShareUrlBean> entity) {

                        if (getView().isActivityFinish()) {
                            return;
                        }

                        WechatShareUrlBean wechatShareUrl = entity.getResult();
                        // onRecordFinish is called only when the response carries a share-url
                        // result; a null result just dismisses the dialog.
                        if (wechatShareUrl != null) {
                            getView().onRecordFinish(wechatShareUrl);
                        }

                        LoadingDiaLogUtils.dismissManualDialog();
                    }

                    @Override
                    public void onFailure(int code, String message) {

                        if (getView().isActivityFinish()) {
                            return;
                        }
                        LoadingDiaLogUtils.dismissManualDialog();
                        ToastUtils.showShortCenter(message);
                    }
                });
    }

    /**
     * 领取签到奖励，之后刷新签到数据
     */
    public void signAward(String signDate) {
        LoadingDiaLogUtils.showManualLoadingDialog(getView());
        AppModule.getInstance()
                .signAward(signDate, new BaseHttpObserver<BaseResBean<Object>>() {
                    @Override
                    public void onSuccess(BaseResBean<Object> entity) {

                        if (getView().isActivityFinish()) {
                            return;
                        }

                        // Both reloads are started without waiting for them, so
                        // onSignAwardFinish(true) runs before the calendar and week rows are
                        // refreshed.
                        getData(false);

                        getSignDaysByMonth(mSignDaysByMonth);

                        getView().onSignAwardFinish(true);

                        LoadingDiaLogUtils.dismissManualDialog();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (getView().isActivityFinish()) {
                            return;
                        }

                        // A failed claim still reloads the calendar and week rows.
                        getData(false);

                        getSignDaysByMonth(mSignDaysByMonth);

                        // A failure reported with code 200 is treated as a successful claim, with
                        // no toast; any other code shows the message.
                        if (code == 200) {
                            getView().onSignAwardFinish(true);
                        } else {
                            ToastUtils.showShortCenter(message);
                        }

                        LoadingDiaLogUtils.dismissManualDialog();
                    }
                });
    }

    /**
     * 每个月的签到领取数
     * yyyy-MM
     */
    public void getSignDaysByMonth(String formatDate) {
        // formatDate must be yyyy-MM, because the character offsets below read the year and month
        // from it. No loading dialog is shown for this request.
        AppModule.getInstance()
                .getSignInfoByMonth(formatDate, new BaseHttpObserver<BaseResBean<SignInfoVo>>() {
                    @Override
                    public void onSuccess(BaseResBean<SignInfoVo> entity) {

                        if (getView().isActivityFinish()) {
                            return;
                        }

                        SignInfoVo signInfo = entity.getResult();
                        getView().setMonthSignDays(signInfo.getSignDays());

                        // Parsing yyyy-MM gives midnight on the 1st of that month in local time,
                        // the starting point for the day loop.
                        long today = TimeUtils.string2Millis(formatDate, "yyyy-MM");
                        String year = formatDate.substring(0, 4);
                        String month = formatDate.substring(5, 7);

                        // 先重置
                        mSignWeekAdapter.setNewData(null);

                        // 按本月的天数，为每一周添加一项
                        for (int i = 0; i < 31; i++) {
                            // Steps one day at a time from the 1st for up to 31 days. The loop
                            // breaks at the first date in a different month, so a 30-day month
                            // visits 30 days.
                            java.util.Calendar calendar = java.util.Calendar.getInstance();
                            calendar.setFirstDayOfWeek(java.util.Calendar.MONDAY);  //设置星期一为一周开始的第一天
                            calendar.setTime(new Date(today + (24L * 3600L * 1000L * i)));

                            String item_date = TimeUtils.millis2String(today + (i * 24 * 3600 * 1000), "yyyy-MM-dd HH:mm:ss");
                            int cur_month = calendar.get(java.util.Calendar.MONTH);
                            int mount = Integer.parseInt(month);

                            if (calendar.get(java.util.Calendar.MONTH) + 1 != Integer.parseInt(month)) {
                                break;
                            }

                            int item_day_of_week_in_month = calendar.get(java.util.Calendar.DAY_OF_WEEK_IN_MONTH);
                            int item_day_of_week = calendar.get(java.util.Calendar.DAY_OF_WEEK);
                            // weekOfMonth counts Monday-start weeks, and its first value also
                            // depends on the locale's minimal days in the first week.
                            int weekOfMonth = calendar.get(java.util.Calendar.WEEK_OF_MONTH);


                            // 往空的那一个周里面 添加数据
                            if (mSignWeekAdapter.getData().size() < weekOfMonth) {
                                mSignWeekAdapter.addData(new SignAwardVo());
                            }

                        }

                        // 把领取记录放到对应的周
                        for (SignAwardVo vo : signInfo.getSignAwards()) {

                            // weekOfMonth 0 is skipped. Any other value replaces the placeholder
                            // at index week minus one, so week 3 replaces row index 2 and the
                            // other rows keep their order.
                            if (vo.getWeekOfMonth() != 0) {
                                mSignWeekAdapter.remove(vo.getWeekOfMonth()-1);
                                mSignWeekAdapter.addData(vo.getWeekOfMonth()-1, vo);
                            }

                        }

                    }

                    @Override
                    public void onFailure(int code, String message) {

                        if (getView().isActivityFinish()) {
                            return;
                        }

                        ToastUtils.showShortCenter(message);
                    }
                });
    }

}
