/*
 * Maps numeric order states to the Chinese labels shown in order lists.
 */
package com.norlario.qd.core.constant;

/**
 * 订单相关常量
 */
public class UserConstants {

    /**
     * 订单状态文字：1-待付款，5-已完成，6-已取消，20-已支付，21-待执行；other states give "".
     */
    public static String getOrderState(int state) {
        // The codes are not contiguous; values such as 2–4 and 7–19 fall through to the default
        // branch.
        switch (state) {
            case 1:
                return "待付款";
            case 5:
                return "已完成";
            case 6:
                return "已取消";
            case 20:
                return "已支付";
            case 21:
                return "待执行";
            default:
                return "";
        }
    }
}
