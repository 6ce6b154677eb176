/*
 * Holds the full detail of one item as mutable fields with plain getters and setters and no other
 * logic. Every value but picUrlList is a string returned exactly as set, so numbers such as
 * prices, stock, sales and cart quantity arrive as text that callers must parse. Instances are
 * held in the itemDetailList of DrugShopBean.
 */
package com.valtabex.qq.zxgylibrary.service.model;

import java.util.List;

public class DrugShopDetailBean {

    /**
     * Long text fields such as adverseReactions, indication, precautions and taboo are stored
     * whole; nothing here trims, splits or formats them.
     */
    private String adverseReactions;
    private String approvalNumber;
    private String commonName;
    private String dosage;
    private String englishName;
    private String indication;
    private String ingredient;
    private String itemName;
    private String manufacturer;
    /**
     * marketPrice and skuPrice are two separate strings; the class does not compare them or keep
     * either in step with the other.
     */
    private String marketPrice;
    private String medicineInteractions;
    /**
     * otcLevel and otcOrRx are both raw strings with no helper that turns either into a flag,
     * unlike the "1" checks in DrugShopBean.
     */
    private String otcLevel;
    private String otcOrRx;
    /**
     * picUrl and picUrlList are set on their own; setting one does not fill or change the other,
     * so a caller may see a picture list with a null picUrl, or the reverse.
     */
    private String picUrl;
    private List<String> picUrlList;
    private String precautions;
    /**
     * Kept as text; a caller adding to it or comparing it against skuInventory must parse both and
     * handle null or non-numeric values.
     */
    private String quantityForCart;
    private String salesVolume;
    /**
     * shopCid and skuId are stored as given; no check ties them to the DrugShopBean that holds
     * this item.
     */
    private String shopCid;
    private String skuId;
    private String skuInventory;
    private String skuPrice;
    private String specification;
    private String taboo;
    private String traits;

    public String getAdverseReactions() {
        return adverseReactions;
    }

    public void setAdverseReactions(String adverseReactions) {
        this.adverseReactions = adverseReactions;
    }

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getIndication() {
        return indication;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public String getIngredient() {
        return ingredient;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMedicineInteractions() {
        return medicineInteractions;
    }

    public void setMedicineInteractions(String medicineInteractions) {
        this.medicineInteractions = medicineInteractions;
    }

    public String getOtcLevel() {
        return otcLevel;
    }

    public void setOtcLevel(String otcLevel) {
        this.otcLevel = otcLevel;
    }

    public String getOtcOrRx() {
        return otcOrRx;
    }

    public void setOtcOrRx(String otcOrRx) {
        this.otcOrRx = otcOrRx;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Returns the stored list itself, not a copy, and may be null; edits made through it change
     * this bean.
     */
    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public String getPrecautions() {
        return precautions;
    }

    public void setPrecautions(String precautions) {
        this.precautions = precautions;
    }

    public String getQuantityForCart() {
        return quantityForCart;
    }

    public void setQuantityForCart(String quantityForCart) {
        this.quantityForCart = quantityForCart;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getShopCid() {
        return shopCid;
    }

    public void setShopCid(String shopCid) {
        this.shopCid = shopCid;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuInventory() {
        return skuInventory;
    }

    public void setSkuInventory(String skuInventory) {
        this.skuInventory = skuInventory;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getTaboo() {
        return taboo;
    }

    public void setTaboo(String taboo) {
        this.taboo = taboo;
    }

    public String getTraits() {
        return traits;
    }

    public void setTraits(String traits) {
        this.traits = traits;
    }
}
