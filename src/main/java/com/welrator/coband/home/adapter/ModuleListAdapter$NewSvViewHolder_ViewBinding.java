/*
 * Fills the three view fields of the latest-services row holder from its inflated layout and
 * clears them on unbind; the holder's setData relies on these fields being set before it runs.
 */
package com.welrator.coband.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class ModuleListAdapter$NewSvViewHolder_ViewBinding implements Unbinder {

    private ModuleListAdapter.NewSvViewHolder target;

    @UiThread
    public ModuleListAdapter$NewSvViewHolder_ViewBinding(ModuleListAdapter.NewSvViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source or the view has another type, so all
        // three views are checked when the holder is built.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rvNewsv = Utils.findRequiredViewAsType(source, R.id.rv_newsv, "field 'rvNewsv'", RecyclerView.class);
        target.cardNewsv = Utils.findRequiredViewAsType(source, R.id.card_newsv, "field 'cardNewsv'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModuleListAdapter.NewSvViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvName = null;
        target.rvNewsv = null;
        target.cardNewsv = null;
    }
}
