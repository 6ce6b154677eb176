/*
 * OrderNo holds an order number, a signed data string and an expiry string; Gson reads the number
 * from either snb_order_no or order_no. outOfExpire compares the current time with expire.
 */
package com.elterix.transit.model;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 订单号.
 */
public class OrderNo {

    @SerializedName(value = "snb_order_no", alternate = "order_no")
    private String no;

    @SerializedName(value = "signed_data")
    private String data;

    @SerializedName(value = "order_expire")
    private String expire;

    @SerializedName(value = "show_pay_dialog")
    private boolean showPayDialog;

    public void setShowPayDialog(boolean showPayDialog) {
        this.showPayDialog = showPayDialog;
    }

    public String getData() {
        return data;
    }

    public String getNo() {
        return no;
    }

    public String getExpire() {
        return expire;
    }

    /**
     * 是否超时
     * @return
     */
    public boolean outOfExpire(){
        // expire must match yyyy-MM-dd HH:mm:ss and is read in the device's default time zone. The
        // result is true only when now is strictly after it; an unparseable value prints its trace
        // and gives false.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date endDate = sdf.parse(expire);
            if(calendar.getTime().compareTo(endDate) > 0){
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
