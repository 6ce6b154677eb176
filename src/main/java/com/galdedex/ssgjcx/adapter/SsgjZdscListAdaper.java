/*
 * Binds favorited line-and-station entries to rows showing the line name, the waiting station, the
 * destination and an arrival status. The status is chosen from departure times, distance, stop
 * count and travel time, compared with a server time string. That string defaults to the device
 * clock at construction and can be replaced through setModelServertime. The collect icon reports
 * onCollextClick with the entry's cid, line name and station name. Both the bus area and the route
 * area report onItemClick with the line id, line name, station code and station name.
 */
package com.galdedex.ssgjcx.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.norlario.qd.core.base.adpter.ListBaseAdapter;
import com.norlario.qd.core.base.adpter.SuperViewHolder;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.DensityUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.model.SsgjZdscModel;
import com.galdedex.ssgjcx.util.SsgjDataUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 公交车收藏站点Adapter
 */

public class SsgjZdscListAdaper extends ListBaseAdapter<SsgjZdscModel.ListBean> {

    /**
     * Starts as the device's local time at construction, so rows can be bound before
     * setModelServertime is called. Setting it to null makes the next bind throw.
     */
    private String modelServertime;
    private OnCollectClickListener mOnCollectClickListener;

    public SsgjZdscListAdaper(Context context) {
        super(context);
        // The HH pattern gives a 24-hour clock, so the hours compare directly with departure
        // times; index 11 is where the hour starts in this layout.
        modelServertime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssgj_item_zdsc;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Recycling is off, so views left with default visibility by the live-data branches are
        // never carried over from an earlier bind.
        holder.setIsRecyclable(false);

        final SsgjZdscModel.ListBean model = mDataList.get(position);

        AppCompatTextView tvTitle = (AppCompatTextView) holder.getView(R.id.tv_title);
        tvTitle.setText(SsgjDataUtils.checkLname(model.getLname()));

        AppCompatTextView tvStation = (AppCompatTextView) holder.getView(R.id.tv_station);
        tvStation.setText(String.format("候车站 %s", model.getSname()));

        AppCompatTextView tvContent = (AppCompatTextView) holder.getView(R.id.tv_content);
        tvContent.setText(String.format("开往 %s", model.getEndsite()));

        AppCompatTextView tvBusInstance = (AppCompatTextView) holder.getView(R.id.tv_bus_instance);
        AppCompatTextView tvBusDescription = (AppCompatTextView) holder.getView(R.id.tv_bus_description);
        AppCompatTextView tvBusTime = (AppCompatTextView) holder.getView(R.id.tv_bus_time);

        final String bussitecount = model.getBussitecount();
        final String busdistance = model.getBusdistance();
        final String bustime = model.getBustime();

        final String starttime = model.getStarttime();
        final String endtime = model.getEndtime();
        //服务器时间 yyyy-MM-dd hh:mm:ss
        String servertime = modelServertime.substring(11, modelServertime.length() - 1);

        // Missing first or last departure times leave nothing to compare, so only the
        // no-vehicle-info message is shown.
        if (StringUtil.isEmptyStr(starttime) ||
                StringUtil.isEmptyStr(endtime)) {
            tvBusDescription.setVisibility(View.VISIBLE);
            tvBusTime.setVisibility(View.GONE);
            tvBusInstance.setVisibility(View.GONE);
            tvBusDescription.setText("暂无车辆信息");
            tvBusDescription.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_black));
        } else {
            String[] starttimes;
            //首末班时间判断
            if (starttime.contains("：")) {
                starttimes = starttime.split("：");
            } else {
                starttimes = starttime.split(":");
            }

            String[] endtimes;
            if (endtime.contains("：")) {
                endtimes = endtime.split("：");
            } else {
                endtimes = endtime.split(":");
            }

            //服务器时间
            String[] servertimes = servertime.split(":");
            //预计距离为空  && 当前时间没有到达首班时间
            if ((StringUtil.isEmptyStr(busdistance)
                    || "null".equals(busdistance)
                    || "--".equals(busdistance))
                    &&
                    (Integer.parseInt(starttimes[0]) > Integer.parseInt(servertimes[0])
                            || (starttimes[0].equals(servertimes[0])
                            && Integer.valueOf(starttimes[1]) > Integer.valueOf(servertimes[1])))) {

                // No distance is reported and the first departure is still ahead. For example, a
                // first departure of 06:30 against a server time of 06:10 shows waiting for
                // departure.
                tvBusTime.setVisibility(View.GONE);
                tvBusInstance.setVisibility(View.GONE);
                tvBusDescription.setVisibility(View.VISIBLE);
                tvBusDescription.setText("等待发车");
                tvBusDescription.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_black));
            } else if ((StringUtil.isEmptyStr(busdistance)
                    || "null".equals(busdistance)
                    || "--".equals(busdistance))
                    &&
                    //预计距离为空 && 当前时间超过末班时间
                    (Integer.parseInt(servertimes[0]) > Integer.parseInt(endtimes[0])
                            || (endtimes[0].equals(servertimes[0])
                            && Integer.valueOf(endtimes[1]) < Integer.valueOf(servertimes[1])))) {
                // No distance is reported and the last departure has passed. For example, a last
                // departure of 22:00 against 22:15 shows last bus passed, with the first and last
                // times listed.
                tvBusTime.setVisibility(View.GONE);
                tvBusInstance.setVisibility(View.VISIBLE);
                tvBusDescription.setVisibility(View.VISIBLE);
                tvBusDescription.setText("末班已过");
                tvBusDescription.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_black));
                tvBusInstance.setText(String.format("首%s  末%s", starttime, endtime));
            } else if (!StringUtil.isEmptyStr(busdistance)
                    && !"null".equals(busdistance)
                    && !"--".equals(busdistance)
                    && !StringUtil.isEmptyStr(bussitecount)
                    && !"null".equals(bussitecount)
                    && !"--".equals(bussitecount)
                    && !StringUtil.isEmptyStr(bustime)
                    && !"null".equals(bustime)
                    && !"--".equals(bustime)) {
                // The stop count rounds up to a whole number, distance rounds half-up to metres,
                // and time rounds half-up to one decimal. For example, 1.2 stops, 480.6 m and 2.35
                // give "2", "481" and "2.4".
                String BUSSITECOUNT = new BigDecimal(bussitecount).setScale(0, BigDecimal.ROUND_UP).toString();
                String DISTANCE = new BigDecimal(busdistance).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                String TIME = new BigDecimal(bustime).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                //小于等于 0.5站 并且 500米  显示为即将到站
                if (new BigDecimal(bussitecount).doubleValue() <= 0.5 && new BigDecimal(busdistance).doubleValue() <= 500) {
                    // The thresholds are checked on the raw values; because the count is rounded
                    // up, only a count of exactly zero shows arrived, while 0.4 stops within 500 m
                    // shows arriving soon.
                    if ("0".equals(BUSSITECOUNT)) {
                        tvBusTime.setVisibility(View.GONE);
                        tvBusInstance.setVisibility(View.GONE);
                        tvBusDescription.setVisibility(View.VISIBLE);
                        tvBusDescription.setText("已到站");
                        tvBusDescription.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_orange));
                    } else {
                        // Arriving-soon label followed by the distance string built by
                        // SsgjDataUtils.getDistance.
                        tvBusInstance.setText(String.format("即将到站/%s", SsgjDataUtils.getDistance(DISTANCE)));

                        // Everything except the trailing unit of the time text is sized at 24sp;
                        // the unit is one character when the text contains 秒 and two otherwise.
                        String time = SsgjDataUtils.getTime(TIME);
                        SpannableStringBuilder builder = new SpannableStringBuilder(time);
                        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 24));
                        if (time.contains("秒")) {
                            builder.setSpan(sizeSpan, 0, time.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            builder.setSpan(sizeSpan, 0, time.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tvBusTime.setText(builder);
                        tvBusTime.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_orange));
                    }
                } else {
                    // Beyond half a stop or 500 m, the row shows the rounded stop count and
                    // distance, with the time in blue instead of orange.
                    tvBusInstance.setText(String.format("%s站/%s", BUSSITECOUNT, SsgjDataUtils.getDistance(DISTANCE)));

                    String time = SsgjDataUtils.getTime(TIME);
                    SpannableStringBuilder builder = new SpannableStringBuilder(time);
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 24));
                    if (time.contains("秒")) {
                        builder.setSpan(sizeSpan, 0, time.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        builder.setSpan(sizeSpan, 0, time.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvBusTime.setText(builder);
                    tvBusTime.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_blue));
                }
            } else {
                // Fallback when a distance exists but the stop count or time is missing, or when
                // no distance is reported during service hours.
                tvBusTime.setVisibility(View.GONE);
                tvBusInstance.setVisibility(View.GONE);
                tvBusDescription.setVisibility(View.VISIBLE);
                tvBusDescription.setText("等待发车");
                tvBusDescription.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_black));
            }
        }

        // A fast repeat tap is filtered out before the listener check, and the entry's cid is
        // passed along with the line and station names.
        holder.getView(R.id.iv_collect).setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(v.getId())) {
                return;
            }
            if (null != mOnCollectClickListener) {
                mOnCollectClickListener.onCollextClick(model.getCid(), model.getLname(), model.getSname());
            }
        });
        // The bus area and the route area both send the same onItemClick arguments, so either tap
        // leads to the same place.
        holder.getView(R.id.ll_bus).setOnClickListener(v -> {
            if (null == mOnCollectClickListener || ButtonUtils.isFastDoubleClick(v.getId())) {
                return;
            }
            mOnCollectClickListener.onItemClick(model.getLid(), model.getLname(), model.getScode(), model.getSname());
        });
        holder.getView(R.id.ll_route).setOnClickListener(v -> {
            if (null == mOnCollectClickListener || ButtonUtils.isFastDoubleClick(v.getId())) {
                return;
            }
            mOnCollectClickListener.onItemClick(model.getLid(), model.getLname(), model.getScode(), model.getSname());
        });
    }

    /**
     * Callbacks for a tap on the collect icon and for a tap on the row body.
     */
    public interface OnCollectClickListener {
        void onCollextClick(String cid, String lineName, String stationName);

        void onItemClick(String lineId, String lineName, String stationCode, String stationName);
    }

    public void setOnCollectClickListener(OnCollectClickListener mOnCollectClickListener) {
        this.mOnCollectClickListener = mOnCollectClickListener;
    }

    /**
     * The replacement must keep the "yyyy-MM-dd HH:mm:ss" layout so that index 11 still starts the
     * hour; it overrides the device-clock default for later binds.
     */
    public void setModelServertime(String modelServertime) {
        this.modelServertime = modelServertime;
    }
}
