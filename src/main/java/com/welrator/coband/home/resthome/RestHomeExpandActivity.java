/*
 * Shows a single image or video full screen, chosen by an integer type passed with the URL through
 * start. initData reads SRC_TYPE, defaulting to 1, and SRC_URL: type 1 loads the URL into the
 * image view, type 2 streams it into the VideoView behind a waiting dialog, and other values
 * change neither view. Taps on the video or the play button toggle playback, and onDestroy
 * suspends the player.
 */
package com.welrator.coband.home.resthome;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.welrator.coband.R;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.ToastUtils;

public class RestHomeExpandActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.expand_iv)
    ImageView expand_iv;
    @BindView(R.id.expand_vv)
    VideoView expand_vv;
    @BindView(R.id.expand_btn)
    ImageView expand_btn;

    private int srcType;
    private String srcUrl;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_resthome_expand;
    }

    public static void start(Activity activity, int srcType, String srcUrl) {
        // A null or empty URL opens nothing, since both branches of initData need it.
        if (null == activity || TextUtils.isEmpty(srcUrl)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("SRC_TYPE", srcType);
        intent.putExtra("SRC_URL", srcUrl);
        intent.setClass(activity, RestHomeExpandActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
    }

    @Override
    protected void initData() {
        super.initData();
        // The header title is cleared; this screen shows only the media.
        title.setText("");

        if (getIntent() != null) {
            // A missing extra falls back to 1, the image branch; start(activity, 2, url) takes the
            // video branch instead.
            srcType = getIntent().getIntExtra("SRC_TYPE", 1);
            srcUrl = getIntent().getStringExtra("SRC_URL");
        }
        // Any type other than 1 or 2 leaves all three views as the layout defines them.
        if (srcType == 1) {
            expand_btn.setVisibility(View.GONE);
            expand_vv.setVisibility(View.GONE);
            expand_iv.setVisibility(View.VISIBLE);
            ImageLoader.loadImg(this, srcUrl, expand_iv);

        } else if (srcType == 2) {
            expand_iv.setVisibility(View.GONE);
            expand_btn.setVisibility(View.GONE);
            expand_vv.setVisibility(View.VISIBLE);

            // Tapping stays off and the button hidden until onPrepared turns them back on, so
            // onClick cannot toggle a video that is not yet prepared.
            expand_vv.setClickable(false);
            showWaitingDialog();
            expand_vv.setVideoPath(srcUrl);
            expand_vv.setOnPreparedListener(mp -> {
                // Player callbacks can arrive after the screen is closing; isActivityFinish is
                // checked before touching the dialog or views.
                if (isActivityFinish()) {
                    return;
                }
                hideWaitingDialog();
                expand_vv.setClickable(true);
                expand_btn.setVisibility(View.VISIBLE);
            });
            // When playback ends the button reappears so the user can tap to play again.
            expand_vv.setOnCompletionListener(mp -> expand_btn.setVisibility(View.VISIBLE));
            expand_vv.setOnErrorListener((mp, what, extra) -> {
                if (isActivityFinish()) {
                    return false;
                }
                hideWaitingDialog();
                // The toast appends the player's what and extra codes to the error text, separated
                // by spaces.
                ToastUtils.showShortCenter(Utils.getApp().getString(R.string.resthome_video_err) + " " + what + " " + extra);
                return false;
            });
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @OnClick({R.id.back, R.id.expand_vv, R.id.expand_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.expand_vv:
            case R.id.expand_btn:
                // isPlaying decides the toggle: a playing video pauses and shows the button,
                // otherwise it starts and hides it.
                if (expand_vv.isPlaying()) {
                    expand_vv.pause();
                    expand_btn.setVisibility(View.VISIBLE);
                } else {
                    expand_vv.start();
                    expand_btn.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards a field that may already be cleared; suspend releases the video's
        // player resources.
        if (expand_vv != null) {
            expand_vv.suspend();
            expand_vv = null;
        }
    }

}
