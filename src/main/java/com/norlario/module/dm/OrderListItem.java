/*
 * Plain data holder for one order entry. It keeps order identifiers, status, buyer, sale type and
 * creation text as strings, plus a nested projectVO describing the order's project. Every field is
 * read and written only through its getter and setter, with no checks or conversion. toString uses
 * Object's default, so it prints the class name and hash code rather than any field.
 */
package com.norlario.module.dm;

public class OrderListItem {
    /**
     * Null until setProjectVO is called, so a caller reading project details through getProjectVO
     * can get null.
     */
    private projectVO projectVO;
    private String tradecenterOrderId;
    private String orderStatus;
    private String buyerId;
    private String outOrderId;
    private String saletype;
    /**
     * Kept as the raw text given to the setter; no date parsing happens here.
     */
    private String created;

    /**
     * Each getter returns the stored value as-is, and a field that was never set returns null.
     */
    public String getTradecenterOrderId() {
        return tradecenterOrderId;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getCreated() {
        return created;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public projectVO getProjectVO() {
        return projectVO;
    }

    public void setTradecenterOrderId(String tradecenterOrderId) {
        this.tradecenterOrderId = tradecenterOrderId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setProjectVO(projectVO projectVO) {
        this.projectVO = projectVO;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public String getSaletype() {
        return saletype;
    }

    public void setSaletype(String saletype) {
        this.saletype = saletype;
    }

    /**
     * Static nested class, so it can be created without an OrderListItem. It holds the project's
     * display details as plain strings.
     */
    public static class projectVO {
        private String projectNumber;
        private String venueName;
        /**
         * The amount is a string; any arithmetic needs the caller to parse it first.
         */
        private String totalAmount;
        private String cityName;
        /**
         * The accessors getProjetctName and setProjetctName use this exact spelling.
         */
        private String projetctName;
        private String showPic;
        private String projectId;
        private String subClassifyName;

        public String getProjectId() {
            return projectId;
        }

        public String getVenueName() {
            return venueName;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getCityName() {
            return cityName;
        }

        public String getShowPic() {
            return showPic;
        }

        public String getProjetctName() {
            return projetctName;
        }

        public String getSubClassifyName() {
            return subClassifyName;
        }

        public String getProjectNumber() {
            return projectNumber;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setShowPic(String showPic) {
            this.showPic = showPic;
        }

        public void setProjetctName(String projetctName) {
            this.projetctName = projetctName;
        }

        public void setSubClassifyName(String subClassifyName) {
            this.subClassifyName = subClassifyName;
        }

        public void setProjectNumber(String projectNumber) {
            this.projectNumber = projectNumber;
        }
    }
}
