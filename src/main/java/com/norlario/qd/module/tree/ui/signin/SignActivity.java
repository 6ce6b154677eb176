/*
 * Shows a sign-in screen for one tree. It has a month calendar where tapping certain days submits
 * a sign record, a seven-row reward list, cumulative and monthly sign-day counts, and a progress
 * bar with reward markers placed by their day thresholds. Most state lives on the presenter (tree
 * id, current year-month key, loaded sign data, week adapter); this activity writes those fields
 * before asking it to load. Results come back through the public setters and finish callbacks,
 * which draw text, sizes and popups. Reward details share one lazily created PopupWindow, while
 * claim and record results use XPopup dialogs that reload data when closed.
 */
package com.norlario.qd.module.tree.ui.signin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ShareUtil;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.bean.SignAwardVo;
import com.norlario.qd.module.tree.bean.SignRecordReq;
import com.norlario.qd.module.tree.bean.WechatShareUrlBean;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Desc 签到 详情页面
 *
 */
@Route(path = "/module_tree/SignActivity")
public class SignActivity extends BaseActivity<SignActivity, SignPresenter> {
    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;
    @BindView(R.id.tree_tv_month_last)
    ImageView tree_tv_month_last;
    @BindView(R.id.tree_tv_month_next)
    ImageView tree_tv_month_next;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tree_tv_calender)
    TextView tree_tv_calender;
    @BindView(R.id.ll_calendar)
    LinearLayout ll_calendar;
    @BindView(R.id.tree_all_sign_count)
    TextView tree_all_sign_count;
    @BindView(R.id.tree_month_sign_count)
    TextView tree_month_sign_count;
    @BindView(R.id.fl_award_info_process)
    FrameLayout fl_award_info_process;
    @BindView(R.id.p_all)
    View p_all;
    @BindView(R.id.p_today)
    View p_today;
    @BindView(R.id.ll_sing_all)
    LinearLayout ll_sing_all;
    @BindView(R.id.iv_sing_all)
    ImageView iv_sing_all;
    @BindView(R.id.tv_sing_all)
    TextView tv_sing_all;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int initLayout() {
        return R.layout.tree_activity_sign;
    }

    /**
     * Sets the header, configures the calendar listeners, fixes the background height after layout
     * and seeds the week reward list.
     */
    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("亲子树");
        initCalendarView();
        // Screen width drives the height with a 1226:993 width-to-height ratio; for example, a
        // 1080 px wide screen gives 1080*993/1226 = 874 px after integer division.
        fl_bg.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first means the work runs once, and the relayout
                        // caused by setMinimumHeight does not trigger it again.
                        fl_bg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int width = ScreenUtils.getScreenWidth();
                        int height = width * 993 / 1226;
                        fl_bg.setMinimumHeight(height);
                    }
                }
        );
        initSignWeek();
    }

    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the sign data every time the screen comes to the foreground, not only on first
        // creation.
        mPresenter.getData();
    }

    @Override
    protected void initData() {
        // The tree id goes onto the presenter, because every later request and the sign record
        // read it from there.
        if (getIntent() != null) {
            mPresenter.treeId = getIntent().getStringExtra("treeId");
        }

        // A missing extra and an empty string are handled alike: the screen closes before any
        // month request is sent.
        if (TextUtils.isEmpty(mPresenter.treeId)) {
            finish();
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get the month number shown in the
        // label.
        int month = calendar.get(Calendar.MONTH) + 1;
        tree_tv_calender.setText(year + "年" + month + "月");
        // The first seven characters of the current time string are used as the year-month key,
        // the same "yyyy-MM" shape that onMonthChange builds.
        mPresenter.mSignDaysByMonth = TimeUtils.getNowString().substring(0, 7);
        mPresenter.getSignDaysByMonth(mPresenter.mSignDaysByMonth);
    }

    @OnClick({R.id.back, R.id.tv_title, R.id.tree_tv_month_last, R.id.tree_tv_month_next})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_title) {
            // The strategy link exists only after sign data has loaded; taps before that are
            // ignored.
            if (mPresenter.mSignVo != null) {
                String strategyUrl = mPresenter.mSignVo.getStrategyUrl();
                Bundle bundle = new Bundle();
                bundle.putString("url", strategyUrl);
                bundle.putString("title", "攻略");
                ARouterUtils.navigation("/web/DsBridgeWebActivity", bundle);
            }
        } else if (id == R.id.tree_tv_month_last) {
            // The arrows only scroll the calendar. The label update and data reload happen in the
            // month-change listener, so arrow taps and swipes share one path.
            mCalendarView.scrollToPre();
        } else if (id == R.id.tree_tv_month_next) {
            mCalendarView.scrollToNext();
        }
    }

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter(this, this);
    }

    private void initCalendarView() {
        mCalendarView.setWeekStarWithMon();
        mCalendarView.setSelectSingleMode();
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tree_tv_calender.setText(year + "年" + month + "月");
                // Single-digit months are zero-padded so the key stays in "yyyy-MM" form; month 3
                // gives "<year>-03", and month 11 gives "<year>-11".
                mPresenter.mSignDaysByMonth = year + "-" + (month < 10 ? "0" + month : month);
                mPresenter.getSignDaysByMonth(mPresenter.mSignDaysByMonth);
            }
        });
        // Every day is intercepted by returning true, so the calendar never selects a day itself
        // and every tap reaches onCalendarInterceptClick instead.
        mCalendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
                return true;
            }

            @Override
            public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                if (isClick) {
                    String scheme = calendar.getScheme();
                    // Only days whose scheme is exactly "3" send a sign record. Taps on days with
                    // another scheme, or with none, do nothing.
                    if (!TextUtils.isEmpty(scheme) && "3".equals(scheme)) {
                        SignRecordReq signRecordReq = new SignRecordReq();
                        // The request carries the tapped day formatted as "yyyy-MM-dd", the
                        // logged-in user's id and phone, and the current tree id.
                        signRecordReq.setSignTime(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd"));
                        signRecordReq.setUserId(UserDBHelper.getInstance().getUserId());
                        signRecordReq.setUserMobile(UserDBHelper.getInstance().getPhone());
                        signRecordReq.setTreeId(mPresenter.treeId);
                        mPresenter.signRecord(signRecordReq);
                    }
                }
            }
        });
    }

    private void initSignWeek() {
        // Vertical scrolling is turned off, so the rows stay in place and the list does not scroll
        // on its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(mPresenter.mSignWeekAdapter);
        // The loop runs for i from 0 to 6, adding seven empty rows so the list has its full size
        // before any award data arrives.
        for (int i = 0; i <= 6; i++) {
            mPresenter.mSignWeekAdapter.addData(new SignAwardVo());
        }

        mPresenter.mSignWeekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SignAwardVo signAwardVo = mPresenter.mSignWeekAdapter.getItem(position);
                if (signAwardVo != null) {
                    // Rows with an empty show title ignore taps.
                    if (TextUtils.isEmpty(signAwardVo.getShowTitle())) {
                        return;
                    }
                    // A valid, unclaimed reward is claimed at once. Any other reward, whether
                    // invalid or already received, opens its detail popup positioned by the row
                    // index.
                    if (signAwardVo.isValid() && !signAwardVo.isReceivedAward()) {
                        mPresenter.signAward(signAwardVo.getId());
                    }else {
                        showWeekAward(signAwardVo,position);
                    }
                }
            }
        });
    }

    /**
     * Shows the result dialog after a sign record, handing it the share data to use.
     */
    public void onRecordFinish(WechatShareUrlBean shareUrlBean) {
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .asCustom(new RecordPopup(this, shareUrlBean))
                .show();
    }

    /**
     * Centered dialog shown after a record. Its button shares to WeChat when share data is present
     * and then closes the dialog.
     */
    class RecordPopup  extends CenterPopupView {
        ImageView tv_ok;
        WechatShareUrlBean shareUrlBean;

        public RecordPopup(@android.support.annotation.NonNull Context context,WechatShareUrlBean wechatShareUrlBean) {
            super(context);
            shareUrlBean=wechatShareUrlBean;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            tv_ok = (ImageView) findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null bean skips sharing, but the dialog still closes.
                    if (shareUrlBean!=null){
                        ShareUtil.getInstance().shareWX(SignActivity.this,shareUrlBean.getTitle(),shareUrlBean.getUrl(),shareUrlBean.getContent(),shareUrlBean.getIconUrl());
                    }
                    dismiss();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.tree_popup_sign_record;
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
            // Reloads sign data once the dialog is closed, so the screen reflects the new record.
            mPresenter.getData();
        }
    }


    /**
     * Colors the number yellow and the surrounding text white, based on fixed offsets into the
     * built string.
     */
    public void setAllSignDays(int days) {
        SpannableString spannableString = new SpannableString("已累计签到 " + days + " 天");
        // The prefix is six characters, five characters plus a space. With days = 12 the text has
        // 10 characters: 0–6 white, 6–8 yellow for the digits, 8–10 white.
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.YELLOW), 6, String.valueOf(days).length() + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), String.valueOf(days).length() + 6, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tree_all_sign_count.setText(spannableString);
    }

    /**
     * Uses the same span layout as setAllSignDays; this prefix is also six characters long.
     */
    public void setMonthSignDays(int days) {
        SpannableString spannableString = new SpannableString("本月已签到 " + days + " 天");
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.YELLOW), 6, String.valueOf(days).length() + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), String.valueOf(days).length() + 6, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tree_month_sign_count.setText(spannableString);
    }

    //总签到天数
    int mLimitAllDays;

    /**
     * The award at index 0 drives the progress fill and the ll_sing_all button. Each later award
     * inflates a marker that is added to fl_award_info_process at a position proportional to its
     * threshold.
     */
    public void setMonthSignProcess(int days) {
        // Returns without drawing until the sign data and its award list are loaded.
        if (mPresenter.mSignVo == null) return;
        List<SignAwardVo> awardVoList = mPresenter.mSignVo.getSignAwards();
        if (awardVoList == null) return;
        for (int i = 0; i < awardVoList.size(); i++) {
            SignAwardVo awardVo = awardVoList.get(i);
            if (i == 0) {
                ViewGroup.LayoutParams layoutParams = p_today.getLayoutParams();
                // Fill width equals the full bar width times days, divided by the first threshold.
                // For example, 600 px, 10 days and threshold 30 give 200 px. getWidth() reads the
                // laid-out size, so the result depends on layout having finished.
                int width = p_all.getWidth() * days / awardVo.getLimitDays();
                layoutParams.width = width;
                p_today.setLayoutParams(layoutParams);

                // Stored while handling index 0, so later iterations scale their markers against
                // it.
                mLimitAllDays = awardVo.getLimitDays();

                ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) iv_sing_all.getLayoutParams();
                // A claimed reward gets a larger open icon with no bottom margin. Valid-unclaimed
                // and invalid rewards both get 32 dp with an 8 dp bottom margin and differ only in
                // icon.
                if (awardVo.isValid()) {
                    if (awardVo.isReceivedAward()) {
                        layoutParams1.height = SizeUtils.dp2px(39 + 5);
                        layoutParams1.width = SizeUtils.dp2px(47 + 5);
                        layoutParams1.bottomMargin = SizeUtils.dp2px(0);
                    } else {
                        layoutParams1.height = SizeUtils.dp2px(32);
                        layoutParams1.width = SizeUtils.dp2px(32);
                        layoutParams1.bottomMargin = SizeUtils.dp2px(8);
                    }

                    iv_sing_all.setLayoutParams(layoutParams1);

                    Glide.with(this)
                            .load(awardVo.isReceivedAward() ? R.mipmap.ic_sign_3_open : R.mipmap.ic_sign_3_g)
                            .into(iv_sing_all);
                } else {
                    layoutParams1.height = SizeUtils.dp2px(32);
                    layoutParams1.width = SizeUtils.dp2px(32);
                    layoutParams1.bottomMargin = SizeUtils.dp2px(8);
                    iv_sing_all.setLayoutParams(layoutParams1);
                    Glide.with(this)
                            .load(R.mipmap.ic_sign_3)
                            .into(iv_sing_all);
                }
                tv_sing_all.setText(awardVo.getLimitDays() + "天领取");
                // The award is kept in the view tag, so the click handler reads it from the view
                // rather than from the loop.
                ll_sing_all.setTag(awardVo);
                ll_sing_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getTag() != null && view.getTag() instanceof SignAwardVo) {
                            SignAwardVo signAwardVo = (SignAwardVo) view.getTag();
                            // Claims when valid and unclaimed; otherwise shows the detail popup
                            // anchored to this button.
                            if (signAwardVo.isValid() && !signAwardVo.isReceivedAward()) {
                                mPresenter.signAward(signAwardVo.getId());
                            } else {
                                showAward(signAwardVo, view);
                            }
                        }
                    }
                });
            } else {
                View add_view_award = getLayoutInflater().inflate(R.layout.tree_award_bottom_layout, null);
                TextView tv_sing = add_view_award.findViewById(R.id.tv_sing);
                tv_sing.setText(awardVo.getLimitDays() + "天领取");
                ImageView iv_sing = add_view_award.findViewById(R.id.iv_sing);
                if (awardVo.isValid()) {
                    Glide.with(this)
                            .load(awardVo.isReceivedAward() ? R.mipmap.ic_sign_2_open : R.mipmap.ic_sign_2_g)
                            .into(iv_sing);
                } else {
                    Glide.with(this)
                            .load(R.mipmap.ic_sign_2)
                            .into(iv_sing);
                }

                add_view_award.setTag(awardVo);

                // Falls back to 30 days as the scale when no positive first threshold was stored.
                int max = mLimitAllDays > 0 ? mLimitAllDays : 30;
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Left margin is the bar width less 19 dp, scaled by threshold/max, then less 26.5
                // dp. At density 2, a 700 px bar, threshold 7 and max 30 give (700-38)*7/30 = 154,
                // minus 53 = 101 px.
                int leftMargin = (fl_award_info_process.getWidth() - SizeUtils.dp2px(19)) * awardVo.getLimitDays() / max - SizeUtils.dp2px(26.5f);
                layoutParams.leftMargin = leftMargin;

                // Markers carry MarginLayoutParams with their computed left margin, which
                // showAward reads to place its popup.
                fl_award_info_process.addView(add_view_award, layoutParams);

                add_view_award.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getTag() != null && view.getTag() instanceof SignAwardVo) {
                            SignAwardVo signAwardVo = (SignAwardVo) view.getTag();
                            if (signAwardVo.isValid() && !signAwardVo.isReceivedAward()) {
                                mPresenter.signAward(signAwardVo.getId());
                            } else {
                                showAward(signAwardVo, view);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Latest claim-result dialog, kept so a new result can close the previous one first.
     */
    BasePopupView awardPopup;

    /**
     * Shows the claim result and closes it automatically after two seconds unless the user closes
     * it earlier.
     */
    public void onSignAwardFinish(boolean isFirstAward) {
        if (awardPopup != null) {
            awardPopup.dismiss();
        }
        awardPopup = new XPopup.Builder(this)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .asCustom(new AwardPopup(this, isFirstAward))
                .show();
        // The timer is observed on the main thread so dismiss runs on the UI thread. Its
        // Disposable is saved so a manual close can cancel it.
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (awardPopup != null) {
                            awardPopup.dismiss();
                        }
                        // Disposes the timer after it fires.
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Claim-result dialog whose text depends on whether this claim was the first one.
     */
    class AwardPopup extends CenterPopupView {
        TextView tv_content;
        boolean isFirstAward = true;

        public AwardPopup(@android.support.annotation.NonNull Context context, boolean isFirstAward) {
            super(context);
            this.isFirstAward = isFirstAward;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            tv_content = findViewById(R.id.tv_content);
            tv_content.setText(isFirstAward ? "已领取成功" : "已领取过啦");
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.tree_popup_sign_award;
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
            // Refreshes sign data after the dialog closes, then cancels the pending auto-close
            // timer so it cannot fire afterwards.
            mPresenter.getData(false);
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    /**
     * Subscription of the latest auto-close timer, shared by the timer observer and
     * AwardPopup.onDismiss.
     */
    Disposable disposable;

    /**
     * One window shared by both detail popups. It is created on first use, and its content view is
     * replaced on each show.
     */
    PopupWindow popupWindow;
    /**
     * Content of the latest detail popup; the relayout listener reads its measured height.
     */
    View mAwardView;

    /**
     * Shows a reward's name and image beside a week row, first at an estimated height, then
     * corrected once the popup is measured.
     */
    private void showWeekAward(SignAwardVo signAwardVo, int position) {
        // Works as a toggle: a tap while any detail popup is open only closes it and shows nothing
        // new.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }

        // Inflated against rl_content for layout params but not attached, because the PopupWindow
        // hosts it.
        mAwardView = getLayoutInflater().inflate(R.layout.tree_award_message_s_layout, rl_content, false);
        RelativeLayout rl_award_info = mAwardView.findViewById(R.id.rl_award_info);
        // Tapping the popup's own content also closes it.
        rl_award_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        final TextView tv_award_info = mAwardView.findViewById(R.id.tv_award_info);
        if (signAwardVo != null) {
            if (tv_award_info != null) {
                tv_award_info.setText(signAwardVo.getName());
            }
        }
        ImageView iv_award_info = mAwardView.findViewById(R.id.iv_award_info);
        if(signAwardVo!=null){
            if (iv_award_info!=null){
                Glide.with(this).load(signAwardVo.getImage()).into(iv_award_info);
            }
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
            // A transparent background together with outside-touchable lets taps outside the popup
            // close it. These settings are applied only when the window is first created.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.update();
        }
        int[] location = new int[2];
        ll_calendar.getLocationOnScreen(location);
        popupWindow.setContentView(mAwardView);
        Log.d("MyLog", "SizeUtils.dp2px(36) = " + SizeUtils.dp2px(36));
        Log.d("MyLog", "mAwardView.getHeight() = " + mAwardView.getHeight());
        Log.d("MyLog", "tv_award_info.getHeight() = " + tv_award_info.getHeight());
        // X is screen width minus 100 dp. Y is calendar top minus an estimated 36 dp height, plus
        // (position+1)*40 dp, plus 17 dp. At density 2 and position 0 this gives top - 72 + 80 +
        // 34 = top + 42 px.
        popupWindow.showAtLocation(rl_content, Gravity.NO_GRAVITY, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100), location[1] - SizeUtils.dp2px(36) + (position + 1) * SizeUtils.dp2px(40) + SizeUtils.dp2px(17));
        if (tv_award_info != null) {
            // Reposition once the real popup height is known
            tv_award_info.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mAwardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int[] location = new int[2];
                    ll_calendar.getLocationOnScreen(location);
                    Log.i("MyLog", "mAwardView.getHeight() = " + mAwardView.getHeight());
                    Log.i("MyLog", "tv_award_info.getHeight() = " + tv_award_info.getHeight());
                    // The window is closed and shown again with the same formula, using the
                    // measured content height instead of the 36 dp estimate.
                    popupWindow.dismiss();
                    popupWindow.showAtLocation(rl_content, Gravity.NO_GRAVITY, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100), location[1] - mAwardView.getHeight() + (position + 1) * SizeUtils.dp2px(40) + SizeUtils.dp2px(17));
                }
            });
        }
    }

    /**
     * Shows a progress-bar reward's details above the bar. The height offset grows with the title
     * length, and the horizontal position comes from the anchor's margin.
     */
    private void showAward(SignAwardVo signAwardVo, View anchorView) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }

        mAwardView = getLayoutInflater().inflate(R.layout.tree_award_message_layout, rl_content, false);
        RelativeLayout rl_award_info = mAwardView.findViewById(R.id.rl_award_info);
        rl_award_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        TextView tv_award_info = mAwardView.findViewById(R.id.tv_award_info);
        if (signAwardVo != null) {
            if (tv_award_info != null) {
                tv_award_info.setText(signAwardVo.getName());
            }
        }
        ImageView iv_award_info = mAwardView.findViewById(R.id.iv_award_info);
        if(signAwardVo!=null){
            if (iv_award_info!=null){
                Glide.with(this).load(signAwardVo.getImage()).into(iv_award_info);
            }
        }

        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.update();
        }
        popupWindow.setContentView(mAwardView);

        // Only anchors tagged with a SignAwardVo get a window shown; for any other anchor the
        // content is set but nothing appears.
        if (anchorView.getTag() != null && anchorView.getTag() instanceof SignAwardVo) {
            SignAwardVo signAwardVo1 = (SignAwardVo) anchorView.getTag();
            int[] location = new int[2];
            fl_award_info_process.getLocationOnScreen(location);
            Log.d("MyLog", location[0] + "  " + location[1]);
            // The cast requires margin params, which the markers added by setMonthSignProcess
            // carry.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) anchorView.getLayoutParams();
            // A zero left margin uses the same right-side x as the week popup. Otherwise the popup
            // starts 5 dp left of the marker.
            if (layoutParams.leftMargin == 0) {
                // The popup sits (titleLength*14/7 + 68) dp above the bar top, which is 2 dp per
                // character plus 68. A 10-character title gives 20 + 68 = 88 dp.
                popupWindow.showAtLocation(rl_content, Gravity.NO_GRAVITY, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100), location[1] - SizeUtils.dp2px(signAwardVo.getShowTitle().length() * 14 / 7 + 68));
            } else {
                popupWindow.showAtLocation(rl_content, Gravity.NO_GRAVITY, layoutParams.leftMargin - SizeUtils.dp2px(5), location[1] - SizeUtils.dp2px(signAwardVo.getShowTitle().length() * 14 / 7 + 68));
            }
        }
    }
}
