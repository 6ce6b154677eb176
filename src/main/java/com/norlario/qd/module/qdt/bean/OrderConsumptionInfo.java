/*
 * Turns one fixed-position record string into a display-ready consumption entry, and otherwise
 * holds order fields set one by one. The parsing constructor reads an amount, an order type, a
 * date pair and a time from set character offsets, then takes a sign prefix for the amount from
 * getSymbolByType. orderNo, overdraft and terminalId are never set by that constructor and come
 * only through setters.
 */
package com.norlario.qd.module.qdt.bean;

import com.norlario.qd.module.qdt.utils.ByteUtil;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.io.Serializable;

public class OrderConsumptionInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String orderNo;
    private String overdraft;//透支余额
    private String terminalId;//终端机编码
    private String orderType;//订单类型
    private String dealSum;//带符号的金额(元)
    private String orderDate;
    private String orderTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOverdraft() {
        return overdraft;
    }

    public void setOverdraft(String overdraft) {
        this.overdraft = overdraft;
    }

    public String getDealSum() {
        return dealSum;
    }

    public void setDealSum(String dealSum) {
        this.dealSum = dealSum;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }


    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }


    public OrderConsumptionInfo() {

    }

    /**
     * Needs at least 24 characters or substring throws, and characters 10 to 13 are not read.
     * Example: if pasInt returns 1000 for the first eight characters, the amount is 1000 * 0.01 =
     * 10.0 before formatFloat adds its formatting.
     */
    public OrderConsumptionInfo(String dataInfo) {
        // 前8位为十六进制金额(分)，随后2位为订单类型
        String hexStr = dataInfo.substring(0, 8);
        orderType = dataInfo.substring(8, 10);
        this.dealSum = getSymbolByType(orderType) + CommUtils.formatFloat(ByteUtil.pasInt(hexStr) * 0.01);

        // Two two-character pairs are joined by a dash, e.g. "0315" gives "03-15"; the time joins
        // three pairs with colons, e.g. "084502" gives "08:45:02".
        this.orderDate = dataInfo.substring(14, 16) + "-" + dataInfo.substring(16, 18);
        this.orderTime = dataInfo.substring(18, 20) + ":" + dataInfo.substring(20, 22) + ":" + dataInfo.substring(22, 24);
    }

    /**
     * Matching is case-sensitive: types 01 and 02 get a plus prefix, 07 and 0D get none, and every
     * other value, including lowercase 0d, gets a minus prefix.
     */
    private String getSymbolByType(String orderType) {
        switch (orderType) {
            case "01":
                return "￥ + ";
            case "02":
                return "￥ + ";
            case "07":
                return "";
            case "0D":
                return "";
            default:
                return "￥ - ";
        }

    }
}
