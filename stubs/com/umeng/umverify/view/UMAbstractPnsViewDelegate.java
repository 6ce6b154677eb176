// Stand-in for the Umeng one-key (carrier number) login SDK, which no registry serves. The carrier
// service is outside and not present: one-key login is unavailable, so the login page never shows;
// the page settings given are kept and logged.
package com.umeng.umverify.view;

import android.view.View;

/** Fills in the views of a custom layout on the login page once the page has built it. */
public abstract class UMAbstractPnsViewDelegate {

    private View mRootView;

    public abstract void onViewCreated(View view);

    /** Set by the login page before onViewCreated. */
    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    public View findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }
}
