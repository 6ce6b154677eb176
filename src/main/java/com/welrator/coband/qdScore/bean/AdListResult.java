/*
 * Wraps the list of ads returned for one code, where each entry exposes only an image address. The
 * list is null until set, so code that fills a banner from it must check first.
 */
package com.welrator.coband.qdScore.bean;

import java.util.List;

/**
 * Ads of one ad code, shown as a banner.
 */
public class AdListResult {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One ad: its image.
     */
    public static class DataListBean {

        private String appIconUrl;

        public String getAppIconUrl() {
            return appIconUrl;
        }

        public void setAppIconUrl(String appIconUrl) {
            this.appIconUrl = appIconUrl;
        }
    }
}
