/*
 * Holds the detail of one project as a tree of plain mutable beans: one projectItemVO record, a
 * combine id, a package flag, a list of performList entries and a list of priceItemList entries.
 * Each performList pairs one itemList object with one performSettingVOList object, and each
 * priceItemList carries its own list of sellPricesList tiers. Nearly every value is kept as a
 * String, including prices, coordinates, counts and times, so parsing and range checks fall to
 * whoever reads the getters. No method computes anything: state goes in through setters and comes
 * out through getters by shared reference, with nothing copied.
 */
package com.norlario.module.dm.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one leaves all four fields null. A caller
 * that reads getPerformList or getPriceItemList before any setter has run gets null, not an empty
 * list. The class declares no equals or hashCode, so two responses holding the same values still
 * compare unequal, because Object's identity rules apply.
 */
public class ProjectDetailResponse {

    /**
     * The field has the same simple name as the static nested type below. Java keeps type names
     * and variable names apart, so this line declares a field of type projectItemVO that is itself
     * named projectItemVO. It holds one project record or null, not a list.
     */
    private projectItemVO projectItemVO;
    /**
     * Kept as an opaque String. Nothing in this class reads it or derives anything from it, so its
     * format is whatever the setter was given.
     */
    private String combineId;
    /**
     * A String rather than a boolean, so a caller must compare it as text, with equals against a
     * chosen marker string. A null here is a third state, separate from any flag value. Because
     * the accessors are getIsPackage and setIsPackage, JavaBeans introspection names the property
     * isPackage, not package.
     */
    private String isPackage;
    /**
     * The element type is the inner class performList, and an instance of it cannot be created
     * without an enclosing ProjectDetailResponse. The list may still hold entries that were built
     * under a different outer instance, because nothing checks that link.
     */
    private List<performList> performList;
    /**
     * Sits beside performList but is not paired with it by position. No code here ties the n-th
     * price item to the n-th perform entry, so any matching between them has to go through values
     * held inside the entries.
     */
    private List<priceItemList>priceItemList;

    public String getCombineId() {
        return combineId;
    }

    public void setCombineId(String combineId) {
        this.combineId = combineId;
    }

    public String getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(String isPackage) {
        this.isPackage = isPackage;
    }

    /**
     * Returns the stored list itself, so adding or removing through the result changes this
     * response. The qualified type ProjectDetailResponse.performList names the same nested class
     * as the bare performList used in the field declaration.
     */
    public List<ProjectDetailResponse.performList> getPerformList() {
        return performList;
    }

    /**
     * Stores the caller's list reference as it is. Later changes the caller makes to that list
     * show through getPerformList, and passing null puts the field back in its unset state.
     */
    public void setPerformList(List<ProjectDetailResponse.performList> performLists) {
        this.performList = performLists;
    }

    public List<ProjectDetailResponse.priceItemList> getPriceItemList() {
        return priceItemList;
    }

    /**
     * Follows the same sharing rule as setPerformList: the list passed in becomes this response's
     * list, with no copy and no null check.
     */
    public void setPriceItemList(List<ProjectDetailResponse.priceItemList> priceItemLists) {
        this.priceItemList = priceItemLists;
    }

    public ProjectDetailResponse.projectItemVO getProjectItemVO() {
        return projectItemVO;
    }

    /**
     * Replaces the whole project record. The previous projectItemVO object is dropped from this
     * response, but any other code holding it keeps its own reference.
     */
    public void setProjectItemVO(ProjectDetailResponse.projectItemVO projectItemVOS) {
        this.projectItemVO = projectItemVOS;
    }

    /**
     * Declared static, unlike performList and priceItemList, so it can be built on its own with
     * new ProjectDetailResponse.projectItemVO() and holds no hidden reference to a response. Every
     * field is a String that starts as null. Each field has one getter and one setter, though the
     * accessors are listed in a different order from the fields.
     */
    public static class projectItemVO {
        /**
         * Held as text, so any numeric limit must be parsed by the reader. Integer.parseInt throws
         * NumberFormatException on both a null value and an empty string.
         */
        private String purchaseLimitationOnce;
        private String sellerId;
        private String shopId;
        /**
         * projectId is separate from the id field below. The two are set independently, and
         * nothing here keeps them equal.
         */
        private String projectId;
        /**
         * created and modified, like the other time fields below, are raw strings with no declared
         * format. Putting them in order therefore needs parsing; comparing them as strings is not
         * enough.
         */
        private String created;
        private String provinceId;
        /**
         * The getEticketotice and setEticketotice accessors use the same spelling as the field.
         * Any renaming must change the field and both accessors together, so that field-based and
         * accessor-based mappers keep agreeing on one property name.
         */
        private String eticketotice;
        private String thirdClassifyName;
        private String remark;
        private String shelveStatus;
        private String provinceName;
        private String countryName;
        private String countryId;
        private String projectType;
        private String introduce;
        private String modified;
        private String traderName;
        private String id;
        private String projectStatus;
        private String cityId;
        private String cityName;
        /**
         * The field and both accessors share this spelling, so JavaBeans introspection reports the
         * property as projetctName. Changing the spelling of only the getter or only the setter
         * leaves two properties, one that can only be read and one that can only be written.
         */
        private String projetctName;
        private String classifyName;
        private String subClassifyName;
        private String venueName;
        private String venueId;
        private String venueAddr;
        private String traderId;
        private String traderAgencyFee;
        private String posterUrl;
        /**
         * minPrice and maxPrice are text, so compareTo compares them by characters:
         * "9".compareTo("10") is positive, which ranks 9 above 10. Parse both, for example with
         * new BigDecimal, before checking that minPrice does not exceed maxPrice. Nothing here
         * enforces that order.
         */
        private String minPrice;
        private String isFavorite;
        private String maxPrice;
        /**
         * Coordinates are kept as strings. Double.parseDouble throws NullPointerException on a
         * null lat or lng and NumberFormatException on an empty one, so check both before building
         * a position from them.
         */
        private String lat;
        private String lng;
        /**
         * firstStartTime and lastStartTime mark a range by name only. Both are plain strings that
         * can be set in either order, or left null.
         */
        private String firstStartTime;
        private String lastStartTime;
        /**
         * isHasSeat and isFavorite follow the isPackage pattern. They are String flags with
         * getIs-prefixed accessors, which gives bean properties named isHasSeat and isFavorite.
         */
        private String isHasSeat;
        /**
         * showTime, showStartTime and showEndTime are separate strings. None is derived from the
         * others, so updating one leaves the rest unchanged.
         */
        private String showTime;
        private String showStartTime;
        private String showEndTime;
        private String showDetail;
        private String showPic;
        private String artists;
        private String ipCard;
        /**
         * The text fields from policyOfReturn through prohibitedItems are stored word for word,
         * with no length limit. A null in any of them means its setter was never called or was
         * given null.
         */
        private String policyOfReturn;
        private String childrenNotice;
        private String limitNotice;
        private String selfGetTicketNotice;
        private String entranceNotice;
        private String depositInfo;
        private String choiceSeatNotice;
        private String realNameNotice;
        private String prohibitedItems;

        public String getPurchaseLimitationOnce() {
            return purchaseLimitationOnce;
        }

        public void setPurchaseLimitationOnce(String purchaseLimitationOnce) {
            this.purchaseLimitationOnce = purchaseLimitationOnce;
        }




        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getEticketotice() {
            return eticketotice;
        }



        public void setThirdClassifyName(String thirdClassifyName) {
            this.thirdClassifyName = thirdClassifyName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShelveStatus(String shelveStatus) {
            this.shelveStatus = shelveStatus;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setModified(String modified) {
            this.modified = modified;
        }

        public void setProjectStatus(String projectStatus) {
            this.projectStatus = projectStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public void setProjetctName(String projetctName) {
            this.projetctName = projetctName;
        }

        public void setSubClassifyName(String subClassifyName) {
            this.subClassifyName = subClassifyName;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public void setVenueAddr(String venueAddr) {
            this.venueAddr = venueAddr;
        }

        /**
         * getSellerId and getShopId sit among the setters. The order of accessors in this class
         * carries no meaning, so find members by name rather than by position.
         */
        public String getSellerId() {
            return sellerId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setTraderName(String traderName) {
            this.traderName = traderName;
        }


        public void setTraderId(String traderId) {
            this.traderId = traderId;
        }

        public void setTraderAgencyFee(String traderAgencyFee) {
            this.traderAgencyFee = traderAgencyFee;
        }

        /**
         * Does not compare against minPrice. The two setters can be called in either order and can
         * leave a pair where max is below min.
         */
        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public void setIsHasSeat(String isHasSeat) {
            this.isHasSeat = isHasSeat;
        }

        public void setLastStartTime(String lastStartTime) {
            this.lastStartTime = lastStartTime;
        }

        public void setIsFavorite(String isFavorite) {
            this.isFavorite = isFavorite;
        }

        public void setFirstStartTime(String firstStartTime) {
            this.firstStartTime = firstStartTime;
        }

        public void setEticketotice(String eticketotice) {
            this.eticketotice = eticketotice;
        }




        public void setShowPic(String showPic) {
            this.showPic = showPic;
        }



        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setPosterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
        }


        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        /**
         * Assigns the value with no range or format check. A value such as "abc" is accepted here
         * and only fails later, when something parses it.
         */
        public void setLat(String lat) {
            this.lat = lat;
        }



        public void setArtists(String artists) {
            this.artists = artists;
        }

        public void setChildrenNotice(String childrenNotice) {
            this.childrenNotice = childrenNotice;
        }

        public void setChoiceSeatNotice(String choiceSeatNotice) {
            this.choiceSeatNotice = choiceSeatNotice;
        }

        public void setDepositInfo(String depositInfo) {
            this.depositInfo = depositInfo;
        }

        public void setEntranceNotice(String entranceNotice) {
            this.entranceNotice = entranceNotice;
        }

        public void setIpCard(String ipCard) {
            this.ipCard = ipCard;
        }

        public void setLimitNotice(String limitNotice) {
            this.limitNotice = limitNotice;
        }

        public void setPolicyOfReturn(String policyOfReturn) {
            this.policyOfReturn = policyOfReturn;
        }

        public void setProhibitedItems(String prohibitedItems) {
            this.prohibitedItems = prohibitedItems;
        }

        public void setRealNameNotice(String realNameNotice) {
            this.realNameNotice = realNameNotice;
        }


        public void setSelfGetTicketNotice(String selfGetTicketNotice) {
            this.selfGetTicketNotice = selfGetTicketNotice;
        }

        public void setShowDetail(String showDetail) {
            this.showDetail = showDetail;
        }

        public void setShowEndTime(String showEndTime) {
            this.showEndTime = showEndTime;
        }

        public void setShowStartTime(String showStartTime) {
            this.showStartTime = showStartTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getThirdClassifyName() {
            return thirdClassifyName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCountryId() {
            return countryId;
        }



        public String getShelveStatus() {
            return shelveStatus;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreated() {
            return created;
        }

        public String getCityId() {
            return cityId;
        }

        public String getProjectType() {
            return projectType;
        }

        public String getProvinceId() {
            return provinceId;
        }



        public String getModified() {
            return modified;
        }

        public String getTraderName() {
            return traderName;
        }

        public String getIntroduce() {
            return introduce;
        }



        public String getId() {
            return id;
        }

        public String getProjectStatus() {
            return projectStatus;
        }

        public String getProjetctName() {
            return projetctName;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public String getSubClassifyName() {
            return subClassifyName;
        }

        public String getVenueName() {
            return venueName;
        }

        public String getVenueId() {
            return venueId;
        }

        public String getTraderId() {
            return traderId;
        }

        public String getVenueAddr() {
            return venueAddr;
        }

        public String getTraderAgencyFee() {
            return traderAgencyFee;
        }



        public String getMaxPrice() {
            return maxPrice;
        }

        public String getLastStartTime() {
            return lastStartTime;
        }

        public String getIsHasSeat() {
            return isHasSeat;
        }



        public String getIsFavorite() {
            return isFavorite;
        }

        public String getFirstStartTime() {
            return firstStartTime;
        }

        public String getCityName() {
            return cityName;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public String getShowPic() {
            return showPic;
        }



        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }




        public String getArtists() {
            return artists;
        }

        public String getChildrenNotice() {
            return childrenNotice;
        }

        public String getChoiceSeatNotice() {
            return choiceSeatNotice;
        }

        public String getDepositInfo() {
            return depositInfo;
        }

        public String getEntranceNotice() {
            return entranceNotice;
        }

        public String getIpCard() {
            return ipCard;
        }

        public String getLimitNotice() {
            return limitNotice;
        }

        public String getPolicyOfReturn() {
            return policyOfReturn;
        }

        public String getProhibitedItems() {
            return prohibitedItems;
        }

        public String getRealNameNotice() {
            return realNameNotice;
        }


        public String getSelfGetTicketNotice() {
            return selfGetTicketNotice;
        }

        public String getShowDetail() {
            return showDetail;
        }

        public String getShowEndTime() {
            return showEndTime;
        }

        public String getShowStartTime() {
            return showStartTime;
        }

        public String getShowTime() {
            return showTime;
        }

    }


    /**
     * A non-static inner class, so each instance is tied to an enclosing ProjectDetailResponse.
     * Create it as response.new performList(); a plain new performList() compiles only inside
     * instance code of ProjectDetailResponse. Each instance keeps a hidden reference to its
     * response, which keeps that response reachable for as long as the entry is.
     */
    public class performList {
        /**
         * Although its type name ends in List, item is a single itemList object or null, not a
         * collection.
         */
        private ProjectDetailResponse.performList.itemList item;
        /**
         * Likewise a single performSettingVOList object or null. It is independent of item:
         * setting one neither sets nor checks the other.
         */
        private ProjectDetailResponse.performList.performSettingVOList performSettingVO;

        public ProjectDetailResponse.performList.performSettingVOList getPerformSettingVO() {
            return performSettingVO;
        }

        /**
         * Stores the given settings object by reference. A settings object created under a
         * different performList can be stored here too, because the inner-class link is not
         * checked.
         */
        public void setPerformSettingVO(ProjectDetailResponse.performList.performSettingVOList performSettingVOS) {
            this.performSettingVO = performSettingVOS;
        }

        public ProjectDetailResponse.performList.itemList getItem() {
            return item;
        }

        /**
         * Stores the given item by reference. The item's own hidden outer reference still points
         * at whichever performList created it, not necessarily this one.
         */
        public void setItem(ProjectDetailResponse.performList.itemList items) {
            this.item = items;
        }

        /**
         * An inner class of the inner class performList, so building one takes two steps:
         * response.new performList(), then perform.new itemList(). All fields are Strings except
         * the three raw ArrayList fields declared after getSellerId.
         */
        public class itemList {

            private String itemId;
            private String plstItemId;
            private String itemName;
            /**
             * cid, topCid and shopCid are separate strings. No link between them is enforced.
             */
            private String cid;
            private String topCid;
            /**
             * Named cName with a lowercase first letter. See getcName for how that shapes the bean
             * property name.
             */
            private String cName;
            private String brand;
            private String ad;
            private String brandName;
            private String itemStatus;
            /**
             * marketPrice and marketPrice2 are two independent text values. Neither is derived
             * from the other.
             */
            private String marketPrice;
            private String marketPrice2;
            private String inventory;
            /**
             * Here sellPrices is a single String, while priceItemList.sellPrices is a List of
             * sellPricesList tiers. Code that moves data between the two needs its own conversion.
             */
            private String sellPrices;
            private String orgId;
            private String hasPrice;
            private String keywords;
            private String packingList;
            private String guidePrice;
            private String attributesStr;
            private String describeUrl;
            /**
             * picUrls is one String, not a list. This class does not define any separator for
             * holding several URLs in it.
             */
            private String picUrls;
            private String productId;
            private String weight;
            private String weightUnit;
            private String volume;
            private String origin;
            private String payType;
            private String supportPoorAttr;
            private String shopId;
            /**
             * otoStartTime and otoEndTime, like validStart and validEnd below, are unparsed
             * strings with no check on their order.
             */
            private String otoStartTime;
            private String otoEndTime;
            private String limitDistribution;
            private String kindRemind;
            private String limitBuyTip;
            private String afterService;
            private String created;
            private String modified;
            private String shopFreightTemplateId;
            private String statusChangeReason;
            private String itemTag;
            private String limitPurchase;
            private String timingListing;
            private String listtingTime;
            private String delistingTime;
            private String operator;
            private String platLinkStatus;
            private String validStart;
            private String validEnd;
            private String copied;
            private String thirdItemId;
            private String isToday;
            private String attrSaleStr;
            private String sellerId;
            private String shopCid;
            private String addSource;

            public String getSellerId() {
                return sellerId;
            }

            /**
             * Raw ArrayList fields with no element type. Reading an element needs a cast, for
             * example (String) getSkuInfos().get(0), which throws ClassCastException if the
             * element is of another type. The compiler warns about unchecked operations when these
             * lists are filled.
             */
            private ArrayList skuInfos;
            private ArrayList attrSale;
            private ArrayList attributes;


            public String getAd() {
                return ad;
            }

            public String getBrand() {
                return brand;
            }

            public String getModified() {
                return modified;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getCid() {
                return cid;
            }

            /**
             * Named getcName to match the field cName. JavaBeans introspection removes "get" and
             * lowercases the next letter unless the first two remaining letters are both capitals.
             * So getcName gives the property cName, while getCName would give CName. Keep this
             * spelling unless every user of the property changes along with it.
             */
            public String getcName() {
                return cName;
            }

            public String getHasPrice() {
                return hasPrice;
            }

            public String getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getInventory() {
                return inventory;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public String getMarketPrice2() {
                return marketPrice2;
            }

            public String getProductId() {
                return productId;
            }

            public String getSellPrices() {
                return sellPrices;
            }

            public String getShopCid() {
                return shopCid;
            }

            public String getWeight() {
                return weight;
            }

            public String getDescribeUrl() {
                return describeUrl;
            }

            public String getWeightUnit() {
                return weightUnit;
            }

            public String getCreated() {
                return created;
            }

            public String getShopId() {
                return shopId;
            }

            public String getAddSource() {
                return addSource;
            }

            public String getSupportPoorAttr() {
                return supportPoorAttr;
            }

            public String getAfterService() {
                return afterService;
            }

            public String getAttributesStr() {
                return attributesStr;
            }

            public String getAttrSaleStr() {
                return attrSaleStr;
            }

            public String getCopied() {
                return copied;
            }

            public String getDelistingTime() {
                return delistingTime;
            }

            public String getPackingList() {
                return packingList;
            }

            public String getGuidePrice() {
                return guidePrice;
            }

            public String getIsToday() {
                return isToday;
            }

            public String getItemStatus() {
                return itemStatus;
            }

            public String getItemTag() {
                return itemTag;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getKindRemind() {
                return kindRemind;
            }

            public String getLimitBuyTip() {
                return limitBuyTip;
            }

            public String getLimitDistribution() {
                return limitDistribution;
            }

            public String getLimitPurchase() {
                return limitPurchase;
            }

            public String getListtingTime() {
                return listtingTime;
            }

            public String getOperator() {
                return operator;
            }

            public String getOrgId() {
                return orgId;
            }

            public String getPicUrls() {
                return picUrls;
            }

            public String getOrigin() {
                return origin;
            }

            public String getOtoEndTime() {
                return otoEndTime;
            }

            public String getOtoStartTime() {
                return otoStartTime;
            }

            public String getPayType() {
                return payType;
            }

            public String getPlatLinkStatus() {
                return platLinkStatus;
            }

            public String getThirdItemId() {
                return thirdItemId;
            }

            public String getPlstItemId() {
                return plstItemId;
            }

            public String getShopFreightTemplateId() {
                return shopFreightTemplateId;
            }

            public String getStatusChangeReason() {
                return statusChangeReason;
            }

            public String getTimingListing() {
                return timingListing;
            }

            public String getTopCid() {
                return topCid;
            }

            public String getValidEnd() {
                return validEnd;
            }

            public String getValidStart() {
                return validStart;
            }

            public String getVolume() {
                return volume;
            }

            /**
             * Returns the raw list itself. Its elements come back as Object, and changes made
             * through the returned list alter this item.
             */
            public ArrayList getAttrSale() {
                return attrSale;
            }

            public ArrayList getAttributes() {
                return attributes;
            }

            public ArrayList getSkuInfos() {
                return skuInfos;
            }

            public void setSellerId(String sellerId) {
                this.sellerId = sellerId;
            }

            public void setModified(String modified) {
                this.modified = modified;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setAd(String ad) {
                this.ad = ad;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            /**
             * Paired with getcName. Both must keep the lowercase c for introspection to see one
             * read-write property named cName.
             */
            public void setcName(String cName) {
                this.cName = cName;
            }

            public void setHasPrice(String hasPrice) {
                this.hasPrice = hasPrice;
            }

            public void setInventory(String inventory) {
                this.inventory = inventory;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public void setMarketPrice2(String marketPrice2) {
                this.marketPrice2 = marketPrice2;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setSellPrices(String sellPrices) {
                this.sellPrices = sellPrices;
            }

            public void setDescribeUrl(String describeUrl) {
                this.describeUrl = describeUrl;
            }

            public void setAddSource(String addSource) {
                this.addSource = addSource;
            }

            public void setShopCid(String shopCid) {
                this.shopCid = shopCid;
            }

            public void setAfterService(String afterService) {
                this.afterService = afterService;
            }

            /**
             * The parameter type is ArrayList, not List. A list from List.of or Arrays.asList must
             * first be wrapped, as in new ArrayList<>(list), before it can be passed.
             */
            public void setAttributes(ArrayList attributes) {
                this.attributes = attributes;
            }

            public void setAttributesStr(String attributesStr) {
                this.attributesStr = attributesStr;
            }

            public void setAttrSale(ArrayList attrSale) {
                this.attrSale = attrSale;
            }

            public void setItemStatus(String itemStatus) {
                this.itemStatus = itemStatus;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public void setWeightUnit(String weightUnit) {
                this.weightUnit = weightUnit;
            }

            public void setAttrSaleStr(String attrSaleStr) {
                this.attrSaleStr = attrSaleStr;
            }

            public void setCopied(String copied) {
                this.copied = copied;
            }

            public void setDelistingTime(String delistingTime) {
                this.delistingTime = delistingTime;
            }

            public void setGuidePrice(String guidePrice) {
                this.guidePrice = guidePrice;
            }

            public void setIsToday(String isToday) {
                this.isToday = isToday;
            }

            public void setItemTag(String itemTag) {
                this.itemTag = itemTag;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setKindRemind(String kindRemind) {
                this.kindRemind = kindRemind;
            }

            public void setLimitBuyTip(String limitBuyTip) {
                this.limitBuyTip = limitBuyTip;
            }

            public void setLimitDistribution(String limitDistribution) {
                this.limitDistribution = limitDistribution;
            }

            public void setLimitPurchase(String limitPurchase) {
                this.limitPurchase = limitPurchase;
            }

            public void setListtingTime(String listtingTime) {
                this.listtingTime = listtingTime;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public void setPackingList(String packingList) {
                this.packingList = packingList;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public void setPlstItemId(String plstItemId) {
                this.plstItemId = plstItemId;
            }

            public void setPicUrls(String picUrls) {
                this.picUrls = picUrls;
            }

            public void setOtoEndTime(String otoEndTime) {
                this.otoEndTime = otoEndTime;
            }

            public void setOtoStartTime(String otoStartTime) {
                this.otoStartTime = otoStartTime;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setPlatLinkStatus(String platLinkStatus) {
                this.platLinkStatus = platLinkStatus;
            }

            public void setShopFreightTemplateId(String shopFreightTemplateId) {
                this.shopFreightTemplateId = shopFreightTemplateId;
            }

            /**
             * Takes only an ArrayList, like setAttributes. The stored list is shared with the
             * caller, so later changes on either side are visible to both.
             */
            public void setSkuInfos(ArrayList skuInfos) {
                this.skuInfos = skuInfos;
            }

            public void setStatusChangeReason(String statusChangeReason) {
                this.statusChangeReason = statusChangeReason;
            }

            public void setSupportPoorAttr(String supportPoorAttr) {
                this.supportPoorAttr = supportPoorAttr;
            }

            public void setThirdItemId(String thirdItemId) {
                this.thirdItemId = thirdItemId;
            }

            public void setTimingListing(String timingListing) {
                this.timingListing = timingListing;
            }

            public void setTopCid(String topCid) {
                this.topCid = topCid;
            }

            public void setValidEnd(String validEnd) {
                this.validEnd = validEnd;
            }

            public void setValidStart(String validStart) {
                this.validStart = validStart;
            }

            public void setVolume(String volume) {
                this.volume = volume;
            }
        }

        /**
         * Also an inner class of performList, built as perform.new performSettingVOList(). Despite
         * the name, it holds one set of per-perform settings: scalar strings plus four lists.
         */
        public class performSettingVOList {

            /**
             * performId is the only identifier in this class. Nothing checks it against the item
             * or against the outer response.
             */
            private String performId;
            private String saleType;
            /**
             * isOneTicketOneCard, isOneOrderOneCard and isRealNameEnter are String flags with
             * getIs-prefixed accessors. As with isPackage, their bean properties keep the is
             * prefix.
             */
            private String isOneTicketOneCard;
            private String isOneOrderOneCard;
            private String isRealNameEnter;
            /**
             * issueEnterModesList and issueTicketModesList are raw lists, unlike the typed Integer
             * lists below. Their elements come back as Object.
             */
            private ArrayList issueEnterModesList;
            private ArrayList issueTicketModesList;
            private String cardType;
            /**
             * takeTicketTypes is typed as ArrayList<Integer>, while seatSelectType uses the wider
             * List<Integer>. The two setters therefore accept different argument types, even
             * though both lists hold integers.
             */
            private ArrayList<Integer> takeTicketTypes;
            private List<Integer> seatSelectType;

            /**
             * The elements are boxed Integers. Unboxing a null element, as in int t =
             * getTakeTicketTypes().get(0), throws NullPointerException.
             */
            public ArrayList<Integer> getTakeTicketTypes() {
                return takeTicketTypes;
            }

            /**
             * Accepts only an ArrayList. Wrap any other list with new ArrayList<>(list) first.
             */
            public void setTakeTicketTypes(ArrayList<Integer> takeTicketTypes) {
                this.takeTicketTypes = takeTicketTypes;
            }

            public List<Integer> getSeatSelectType() {
                return seatSelectType;
            }

            /**
             * Accepts any List and keeps it as given. If the caller passes an unmodifiable list,
             * such as one from List.of, later add or remove calls through getSeatSelectType throw
             * UnsupportedOperationException.
             */
            public void setSeatSelectType(List<Integer> seatSelectType) {
                this.seatSelectType = seatSelectType;
            }

            public String getCardType() {
                return cardType;
            }

            public String getIsOneOrderOneCard() {
                return isOneOrderOneCard;
            }

            public String getIsOneTicketOneCard() {
                return isOneTicketOneCard;
            }

            public String getIsRealNameEnter() {
                return isRealNameEnter;
            }

            public String getPerformId() {
                return performId;
            }

            public String getSaleType() {
                return saleType;
            }

            public ArrayList getIssueEnterModesList() {
                return issueEnterModesList;
            }

            public ArrayList getIssueTicketModesList() {
                return issueTicketModesList;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public void setIsOneOrderOneCard(String isOneOrderOneCard) {
                this.isOneOrderOneCard = isOneOrderOneCard;
            }

            public void setIsOneTicketOneCard(String isOneTicketOneCard) {
                this.isOneTicketOneCard = isOneTicketOneCard;
            }

            public void setIsRealNameEnter(String isRealNameEnter) {
                this.isRealNameEnter = isRealNameEnter;
            }

            public void setIssueEnterModesList(ArrayList issueEnterModesList) {
                this.issueEnterModesList = issueEnterModesList;
            }

            public void setIssueTicketModesList(ArrayList issueTicketModesList) {
                this.issueTicketModesList = issueTicketModesList;
            }

            public void setPerformId(String performId) {
                this.performId = performId;
            }

            public void setSaleType(String saleType) {
                this.saleType = saleType;
            }
        }
    }


    /**
     * An inner class of ProjectDetailResponse, created as response.new priceItemList(). Each
     * instance holds one record, with skuId, skuCode and skuName among its strings, plus its own
     * list of sellPricesList tiers.
     */
    public class priceItemList {
        private String skuId;
        private String skuCode;
        private String skuName;
        /**
         * skuPics is a raw ArrayList, so its elements must be cast when read.
         */
        private ArrayList skuPics;
        private String thirdItemId;
        private String skuInventory;
        private String skuTag;
        /**
         * attributes is a String here but an ArrayList in itemList. The same name carries
         * different types in the two classes.
         */
        private String attributes;
        private String skuType;
        /**
         * alipayMerid and wechatMerid are set independently. Either can be null while the other is
         * set.
         */
        private String alipayMerid;
        private String wechatMerid;
        private String snGroup;
        private String skuStatus;
        private String orgId;
        /**
         * validStart, validEnd and isToday are unparsed strings. No order is checked between the
         * start and end values.
         */
        private String validStart;
        private String validEnd;
        private String isToday;
        /**
         * A typed List of inner sellPricesList objects. Each element needs a priceItemList to be
         * constructed, as in p.new sellPricesList().
         */
        private List<sellPricesList> sellPrices;

        public void setValidStart(String validStart) {
            this.validStart = validStart;
        }

        public void setValidEnd(String validEnd) {
            this.validEnd = validEnd;
        }

        public void setThirdItemId(String thirdItemId) {
            this.thirdItemId = thirdItemId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setIsToday(String isToday) {
            this.isToday = isToday;
        }

        public void setAttributes(String attributes) {
            this.attributes = attributes;
        }

        /**
         * Stores the list reference. Nothing checks that its elements were created under this
         * priceItemList.
         */
        public void setSellPrices(List<sellPricesList> sellPrices) {
            this.sellPrices = sellPrices;
        }

        public void setAlipayMerid(String alipayMerid) {
            this.alipayMerid = alipayMerid;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setSkuInventory(String skuInventory) {
            this.skuInventory = skuInventory;
        }

        public void setSkuPics(ArrayList skuPics) {
            this.skuPics = skuPics;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getValidStart() {
            return validStart;
        }

        public void setSkuStatus(String skuStatus) {
            this.skuStatus = skuStatus;
        }

        public void setSkuTag(String skuTag) {
            this.skuTag = skuTag;
        }

        public void setSkuType(String skuType) {
            this.skuType = skuType;
        }

        public void setSnGroup(String snGroup) {
            this.snGroup = snGroup;
        }

        public void setWechatMerid(String wechatMerid) {
            this.wechatMerid = wechatMerid;
        }

        public String getValidEnd() {
            return validEnd;
        }

        public String getThirdItemId() {
            return thirdItemId;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getIsToday() {
            return isToday;
        }

        public String getAlipayMerid() {
            return alipayMerid;
        }

        public String getAttributes() {
            return attributes;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSkuInventory() {
            return skuInventory;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuStatus() {
            return skuStatus;
        }

        public String getSkuTag() {
            return skuTag;
        }

        public String getSkuType() {
            return skuType;
        }

        public String getSnGroup() {
            return snGroup;
        }

        public String getWechatMerid() {
            return wechatMerid;
        }

        public ArrayList getSkuPics() {
            return skuPics;
        }

        /**
         * Returns the stored list, which is null until setSellPrices has run.
         */
        public List<sellPricesList> getSellPrices() {
            return sellPrices;
        }

        /**
         * An inner class of priceItemList, so building one takes three steps: r = new
         * ProjectDetailResponse(), p = r.new priceItemList(), s = p.new sellPricesList(). Each of
         * its fields is a String with a matching getter and setter.
         */
        public class sellPricesList {

            private String sellerId;
            private String shopId;
            /**
             * areaId and areaName are set separately, so nothing keeps the name in step with the
             * id.
             */
            private String areaId;
            private String areaName;
            /**
             * costPrice, maketPirce and sellPrice are independent strings. No margin between them,
             * and no order among them, is computed or checked here.
             */
            private String costPrice;
            /**
             * Reached through getMaketPirce and setMaketPirce, which share this spelling, so
             * introspection reports the property as maketPirce.
             */
            private String maketPirce;
            private String sellPrice;
            /**
             * minNum and maxNum are strings, so a bounds check such as minNum <= n <= maxNum must
             * parse them first. For example, "2".compareTo("10") is positive, while
             * Integer.parseInt("2") is less than Integer.parseInt("10").
             */
            private String minNum;
            private String maxNum;
            /**
             * Kept as text. To order tiers by stepIndex, sort on the parsed number, because as
             * strings "10" sorts before "9".
             */
            private String stepIndex;

            public String getShopId() {
                return shopId;
            }

            public String getSellerId() {
                return sellerId;
            }

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getCostPrice() {
                return costPrice;
            }

            public String getMaketPirce() {
                return maketPirce;
            }

            public String getMaxNum() {
                return maxNum;
            }

            public String getMinNum() {
                return minNum;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public String getStepIndex() {
                return stepIndex;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public void setSellerId(String sellerId) {
                this.sellerId = sellerId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setCostPrice(String costPrice) {
                this.costPrice = costPrice;
            }

            public void setMaketPirce(String maketPirce) {
                this.maketPirce = maketPirce;
            }

            public void setMaxNum(String maxNum) {
                this.maxNum = maxNum;
            }

            public void setMinNum(String minNum) {
                this.minNum = minNum;
            }

            /**
             * Assigns only sellPrice. costPrice and maketPirce are left unchanged.
             */
            public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
            }

            public void setStepIndex(String stepIndex) {
                this.stepIndex = stepIndex;
            }
        }
    }
}
