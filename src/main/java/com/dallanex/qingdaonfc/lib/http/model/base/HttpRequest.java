/*
 * Base for request bodies that stamps the request date and time. The no-argument constructor reads
 * the current clock through getDateAndTime, while the three-argument one takes both values as
 * given.
 */
package com.dallanex.qingdaonfc.lib.http.model.base;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HttpRequest extends HttpBaseBean {

    private static final long serialVersionUID = 1L;
    protected String reqDate;
    protected String reqTime;

    public HttpRequest() {
        final String[] dateAndTime = getDateAndTime();
        this.reqDate = dateAndTime[0];
        this.reqTime = dateAndTime[1];
    }

    public HttpRequest(String channelId, final String reqDate, final String reqTime) {
        super();
        this.reqDate = reqDate;
        this.reqTime = reqTime;
    }

    public String getReqDate() {
        return reqDate;
    }

    /**
     * Replaces reqDate with the string as passed, the same as setReqDate. Nothing is formatted.
     */
    public void format(final String date) {
        this.reqDate = date;
    }

    public String getReqTime() {
        return reqTime;
    }

    public void setReqTime(final String reqTime) {
        this.reqTime = reqTime;
    }

    public void setReqDate(final String reqDate) {
        this.reqDate = reqDate;
    }

    @Override
    public String toString() {
        return "Request{" + "reqDate='" + reqDate + '\'' + ", reqTime='" + reqTime + '\'' + "} " + super.toString();
    }

    /**
     * 获取当前日期和时间
     *
     * @return {date([0]),time[1]}
     */
    public static String[] getDateAndTime() {
        // The comma inside the pattern makes split return exactly two parts, an eight-digit date
        // and a six-digit time, using the default time zone.
        String format = "yyyyMMdd,HHmmss";
        return new SimpleDateFormat(format).format(new Date(System.currentTimeMillis())).split(",");
    }

}
