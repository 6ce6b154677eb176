/*
 * Shows a single message from the launching intent, filling in its send time, title and content.
 * There is no presenter; the class overrides base-activity hooks to supply the layout and fill the
 * views. A missing message ends the screen with a short toast.
 */
package com.welrator.coband.msg;

import android.widget.TextView;

import butterknife.BindView;

import com.welrator.coband.R;
import com.welrator.coband.net.bean.MsgItemRes;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.TimeUtil;
import com.norlario.qd.core.utils.ToastUtils;

public class MsgDetailActivity extends BaseActivity {

    @BindView(R.id.tv_msg_detail_date)
    TextView tvMsgDetailDate;
    @BindView(R.id.tv_msg_detail_title)
    TextView tvMsgDetailTitle;
    @BindView(R.id.tv_msg_detail_content)
    TextView tvMsgDetailContent;

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter logic.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.msg_activity_detail;
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected void initView() {

        setTitle("消息详情");

        // The extra key must match the one used by whoever starts this activity;
        // getSerializableExtra returns null when the key is absent.
        MsgItemRes res  = (MsgItemRes) getIntent().getSerializableExtra("MsgItemRes");

        // Returns before touching any view, so a missing extra never reaches the setText calls.
        if (res == null) {
            ToastUtils.showShort("信息异常，请稍后重试");
            finish();
            return;
        }
        // The pattern gives year-month-day and a 24-hour hour:minute, since HH is the 0–23 hour.
        tvMsgDetailDate.setText(TimeUtil.timeFormat(res.getSendTime(), "yyyy-MM-dd HH:mm"));
        tvMsgDetailTitle.setText(res.getTitle());
        tvMsgDetailContent.setText(res.getContent());
    }
}
