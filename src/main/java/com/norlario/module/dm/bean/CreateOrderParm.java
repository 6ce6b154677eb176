/*
 * Describes one ticket order as the request body that DaMaiApiService sends to both computOrder
 * and createOrder. It carries the project and performance ids, pay, delivery and ticket modes,
 * invoice fields, the real-name buyer, a delivery address, user ids, coupon codes and freight. It
 * also holds nested lists of ticketItems and seatProps and one contactInfo. Every value is a
 * String or a list and every field starts null, and nothing here checks, defaults or links values.
 * The caller fills what the server needs through the setters before the call, and the converter
 * sends whatever was set.
 */
package com.norlario.module.dm.bean;

import java.util.List;

public class CreateOrderParm {

    /**
     * The five real-name buyer setters name their argument value, but each writes only the field
     * matching its name; their getters sit further down with the other plain accessors.
     */
    public void setRealTicketBuyerIdCardNo(String value) {
        this.realTicketBuyerIdCardNo = value;
    }

    public void setRealTicketBuyerIdCardType(String value) {
        this.realTicketBuyerIdCardType = value;
    }

    public void setRealTicketBuyerName(String value) {
        this.realTicketBuyerName = value;
    }

    public void setRealTicketBuyerPhone(String value) {
        this.realTicketBuyerPhone = value;
    }

    public void setRealTicketBuyerPhoneCountryCode(String value) {
        this.realTicketBuyerPhoneCountryCode = value;
    }

    /**
     * isHasSeat is held as text, not a boolean, so getIsHasSeat returns exactly what setIsHasSeat
     * stored, or null if it was never called.
     */
    public String getIsHasSeat() {
        return isHasSeat;
    }

    /**
     * Writing = null changes nothing, since object fields start null anyway; freight has no
     * initializer and begins null just the same.
     */
    private String deliveryType = null;
    private String invoice = null;
    private String invoiceTaxpayer = null;
    private String invoiceTitle = null;
    private String invoiceUserName = null;
    private String memo = null;
    private String payType = null;
    private String performId = null;
    private String projectId = null;
    private String realTicketBuyerIdCardNo = null;
    private String realTicketBuyerIdCardType = null;
    private String realTicketBuyerName = null;
    private String realTicketBuyerPhone = null;
    private String realTicketBuyerPhoneCountryCode = null;
    private String ticketMode = null;
    private String isHasSeat = null;
    /**
     * Freight is text like the other amounts, and no total is computed from it here.
     */
    private String freight;
    private String deliverAddress = null;
    private String deliverMobile = null;
    private String deliverName = null;
    private String userName = null;
    private String uid = null;

    /**
     * Returns the stored list itself, so adding or removing codes through it changes this order;
     * it is null until setCouponCodeList is called.
     */
    public List<String> getCouponCodeList() {
        return couponCodeList;
    }

    public void setCouponCodeList(List<String> couponCodeList) {
        this.couponCodeList = couponCodeList;
    }

    private List<String> couponCodeList;

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setPerformId(String performId) {
        this.performId = performId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setInvoiceTaxpayer(String invoiceTaxpayer) {
        this.invoiceTaxpayer = invoiceTaxpayer;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceUserName(String invoiceUserName) {
        this.invoiceUserName = invoiceUserName;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
    /**
     * Both fields share their names with the nested classes they hold. Java keeps type names and
     * field names apart, so in a type position seatProps and ticketItems mean the nested classes
     * below, while this.seatProps means the field.
     */
    private List<seatProps> seatProps;
    private List<ticketItems> ticketItems;
    /**
     * Both setters store the caller's list rather than a copy.
     */
    public void setSeatProps(List<seatProps> seatProps) {
        this.seatProps = seatProps;
    }
    public void setTicketItems(List<ticketItems> ticketItems) {
        this.ticketItems = ticketItems;
    }

    /**
     * Same name clash as above: the field is read and written only through setContactInfo and
     * getContactInfo at the end of the class.
     */
    private contactInfo contactInfo;

    public void setIsHasSeat(String isHasSeat) {
        this.isHasSeat = isHasSeat;
    }

    public void setDeliverAddress(String deliverAddress) {
        this.deliverAddress = deliverAddress;
    }

    public void setDeliverMobile(String deliverMobile) {
        this.deliverMobile = deliverMobile;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeliverAddress() {
        return deliverAddress;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public String getDeliverMobile() {
        return deliverMobile;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setTicketMode(String ticketMode) {
        this.ticketMode = ticketMode;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getPerformId() {
        return performId;
    }

    public String getPayType() {
        return payType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getInvoiceTaxpayer() {
        return invoiceTaxpayer;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getRealTicketBuyerIdCardNo() {
        return realTicketBuyerIdCardNo;
    }

    public String getInvoiceUserName() {
        return invoiceUserName;
    }

    public String getMemo() {
        return memo;
    }

    public String getRealTicketBuyerIdCardType() {
        return realTicketBuyerIdCardType;
    }

    public String getRealTicketBuyerName() {
        return realTicketBuyerName;
    }

    public String getRealTicketBuyerPhone() {
        return realTicketBuyerPhone;
    }

    public String getRealTicketBuyerPhoneCountryCode() {
        return realTicketBuyerPhoneCountryCode;
    }

    public String getTicketMode() {
        return ticketMode;
    }

    public List<seatProps> getSeatProps() {
        return seatProps;
    }

    public List<ticketItems> getTicketItems() {
        return ticketItems;
    }

    /**
     * Contact name and phone for the order, kept together as one nested object rather than as flat
     * fields on the order.
     */
    public static class contactInfo {

        private String contactName;
        private String phone;

        public String getContactName() {
            return contactName;
        }

        public String getPhone() {
            return phone;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        /**
         * Falls through to Object.toString, so logging a contactInfo prints its class name and
         * hash code, not the name or phone.
         */
        @Override
        public String toString() {
            return super.toString();
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

    }

    /**
     * One ticket line of the order: item id, package flag, price and quantity, all as text.
     * Nothing multiplies them here, so for a price of 180 and a quantity of 2 no 360 total is
     * stored anywhere in this class.
     */
    public static class ticketItems {

        private String ticketItemId;
        private String isPackage;
        private String price;
        private String quantity;

        public void setTicketItemId(String ticketItemId) {
            this.ticketItemId = ticketItemId;
        }

        public void setIsPackage(String isPackage) {
            this.isPackage = isPackage;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getTicketItemId() {
            return ticketItemId;
        }

        public String getIsPackage() {
            return isPackage;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }
    }

    /**
     * Per-seat details: seat and combine ids, an external sub-order number, and the real-name
     * owner's ID card, name and phone. It has its own ticketItemId field, named as in ticketItems,
     * but no code here checks that the two agree or that seat counts match quantities.
     */
    public static class seatProps {

        private String combineId;
        private String externalSubOrderNo;
        private String realTicketOwnerIdCardNo;
        private String realTicketOwnerIdCardType;
        private String realTicketOwnerName;
        private String realTicketOwnerPhone;
        private String realTicketOwnerPhoneCountryCode;
        private String ticketItemId;
        private String seatId;

        public String getSeatId() {
            return seatId;
        }

        public void setSeatId(String seatId) {
            this.seatId = seatId;
        }

        public void setCombineId(String combineId) {
            this.combineId = combineId;
        }

        public void setExternalSubOrderNo(String externalSubOrderNo) {
            this.externalSubOrderNo = externalSubOrderNo;
        }

        public void setRealTicketOwnerIdCardNo(String realTicketOwnerIdCardNo) {
            this.realTicketOwnerIdCardNo = realTicketOwnerIdCardNo;
        }

        public void setRealTicketOwnerIdCardType(String realTicketOwnerIdCardType) {
            this.realTicketOwnerIdCardType = realTicketOwnerIdCardType;
        }

        public void setRealTicketOwnerName(String realTicketOwnerName) {
            this.realTicketOwnerName = realTicketOwnerName;
        }

        public void setRealTicketOwnerPhone(String realTicketOwnerPhone) {
            this.realTicketOwnerPhone = realTicketOwnerPhone;
        }

        public void setRealTicketOwnerPhoneCountryCode(String realTicketOwnerPhoneCountryCode) {
            this.realTicketOwnerPhoneCountryCode = realTicketOwnerPhoneCountryCode;
        }

        public void setTicketItemId(String ticketItemId) {
            this.ticketItemId = ticketItemId;
        }

        public String getCombineId() {
            return combineId;
        }

        public String getExternalSubOrderNo() {
            return externalSubOrderNo;
        }

        public String getRealTicketOwnerIdCardNo() {
            return realTicketOwnerIdCardNo;
        }

        public String getRealTicketOwnerIdCardType() {
            return realTicketOwnerIdCardType;
        }

        public String getRealTicketOwnerName() {
            return realTicketOwnerName;
        }

        public String getRealTicketOwnerPhone() {
            return realTicketOwnerPhone;
        }

        public String getRealTicketOwnerPhoneCountryCode() {
            return realTicketOwnerPhoneCountryCode;
        }

        public String getTicketItemId() {
            return ticketItemId;
        }
    }


    /**
     * Stores the given contactInfo by reference; passing null clears it.
     */
    public void setContactInfo(contactInfo contactInfo){
        this.contactInfo=contactInfo;
    }

    public contactInfo getContactInfo(){
        return this.contactInfo;
    }
}
