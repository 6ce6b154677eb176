/*
 * Renders the nearby-stops card: each stop shows its name, its distance and up to two of the lines
 * serving it. Each line gets a live status worked out from the bus stop count, distance and travel
 * time, the first and last departure times, and the server's current time. getItemCount caps the
 * card at two stops. Taps on a stop header report the stop code and name, and taps on a line row
 * also report the line id and name, both through one registered OnStationClickListener.
 */
package com.galdedex.ssgjcx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.DensityUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.model.SsgjNearLineStationModel;
import com.galdedex.ssgjcx.util.SsgjDataUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 首页附近站点列表适配器
 */
public class SsgjFjzdListAdaper extends ListBaseAdapter<SsgjNearLineStationModel> {

    public SsgjFjzdListAdaper(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssgj_card_fjzd;
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings({"WeakerAccess", "ResultOfMethodCallIgnored"})
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // Keeps this holder tied to its position, so the hand-inflated line rows and the listeners
        // below are never reused for another stop.
        holder.setIsRecyclable(false);

        //取出数据模型
        final SsgjNearLineStationModel data = mDataList.get(position);

        //处理站点头部信息
        AppCompatTextView stationName = (AppCompatTextView) holder.getView(R.id.tv_nearby_station);
        LinearLayoutCompat llNearStation = (LinearLayoutCompat) holder.getView(R.id.ll_near_station);
        stationName.setText(data.getSname());

        AppCompatTextView tvInstance = (AppCompatTextView) holder.getView(R.id.tv_instance);
        tvInstance.setText(SsgjDataUtils.getDistance(data.getDistance()));

        //添加监听器
        llNearStation.setOnClickListener(v -> {
            //单击防抖
            if (ButtonUtils.isFastDoubleClick(v.getId())) {
                return;
            }

            if (mOnStationClickListener != null) {
                mOnStationClickListener.onStationClick(data.getScode(), data.getSname());
            }
        });

        //处理线路列表
        LinearLayoutCompat llCardFjzd = (LinearLayoutCompat) holder.getView(R.id.ll_card_fjzd);
        // Clears rows left from an earlier bind before adding this stop's lines; otherwise they
        // would pile up.
        llCardFjzd.removeAllViews();
        List<SsgjNearLineStationModel.BusListBean> busList = data.getBusList();
        for (int i = 0; i < busList.size(); i++) {
            final SsgjNearLineStationModel.BusListBean busStation = busList.get(i);
            View lineView = LayoutInflater.from(mContext).inflate(R.layout.ssgj_item_index_fjzd, null, false);
            AppCompatTextView tvRoute = lineView.findViewById(R.id.tv_route);
            tvRoute.setText(SsgjDataUtils.checkLname(busStation.getLname()));

            //设置线路终点站
            AppCompatTextView tvRouteDetail = lineView.findViewById(R.id.tv_route_detail);
            tvRouteDetail.setText(String.format("开往 %s", busStation.getEndsite()));

            AppCompatTextView tvBusInstance = lineView.findViewById(R.id.tv_bus_instance);
            AppCompatTextView tvBusDescription = lineView.findViewById(R.id.tv_bus_description);
            AppCompatTextView tvBusTime = lineView.findViewById(R.id.tv_bus_time);

            //动态渲染线路信息
            String bussitecount = busStation.getBussitecount(); //与当前站点相隔个数
            String busdistance = busStation.getBusdistance();   //与当前站点相隔距离
            String bustime = busStation.getBustime();           //运行时间
            String starttime = busStation.getStarttime();       //首班时间
            String endtime = busStation.getEndtime();           //末班时间
            String servertime = data.getServertime();           //当前时间
            // Drops the first 11 characters and the final one of the server time; the rest is
            // later split on ':' and its first two fields are read as hour and minute.
            servertime = servertime.substring(11, servertime.length() - 1);//获取服务器当前时间
            // Without a first or last departure time no schedule check is possible, so only the
            // no-vehicle notice is shown.
            if (StringUtil.isEmptyStr(starttime) || StringUtil.isEmptyStr(endtime)) {
                tvBusTime.setVisibility(View.GONE);
                tvBusInstance.setVisibility(View.GONE);
                tvBusDescription.setVisibility(View.VISIBLE);
                tvBusDescription.setText("暂无车辆信息");
                tvBusDescription.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_black));
            } else {
                String[] split1;
                // Times may use a full-width or an ASCII colon; example: 06:30 splits into 06 and
                // 30, and Integer.valueOf turns 06 into 6.
                if (starttime.contains("：")) {
                    split1 = starttime.split("：");
                } else {
                    split1 = starttime.split(":");
                }
                String[] split2;
                if (endtime.contains("：")) {
                    split2 = endtime.split("：");
                } else {
                    split2 = endtime.split(":");
                }
                String[] split3 = servertime.split(":");
                //判断首班车时间大于当前时间
                if ((StringUtil.isEmptyStr(busdistance) || "--".equals(busdistance) || "null".equals(busdistance))
                        && Integer.valueOf(split1[0]) > Integer.valueOf(split3[0])
                        ||
                        (split1[0].equals(split3[0])
                                && Integer.valueOf(split1[1]) > Integer.valueOf(split3[1]))) {
                    tvBusTime.setVisibility(View.GONE);
                    tvBusInstance.setVisibility(View.GONE);
                    tvBusDescription.setVisibility(View.VISIBLE);
                    tvBusDescription.setText("等待发车");
                    tvBusDescription.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_black));
                } else if ((StringUtil.isEmptyStr(busdistance) || "--".equals(busdistance) || "null".equals(busdistance)) &&
                        (Integer.valueOf(split3[0]) > Integer.valueOf(split2[0])
                                ||
                                (split2[0].equals(split3[0])
                                        && Integer.valueOf(split2[1]) < Integer.valueOf(split3[1])))) {
                    tvBusTime.setVisibility(View.GONE);
                    tvBusInstance.setVisibility(View.VISIBLE);
                    tvBusDescription.setVisibility(View.VISIBLE);
                    tvBusDescription.setText("末班已过");
                    tvBusDescription.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_black));
                    tvBusInstance.setText(String.format("首%s  末%s", starttime, endtime));
                } else if (StringUtil.isEmptyStr(busdistance) || "--".equals(busdistance) || "null".equals(busdistance) ||
                        StringUtil.isEmptyStr(bussitecount) || "--".equals(bussitecount) || "null".equals(bussitecount) ||
                        StringUtil.isEmptyStr(bustime) || "--".equals(bustime) || "null".equals(bustime)) {
                    tvBusTime.setVisibility(View.GONE);
                    tvBusInstance.setVisibility(View.GONE);
                    tvBusDescription.setVisibility(View.VISIBLE);
                    tvBusDescription.setText("等待发车");
                    tvBusDescription.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_black));
                } else {
                    //取整 (个数向上取整、距离四舍五入到个位、时间四舍五入到一位小数)
                    String busSitecount = new BigDecimal(busStation.getBussitecount()).setScale(0, BigDecimal.ROUND_UP).toString();
                    String busDistance = new BigDecimal(busStation.getBusdistance()).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                    String busTime = new BigDecimal(busStation.getBustime()).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                    //判断是否即将到站
                    if (new BigDecimal(busStation.getBussitecount()).doubleValue() <= 0.5 && new BigDecimal(busStation.getBusdistance()).doubleValue() <= 500) {
                        // ROUND_UP lifts any positive count to at least 1, so 已到站 shows only when
                        // the count is exactly zero, such as 0 or 0.00, while 0.3 becomes 1 and
                        // shows the arriving text instead.
                        if ("0".equals(busSitecount)) {
                            tvBusTime.setVisibility(View.GONE);
                            tvBusInstance.setVisibility(View.GONE);
                            tvBusDescription.setVisibility(View.VISIBLE);
                            tvBusDescription.setText("已到站");
                            tvBusDescription.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_orange));
                        } else {
                            tvBusInstance.setText(String.format("即将到站/%s", SsgjDataUtils.getDistance(busDistance)));
                            String temp6 = SsgjDataUtils.getTime(busTime);
                            SpannableStringBuilder busTimeString = new SpannableStringBuilder(temp6);
                            AbsoluteSizeSpan spanTime = new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 24));
                            // The 24sp size covers all but the last character when the text
                            // contains 秒, and all but the last two otherwise, so the trailing
                            // characters stay at the default size.
                            busTimeString.setSpan(spanTime, 0, temp6.contains("秒") ? temp6.length() - 1 : temp6.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvBusTime.setText(busTimeString);
                            tvBusTime.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_orange));
                        }
                    } else {
                        // Normal case: the rounded stop count and formatted distance, with the
                        // time in blue rather than the orange used for an arriving bus.
                        tvBusInstance.setText(String.format("%s站/%s", busSitecount, SsgjDataUtils.getDistance(busDistance)));
                        String temp6 = SsgjDataUtils.getTime(busTime);
                        SpannableStringBuilder busTimeString = new SpannableStringBuilder(temp6);
                        AbsoluteSizeSpan spanTime = new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 24));
                        busTimeString.setSpan(spanTime, 0, temp6.contains("秒") ? temp6.length() - 1 : temp6.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvBusTime.setText(busTimeString);
                        tvBusTime.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_blue));
                    }
                }
            }

            //添加监听器
            lineView.setOnClickListener(v -> {
                // With no listener, a line tap returns before the double-tap check runs.
                if (mOnStationClickListener == null) {
                    return;
                }
                //单击防抖
                if (ButtonUtils.isFastDoubleClick(v.getId())) {
                    return;
                }

                // Passes the raw line name, not the checkLname text shown in the row, along with
                // the enclosing stop's code and name.
                mOnStationClickListener.onLineClick(busStation.getLid(),
                        busStation.getLname(), data.getScode(), data.getSname());
            });

            llCardFjzd.addView(lineView);

            // Stops after the second line, so a stop never shows more than two line rows however
            // long busList is.
            if (i == 1) {
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Caps the list at two stops; example: five stops yield 2, one yields 1 and none yields 0.
        return mDataList.size() > 1 ? 2 : mDataList.size();
    }

    public interface OnStationClickListener {

        void onStationClick(String scode, String sname);

        void onLineClick(String lid, String lname, String scode, String sname);
    }

    private OnStationClickListener mOnStationClickListener;

    public void setOnStationClickListener(OnStationClickListener onStationClickListener) {
        this.mOnStationClickListener = onStationClickListener;
    }
}
