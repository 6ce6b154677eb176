/*
 * Shows a completion screen after a real-person (face) or real-name (ID card) check and can
 * forward to the page described by a MenuTab extra. initView reads the intent extras, picks title,
 * image and message from the "from" value, and sets the global Constant.isGOVFaceFlag. When
 * isDereact is true, it forwards at once and closes, so the user never sees the screen. The
 * toolbar back button, the finish button and the system back key all navigate to the MenuTab when
 * one was passed. Every close that goes through finish() posts an event with code 9001 on the
 * event bus.
 */
package com.norlario.qd.module.face;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;

public class FinishShowActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tv_finish)
    TextView mToolbarFinish;
    @BindView(R.id.finish_img)
    ImageView finish_img;
    @BindView(R.id.finish_msg)
    TextView  finish_msg;
    private MenuTab mMenuTab;
    private Boolean isDereact;

    /**
     * The "done" default holds only when there is no intent, because getStringExtra returns null
     * for a missing extra and replaces it.
     */
    private String from = "done";

    @Override
    protected int initLayout() {
        return R.layout.face_finishshow_activity;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
            mMenuTab = (MenuTab) getIntent().getSerializableExtra("menuTab");
            isDereact = getIntent().getBooleanExtra("isDereact", false);
        }
        mToolbarFinish.setVisibility(View.VISIBLE);
        // The constant-first equals calls tolerate a null from. Any value other than "face" or
        // "idcard" leaves the layout's own title, image and message.
        if ("face".equals(from)) {
            mToolbarTitle.setText("完成认证");
            finish_img.setImageResource(R.mipmap.face_icon_finish);
            finish_msg.setText("您已完成实人认证！");
        } else if ("idcard".equals(from)) {
            mToolbarTitle.setText("完成认证");
            finish_img.setImageResource(R.mipmap.face_icon_finish);
            finish_msg.setText("您已完成实名认证！");
        }
        // This is set before the early-close branch, so it is set on every path through initView.
        Constant.isGOVFaceFlag = true;
        if (isDereact) {
            // In this path, navigation also needs a non-empty Android page on the tab. The click
            // and back handlers check only that the tab is non-null.
            if (null != mMenuTab && !TextUtils.isEmpty(mMenuTab.getAndroidGoPage())) {
                ARouterUtils.navigation(mMenuTab, this);
            }
            // The activity closes even when nothing was navigated to.
            finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }

    @OnClick({R.id.toolbar_left, R.id.tv_finish})
    public void onViewClicked(View view) {
        // Both bound ids take the same action: forward to the tab if present, then close.
        if (view.getId() == R.id.toolbar_left || view.getId() == R.id.tv_finish) {
            if (null != mMenuTab) {
                ARouterUtils.navigation(mMenuTab, this);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // With no MenuTab, the default back handling runs instead of an explicit finish.
        if (null != mMenuTab) {
            ARouterUtils.navigation(mMenuTab, this);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The event is posted after super.finish() on every call to finish, so a repeated finish
        // posts it again.
        EventBusUtils.sendEvent(new Event<>(9001));
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen uses no presenter.
        return null;
    }
}
