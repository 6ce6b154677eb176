/*
 * Non-cancelable consent dialog showing policy text in which two bracketed titles become tappable
 * links to policy pages in a web activity. A type of 2 picks the alternate text resource and the
 * alternate pages for both links, and any other value uses the defaults. Agreeing dismisses the
 * dialog, stores a flag in shared preferences, posts an event on the event bus and then calls the
 * accept listener. Declining calls the stop listener and then exits the app.
 */
package com.welrator.coband.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.norlario.qd.core.R;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.widget.PolicyWebActivity;

public class PrivacyPolicyDialog extends Dialog {

    private Button btn_agree;
    private TextView tv_privacy, tv_stop;
    /**
     * Kept for the link spans, which check that it is still alive and open pages from it.
     */
    private Activity activity;
    private int type = 1;
    private View.OnClickListener mAcceptListener;
    private View.OnClickListener mStopListener;

    public PrivacyPolicyDialog(@NonNull Activity activity, int type) {
        super(activity, R.style.SelfMyDialog);
        this.activity = activity;
        this.type = type;
    }

    public PrivacyPolicyDialog(@NonNull Activity activity, int type, View.OnClickListener allowListener, View.OnClickListener stopListener) {
        super(activity, R.style.SelfMyDialog);
        this.activity = activity;
        this.type = type;
        this.mAcceptListener = allowListener;
        this.mStopListener = stopListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(getContext())
                .inflate(R.layout.privacy_policy_dialog_layout, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(root);

        btn_agree = root.findViewById(R.id.btn_agree);
        tv_stop = root.findViewById(R.id.tv_stop);
        tv_privacy = root.findViewById(R.id.tv_privacy);

        getWindow().setGravity(Gravity.CENTER);
        // Width is the screen width minus 60dp: a 1080 px screen at 3x density gives 1080 − 180 =
        // 900 px. Height wraps the content.
        getWindow().setLayout(CommonUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 60), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        int resId = R.string.privacy_policy1;
        if (type == 2) {
            resId = R.string.privacy_policy2;
        }

        String content = getContext().getResources().getString(resId);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(content);

        // Each marker is six characters long including its brackets, which matches the span end of
        // start + 6.
        int start = content.indexOf("《隐私条款》");
        int start2 = content.indexOf("《用户协议》");
        // A span is added only for a marker found at index 1 or later; indexOf returns -1 when the
        // marker is absent.
        if (start > 0) {
            spannableStringBuilder.setSpan(clickableSpan1, start, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (start2 > 0) {
            spannableStringBuilder.setSpan(clickableSpan2, start2, start2 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_privacy.setText(spannableStringBuilder);
        // Without LinkMovementMethod, the TextView would not pass taps on to the clickable spans.
        tv_privacy.setMovementMethod(LinkMovementMethod.getInstance());
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the flag is stored and the event sent, and
                // the caller's listener runs last.
                PrivacyPolicyDialog.this.dismiss();
                SPUtils.getInstance().put("isfirst", true);
                EventBusUtils.sendEvent(new Event(12001));
                if (mAcceptListener != null) {
                    mAcceptListener.onClick(v);
                }
            }
        });
        tv_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStopListener != null) {
                    mStopListener.onClick(v);
                }
                // The stop listener runs before exitApp, so it is the caller's only chance to act.
                AppUtils.exitApp();
            }
        });
    }

    ClickableSpan clickableSpan1 = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {

            // A tap on the link does nothing once the host activity is missing, finishing or
            // destroyed, because the page is opened from that activity.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            String privacy_url;
            if (type == 2) {
                privacy_url = "https://web.example/appweb/qdtPrivacyPolicy";
            } else {
                privacy_url = "https://web.example/appweb/newPrivacyPolicy";
            }
            PolicyWebActivity.openPolicyWebActivity(activity, privacy_url, "隐私条款");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Only the color is set, so the base span's default underline is not applied.
            ds.setColor(getContext().getResources().getColor(R.color.login_blue));
        }
    };
    ClickableSpan clickableSpan2 = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {

            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            String privacy_url;
            // As in the first link, type 2 chooses the alternate page.
            if (type == 2) {
                privacy_url = "https://web.example/appweb/qdtUserProtocol";
            } else {
                privacy_url = "https://web.example/appweb/userProtocol";
            }
            PolicyWebActivity.openPolicyWebActivity(activity, privacy_url, "用户协议");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(getContext().getResources().getColor(R.color.login_blue));
        }
    };
}
