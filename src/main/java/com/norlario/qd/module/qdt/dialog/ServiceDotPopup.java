/*
 * Shows a bottom sheet listing service points by region, one row per list entry with its count and
 * city name, and reports which row was tapped by its position. The list and the listener are kept
 * from the constructor until the popup library calls onCreate, which builds the adapter over that
 * same list. The sheet's height is capped at a share of the window.
 */
package com.norlario.qd.module.qdt.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.bean.ServiceDotForRegion;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.util.List;

public class ServiceDotPopup extends BottomPopupView {

    private Context context;

    private List<ServiceDotForRegion> mServiceDotForRegions;

    /**
     * Receives the adapter position of the tapped row, which is the index into the list passed to
     * the constructor.
     */
    public interface OnItemDotClickListener{
        void onItemDotClick( int position);

    }

    private OnItemDotClickListener listener;

    private EasyAdapter<ServiceDotForRegion> commonAdapter;
    VerticalRecyclerView recyclerView ;
    public ServiceDotPopup(@NonNull Context context, List<ServiceDotForRegion> mServiceDotForRegions,OnItemDotClickListener listener) {
        super(context);
        this.mServiceDotForRegions = mServiceDotForRegions;
        this.context = context;
        this.listener = listener;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.qdt_dialog_serive_dot;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // onCreate runs after the layout from getImplLayoutId is inflated, so the recycler view
        // can be found here.
        recyclerView = findViewById(R.id.recyclerView_qd_home);

      commonAdapter = new  EasyAdapter<ServiceDotForRegion>(mServiceDotForRegions, R.layout.qdt_adapter_service_dot_region_item) {
        @Override
        protected void bind(@NonNull ViewHolder holder, ServiceDotForRegion serviceDotForRegion, int i) {
            TextView tv_region_dot_num = (TextView) holder.getView(R.id.tv_region_dot_num);
            TextView tv_dot_region_name = (TextView) holder.getView(R.id.tv_dot_region_name);

            // Only the row bound at position 0 gets the highlight color. Other positions leave the
            // text colors untouched.
            if(i==0){
                tv_region_dot_num.setTextColor(0xff4982ff);
                tv_dot_region_name.setTextColor(0xff4982ff);
            }

            // The concatenation turns the count into a String, so the CharSequence overload of
            // setText is used.
            tv_region_dot_num.setText(""+serviceDotForRegion.getDotNums());
            tv_dot_region_name.setText(serviceDotForRegion.getCityName());
        }

      };

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener(){

              @Override
              public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                  listener.onItemDotClick(position);
              }
          });

        recyclerView.setAdapter(commonAdapter);

    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85 percent of the window height; a 2000 px window gives 1700 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }


}
