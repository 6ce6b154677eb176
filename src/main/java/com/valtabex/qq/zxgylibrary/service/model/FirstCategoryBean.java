/*
 * Only the nested ResultBean carries data: one category's name, image address and categoryCid.
 */
package com.valtabex.qq.zxgylibrary.service.model;

/**
 * Answer of index/categoryList: the first-level drug categories.
 */
public class FirstCategoryBean {

    public static class ResultBean {

        private String categoryCName;

        /**
         * Stored as a string; nothing here checks its form.
         */
        private String imageUrl;

        /**
         * A string id, the same type DrugWebActivity.startPage takes for its categoryCid
         * parameter.
         */
        private String categoryCid;

        public String getCategoryCName() {
            return categoryCName;
        }

        public void setCategoryCName(String categoryCName) {
            this.categoryCName = categoryCName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCategoryCid() {
            return categoryCid;
        }

        public void setCategoryCid(String categoryCid) {
            this.categoryCid = categoryCid;
        }
    }
}
