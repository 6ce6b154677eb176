/*
 * Connects RelativesActivity's annotated fields and its onClick handler to views in its layout.
 * The constructor finds each view by id and fails if one is missing, stores it in the activity,
 * and attaches debounced listeners to the three clickable views. It keeps those views so that
 * unbind can detach their listeners later. unbind must be called once only, and it clears every
 * reference.
 */
package com.norlario.qd.module.tree.ui.relatives;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.tree.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelativesActivity_ViewBinding implements Unbinder {
    private RelativesActivity target;

    private View rightBtn3View;
    private View addRelativeView;
    private View backView;

    @UiThread
    public RelativesActivity_ViewBinding(RelativesActivity target) {
        // With only an activity, the whole window's decor view is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RelativesActivity_ViewBinding(final RelativesActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View rightBtn3 = Utils.findRequiredView(source, R.id.right_btn3, "field 'right_btn3' and method 'onClick'");
        target.right_btn3 = Utils.castView(rightBtn3, R.id.right_btn3, "field 'right_btn3'", RelativeLayout.class);
        rightBtn3View = rightBtn3;
        // The debouncing listener drops rapid repeated taps before forwarding to the activity's
        // single onClick, which branches on the view id.
        rightBtn3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
        target.recyclerViewHeader = Utils.findRequiredViewAsType(source, R.id.recyclerViewHeader, "field 'recyclerViewHeader'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View treeLlAddRelative = Utils.findRequiredView(source, R.id.tree_ll_add_relative, "field 'tree_ll_add_relative' and method 'onClick'");
        target.tree_ll_add_relative = Utils.castView(treeLlAddRelative, R.id.tree_ll_add_relative, "field 'tree_ll_add_relative'", LinearLayout.class);
        addRelativeView = treeLlAddRelative;
        treeLlAddRelative.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // back has no field in the activity; it is looked up only so that its click can be routed.
        View back = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RelativesActivity target = this.target;
        // A second unbind throws instead of failing on the already cleared listener references
        // below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.right_btn3 = null;
        target.right_text = null;
        target.mRefreshlayout = null;
        target.recyclerViewHeader = null;
        target.recyclerView = null;
        target.tree_ll_add_relative = null;

        // Listeners are removed so that the views no longer hold the activity through the
        // anonymous classes.
        rightBtn3View.setOnClickListener(null);
        rightBtn3View = null;
        addRelativeView.setOnClickListener(null);
        addRelativeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
