/*
 * Holds order, voucher, performance, venue, seat, holder identity, contact, code and status fields
 * as a mutable bean that is filled through setters and read through getters. Every field is a
 * String with no parsing, validation or defaulting. An unset field therefore reads as null, and
 * any numeric, price or time meaning is left to the caller.
 */
package com.norlario.module.dm.bean;

/**
 * No constructor is declared, so Java supplies the public no-argument one. A new instance has
 * every field null, and nothing ties any field to another.
 */
public class SidedDetailsResponse {
    /**
     * orderId and mainOrderId are separate fields. Nothing here derives one from the other or
     * checks that they match.
     */
    private String orderId;

    /**
     * exchangeTicketMethod and entryType are free text here. No set of allowed values is enforced,
     * so whatever a caller sets comes back unchanged.
     */
    private String exchangeTicketMethod;

    private String entryType;

    private String projectName;

    private String venueName;

    private String performId;

    private String combineId;

    private String voucherId;

    private String batchCode;

    /**
     * certificateNo and certificateType sit side by side, with no check that the number fits the
     * type.
     */
    private String certificateNo;

    private String certificateType;

    private String customerName;

    private String exchangeCode;

    private String floorId;

    private String floorName;

    /**
     * fullSeatName is set on its own and is not built from floorName, standName, seatRow or
     * seatCol, so it can disagree with them when callers set them separately.
     */
    private String fullSeatName;

    private String mainOrderId;

    /**
     * performTime is kept as text, with no date format or time zone applied, so comparing or
     * sorting times means parsing it first.
     */
    private String performTime;

    private String qrCode;

    /**
     * phoneCountryCode and phoneNumber are independent. Nothing here joins them or strips a prefix
     * from the number.
     */
    private String phoneCountryCode;

    private String projectId;

    private String venueId;

    private String phoneNumber;

    /**
     * Status-like fields such as printStatus and validateStatus are Strings, so comparisons
     * against them must use equals rather than ==.
     */
    private String printStatus;

    private String productSource;

    private String qrCodeType;

    private String reserveSeat;

    private String seatCol;

    /**
     * seatId is stored apart from seatRow and seatCol. Nothing resolves one from the others.
     */
    private String seatId;

    private String seatRow;

    private String servicePhone;

    private String sourceSystem;

    /**
     * sourceTicketItemPrice and ticketItemPrice are both unparsed text. Unlike the amount getters
     * in TradeInfoResponse, their getters return exactly what was set, with no rounding or decimal
     * padding.
     */
    private String sourceTicketItemPrice;

    private String standName;

    private String standPortal;

    private String supplierId;

    /**
     * The field and its accessors spell ticketItemid with a lower-case id. Bean-based mapping
     * derives the property name from the accessor names, so renaming only one side changes the
     * key.
     */
    private String ticketItemid;

    private String ticketItemName;

    private String ticketItemPrice;

    private String validateStatus;

    /**
     * Setters only assign. They accept null and empty strings and overwrite any earlier value.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setExchangeTicketMethod(String exchangeTicketMethod) {
        this.exchangeTicketMethod = exchangeTicketMethod;
    }

    public void setCombineId(String combineId) {
        this.combineId = combineId;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setPerformId(String performId) {
        this.performId = performId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setFullSeatName(String fullSeatName) {
        this.fullSeatName = fullSeatName;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public void setPerformTime(String performTime) {
        this.performTime = performTime;
    }

    /**
     * These two getters sit among the setters. Their position has no effect; each one returns the
     * stored reference as is.
     */
    public String getExchangeTicketMethod() {
        return exchangeTicketMethod;
    }

    public String getEntryType() {
        return entryType;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    public void setProductSource(String productSource) {
        this.productSource = productSource;
    }

    public void setQrCodeType(String qrCodeType) {
        this.qrCodeType = qrCodeType;
    }

    public void setReserveSeat(String reserveSeat) {
        this.reserveSeat = reserveSeat;
    }

    public void setSeatCol(String seatCol) {
        this.seatCol = seatCol;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public void setSeatRow(String seatRow) {
        this.seatRow = seatRow;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public void setSourceTicketItemPrice(String sourceTicketItemPrice) {
        this.sourceTicketItemPrice = sourceTicketItemPrice;
    }

    public void setStandName(String standName) {
        this.standName = standName;
    }

    public void setStandPortal(String standPortal) {
        this.standPortal = standPortal;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setTicketItemid(String ticketItemid) {
        this.ticketItemid = ticketItemid;
    }

    public void setTicketItemName(String ticketItemName) {
        this.ticketItemName = ticketItemName;
    }

    public void setTicketItemPrice(String ticketItemPrice) {
        this.ticketItemPrice = ticketItemPrice;
    }

    public void setValidateStatus(String validateStatus) {
        this.validateStatus = validateStatus;
    }


    /**
     * Each getter returns its field unchanged, or null if the matching setter was never called.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getPerformId() {
        return performId;
    }

    public String getCombineId() {
        return combineId;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getFullSeatName() {
        return fullSeatName;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public String getPerformTime() {
        return performTime;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPrintStatus() {
        return printStatus;
    }

    public String getProductSource() {
        return productSource;
    }

    public String getQrCodeType() {
        return qrCodeType;
    }

    public String getReserveSeat() {
        return reserveSeat;
    }

    public String getSeatCol() {
        return seatCol;
    }

    public String getSeatId() {
        return seatId;
    }

    public String getSeatRow() {
        return seatRow;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public String getSourceTicketItemPrice() {
        return sourceTicketItemPrice;
    }

    public String getStandName() {
        return standName;
    }

    public String getStandPortal() {
        return standPortal;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getTicketItemid() {
        return ticketItemid;
    }

    public String getTicketItemName() {
        return ticketItemName;
    }

    public String getTicketItemPrice() {
        return ticketItemPrice;
    }

    public String getValidateStatus() {
        return validateStatus;
    }
}
