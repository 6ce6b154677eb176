/*
 * Presenter for the menu edit screen, built from the activity's lifecycle provider and the
 * activity as its view. doGetMenuSaveData receives the ordered list the activity assembles on
 * finish.
 */
package com.welrator.coband.home.menumg.edit;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.MenuTab;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class EditMenuAtPresenter extends BasePresenter<IEditAtView>{
    public EditMenuAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity mView) {
        super(provider, mView);
    }



    public void doGetMenuSaveData(List<MenuTab> iconList) {

    }
}
