/*
 * Binds each bus line serving a station to a list row showing the line name, its destination and
 * an arrival status. The status is worked out from the model's string fields and from the server
 * time passed in through setModelServertime. First and last departure times are compared with the
 * server clock's hour and minute, then distance, stop count and travel time decide which single
 * display state the row gets. A tap on the route area is forwarded to OnRouteClickListener with
 * the row position. setModelServertime must be called before any row is bound, because binding
 * calls substring on that field and a null value throws.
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
import com.galdedex.ssgjcx.model.SsgjStationDetailModel;
import com.galdedex.ssgjcx.util.SsgjDataUtils;

import java.math.BigDecimal;

/**
 * 公交车线路站点Adapter
 */

public class SsgjStationDetailListAdapter extends ListBaseAdapter<SsgjStationDetailModel.BusListBean> {

    /**
     * Server timestamp in the "yyyy-MM-dd hh:mm:ss" layout named below; only the time part
     * starting at index 11 is read. It stays null until setModelServertime is called.
     */
    private String modelServertime;
    /**
     * Optional; while it is null, route taps are ignored.
     */
    private OnRouteClickListener mOnRouteClickListener;

    public void setModelServertime(String modelServertime) {
        this.modelServertime = modelServertime;
    }

    public SsgjStationDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssgj_item_station_detail;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Recycling is turned off, so each bind starts from the layout's default visibility. The
        // live-data branches below set text without restoring visibility, so a view hidden by an
        // earlier bind would otherwise stay hidden.
        holder.setIsRecyclable(false);

        final SsgjStationDetailModel.BusListBean model = mDataList.get(position);

        AppCompatTextView tvTitle = (AppCompatTextView) holder.getView(R.id.tv_title);
        tvTitle.setText(SsgjDataUtils.checkLname(model.getLname()));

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

        // Without both a first and a last departure time, no comparison is possible, and only the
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
                    (Integer.valueOf(starttimes[0]) > Integer.valueOf(servertimes[0])
                            || (starttimes[0].equals(servertimes[0])
                            && Integer.valueOf(starttimes[1]) > Integer.valueOf(servertimes[1])))) {
                // Reached when no usable distance is reported and the first departure's hour is
                // later than the server hour, or the hours match and the first departure's minute
                // is later. For example, a first departure of 06:30 against a server time of 06:10
                // shows waiting for departure.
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
                    (Integer.valueOf(servertimes[0]) > Integer.valueOf(endtimes[0])
                            || (endtimes[0].equals(servertimes[0])
                            && Integer.valueOf(endtimes[1]) < Integer.valueOf(servertimes[1])))) {
                // Reached when no distance is reported and the server hour is past the last
                // departure's hour, or the hours match and the server minute is later. For
                // example, a last departure of 22:00 with a server time of 22:15 shows last bus
                // passed, with the first and last times in tvBusInstance.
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
                // The stop count rounds away from zero to a whole number (0.2 becomes 1, 0 stays
                // 0). Distance rounds half-up to a whole number (499.5 becomes 500). Time rounds
                // half-up to one decimal (3.25 becomes 3.3). Any of the three that is not numeric
                // makes BigDecimal throw NumberFormatException.
                String BUSSITECOUNT = new BigDecimal(bussitecount).setScale(0, BigDecimal.ROUND_UP).toString();
                String DISTANCE = new BigDecimal(busdistance).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                String TIME = new BigDecimal(bustime).setScale(1, BigDecimal.ROUND_HALF_UP).toString();

                //小于等于 0.5站 并且 500米  显示为即将到站
                if (new BigDecimal(bussitecount).doubleValue() <= 0.5 && new BigDecimal(busdistance).doubleValue() <= 500) {
                    // Reached when the raw stop count is at most 0.5 and the raw distance is at
                    // most 500. Because the count is rounded up, only an exact zero gives "0" and
                    // shows arrived. For example, 0.3 stops and 200 m rounds to 1 and shows
                    // arriving soon.
                    if ("0".equals(BUSSITECOUNT)) {
                        tvBusTime.setVisibility(View.GONE);
                        tvBusInstance.setVisibility(View.GONE);
                        tvBusDescription.setVisibility(View.VISIBLE);
                        tvBusDescription.setText("已到站");
                        tvBusDescription.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_orange));
                    } else {
                        // Arriving-soon text followed by the distance string produced by
                        // SsgjDataUtils.getDistance from the rounded whole number.
                        tvBusInstance.setText(String.format("即将到站/%s", SsgjDataUtils.getDistance(DISTANCE)));

                        // The text from getTime is enlarged to 24sp except for its trailing unit,
                        // which is one character when the text contains 秒 and two otherwise.
                        String time = SsgjDataUtils.getTime(TIME);
                        SpannableStringBuilder builder = new SpannableStringBuilder(time);
                        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, 24));
                        if (time.contains("秒")) {
                            builder.setSpan(sizeSpan, 0, time.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            builder.setSpan(sizeSpan, 0, time.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tvBusTime.setText(builder);
                        // Orange marks an imminent bus; the farther-away case below uses blue.
                        tvBusTime.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_orange));
                    }
                } else {
                    // The bus is farther than the thresholds above: the row shows the rounded-up
                    // stop count, for example 2.4 stops shown as 3, along with the formatted
                    // distance.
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
                // Covers every remaining case: a distance is present but the stop count or time is
                // missing, or no distance is reported while the server time falls within service
                // hours.
                tvBusTime.setVisibility(View.GONE);
                tvBusInstance.setVisibility(View.GONE);
                tvBusDescription.setVisibility(View.VISIBLE);
                tvBusDescription.setText("等待发车");
                tvBusDescription.setTextColor(mContext.getResources().getColor(R.color.ssgj_text_color_black));
            }
        }

        // The bound position is captured, so the listener receives this row's index. ButtonUtils
        // drops a rapid repeat tap on the same view id.
        holder.getView(R.id.ll_route).setOnClickListener(v -> {
            if (null == mOnRouteClickListener || ButtonUtils.isFastDoubleClick(v.getId())) {
                return;
            }
            mOnRouteClickListener.onRouteClick(position);
        });
    }

    /**
     * Callback for taps on a row's route area.
     */
    public interface OnRouteClickListener {
        void onRouteClick(int position);
    }

    /**
     * Passing null stops route taps from being reported.
     */
    public void setRouteClickListener(OnRouteClickListener mOnRouteClickListener) {
        this.mOnRouteClickListener = mOnRouteClickListener;
    }
}
