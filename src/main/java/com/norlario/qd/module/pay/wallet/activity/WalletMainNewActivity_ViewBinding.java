/*
 * Connects WalletMainNewActivity's @BindView fields and its @OnClick handler to views in a layout.
 * The constructor finds each view under a root view and stores it in the activity field. For each
 * clickable view it attaches a DebouncingOnClickListener that forwards to target.onClick and keeps
 * the view in a private field. unbind reverses both steps and may run only once.
 */
package com.norlario.qd.module.pay.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.pay.R;

public class WalletMainNewActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set to null by unbind, and a null value there is how a second
     * unbind is detected.
     */
    private WalletMainNewActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener; the numbered names are
     * used as they stand.
     */
    private View view2131427977;
    private View view2131427981;
    private View view2131428244;
    private View view2131428160;
    private View view2131428221;
    private View view2131427883;

    /**
     * back and ll_payless have no field in the activity, so these references are the only hold on
     * them.
     */
    private View view2131427424;

    private View view2131427778;

    @UiThread
    public WalletMainNewActivity_ViewBinding(WalletMainNewActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletMainNewActivity_ViewBinding(final WalletMainNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the view is missing or of another type; the quoted
        // text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_btn1, "field 'right_btn1' and method 'onClick'");
        target.right_btn1 = Utils.castView(view, R.id.right_btn1, "field 'right_btn1'", RelativeLayout.class);
        view2131427977 = view;
        // The debouncing listener drops a tap that comes before clicks are re-enabled on the main
        // thread, so a quick double tap on any bound button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.right_btn1_img = Utils.findRequiredViewAsType(source, R.id.right_btn1_img, "field 'right_btn1_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.right_btn3, "field 'right_btn3' and method 'onClick'");
        target.right_btn3 = Utils.castView(view, R.id.right_btn3, "field 'right_btn3'", RelativeLayout.class);
        view2131427981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
        target.ll_open = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'll_open'", LinearLayout.class);
        target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tiXian, "field 'tv_tiXian' and method 'onClick'");
        target.tv_tiXian = Utils.castView(view, R.id.tv_tiXian, "field 'tv_tiXian'", TextView.class);
        view2131428244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chongZhi, "field 'tv_chongZhi' and method 'onClick'");
        target.tv_chongZhi = Utils.castView(view, R.id.tv_chongZhi, "field 'tv_chongZhi'", TextView.class);
        view2131428160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_payless = Utils.findRequiredViewAsType(source, R.id.tv_payless, "field 'tv_payless'", TextView.class);
        target.iv_payless = Utils.findRequiredViewAsType(source, R.id.iv_payless, "field 'iv_payless'", ImageView.class);
        target.ll_payless_open = Utils.findRequiredViewAsType(source, R.id.ll_payless_open, "field 'll_payless_open'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_qna, "field 'tv_qna' and method 'onClick'");
        target.tv_qna = Utils.castView(view, R.id.tv_qna, "field 'tv_qna'", TextView.class);
        view2131428221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_accept_or_unbinding = Utils.findRequiredViewAsType(source, R.id.ll_accept_or_unbinding, "field 'll_accept_or_unbinding'", LinearLayout.class);
        target.iv_status_icon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'iv_status_icon'", ImageView.class);
        target.tv_status_title = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tv_status_title'", TextView.class);
        target.tv_status_content = Utils.findRequiredViewAsType(source, R.id.tv_status_content, "field 'tv_status_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.open_query, "field 'open_query' and method 'onClick'");
        target.open_query = Utils.castView(view, R.id.open_query, "field 'open_query'", Button.class);
        view2131427883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Back only gets a click handler, whose target is the same onClick that sees its id and
        // finishes the page.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131427424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_payless, "method 'onClick'");
        view2131427778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WalletMainNewActivity target = this.target;
        // A second call throws IllegalStateException because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity holding no views; any later access to them hits
        // null.
        target.title = null;
        target.right_btn1 = null;
        target.right_btn1_img = null;
        target.right_btn3 = null;
        target.right_text = null;
        target.ll_open = null;
        target.tv_yue = null;
        target.tv_tiXian = null;
        target.tv_chongZhi = null;
        target.tv_account = null;
        target.tv_phone = null;
        target.tv_payless = null;
        target.iv_payless = null;
        target.ll_payless_open = null;
        target.tv_qna = null;
        target.ll_accept_or_unbinding = null;
        target.iv_status_icon = null;
        target.tv_status_title = null;
        target.tv_status_content = null;
        target.open_query = null;

        // Detaching the listeners stops the views from calling back into the activity after
        // unbind.
        view2131427977.setOnClickListener(null);
        view2131427977 = null;
        view2131427981.setOnClickListener(null);
        view2131427981 = null;
        view2131428244.setOnClickListener(null);
        view2131428244 = null;
        view2131428160.setOnClickListener(null);
        view2131428160 = null;
        view2131428221.setOnClickListener(null);
        view2131428221 = null;
        view2131427883.setOnClickListener(null);
        view2131427883 = null;

        view2131427424.setOnClickListener(null);
        view2131427424 = null;

        view2131427778.setOnClickListener(null);
        view2131427778 = null;
    }
}
