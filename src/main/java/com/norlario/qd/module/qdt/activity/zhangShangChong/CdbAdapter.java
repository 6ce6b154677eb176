/*
 * Fills each list_item_device row from an ExpandDevice: the device name, its signal strength
 * turned into text, and the MAC address with separators removed. Row inflation and view lookup
 * come from CommonAdapter; this class supplies only the per-item binding.
 */
package com.norlario.qd.module.qdt.activity.zhangShangChong;

import android.content.Context;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.order.adapter.CommonAdapter;
import com.norlario.qd.module.qdt.activity.order.adapter.ViewHolder;
import com.norlario.qd.module.qdt.bean.ExpandDevice;

import java.util.List;

public class CdbAdapter extends CommonAdapter<ExpandDevice> {
    Context mContext;

    public CdbAdapter(Context context, List<ExpandDevice> data) {
        super(context, data, R.layout.list_item_device);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder viewHolder, ExpandDevice item, int position) {
        // A null item leaves the row's views untouched.
        if (item != null) {
            viewHolder.setText(R.id.textview_device_name, item.getDeviceName());
            viewHolder.setText(R.id.textview_device_rssi, item.getRssi() + "");
            // getMacAddress must not return null. Stripping colons turns "AA:BB:CC:DD:EE:FF" into
            // "AABBCCDDEEFF".
            String macAdd = item.getMacAddress().replace(":", "");
            viewHolder.setText(R.id.textview_device_address, macAdd);
        }
    }
}
