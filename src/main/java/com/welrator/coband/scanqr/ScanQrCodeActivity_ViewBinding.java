/*
 * Binds the scanner layout's views to ScanQrCodeActivity's fields, wires the back button to its
 * onClick, and clears all of them again on unbind. Every lookup is required, so a missing or
 * wrongly typed view fails while this object is being built rather than later.
 */
package com.welrator.coband.scanqr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrator.coband.R;

/**
 * ScanQrCodeActivity 的视图绑定
 */
public class ScanQrCodeActivity_ViewBinding implements Unbinder{
    private ScanQrCodeActivity target;
    private View ivBackView;

    @UiThread
    public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target, View source) {
        this.target = target;

        target.scanPreview = Utils.findRequiredViewAsType(source, R.id.scanQrCode_surfaceView_sfv, "field 'scanPreview'", SurfaceView.class);
        target.scanContainer = Utils.findRequiredViewAsType(source, R.id.scanQrCode_container, "field 'scanContainer'", LinearLayout.class);
        target.scanCropView = Utils.findRequiredViewAsType(source, R.id.scanQrCode_crop_view, "field 'scanCropView'", FrameLayout.class);
        target.scanLine = Utils.findRequiredViewAsType(source, R.id.scanQrCode_scan_line_iv, "field 'scanLine'", ImageView.class);
        target.tbtn = Utils.findRequiredViewAsType(source, R.id.scanQrCode_flashlight_tbtn, "field 'tbtn'", ToggleButton.class);
        // Looked up as a plain View first so the same instance can receive the click listener and
        // also be cast for the field.
        View  iv_back= Utils.findRequiredView(source,R.id.iv_back,"field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(iv_back, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // Kept separately so that unbind can detach the click listener after the activity's field
        // has been cleared.
        ivBackView = iv_back;
        // The debouncing listener drops clicks that arrive in quick succession before forwarding
        // to the activity's onClick.
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.scanQrCode_top = Utils.findRequiredViewAsType(source,R.id.scanQrCode_top, "field 'scanQrCode_top'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanQrCodeActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.scanPreview = null;
        target.scanContainer = null;
        target.scanCropView = null;
        target.scanLine = null;
        target.tbtn = null;
        target.iv_back = null;
        target.scanQrCode_top=null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
