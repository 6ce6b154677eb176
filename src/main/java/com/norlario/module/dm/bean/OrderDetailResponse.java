/*
 * Models an order's detail as nested mutable beans. The top-level class holds order-level text
 * fields, the ticket exchange method codes and references to three inner beans for payment,
 * project and payment amounts. Every value, including times, amounts and coordinates, is kept as a
 * String, so any arithmetic or date handling needs parsing by the caller. Nothing here validates
 * input.
 */
package com.norlario.module.dm.bean;

import java.util.List;

public class OrderDetailResponse {

    private String memo;
    private String detailName;
    private String detailMobile;
    private String detailAddress;
    private String buyerId;
    private String orderStatus;
    private ProjectVO projectVO;
    private String outOrderId;
    private String created;
    /**
     * Integer codes are kept as given; the getter returns this same list, so changes a caller
     * makes show up here.
     */
    private List<Integer> exchangeTicketMethod;
    private String orderSource;
    private String modified;
    private String kindCode;
    private String orderTime;
    /**
     * These are references to inner-class instances; each stays null until its setter runs, so
     * callers must null-check before reading nested fields.
     */
    private PaymentVO paymentVO;
    private PaymentInformationVO paymentInformationVO;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getDetailMobile() {
        return detailMobile;
    }

    public void setDetailMobile(String detailMobile) {
        this.detailMobile = detailMobile;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * Declared between the accessors, but it is a plain field like the rest; its setter and getter
     * appear below.
     */
    private String tradecenterOrderId;

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setProjectVO(ProjectVO projectVO) {
        this.projectVO = projectVO;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setTradecenterOrderId(String tradecenterOrderId) {
        this.tradecenterOrderId = tradecenterOrderId;
    }

    public void setExchangeTicketMethod(List<Integer> exchangeTicketMethod) {
        this.exchangeTicketMethod = exchangeTicketMethod;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPaymentInformationVO(PaymentInformationVO paymentInformationVO) {
        this.paymentInformationVO = paymentInformationVO;
    }

    public void setPaymentVO(PaymentVO paymentVO) {
        this.paymentVO = paymentVO;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public String getCreated() {
        return created;
    }

    public String getTradecenterOrderId() {
        return tradecenterOrderId;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getModified() {
        return modified;
    }

    public String getKindCode() {
        return kindCode;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public PaymentVO getPaymentVO() {
        return paymentVO;
    }

    /**
     * Returns null when no project was set, so chaining getProjectVO().getProjectId() can throw
     * NullPointerException.
     */
    public ProjectVO getProjectVO() {
        return projectVO;
    }

    public PaymentInformationVO getPaymentInformationVO() {
        return paymentInformationVO;
    }

    public List<Integer> getExchangeTicketMethod() {
        return exchangeTicketMethod;
    }

    /**
     * A non-static inner class: each PaymentVO is tied to an enclosing OrderDetailResponse, and
     * outside code must create it as outer.new PaymentVO().
     */
    public class PaymentVO {
        /**
         * The payment type and time are Strings too, with no format enforced.
         */
        private String parentOrderId;
        private String paymentTime;
        private String paymentType;

        public void setParentOrderId(String parentOrderId) {
            this.parentOrderId = parentOrderId;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getParentOrderId() {
            return parentOrderId;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public String getPaymentType() {
            return paymentType;
        }
    }

    /**
     * Also non-static, so the same enclosing-instance rule applies. The field and its accessors
     * keep the spelling projetctName, so renaming them changes the names callers use.
     */
    public class ProjectVO {

        private String subClassifyName;
        private String projetctName;
        private String showPic;
        private String cityName;
        /**
         * The total amount is text, and comparing two amounts as Strings orders them by character;
         * for example, "9.00" sorts after "10.00".
         */
        private String totalAmount;
        private String venueName;
        private String projectNumber;
        private String projectId;
        /**
         * lat and lng are Strings; a caller needing numbers must parse them, for example
         * Double.parseDouble("31.2"), and handle null or non-numeric text itself.
         */
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getProjectNumber() {
            return projectNumber;
        }

        public String getSubClassifyName() {
            return subClassifyName;
        }

        public String getProjetctName() {
            return projetctName;
        }

        public String getShowPic() {
            return showPic;
        }

        public String getCityName() {
            return cityName;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getVenueName() {
            return venueName;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectNumber(String projectNumber) {
            this.projectNumber = projectNumber;
        }

        public void setSubClassifyName(String subClassifyName) {
            this.subClassifyName = subClassifyName;
        }

        public void setProjetctName(String projetctName) {
            this.projetctName = projetctName;
        }

        public void setShowPic(String showPic) {
            this.showPic = showPic;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        @Override
        public String toString() {
            return super.toString();
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }
    }

    /**
     * Holds freight, paid price and total discount as unrelated Strings; no method here checks or
     * computes how they combine.
     */
    public class PaymentInformationVO {
        private String freight;
        private String paymentPrice;
        private String totalDiscount;

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getPaymentPrice() {
            return paymentPrice;
        }

        public String getTotalDiscount() {
            return totalDiscount;
        }

        public void setPaymentPrice(String paymentPrice) {
            this.paymentPrice = paymentPrice;
        }

        public void setTotalDiscount(String totalDiscount) {
            this.totalDiscount = totalDiscount;
        }
    }
}
