/*
 * Holds shopping-cart checkout data for one shop: its items, the delivery address, coupons, price
 * totals and the two fulfilment options, delivery to the home and pickup at the store. The nested
 * Address, Product and SelfContact classes are public-field records with no accessors. Integer
 * flags are turned into booleans by canDelivery, canGetBySelf, isShowRegister and
 * Product.isHotProduct, each with its own test, and the other methods are plain accessors.
 */
package com.norlario.qd.core.bean;

import java.util.List;

public class ShopCarBean {

    private Address address;
    private List<CoupanBean> coupons;
    private List<Product> items;
    private String shopId;

    private String shopName;
    private String shopAddress;

    /**
     * Amounts here are ints; deliveryPayPrice and freight are documented as cents, and no method
     * here adds items, freight and coupons into any total.
     */
    private int totalPrice;
    /**
     * The general credit sits beside separate delivery and pickup credits; nothing here chooses
     * between them by fulfilment option.
     */
    private int ybcMemCardCredit;
    private int ybcMemCardDeliveryCredit; //配送到家赠送积分
    private int ybcMemCardGetBySelfCredit; //到店自取赠送积分

    private int canDelivery; //【判断是否可以提供配送到家】0-不可以 1-可以
    private int canGetBySelf; //【判断是否可以到店自取】1:可以 0:不可以

    private int deliveryPayPrice; //订单配送到家的支付金额字段，单位分
    private int getBySelfPayPrice; //订单到店自取支付金额
    private int orderReduceMoney;
    private String couponsCode;
    /**
     * The only float amount; mixing it with the int prices yields a float, so results need an
     * explicit cast or rounding back to int.
     */
    private float couponsPrice;
    /**
     * 配送费
     */
    private int deliveryFee;
    private int freight;  //配送邮费运费字段，单位分
    private int freightReduce; //配送 邮费减免
    /**
     * Kept as a raw int with no boolean helper, unlike canDelivery, so callers decide which values
     * mean the threshold is passed.
     */
    private int freightReduceLimit; //是否超过阀值
    private int epidemicFilled;//0-显示，1-不显示
    private SelfContact selfContactResponse;


    /**
     * True only when epidemicFilled is exactly 0; 1 and any other value hide it.
     */
    public boolean isShowRegister() {
        return epidemicFilled==0;
    }

    public int getEpidemicFilled() {
        return epidemicFilled;
    }

    public void setEpidemicFilled(int epidemicFilled) {
        this.epidemicFilled = epidemicFilled;
    }



    public int getOrderReduceMoney() {
        return orderReduceMoney;
    }

    public void setOrderReduceMoney(int orderReduceMoney) {
        this.orderReduceMoney = orderReduceMoney;
    }

    public SelfContact getSelfContactResponse() {
        return selfContactResponse;
    }

    public void setSelfContactResponse(SelfContact selfContactResponse) {
        this.selfContactResponse = selfContactResponse;
    }

    /**
     * selfContactResponse is null until set, so its fields should be read only after a null check.
     */
    public static class SelfContact {
        // 该自提点的负责人信息
        public String contactPerson;
        public String contactPhone;
    }


    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }


    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * One cart line with int prices and quantity num; nothing keeps payPriceTotal equal to
     * payPrice times num, e.g. payPrice 250 and num 2 need not give 500, so read each as given.
     */
    public static class Product {

        public String itemId;
        public int skuId;
        public String skuImg;
        public String skuName;
        public int marketPrice;
        public int newPrice;
        public int num;
        public int payPrice;
        public int payPriceTotal;
        public int priceCut;
        public int sellPrice;


        /**
         * Treats priceCut as a flag: exactly 1 counts as hot, while 0 or any other value does not.
         */
        public boolean isHotProduct() {
            return priceCut == 1;
        }
    }


    public int getCanDelivery() {
        return canDelivery;
    }

    public void setCanDelivery(int canDelivery) {
        this.canDelivery = canDelivery;
    }

    public int getCanGetBySelf() {
        return canGetBySelf;
    }

    public void setCanGetBySelf(int canGetBySelf) {
        this.canGetBySelf = canGetBySelf;
    }

    public String getCouponsCode() {
        return couponsCode;
    }

    public void setCouponsCode(String couponsCode) {
        this.couponsCode = couponsCode;
    }

    public float getCouponsPrice() {
        return couponsPrice;
    }

    public void setCouponsPrice(float couponsPrice) {
        this.couponsPrice = couponsPrice;
    }

    public int getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(int deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public int getDeliveryPayPrice() {
        return deliveryPayPrice;
    }

    public void setDeliveryPayPrice(int deliveryPayPrice) {
        this.deliveryPayPrice = deliveryPayPrice;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public int getFreightReduce() {
        return freightReduce;
    }

    public void setFreightReduce(int freightReduce) {
        this.freightReduce = freightReduce;
    }

    public int getFreightReduceLimit() {
        return freightReduceLimit;
    }

    public void setFreightReduceLimit(int freightReduceLimit) {
        this.freightReduceLimit = freightReduceLimit;
    }

    public int getGetBySelfPayPrice() {
        return getBySelfPayPrice;
    }

    public void setGetBySelfPayPrice(int getBySelfPayPrice) {
        this.getBySelfPayPrice = getBySelfPayPrice;
    }

    public int getYbcMemCardCredit() {
        return ybcMemCardCredit;
    }

    public void setYbcMemCardCredit(int ybcMemCardCredit) {
        this.ybcMemCardCredit = ybcMemCardCredit;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this bean; it is null
     * until set.
     */
    public List<CoupanBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CoupanBean> coupons) {
        this.coupons = coupons;
    }

    public List<Product> getItems() {
        return items;
    }

    public void setItems(List<Product> items) {
        this.items = items;
    }

    /**
     * Any non-zero value counts as available, so a value of 2 gives true here while the same value
     * in canGetBySelf gives false.
     */
    public boolean canDelivery() {
        return canDelivery == 0 ? false : true;
    }

    /**
     * Needs exactly 1; 0, 2 or a negative value all give false.
     */
    public boolean canGetBySelf() {
        return canGetBySelf == 1;
    }

    public int getYbcMemCardDeliveryCredit() {
        return ybcMemCardDeliveryCredit;
    }

    public void setYbcMemCardDeliveryCredit(int ybcMemCardDeliveryCredit) {
        this.ybcMemCardDeliveryCredit = ybcMemCardDeliveryCredit;
    }

    public int getYbcMemCardGetBySelfCredit() {
        return ybcMemCardGetBySelfCredit;
    }

    public void setYbcMemCardGetBySelfCredit(int ybcMemCardGetBySelfCredit) {
        this.ybcMemCardGetBySelfCredit = ybcMemCardGetBySelfCredit;
    }

    /**
     * Primitive addressId reads 0 until assigned, so 0 cannot be told apart from an unset id.
     */
    public static class Address {
        public int addressId;

        public String contactPerson; //【收货人姓名】
        public String contactPhone; //【收货人电话】
        public String fullAddress;  //【地址详情】
    }

}
