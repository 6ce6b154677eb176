/*
 * Holds one category entry returned by getCategoryList, with ids, a name, a seller code, an image
 * URL and the paging fields current and size.
 */
package com.norlario.module.dm.bean;

public class CategoryData {
    private String categoryCid;
    private String categoryCName;
    private String sellerCategoryCode;
    private String imageUrl;
    /**
     * current and size are boxed and start null. getCurrent and getSize return 0 while they are
     * unset or missing from the response.
     */
    private Integer current;
    private Integer size;

    @Override
    public String toString() {
        // Returns only the category id, so a list that displays items through toString shows the
        // id, and the text null when the id is unset.
        return this.categoryCid;
    }

    public int getCurrent() {
        return current == null ? 0 : current;
    }

    /**
     * Once set, a field can't return to null, so an explicit 0 and a missing value both read back
     * as 0.
     */
    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size == null ? 0 : size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getCategoryCid() {
        return categoryCid;
    }

    public void setCategoryCid(String categoryCid) {
        this.categoryCid = categoryCid;
    }

    public String getCategoryCName() {
        return categoryCName;
    }

    public void setCategoryCName(String categoryCName) {
        this.categoryCName = categoryCName;
    }

    public String getSellerCategoryCode() {
        return sellerCategoryCode;
    }

    public void setSellerCategoryCode(String sellerCategoryCode) {
        this.sellerCategoryCode = sellerCategoryCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
