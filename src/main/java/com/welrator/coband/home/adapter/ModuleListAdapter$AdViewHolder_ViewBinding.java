/*
 * Wires an ad row holder to its inflated view: the constructor stores the ad list RecyclerView
 * found by id in the holder, and unbind clears it again.
 */
package com.welrator.coband.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class ModuleListAdapter$AdViewHolder_ViewBinding implements Unbinder {

    private ModuleListAdapter.AdViewHolder target;

    @UiThread
    public ModuleListAdapter$AdViewHolder_ViewBinding(ModuleListAdapter.AdViewHolder target,
        View source) {
        this.target = target;

        // Fails when the holder is built if the layout has no view with this id or that view is
        // not a RecyclerView; the quoted string names the field in that error.
        target.rc_adList = Utils.findRequiredViewAsType(source, R.id.rc_adList, "field 'rc_adList'",
            RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModuleListAdapter.AdViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rc_adList = null;
    }
}
