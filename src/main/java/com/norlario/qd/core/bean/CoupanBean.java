/*
 * Coupon record with server fields such as batch, amounts, validity times and state. It also has
 * client-side flags: select for the user's choice, offline for locally mocked entries, and
 * showDetail. The two static helpers scan a list for the selected coupon. getCouponCodeList
 * returns at most one code, the first selected, and hasSelectedCoupon reports whether any coupon
 * is selected. Both treat a null list as having nothing selected.
 */
package com.norlario.qd.core.bean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CoupanBean {

    private String couponsUsersId;
    private String sceneId;        //可使用场景(0-在线|1-线下)
    private String showTitle;       //展示标题
    private String usingIds;       //支持使用商家id

    private int batchId;        //批次id
    private String batchName;   //优惠券名称
    private String couponsCode; //优惠券编码
    private String batchTypeName;   //优惠类型名称
    private int id;     //优惠券id
    /**
     * batchMoney and limitMoney are floats, so values such as 0.1 are held only approximately;
     * sums and comparisons can be off in the last digits.
     */
    private float batchMoney;   //优惠券面额
    private float limitMoney;   //优惠券限制使用面额
    private int limitNum;
    private int rangeType;      //1使用范围全部，2单品，3品牌，4店铺
    private String startTime;       //优惠券开始时间
    private String endTime;     //优惠券结束时间
    private String beginTime;

    private int state;  //活动状态 0-启用|1-停用|
    private String usedDes;     //优惠券使用说明
    private MenuTab getUrlVo;

    /**
     * Client-side selection flag, false by default, read by getCouponCodeList and
     * hasSelectedCoupon.
     */
    private boolean select;

    /**
     * 前端判断字段，判断是否是前端mock数据
     */
    private boolean offline = false;
    /**
     * 优惠券、参加活动商家优惠区分标识
     */
    private boolean showDetail = false;


    public String getCouponsUsersId() {
        return couponsUsersId;
    }

    public void setCouponsUsersId(String couponsUsersId) {
        this.couponsUsersId = couponsUsersId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getUsingIds() {
        return usingIds;
    }

    public void setUsingIds(String usingIds) {
        this.usingIds = usingIds;
    }

    public String getCouponsCode() {
        return couponsCode;
    }

    public void setCouponsCode(String couponsCode) {
        this.couponsCode = couponsCode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getBatchTypeName() {
        return batchTypeName;
    }

    public void setBatchTypeName(String batchTypeName) {
        this.batchTypeName = batchTypeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getBatchMoney() {
        return batchMoney;
    }

    public void setBatchMoney(float batchMoney) {
        this.batchMoney = batchMoney;
    }

    public float getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(float limitMoney) {
        this.limitMoney = limitMoney;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public int getRangeType() {
        return rangeType;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUsedDes() {
        return usedDes;
    }

    public void setUsedDes(String usedDes) {
        this.usedDes = usedDes;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * offline defaults to false, so only entries explicitly set with setOffline(true) are treated
     * as mock data.
     */
    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }


    /**
     * 获取第一张选中的优惠券编码，以列表返回
     *
     * @param coupanBeanList 优惠券列表
     * @return 选中的优惠券编码列表
     */
    public static List<String> getCouponCodeList(List<CoupanBean> coupanBeanList) {
        // Stops at the first selected coupon, so the result has zero or one entries even when
        // several are selected; for selections [false, true, true] only the second coupon's code
        // is returned.
        List<String> couponCodeList = new ArrayList<>();

        // A null list yields an empty ArrayList, never null.
        if (coupanBeanList != null) {
            Iterator<CoupanBean> iterator = coupanBeanList.iterator();
            while (iterator.hasNext()) {
                CoupanBean coupanBean = iterator.next();
                if (coupanBean.isSelect()) {
                    // Concatenating with "" turns a null couponsCode into the four-character
                    // string "null" instead of adding a null element.
                    String couponCode = "" + coupanBean.getCouponsCode();
                    couponCodeList.add(couponCode);
                    break;
                }
            }
        }
        return couponCodeList;

    }

    /**
     * 是否有选中的优惠券
     *
     * @param coupanBeanList 优惠券列表
     * @return 有选中的优惠券时为true
     */
    public static boolean hasSelectedCoupon(List<CoupanBean> coupanBeanList) {

        // Same scan as getCouponCodeList; true exactly when that method would return one element,
        // false for a null or empty list.
        CoupanBean selectedCouponCode = null;
        if (coupanBeanList != null) {
            for (CoupanBean coupanBean : coupanBeanList) {
                if (coupanBean.isSelect()) {
                    selectedCouponCode = coupanBean;
                    break;
                }
            }
        }
        return selectedCouponCode != null;
    }


    /**
     * showDetail defaults to false until set.
     */
    public boolean isShowDetail() {
        return showDetail;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }


    public MenuTab getGetUrlVo() {
        return getUrlVo;
    }

    public void setGetUrlVo(MenuTab getUrlVo) {
        this.getUrlVo = getUrlVo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    private String appId;
}
