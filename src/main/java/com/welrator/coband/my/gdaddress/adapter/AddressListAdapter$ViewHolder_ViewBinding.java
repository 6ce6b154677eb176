/*
 * Wires the address row holder's five view fields to views found by id under a given root view,
 * and clears them again on unbind. The constructor must run before the holder reads any of those
 * fields. Unbind may run only once, because a second call finds the target already cleared and
 * throws.
 */
package com.welrator.coband.my.gdaddress.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrator.coband.R;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.ViewHolder target;

  @UiThread
  public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text names the field in that error.
    target.tvUserAddressName = Utils.findRequiredViewAsType(source, R.id.tv_user_address_name, "field 'tvUserAddressName'", TextView.class);
    target.tvUserNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_user_name_phone, "field 'tvUserNamePhone'", TextView.class);
    target.ivModifyAddress = Utils.findRequiredViewAsType(source, R.id.iv_modify_address, "field 'ivModifyAddress'", ImageView.class);
    target.tvDefaultFlag = Utils.findRequiredViewAsType(source, R.id.tv_default_flag, "field 'tvDefaultFlag'", TextView.class);
    target.rl_click_back = Utils.findRequiredViewAsType(source, R.id.rl_click_back, "field 'rl_click_back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so any later unbind hits the check above
    // instead of clearing twice.
    this.target = null;

    target.tvUserAddressName = null;
    target.tvUserNamePhone = null;
    target.ivModifyAddress = null;
    target.tvDefaultFlag = null;
    target.rl_click_back = null;
  }
}
