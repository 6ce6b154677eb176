/*
 * Looks up the views of a DeviceActivity layout, stores them in the activity's fields, and routes
 * clicks on seven of them to activity methods. The constructor does all binding at once and keeps
 * each clickable view in a private field. unbind() later uses those fields to detach the listeners
 * and clear the activity's references. Call unbind() only once per instance.
 */
package com.norlario.qd.module.qdt.activity.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlario.qd.module.qdt.R;

public class DeviceActivity_ViewBinding implements Unbinder {
  private DeviceActivity target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners, because the
   * activity's own fields are nulled first.
   */
  private View topUpButton;
  private View softUploadView;
  private View findDeviceView;
  private View queryTextView;
  private View dissConnectView;
  private View notifySetView;
  private View backView;

  @UiThread
  public DeviceActivity_ViewBinding(DeviceActivity target) {
    // With no explicit root, the lookup starts at the window's decor view, so every id in the
    // content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceActivity_ViewBinding(final DeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error; castView then checks the type before assigning.
    view = Utils.findRequiredView(source, R.id.top_up_bt, "field 'mTopUp' and method 'topUp'");
    target.mTopUp = Utils.castView(view, R.id.top_up_bt, "field 'mTopUp'", Button.class);
    topUpButton = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // dispatched, so a double tap calls topUp() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_soft_upload, "field 'softUpdate' and method 'uploadOta'");
    target.softUpdate = Utils.castView(view, R.id.device_soft_upload, "field 'softUpdate'", TextView.class);
    softUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadOta();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_id_find_device, "field 'findDevice' and method 'findDevice'");
    target.findDevice = Utils.castView(view, R.id.layout_id_find_device, "field 'findDevice'", TextView.class);
    findDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_order_query, "field 'queryText' and method 'queryText'");
    target.queryText = Utils.castView(view, R.id.text_order_query, "field 'queryText'", TextView.class);
    queryTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryText();
      }
    });
    // These views only need a field and no click handler, so lookup and cast are done in one
    // findRequiredViewAsType call.
    target.dianTv = Utils.findRequiredViewAsType(source, R.id.dianlaing_tv, "field 'dianTv'", TextView.class);
    target.deviceIdTw = Utils.findRequiredViewAsType(source, R.id.text_shou_biao_id, "field 'deviceIdTw'", TextView.class);
    target.cardYue = Utils.findRequiredViewAsType(source, R.id.text_yu_e, "field 'cardYue'", TextView.class);
    target.imgElectricityCount = Utils.findRequiredViewAsType(source, R.id.img_electricity_count, "field 'imgElectricityCount'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root'", LinearLayout.class);
    // The header title doubles as a button: tapping it calls dissConnect(), while the same view
    // stays reachable as titleTv.
    view = Utils.findRequiredView(source, R.id.coband_header_title, "field 'titleTv' and method 'dissConnect'");
    target.titleTv = Utils.castView(view, R.id.coband_header_title, "field 'titleTv'", TextView.class);
    dissConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dissConnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.coband_header_rightiv, "field 'rightIb' and method 'notifySet'");
    target.rightIb = Utils.castView(view, R.id.coband_header_rightiv, "field 'rightIb'", ImageView.class);
    notifySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifySet();
      }
    });
    target.rightIb2 = Utils.findRequiredViewAsType(source, R.id.coband_header_rightiv2, "field 'rightIb2'", CheckBox.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.coband_header_righttv, "field 'rightTv'", TextView.class);
    target.tittleRl = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'tittleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.coband_header_back, "field 'backImg' and method 'back'");
    target.backImg = Utils.castView(view, R.id.coband_header_back, "field 'backImg'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceActivity target = this.target;
    // A second unbind() fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the other work makes any repeat call fail at the check above,
    // even if a later step throws.
    this.target = null;

    target.mTopUp = null;
    target.softUpdate = null;
    target.findDevice = null;
    target.queryText = null;
    target.dianTv = null;
    target.deviceIdTw = null;
    target.cardYue = null;
    target.imgElectricityCount = null;
    target.root = null;
    target.titleTv = null;
    target.rightIb = null;
    target.rightIb2 = null;
    target.rightTv = null;
    target.tittleRl = null;
    target.backImg = null;

    // Each anonymous listener captures the activity, so removing it stops the view from holding
    // the activity after unbinding.
    topUpButton.setOnClickListener(null);
    topUpButton = null;
    softUploadView.setOnClickListener(null);
    softUploadView = null;
    findDeviceView.setOnClickListener(null);
    findDeviceView = null;
    queryTextView.setOnClickListener(null);
    queryTextView = null;
    dissConnectView.setOnClickListener(null);
    dissConnectView = null;
    notifySetView.setOnClickListener(null);
    notifySetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
