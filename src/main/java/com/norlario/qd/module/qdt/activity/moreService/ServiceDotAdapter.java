/*
 * Fills each service point row with the store's name, address and opening hours, using the service
 * dot item layout. The activity passes in its shared list, so rows refresh through
 * notifyDataSetChanged.
 */
package com.norlario.qd.module.qdt.activity.moreService;

import android.content.Context;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.order.adapter.CommonAdapter;
import com.norlario.qd.module.qdt.activity.order.adapter.ViewHolder;
import com.norlario.qd.module.qdt.bean.ServiceDot;

import java.util.List;

public class ServiceDotAdapter extends CommonAdapter<ServiceDot> {


    Context mContext;

    public ServiceDotAdapter(Context context, List<ServiceDot> list) {
        super(context, list, R.layout.qdt_adpter_service_dot_item);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder helper, ServiceDot item, int position) {
        // A null item leaves the row's text views as they were instead of failing.
        if(item != null){
            helper.setText(R.id.tv_dot_name,item.getStoreName());
            helper.setText(R.id.tv_dot_address,item.getStoreAddress());
            helper.setText(R.id.tv_dot_worktime,item.getOpenHours());
        }
    }
}
