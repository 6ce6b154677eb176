/*
 * Binds AddQDTAddressActivity's view fields to views found under a root view and sends clicks on
 * the back button, address picker, save button and delete text to its onViewClicked. Each click
 * listener is a DebouncingOnClickListener. Each clickable view is kept in a field so unbind can
 * detach its listener. unbind clears the target's view fields and listeners and may run only once.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.zxgylibrary.R;

public class AddQDTAddressActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; null means bindings were already
     * cleared.
     */
    private AddQDTAddressActivity target;

    /**
     * Together with the next three fields, keeps the clickable views so unbind can remove the
     * listeners set on them.
     */
    private View view7f09006e;
    private View view7f0900b3;
    private View view7f0900fc;
    private View view7f090106;

    @UiThread
    public AddQDTAddressActivity_ViewBinding(AddQDTAddressActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddQDTAddressActivity_ViewBinding(final AddQDTAddressActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup finds the id under source and casts it to the given type; the string names
        // the field in the error raised when the view is missing or of another type.
        target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
        target.edtInputName = Utils.findRequiredViewAsType(source, R.id.edt_input_name, "field 'edtInputName'", EditText.class);
        target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
        target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
        target.rgBoyGirl = Utils.findRequiredViewAsType(source, R.id.rg_boy_girl, "field 'rgBoyGirl'", RadioGroup.class);
        target.edtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'edtInputPhone'", EditText.class);
        // A clickable view is found once, cast for its field, stored for unbind, and given a
        // listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.select_address, "field 'selectAddress' and method 'onViewClicked'");
        target.selectAddress = Utils.castView(view, R.id.select_address, "field 'selectAddress'", TextView.class);
        view7f090106 = view;
        // The debouncing listener ignores repeated clicks in quick succession, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtInputAddress = Utils.findRequiredViewAsType(source, R.id.edt_input_address, "field 'edtInputAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        view7f09006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_address, "field 'deleteAddress' and method 'onViewClicked'");
        target.deleteAddress = Utils.castView(view, R.id.delete_address, "field 'deleteAddress'", TextView.class);
        view7f0900b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbFamily = Utils.findRequiredViewAsType(source, R.id.rb_family, "field 'rbFamily'", RadioButton.class);
        target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
        target.rbSchool = Utils.findRequiredViewAsType(source, R.id.rb_school, "field 'rbSchool'", RadioButton.class);
        target.rgTag = Utils.findRequiredViewAsType(source, R.id.rg_tag, "field 'rgTag'", RadioGroup.class);
        target.cbDefaultAddress = Utils.findRequiredViewAsType(source, R.id.cb_default_address, "field 'cbDefaultAddress'", CheckBox.class);
        // iv_back has no field in the activity, so only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0900fc = view;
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
        AddQDTAddressActivity target = this.target;
        // A second unbind throws IllegalStateException because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddressTitle = null;
        target.edtInputName = null;
        target.rbBoy = null;
        target.rbGirl = null;
        target.rgBoyGirl = null;
        target.edtInputPhone = null;
        target.selectAddress = null;
        target.edtInputAddress = null;
        target.btnSave = null;
        target.deleteAddress = null;
        target.rbFamily = null;
        target.rbCompany = null;
        target.rbSchool = null;
        target.rgTag = null;
        target.cbDefaultAddress = null;

        // Clears each stored view's listener so the views no longer hold a reference back to the
        // activity.
        view7f090106.setOnClickListener(null);
        view7f090106 = null;
        view7f09006e.setOnClickListener(null);
        view7f09006e = null;
        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
        view7f0900fc.setOnClickListener(null);
        view7f0900fc = null;
    }
}
