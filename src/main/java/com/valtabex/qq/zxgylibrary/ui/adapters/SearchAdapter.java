/*
 * Binds each PoiItem search result to a row with its title, snippet and distance from the point in
 * ConstantInfo.lat and ConstantInfo.lng. gps2m computes the great-circle distance in metres with
 * the haversine formula, and fromMeter2KM formats it as text. setShowDistance only toggles whether
 * that text is visible.
 */
package com.valtabex.qq.zxgylibrary.ui.adapters;

import com.amap.api.services.core.PoiItem;
import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public SearchAdapter() {
        super(R.layout.drug_item_search);
    }
    boolean showDistance = false;
    /**
     * Mean Earth radius in metres, which makes gps2m return metres.
     */
    private int EARTH_RADIUS = 6371000;
    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_city_name, item.getTitle());
        helper.setText(R.id.tv_city_content, item.getSnippet());
        // setVisible hides the view with INVISIBLE, so it keeps its space; the distance is still
        // computed on every bind.
        helper.setVisible(R.id.tv_location,showDistance);
        helper.setText(R.id.tv_location,fromMeter2KM(gps2m(
                item.getLatLonPoint().getLatitude(),
                item.getLatLonPoint().getLongitude(),
                ConstantInfo.lat,
                ConstantInfo.lng)));
    }

    public void setShowDistance(boolean showDistance){
        this.showDistance = showDistance;
    }

    /**
     * 计算两个经纬度之间的距离（返回单位为M）
     *
     * @param lat_a 纬度A
     * @param lng_a 经度A
     * @param lat_b 纬度B
     * @param lng_b 经度B
     * @return A 到 B 之间的距离（返回单位为M）
     */
    private double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
        double radLat1 = (lat_a * Math.PI / 180.0);
        double radLat2 = (lat_b * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng_a - lng_b) * Math.PI / 180.0;
        // Haversine: a and b are the latitude and longitude differences in radians, and s is the
        // central angle between the two points.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Math.round returns a long, so dividing by 10000 is integer division and the result is
        // whole metres: 1234.56789 m becomes 1234.
        s = Math.round(s * 10000) / 10000;
        return s;
    }

    /**
     * Rounds to the nearest 100 m and prints one decimal: 1234 m gives round(12.34) = 12, then
     * 1.2, so "1.2km"; 40 m gives "0.0", which becomes "0km".
     */
    public static String fromMeter2KM(double meter) {
        //函数返回任意一个数值的四舍五入值。
        String sd = String.valueOf(Math.round((meter / 100)) / 10.0d);
        if (sd.equals("0.0")) {
            sd = "0";
        }
        return sd + "km";
    }
}
