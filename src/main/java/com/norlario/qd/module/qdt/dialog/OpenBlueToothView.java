/*
 * Builds a full-width popup that prompts the user to turn on Bluetooth. Everything is set up in
 * the constructor. The layout is inflated, the close icon dismisses the popup, and the settings
 * button opens the system Bluetooth settings screen and then dismisses. Showing and positioning
 * are left to the caller.
 */
package com.norlario.qd.module.qdt.dialog;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.norlario.qd.module.qdt.R;

public class OpenBlueToothView extends PopupWindow {
    private View view;
    private ImageView mClosePopBtn;
    private Context mContext;

    public OpenBlueToothView(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.qdt_popup_open_bluetooth, null);

        Button btn_set_eblueTooth = (Button) view.findViewById(R.id.set_bluetooth_btn);
        mClosePopBtn = (ImageView) view.findViewById(R.id.close_open_blue_icon);
        mClosePopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_set_eblueTooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen is launched through the stored context, and the popup is
                // dismissed only after that launch has been requested.
                mContext.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                dismiss();
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup receives focus and key input instead of the window below it.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
    }

}
