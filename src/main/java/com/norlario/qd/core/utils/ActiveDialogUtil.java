/*
 * Decides whether to show a promotional dialog on a given page, and shows it. queryActiveDialog
 * silently asks the server for the page's entries and passes the first one to isShowActiveDialog.
 * That method checks the entry's show type against a time stored in the "actdialog" preferences
 * under a key built from the user, activity and page. showActiveDialog builds one shared
 * ActiveDialog, records the show time unless the entry shows on every visit, and sends clicks to
 * activeGoto. activeGoto checks login and identity before routing. The static activeDialog field
 * blocks a second dialog while one is showing.
 */
package com.norlario.qd.core.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welrator.coband.views.ActiveDialog;
import com.norlario.qd.core.base.app.AppManager;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.api.AppModuleCoreNew;
import com.norlario.qd.core.user.UserDBHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 活动弹窗工具类
 */
public class ActiveDialogUtil {

    //页面1：首页
    public static final int PAGE_TYPE_TAB_HOME = 0;
    //页面2：生活
    public static final int PAGE_TYPE_TAB_LIFE = 1;
    //页面3：优惠
    public static final int PAGE_TYPE_COUPON = 2;
    //页面4：我的
    public static final int PAGE_TYPE_TAB_MY = 3;
    //页面5：权益
    public static final int PAGE_TYPE_TAB_RIGHTS = 4;
    //页面6：钱包
    public static final int PAGE_TYPE_WALLET = 5;
    //页面7：QDT
    public static final int PAGE_TYPE_QDT = 6;
    //页面8：公交
    public static final int PAGE_TYPE_BUS = 7;
    //页面9：教育
    public static final int PAGE_TYPE_EDU = 8;
    //页面10：医疗
    public static final int PAGE_TYPE_MEDICAL = 9;
    //页面11：政务
    public static final int PAGE_TYPE_GOV = 10;

    /**
     * The one dialog tracked across all calls: showActiveDialog sets it and its dismiss listener
     * resets it to null, so a non-null showing value means a dialog is already on screen.
     */
    private static ActiveDialog activeDialog;

    /**
     * 查询当前页面是否有活动弹窗
     */
    public static void queryActiveDialog(int pageType) {
        // Uses whatever activity AppManager reports as current; the overload returns at once if
        // that activity is not alive.
        Activity activity = AppManager.getAppManager().currentActivity();
        queryActiveDialog(activity, pageType);
    }

    /**
     * 查询当前页面是否有活动弹窗
     */
    public static void queryActiveDialog(Activity activity, final int pageType) {
        if (!CommonUtils.checkActivityAlive(activity)) return;

        AppModuleCoreNew.getInstance().activeDialog(pageType, new BaseHttpObserver<BaseResBean<List<MenuTab>>>() {
            @Override
            protected boolean isSilent() {
                // Silent, so a failed lookup shows the user nothing; onFailure is empty as well.
                return true;
            }

            @Override
            public void onSuccess(BaseResBean<List<MenuTab>> baseObjectBean) {

                // Checked again because the response arrives later, and the activity may have been
                // destroyed in the meantime.
                if (!CommonUtils.checkActivityAlive(activity)) return;

                if (baseObjectBean != null && baseObjectBean.getResult() != null && !baseObjectBean.getResult().isEmpty()) {

                    // Only the first entry of the result is used; any further entries are ignored.
                    MenuTab menuTab = baseObjectBean.getResult().get(0);
                    //判断是否需要显示弹窗
                    isShowActiveDialog(activity, menuTab, pageType);
                }
            }

            @Override
            public void onFailure(int code, String importantMsg) {
            }
        });
    }

    /**
     * 判断是否需要显示弹窗
     */
    public static void isShowActiveDialog(Activity activity, MenuTab menuTab, int pageType) {
        //当前已有弹窗
        if (activeDialog != null && activeDialog.isShowing()) return;

        if (menuTab == null) return;

        String userId = UserDBHelper.getInstance().getUserId();
        //用户id+活动id+页面code 作为唯一键
        String key = "u" + userId + "a" + menuTab.getActivityId() + "p" + pageType;
        // Show type -1 shows on every visit, 0 shows only while no time is stored for the key, and
        // any other value is a period in days. For user 7, activity id 12 and PAGE_TYPE_BUS the
        // key is u7a12p7.
        if (menuTab.getShowType() == -1) {
            //每次进入
            showActiveDialog(activity, menuTab, pageType);
        } else if (menuTab.getShowType() == 0) {
            //仅一次显示
            String str_date = SaveUtils.getStringWithSP("actdialog", key, "");

            // An empty stored value means no time was ever recorded, so this user has not yet seen
            // this activity on this page.
            if (TextUtils.isEmpty(str_date)) {
                showActiveDialog(activity, menuTab, pageType);
            }
        } else {
            //每一个周期显示一次
            if (isIntervalDay(menuTab.getShowType(), key)) {
                showActiveDialog(activity, menuTab, pageType);
            }
        }
    }

    //根据每次记录的保存时间，是否已经过了周期n天
    private static boolean isIntervalDay(int showType, String key) {
        if (TextUtils.isEmpty(key)) return false;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        int days = 0;
        try {
            Date now = new Date();
            // A stored value that does not fit the yyyyMMddHHmmss pattern throws ParseException,
            // and the method then returns false, so the dialog is not shown.
            Date pre = simpleDateFormat.parse(SaveUtils.getStringWithSP("actdialog", key, "20200101232323"));
            Calendar calendar = Calendar.getInstance();
            Calendar can = Calendar.getInstance();
            //得到当前日期
            calendar.setTime(now);
            int year = calendar.get(Calendar.YEAR);
            int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
            //得到指定日期
            can.setTime(pre);
            int yearPre = can.get(Calendar.YEAR);
            int preDay = can.get(Calendar.DAY_OF_YEAR);

            // Across years, whole years count as 366 days if the earlier year is divisible by 4
            // and 365 otherwise; then the earlier day-of-year is subtracted and the current one
            // added. Example: earlier day 360 with its year not divisible by 4, current day 5 a
            // year later, gives 365 - 360 + 5 = 10.
            if (year != yearPre) {
                if (yearPre % 4 == 0) {
                    days = Math.abs((year - yearPre) * 366 - preDay + nowDay);
                } else {
                    days = Math.abs((year - yearPre) * 365 - preDay + nowDay);
                }
            } else {
                // Within one year this is a plain difference of day-of-year numbers, so the time
                // of day is ignored and a show earlier today gives 0.
                days = Math.abs(nowDay - preDay);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        // Due once at least showType days have passed; with showType 7, a gap of 10 shows the
        // dialog and a gap of 6 does not.
        return days >= showType;
    }

    private static void showActiveDialog(Activity activity, MenuTab menuTab, int pageType) {
        try {
            //当前已有弹窗
            if (activeDialog != null && activeDialog.isShowing()) return;
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;

            activeDialog = new ActiveDialog(activity);
            // Clearing the shared field on dismiss lets the next call create a new dialog.
            activeDialog.setOnDismissListener(dialogInterface -> activeDialog = null);
            activeDialog.show();

            activeDialog.setImage(activity, menuTab.getAppIconUrl());
            activeDialog.setOnDialogClickListener(() -> activeGoto(activity, menuTab));

            //记录时间
            if (menuTab.getShowType() != -1) {
                String userId = UserDBHelper.getInstance().getUserId();
                // Must be built exactly as in isShowActiveDialog, or the stored time is never
                // found again.
                String key = "u" + userId + "a" + menuTab.getActivityId() + "p" + pageType;

                //限制key数量不超过一万个
                Map<String, ?> pairs = SaveUtils.getAll("actdialog");
                // Above 10000 entries the whole preference file is cleared, which erases every
                // recorded time, so once-only and periodic dialogs can appear again.
                if (pairs != null && pairs.size() > 10000) SaveUtils.clearSP("actdialog");

                // Reached only after the dialog was created and shown, so a skipped dialog leaves
                // its last time unchanged.
                SaveUtils.save("actdialog", key, TimeUtil.getCurrentTimeLong());
            }

        } catch (Exception e) {
            // A failure while building the dialog or recording its time is only printed; the
            // caller is not told.
            e.printStackTrace();
        }

    }

    private static void activeGoto(Activity activity, MenuTab menuTab) {
        // When login is required and no user info is stored, the login screen opens and the dialog
        // stays up.
        if (menuTab.getLogin() == 1) {
            if (UserDBHelper.getInstance().getUserInfo() == null) {
                ARouter.getInstance().build("/module_user/login/LoginPwdActivity").navigation();
                return;
            }
        }

        if (menuTab.getAuthorize() == 1) {
            if (UserDBHelper.getInstance().getNameAuthFlag() != 1) {
                ARouter.getInstance().build("/idcard/IDCardActivity").navigation();
                return;
            }
        }

        // 实名认证相关
        if (menuTab.getAuthorize() == 2) {
            // Authorize type 2 needs both the face flag and the name flag to equal 1; otherwise
            // doShiMingRen runs in place of navigation.
            if (UserDBHelper.getInstance().getFaceAuthFlag() != 1 || UserDBHelper.getInstance().getNameAuthFlag() != 1) {
                UserDBHelper.getInstance().doShiMingRen();
                return;
            }
        }

        // Business type 1 goes to couponReceive and leaves the dialog open. Every other type
        // routes through ARouterUtils and then dismisses the dialog, which also clears
        // activeDialog.
        if (menuTab.getBusinessType() == 1) {
            //优惠卷领取
            couponReceive(activity, menuTab.getActivityId());
        } else {
            ARouterUtils.navigation(menuTab, activity);
            activeDialog.dismiss();
        }
    }

    //领取优惠券（暂无实现）
    private static void couponReceive(Activity activity, String activityId) {
    }
}
