/*
 * Holds a paged invoice reply: retCode, memo, and page and record totals as strings, plus a list
 * of InvoiceInfo entries. setDatalist reorders the list before storing it. Entries with a
 * generateTime are grouped by that exact string, and the groups are ordered by MyCom. Entries
 * without one follow in their original order. The list passed in is cleared, refilled in place and
 * kept as the field, so the caller's reference sees the new order too.
 */
package com.dallanex.qingdaonfc.lib.http.model;

import android.text.TextUtils;

import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.MyCom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceListResponse {

    protected String retCode;

    protected String memo;

    protected String pagetotal;

    protected String rectotal;

    private List<InvoiceInfo> datalist;


    public String getPagetotal() {
        return pagetotal;
    }

    public void setPagetotal(String pagetotal) {
        this.pagetotal = pagetotal;
    }

    public String getRectotal() {
        return rectotal;
    }

    public void setRectotal(String rectotal) {
        this.rectotal = rectotal;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {

    }

    public List<InvoiceInfo> getDatalist() {
        return datalist;
    }

    /**
     * Expects a non-null list of non-null entries. Example: [A t2, B none, C t1, D t2] gives keys1
     * [t2, t1], groups t2:[A, D] and t1:[C], and keys2 [B]. If MyCom places t1 first, the result
     * is [C, A, D, B].
     */
    public void setDatalist(List<InvoiceInfo> datalist) {

        List<String> keys1 = new ArrayList();
        List<InvoiceInfo> keys2 = new ArrayList();
        Map<String, List<InvoiceInfo>> map = new HashMap();

        // 有生成时间的按时间排序，其余的排在后面
        for (InvoiceInfo info : datalist) {
            if ((info.getGenerateTime() != null) && (!TextUtils.isEmpty(info.getGenerateTime()))) {
                // A key is recorded only on its first sighting, so entries with the same time
                // share one bucket and keep their input order inside it.
                if (!map.containsKey(info.getGenerateTime())) {
                    keys1.add(info.getGenerateTime());
                    map.put(info.getGenerateTime(), new ArrayList<InvoiceInfo>());
                }
                map.get(info.getGenerateTime()).add(info);
            } else {
                keys2.add(info);
            }
        }

        // Only the distinct keys are sorted, so each group stays together.
        Object[] keys = keys1.toArray();
        Arrays.sort(keys, new MyCom());

        // Clearing is possible here because every entry is now held either in map or in keys2.
        datalist.clear();
        for (Object key : keys) {
            // Logs each sorted key at error level as its group is appended.
            LogUtils.e((String) key);
            datalist.addAll(map.get(key));
        }
        datalist.addAll(keys2);
        this.datalist = datalist;
    }

    /**
     * Non-static inner class, so constructing it needs an enclosing InvoiceListResponse instance.
     */
    public class InvoiceInfo {
        private String Code;
        private String generateTime;
        private String totalAmount;
        private String pdfUrl;
        private String viewUrl;

        public InvoiceInfo() {
        }

        public InvoiceInfo(String code, String viewUrl, String pdfUrl, String totalAmount, String generateTime) {
            Code = code;
            this.viewUrl = viewUrl;
            this.pdfUrl = pdfUrl;
            this.totalAmount = totalAmount;
            this.generateTime = generateTime;

        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getGenerateTime() {
            return generateTime;
        }

        public void setGenerateTime(String generateTime) {
            this.generateTime = generateTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        public String getViewUrl() {
            return viewUrl;
        }

        public void setViewUrl(String viewUrl) {
            this.viewUrl = viewUrl;
        }
    }

}
