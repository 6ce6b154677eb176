/*
 * Binds AddEtcCardActivity's two text fields and two check boxes from the given root, or from the
 * activity's decor view. It also sends clicks on both check boxes and on the add button to
 * onViewClicked. The add button gets a listener but no field, so this class is the only place its
 * view is held. unbind nulls the target fields first and then detaches the three saved listeners.
 */
package com.norlario.qd.module.qdt.activity.etcRecharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.clearedittext.ClearEditText;
import com.norlario.qd.module.qdt.R;

public class AddEtcCardActivity_ViewBinding implements Unbinder {
    private AddEtcCardActivity target;

    /**
     * The three clickable views are saved so unbind can remove their listeners without relying on
     * the target's fields.
     */
    private View checkAddEtcIdView;
    private View checkAddEtcCompanyView;
    private View btnAddEtcCardView;

    @UiThread
    public AddEtcCardActivity_ViewBinding(AddEtcCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddEtcCardActivity_ViewBinding(final AddEtcCardActivity target, View source) {
        this.target = target;

        target.edtEtcCardNum = Utils.findRequiredViewAsType(source, R.id.edt_etc_card_num, "field 'edtEtcCardNum'", ClearEditText.class);
        target.edtIdNum = Utils.findRequiredViewAsType(source, R.id.edt_id_num, "field 'edtIdNum'", ClearEditText.class);
        View view;
        // A single findRequiredView lookup, followed by castView, serves both the typed field and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.check_add_etc_id, "field 'checkAddEtcId' and method 'onViewClicked'");
        target.checkAddEtcId = Utils.castView(view, R.id.check_add_etc_id, "field 'checkAddEtcId'", CheckBox.class);
        checkAddEtcIdView = view;
        // All three listeners call onViewClicked, which tells the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_add_etc_company, "field 'checkAddEtcCompany' and method 'onViewClicked'");
        target.checkAddEtcCompany = Utils.castView(view, R.id.check_add_etc_company, "field 'checkAddEtcCompany'", CheckBox.class);
        checkAddEtcCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up only so a listener can be attached; the activity has no field for this button.
        view = Utils.findRequiredView(source, R.id.btn_add_etc_card, "method 'onViewClicked'");
        btnAddEtcCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddEtcCardActivity target = this.target;
        // A repeated unbind throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtEtcCardNum = null;
        target.edtIdNum = null;
        target.checkAddEtcId = null;
        target.checkAddEtcCompany = null;

        checkAddEtcIdView.setOnClickListener(null);
        checkAddEtcIdView = null;
        checkAddEtcCompanyView.setOnClickListener(null);
        checkAddEtcCompanyView = null;
        btnAddEtcCardView.setOnClickListener(null);
        btnAddEtcCardView = null;
    }
}
