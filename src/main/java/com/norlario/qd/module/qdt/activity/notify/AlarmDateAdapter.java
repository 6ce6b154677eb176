/*
 * Shows a list of AlarmDateInfo items as rows of the alarm date item layout. For each position,
 * convert writes the item's display date into the name label. It shows the state image only when
 * the item is checked.
 */
package com.norlario.qd.module.qdt.activity.notify;

import android.content.Context;
import android.view.View;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.order.adapter.CommonAdapter;
import com.norlario.qd.module.qdt.activity.order.adapter.ViewHolder;
import com.norlario.qd.module.qdt.bean.AlarmDateInfo;

import java.util.List;

public class AlarmDateAdapter extends CommonAdapter<AlarmDateInfo> {

    public AlarmDateAdapter(Context context, List<AlarmDateInfo> infos) {
        super(context, infos, R.layout.qdt_adapter_alarm_data_item);
    }

    @Override
    public void convert(ViewHolder holder, AlarmDateInfo t, int position) {
        // A null item leaves the row's views as they are.
        if (t != null) {
            holder.setText(R.id.info_name, t.getShowDate());
            if (t.isChecked()) {
                holder.getIv(R.id.info_state).setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the unchecked row leaves no space for the image.
                holder.getIv(R.id.info_state).setVisibility(View.GONE);
            }
        }

    }
}
