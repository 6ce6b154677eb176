/*
 * Binds the module-name text, nested list and gray divider of the main module row holder to views
 * from its layout, and nulls them again in unbind.
 */
package com.welrator.coband.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class ModuleListAdapter$ViewHolder_ViewBinding implements Unbinder {

    private ModuleListAdapter.ViewHolder target;

    @UiThread
    public ModuleListAdapter$ViewHolder_ViewBinding(ModuleListAdapter.ViewHolder target,
        View source) {
        this.target = target;

        target.tvModuleName = Utils.findRequiredViewAsType(source, R.id.tv_moduleName,
            "field 'tvModuleName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
            "field 'recyclerView'", RecyclerView.class);
        // The divider is looked up as a plain View with no type check, unlike the two lookups
        // above, but it still throws if the id is missing.
        target.viewGray = Utils.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ModuleListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind hit the null check above.
        this.target = null;

        target.tvModuleName = null;
        target.recyclerView = null;
        target.viewGray = null;
    }
}
