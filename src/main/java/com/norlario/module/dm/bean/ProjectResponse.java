/*
 * Describes one project as a flat bean of String fields: location, classification at three levels,
 * prices, seller and trader, venue, dates, flags such as isFavorite, and a message, each with a
 * plain getter and setter. Nothing is converted or checked, so numbers, times and flags all go in
 * and come out as text, and every field reads null until set.
 */
package com.norlario.module.dm.bean;

public class ProjectResponse {

    /**
     * lat and lng are Strings; a caller needing numbers must parse them and handle null or
     * malformed text.
     */
    private String lat;
    private String lng;
    /**
     * Classification comes in three levels, each a code and name pair set separately, so a code
     * and its name can disagree if only one of them is updated.
     */
    private String classifyCode;
    private String classifyName;
    /**
     * minPrice and maxPrice are text, and comparing them as Strings orders by character; for
     * example, "9" sorts after "10", so parse them before comparing. Nothing here checks that
     * minPrice is not above maxPrice.
     */
    private String minPrice;
    private String posterUrl;
    private String cityId;
    /**
     * id and projectId are separate fields with separate setters; nothing here links them, so set
     * whichever one the reader uses.
     */
    private String id;
    private String projectStatus;
    private String projectId;
    private String projetctName;
    private String introduce;
    private String projectType;
    /**
     * Country, province and city each have an ID and a name, all independent Strings.
     */
    private String countryId;
    private String sellerId;
    private String shelveStatus;
    private String remark;
    private String showPic;
    private String shopId;
    private String subClassifyCode;
    private String thirdClassifyCode;
    private String thirdClassifyName;
    private String cityName;
    private String countryName;
    private String created;
    /**
     * firstStartTime and lastStartTime are unparsed text; ordering them needs parsing in whatever
     * format the data uses.
     */
    private String firstStartTime;
    /**
     * isFavorite and isHasSeat are Strings, so test them with equals on the expected text rather
     * than as booleans; null means unset.
     */
    private String isFavorite;
    private String isHasSeat;
    private String lastStartTime;
    private String maxPrice;
    private String modified;
    private String provinceId;
    private String provinceName;
    /**
     * The agency fee is text as well, so adding it to a price needs parsing first.
     */
    private String traderAgencyFee;
    private String traderId;
    private String traderName;
    /**
     * venueId, venueName and venueAddr are separate, and setting one does not update the others.
     */
    private String venueAddr;
    private String venueId;
    private String venueName;
    private String subClassifyName;
    /**
     * A free-text message kept beside the project data, with its accessors at the end of the
     * class.
     */
    private String message;
    /**
     * Accessors follow no fixed order, with setters and getters interleaved; each only reads or
     * writes its own field.
     */
    public void setSubClassifyName(String subClassifyName) {
        this.subClassifyName = subClassifyName;
    }

    public String getSubClassifyName() {
        return subClassifyName;
    }

    public void setSubClassifyCode(String subClassifyCode) {
        this.subClassifyCode = subClassifyCode;
    }

    public String getClassifyCode() {
        return classifyCode;
    }

    public void setProjetctName(String projetctName) {
        this.projetctName = projetctName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjetctName() {
        return projetctName;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setClassifyCode(String classifyCode) {
        this.classifyCode = classifyCode;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setShelveStatus(String shelveStatus) {
        this.shelveStatus = shelveStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setShowPic(String showPic) {
        this.showPic = showPic;
    }

    public void setThirdClassifyCode(String thirdClassifyCode) {
        this.thirdClassifyCode = thirdClassifyCode;
    }

    public void setThirdClassifyName(String thirdClassifyName) {
        this.thirdClassifyName = thirdClassifyName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setFirstStartTime(String firstStartTime) {
        this.firstStartTime = firstStartTime;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsHasSeat(String isHasSeat) {
        this.isHasSeat = isHasSeat;
    }

    public void setLastStartTime(String lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setTraderAgencyFee(String traderAgencyFee) {
        this.traderAgencyFee = traderAgencyFee;
    }

    public void setTraderId(String traderId) {
        this.traderId = traderId;
    }

    public void setTraderName(String traderName) {
        this.traderName = traderName;
    }

    public void setVenueAddr(String venueAddr) {
        this.venueAddr = venueAddr;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getRemark() {
        return remark;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getShelveStatus() {
        return shelveStatus;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShowPic() {
        return showPic;
    }

    public String getSubClassifyCode() {
        return subClassifyCode;
    }

    /**
     * getPosterUrl and getShowPic return two separate fields, and nothing here makes one fall back
     * to the other.
     */
    public String getPosterUrl() {
        return posterUrl;
    }

    public String getThirdClassifyCode() {
        return thirdClassifyCode;
    }

    public String getThirdClassifyName() {
        return thirdClassifyName;
    }

    /**
     * Returns the raw text, for example "80"; a caller formatting a price range reads this and
     * getMaxPrice and parses both.
     */
    public String getMinPrice() {
        return minPrice;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCreated() {
        return created;
    }

    public String getFirstStartTime() {
        return firstStartTime;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public String getIsHasSeat() {
        return isHasSeat;
    }

    public String getLastStartTime() {
        return lastStartTime;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getModified() {
        return modified;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getTraderAgencyFee() {
        return traderAgencyFee;
    }

    public String getTraderId() {
        return traderId;
    }

    public String getTraderName() {
        return traderName;
    }

    public String getVenueAddr() {
        return venueAddr;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    /**
     * Returns null unless setMessage ran, since no other method writes this field.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
