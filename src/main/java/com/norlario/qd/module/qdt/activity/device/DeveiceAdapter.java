/*
 * Hands the device list and the list_item_device layout to CommonAdapter; convert writes each
 * ExpandDevice's name, signal strength and MAC address into its row.
 */
package com.norlario.qd.module.qdt.activity.device;

import android.content.Context;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.order.adapter.CommonAdapter;
import com.norlario.qd.module.qdt.activity.order.adapter.ViewHolder;
import com.norlario.qd.module.qdt.bean.ExpandDevice;

import java.util.ArrayList;

/**
 * 搜索到的手环列表：名称、信号强度、MAC 地址
 */
public class DeveiceAdapter extends CommonAdapter<ExpandDevice> {

    public DeveiceAdapter(Context context, ArrayList<ExpandDevice> devices) {
        super(context, devices, R.layout.list_item_device);
    }

    @Override
    public void convert(ViewHolder holder, ExpandDevice item, int position) {
        holder.setText(R.id.textview_device_name, item.getDeviceName());
        // The int signal value becomes text by concatenation with an empty string.
        holder.setText(R.id.textview_device_rssi, item.getRssi() + "");
        holder.setText(R.id.textview_device_address, item.getMacAddress());
    }
}
