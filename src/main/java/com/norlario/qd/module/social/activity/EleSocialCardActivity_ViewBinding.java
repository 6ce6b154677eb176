/*
 * Connects EleSocialCardActivity's annotated fields to views found under a root view, which
 * defaults to the activity window's decor view. Clicks on fl_card go through a debouncing listener
 * to the activity's onClick. unbind clears every field it set and removes that listener, and works
 * only once: a second call throws IllegalStateException.
 */
package com.norlario.qd.module.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.social.R;

public class EleSocialCardActivity_ViewBinding implements Unbinder {
    private EleSocialCardActivity target;

    /**
     * Keeps its own reference to the card view so unbind can still remove the click listener after
     * target.fl_card has been set to null.
     */
    private View view7f0b00b3;

    @UiThread
    public EleSocialCardActivity_ViewBinding(EleSocialCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EleSocialCardActivity_ViewBinding(final EleSocialCardActivity target, View source) {
        this.target = target;

        View view;
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.iv_eleCard = Utils.findRequiredViewAsType(source, R.id.iv_eleCard, "field 'iv_eleCard'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_cardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tv_cardNum'", TextView.class);
        target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
        target.tv_bankNum = Utils.findRequiredViewAsType(source, R.id.tv_bankNum, "field 'tv_bankNum'", TextView.class);
        // The view is found once as a plain View so the same reference serves both the cast field
        // and the click listener. A missing required view makes the lookup throw with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.fl_card, "field 'fl_card' and method 'onClick'");
        target.fl_card = Utils.castView(view, R.id.fl_card, "field 'fl_card'", FrameLayout.class);
        view7f0b00b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EleSocialCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_logo = null;
        target.iv_eleCard = null;
        target.tv_name = null;
        target.tv_cardNum = null;
        target.tv_bankName = null;
        target.tv_bankNum = null;
        target.fl_card = null;

        // The listener is removed here so the view no longer holds the anonymous listener, which
        // refers to the target.
        view7f0b00b3.setOnClickListener(null);
        view7f0b00b3 = null;
    }
}
